/*
 * Shows a list of regions and then the countries of the chosen region, driven by CountryViewModel.
 * The base activity passes each ViewState to renderViewState and each one-off ViewEvents value to
 * handleViewEvent. List clicks, back presses and retry taps go to the view model, which answers
 * with a new state or an event. The events close the screen, open authentication, or switch the
 * app language; after a switch, the locale actually applied is reported back to the view model.
 */
package com.eltetix.ui.welcome.selectcountry

import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.melnemex.R
import com.melnemex.core.domain.model.newmodel.LocaleTag
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.presentation.old_activity.JeffViewModelExtActivity
import com.melnemex.library.localization.SetNewLanguageUseCase
import com.eltetix.ui.authentication.presentation.AuthenticationActivity
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel

class CountryActivity :
    JeffViewModelExtActivity<CountryViewModel.ViewState, CountryViewModel.ViewEvents, CountryViewModel>() {

    /**
     * Resolved from the Koin scope tied to this activity's lifecycle.
     */
    override val viewModel: CountryViewModel by lifecycleScope.viewModel(this)

    private val setNewLanguage: SetNewLanguageUseCase by inject()

    override val layoutResId: Int = R.layout.activity_country

    /**
     * Both titles are set again from resources on every resume. When a region is selected, its
     * display name is rebuilt through RegionCountryResourcesRetriever with this activity as the
     * context.
     */
    override fun onResume() {
        super.onResume()
        findViewById<TextView>(R.id.tvSelectCountryTitle).apply {
            text = getString(R.string.select_country_choose)
        }

        (viewModel.viewState as? CountryViewModel.ViewState.RegionSelected)?.region?.let {
            findViewById<TextView>(R.id.tvSelectRegionTitle)?.text =
                RegionCountryResourcesRetriever.getDisplayNameForRegion(it, this)
        }
    }

    override fun renderViewState(viewState: CountryViewModel.ViewState) {
        // Runs first so that a state following ErrorLoadingContent shows the list again and hides
        // the error group.
        resetErrors()
        when (viewState) {
            is CountryViewModel.ViewState.NoRegionSelected -> renderNoRegionSelected(viewState)
            is CountryViewModel.ViewState.RegionSelected -> renderRegionSelected(viewState)
            CountryViewModel.ViewState.ErrorLoadingContent -> renderError()
        }.exhaustive
    }

    override fun handleViewEvent(viewEvent: CountryViewModel.ViewEvents) {
        when (viewEvent) {
            CountryViewModel.ViewEvents.ExitScreen -> {
                // Calls the superclass directly because this class's onBackPressed only forwards
                // to the view model, so calling the override here would never close the screen.
                super.onBackPressed()
            }
            CountryViewModel.ViewEvents.StartWithCountry -> navigateToAuthentication()
            is CountryViewModel.ViewEvents.ChangeLanguage -> changeLanguage(viewEvent)
        }.exhaustive
    }

    private fun renderNoRegionSelected(viewState: CountryViewModel.ViewState.NoRegionSelected) {
        findViewById<RecyclerView>(R.id.rvRegionsCountriesList)?.apply {
            // A new adapter is built for every state, so the rows always match the state's region
            // set, and clicks go straight to the view model.
            adapter = RegionAdapter(
                allRegions = viewState.availableRegions.toList(),
                onClick = viewModel::handleRegionClicked
            )
        }
        findViewById<TextView>(R.id.tvSelectRegionTitle)?.text = getString(R.string.region)
    }

    private fun renderRegionSelected(viewState: CountryViewModel.ViewState.RegionSelected) {
        findViewById<RecyclerView>(R.id.rvRegionsCountriesList)?.apply {
            adapter = CountryAdapter(
                countries = viewState.countriesByRegion,
                onClick = viewModel::handleCountryClicked
            )
        }
        findViewById<TextView>(R.id.tvSelectRegionTitle)?.text =
            RegionCountryResourcesRetriever.getDisplayNameForRegion(viewState.region, this)
    }

    private fun renderError() {
        findViewById<RecyclerView>(R.id.rvRegionsCountriesList)?.gone()
        findViewById<Group>(R.id.groupError)?.visible()

        // The listener is set again on each error render. Retry asks the view model to load
        // regions, and the result arrives as a new state.
        findViewById<Button>(R.id.btnErrorRetry).setOnClickListener {
            viewModel.loadRegions()
        }
    }

    private fun resetErrors() {
        findViewById<RecyclerView>(R.id.rvRegionsCountriesList)?.visible()
        findViewById<Group>(R.id.groupError)?.gone()
    }

    /**
     * Back is not handled here: the view model decides, and it sends ExitScreen when the screen
     * should close.
     */
    override fun onBackPressed() {
        viewModel.handleBackClicked()
    }

    override fun setupUI() {
        findViewById<ImageView>(R.id.ivBack)?.setOnClickListener {
            viewModel.handleBackClicked()
        }
    }

    private fun changeLanguage(sideEffect: CountryViewModel.ViewEvents.ChangeLanguage) {
        // The device's current language and country are passed to the use case together with the
        // offered tags.
        var currentTag = LocaleTag(
            language = getCurrentLocale(this).language,
            region = getCurrentLocale(this).country
        )

        // Get a context using the best matching locale among the offered tags
        val newContext = setNewLanguage.updateContextForBestLocale(sideEffect.localeTags, currentTag)

        // Read the locale applied to the new context
        currentTag = LocaleTag(
            language = getCurrentLocale(newContext).language,
            region = getCurrentLocale(newContext).country
        )

        // The tag is read back from the new context, so the view model learns the locale really
        // applied rather than assuming one of the offered tags.
        viewModel.handleLanguageChanged(currentTag)
    }

    private fun navigateToAuthentication() {
        AuthenticationActivity.launch(this)
    }

    @Suppress("DEPRECATION")
    private fun getCurrentLocale(context: Context): Locale {
        // From API 24 (N) the configuration holds a locale list, whose first entry is the primary
        // one. Older versions only have the deprecated single locale field.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            context.resources.configuration.locale
        }
    }

    companion object {
        fun launch(context: Context) =
            context.startActivity(Intent(context, CountryActivity::class.java))
    }
}
