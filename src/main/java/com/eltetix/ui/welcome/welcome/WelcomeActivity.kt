/*
 * Shows a flag and welcome texts for a country derived from the device locale, and lets the user
 * start authentication or pick another country. Each time the screen resumes, the device locale
 * goes to the view model. Its LiveData state redraws only the flag, while a coroutine loop over
 * viewModel.viewEvents either re-localizes texts or navigates. Texts are read from a Context built
 * for the country's best locale, not from the activity's own resources, so screen language can
 * differ from the app language.
 */
package com.eltetix.ui.welcome.welcome

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.melnemex.R
import com.melnemex.core.domain.model.newmodel.Country
import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.core.domain.model.newmodel.LocaleTag
import com.melnemex.core.session.data.misc.country.CountryConfig
import com.melnemex.generic.framework.extension.addClearFlags
import com.melnemex.generic.framework.extension.view.disable
import com.melnemex.generic.framework.extension.view.enable
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.localization.SetNewLanguageUseCase
import com.eltetix.ui.BaseActivity
import com.eltetix.ui.authentication.presentation.AuthenticationActivity
import com.eltetix.ui.welcome.selectcountry.CountryActivity

import org.koin.android.ext.android.getKoin
import org.koin.androidx.scope.lifecycleScope as koinLifecycleScope
import org.koin.androidx.viewmodel.scope.getViewModel
import java.util.Locale

/**
 * This activity is responsible for displaying a welcome screen with a country preselected
 * from the system locale.
 *
 * The user can start the authentication flow or keep searching for a country.
 *
 * Starts: [AuthenticationActivity] or [CountryActivity]
 */
class WelcomeActivity : BaseActivity() {

    companion object {
        /**
         * Shared by every instance for the whole process: onCreate sets it to true, and both
         * launch and onBackPressed set it back to false.
         */
        var showedInSession = false
        fun launch(context: Context) {
            showedInSession = false
            val intent = Intent(context, WelcomeActivity::class.java)
            intent.addClearFlags(true, true)
            context.startActivity(intent)
        }
    }

    /**
     * LazyThreadSafetyMode.NONE relies on first access happening on the main thread, which holds
     * here because onCreate is the first caller. The view model is resolved from the activity's
     * Koin lifecycle scope.
     */
    private val viewModel: WelcomeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        koinLifecycleScope.getViewModel(this, WelcomeViewModel::class)
    }

    private val setNewLanguage by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<SetNewLanguageUseCase>() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)

        viewModel.viewState.observe(this, Observer { renderState(it) })
        // The loop runs in the activity's lifecycleScope and is cancelled when the activity is
        // destroyed. Events are handled only while the lifecycle is at least CREATED.
        lifecycleScope.launchWhenCreated { for (event in viewModel.viewEvents) handleViewEvent(event) }

        setupClickListeners()
        showedInSession = true
    }

    override fun onResume() {
        super.onResume()
        val currentLocale = getSystemCurrentLocale()
        // Reads the system-wide Resources rather than this activity's configuration, so a
        // per-context language override cannot change the detected country. This runs on every
        // resume, including returning from CountryActivity.
        viewModel.resetCountry(currentLocale)
    }

    override fun onBackPressed() {
        showedInSession = false
        super.onBackPressed()
    }

    private fun setupClickListeners() {
        findViewById<Button>(R.id.btnStart)?.setOnClickListener { viewModel.handleStartPressed() }
        findViewById<Button>(R.id.btnChangeCountry)?.setOnClickListener { viewModel.handleSelectAnotherCountryPressed() }
        findViewById<ImageView>(R.id.ivCountryFlag).setOnClickListener { viewModel.handleSelectAnotherCountryPressed() }
    }

    private fun renderState(state: WelcomeViewModel.ViewState) {
        // Only the flag comes from state; texts and the start button are driven by the
        // CountryLanguagesDetected event.
        drawSelectedCountryFlag(state.selectedCountry)
    }

    private fun handleViewEvent(viewEvent: WelcomeViewModel.ViewEvents) {
        when (viewEvent) {
            is WelcomeViewModel.ViewEvents.CountryLanguagesDetected -> setCountryLanguage(viewEvent.localeTags, viewEvent.country)
            WelcomeViewModel.ViewEvents.StartWithCountry             -> navigateToAuthentication()
            WelcomeViewModel.ViewEvents.SelectAnotherCountry         -> navigateToSelectCountry()
        }.exhaustive
    }

    private fun drawSelectedCountryFlag(country: Country) {
        val flag = getCountryFlag(country.code)
        findViewById<ImageView>(R.id.ivCountryFlag)?.setImageResource(flag)
    }

    /**
     * Availability gates the start button, and the confirmation text comes from the passed context
     * so it matches the chosen locale.
     */
    private fun drawSelectedCountryHasJeffServicesAvailable(context: Context, country: Country) {
        if (country.jeffServicesAvailable) {
            findViewById<TextView>(R.id.tvCountryConfirmation)?.text = context.getString(R.string.welcomeSelectCountry_info_text, country.name)
            findViewById<Button>(R.id.btnStart).enable()
        } else {
            findViewById<TextView>(R.id.tvCountryConfirmation)?.text = context.getString(R.string.welcomeSelectCountry_noCountry_text)
            findViewById<Button>(R.id.btnStart).disable()
        }
    }

    private fun setCountryLanguage(localeTags: List<LocaleTag>, country: Country) {
        // The !! throws if the state has no value yet, so a language event must never arrive
        // before the first state. The picked locale's language and country go back to the view
        // model as a LocaleTag.
        val context = setNewLanguage.updateContextForBestLocale(localeTags, viewModel.viewState.value!!.currentLanguage)
        viewModel.handleLanguageChanged(LocaleTag(context.getConfiguredLocale().language, context.getConfiguredLocale().country))

        // A locale with only a region gives the country's display name in the target language,
        // e.g. code "ES" shown under a French locale yields "Espagne".
        val countryLocale = Locale("", country.code)
        val localizedCountryWithName = country.copy(name = countryLocale.getDisplayName(context.getConfiguredLocale()))
        refreshTexts(context, localizedCountryWithName)
    }

    private fun refreshTexts(newContext: Context, country: Country) {
        findViewById<TextView>(R.id.countryWelcomeTextView).text = newContext.getString(R.string.country_select_welcome)
        findViewById<Button>(R.id.btnStart).text = newContext.getString(R.string.welcomeSelectCountry_start_button)
        findViewById<Button>(R.id.btnChangeCountry).text = newContext.getString(R.string.welcomeSelectCountry_changeCountry_button)
        drawSelectedCountryHasJeffServicesAvailable(newContext, country)
    }

    @DrawableRes
    private fun getCountryFlag(countryCode: String): Int {
        // The list of known codes is rebuilt on every call. Any code not in CountryType falls back
        // to the world flag instead of reaching CountryType.getEnum.
        val isACountry = countryCode in CountryType.values().map { it.countryCode }
        return if (isACountry) {
            val countryType = CountryType.getEnum(countryCode)
            CountryConfig.getFlagDrawable(countryType)
        } else R.drawable.ic_flag_world
    }

    private fun navigateToAuthentication() = AuthenticationActivity.launch(this)

    private fun navigateToSelectCountry() = CountryActivity.launch(this)

    private fun Context.getConfiguredLocale(): Locale = getLocaleFromResources(resources)

    private fun getSystemCurrentLocale(): Locale = getLocaleFromResources(Resources.getSystem())

    /**
     * From API 24 the configuration holds a LocaleList, whose first entry is the preferred locale.
     * Older versions expose a single locale field.
     */
    private fun getLocaleFromResources(resources: Resources): Locale =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                resources.configuration.locales[0]
            } else {
                resources.configuration.locale
            }
}
