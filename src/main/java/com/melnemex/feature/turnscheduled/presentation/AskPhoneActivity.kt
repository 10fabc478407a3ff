/*
 * Collects a phone number (country prefix plus local digits) and an address with optional details,
 * then hands the stored address back to the caller. setupUI wires the toolbar, the address
 * autocomplete and the buttons, and the view model drives the screen through view states and
 * one-off events. Address typing runs as a loop: the delegate calls getAddress, the view model
 * answers with a GetPlaces state, and updatePlaces feeds those places back to the delegate.
 * Pressing add sends the joined phone and the address fields to saveData. An OnAddPhone result
 * then either finishes with RESULT_OK or shows an error dialog.
 */
package com.melnemex.feature.turnscheduled.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melnemex.core.data.utils.country.CountryMatcher
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.CountryPhonePrefix
import com.melnemex.core.domain.model.misc.Place
import com.melnemex.core.resources.interfaces.SearchCountryPhonePrefix
import com.melnemex.core.resources.ui.search.AutoCompleteSearchDelegate
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.core.session.data.misc.country.CountryConfig
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.feature.turnscheduled.R
import com.melnemex.feature.turnscheduled.databinding.ActivityAskPhoneBinding
import com.melnemex.generic.framework.extension.view.setEnableOrDisable
import com.melnemex.generic.framework.extension.view.setOnTextChangedListener
import com.melnemex.library.base.extensions.initTb
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.presentation.old_activity.JeffViewModelActivity
import org.koin.android.ext.android.get
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.parameter.parametersOf

class AskPhoneActivity :
    JeffViewModelActivity<ActivityAskPhoneBinding, AskPhoneViewModel.AskPhoneViewState, AskPhoneViewModel.ViewEvent, AskPhoneViewModel>() {

    override val viewBinding: (LayoutInflater) -> ActivityAskPhoneBinding = ActivityAskPhoneBinding::inflate

    /**
     * The view model is scoped to this activity's lifecycle and gets the business type and the
     * session country code as Params; reading businessType here is what first resolves the lazy
     * intent lookup.
     */
    override val viewModel: AskPhoneViewModel by lifecycleScope.viewModel(this, parameters = {
        parametersOf(
            AskPhoneViewModel.Params(
                businessType,
                SessionPrefs.countryCode
            )
        )
    })

    /**
     * A missing extra, or one that is not a BusinessType, falls back to BEAUTY.
     */
    private val businessType by lazy { intent.extras?.getSerializable(EXTRA_BUSINESS_TYPE) as? BusinessType ?: BusinessType.BEAUTY }
    /**
     * Assigned only in initAutoCompleteDelegate during setupUI, so a GetPlaces state rendered
     * before setupUI would throw UninitializedPropertyAccessException.
     */
    lateinit var autoCompleteSearchDelegate: AutoCompleteSearchDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        // A country sheet restored by super.onCreate is built anew too, so the country picked in it
        // still sets the prefix.
        val searchCountryPhonePrefix: SearchCountryPhonePrefix = get()
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == searchCountryPhonePrefix.javaClass.name) {
                    searchCountryPhonePrefix.showCountryPhonePrefix { setPrefixPhone(it) }
                } else super.instantiate(classLoader, className)
        }
        // The factory has to be installed before this call, because fragment restoration happens
        // inside super.onCreate.
        super.onCreate(savedInstanceState)
    }

    override fun setupUI() {
        initTb(binding.tb)
        initAutoCompleteDelegate()

        with(binding) {
            btnAddPhone.setOnClickListener { setStatePhoneNumber() }
            pp.setClClickListener { viewModel.showCountrySelectorDialog() }
        }
    }

    /**
     * exhaustive makes the when an expression, so adding a view state without a branch here fails
     * to compile.
     */
    override fun renderViewState(viewState: AskPhoneViewModel.AskPhoneViewState) {
        when (viewState) {
            is AskPhoneViewModel.AskPhoneViewState.Loading -> binding.btnAddPhone.setEnableOrDisable(false)
            is AskPhoneViewModel.AskPhoneViewState.Loaded -> setData(viewState.phone, viewState.address, viewState.details)
            is AskPhoneViewModel.AskPhoneViewState.GetPlaces -> updatePlaces(viewState.places)
        }.exhaustive
    }

    override fun handleViewEvent(viewEvent: AskPhoneViewModel.ViewEvent) {
        when (viewEvent) {
            is AskPhoneViewModel.ViewEvent.OnAddPhone -> {
                when (viewEvent.result) {
                    true -> {
                        val intent = Intent().apply {
                            // On success the address is read back from preferences, not from the
                            // input fields, and returned under EXTRA_ADDRESS_COMPLETE.
                            putExtra(EXTRA_ADDRESS_COMPLETE, viewModel.getAddressInPreferences())
                        }
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                    false -> showErrorDialog(getString(R.string.input_error_phone))
                }
            }
            is AskPhoneViewModel.ViewEvent.OnAddPrefix -> setPrefixPhone(viewEvent.country)
            is AskPhoneViewModel.ViewEvent.ShowCountrySelectorDialog -> showCountrySelectorDialog(viewEvent.dialog)
            is AskPhoneViewModel.ViewEvent.ShowAddressError -> showErrorDialog(getString(R.string.beauty_searchAddress_notAvailable_message))
        }
    }

    private fun setData(phone: String?, address: String?, details: String?) {
        phone?.let {
            // The matcher derives the prefix and flag from the full stored number; every
            // occurrence of the prefix is then stripped, so "+34600111222" with prefix "+34"
            // leaves "600111222" in the field.
            CountryMatcher(this@AskPhoneActivity).perform(phone) { prefix, icon ->
                binding.pp.setTvCountryText(icon)
                binding.pp.setTvPrefixText(prefix)

                binding.etPhone.setText(phone.replace(prefix, ""))
            }
        }

        binding.actvAddressSearch.setText(address)
        binding.etAddressDetails.setText(details)

        // Registered after the fields are filled, so the initial setText does not report a change;
        // later edits mark the address as not picked from the suggestions (false).
        binding.actvAddressSearch.setOnTextChangedListener {
            viewModel.selectAddress(false, it.toString())
        }
        // Undoes the disable applied by the Loading state.
        binding.btnAddPhone.setEnableOrDisable(true)
    }

    private fun setStatePhoneNumber() {
        if (binding.etPhone.text.isEmpty()) {
            binding.textInfoPhone.visibility = View.VISIBLE
            binding.etPhone.setRequestFocus()
        } else {
            binding.textInfoPhone.visibility = View.GONE
            // The prefix text and the local number are concatenated without a separator, for
            // example "+34" and "600111222" give "+34600111222".
            val inputPhone = binding.pp.getPrefixText().toString() + binding.etPhone.text
            viewModel.saveData(
                inputPhone,
                binding.actvAddressSearch.text.toString(),
                binding.etAddressDetails.text.toString()
            )
        }
    }

    private fun setPrefixPhone(selectedPrefix: CountryPhonePrefix) {
        binding.pp.setTvCountryText(selectedPrefix.flag)
        binding.pp.setTvPrefixText(selectedPrefix.phonePrefix)
    }

    private fun showErrorDialog(error: String) {
        with(CustomizableAlertDialog.Builder(this)) {
            title(R.string.address_complete_title)
            description(error)
            drawable(R.drawable.ill_map_not_found)
            primaryText(R.string.accept)
            onPrimary { /*nothing*/ }
        }.buildAndShow()

        // The button is re-enabled here so the user can retry after a failed save or address
        // lookup.
        binding.btnAddPhone.setEnableOrDisable(true)
    }

    private fun showCountrySelectorDialog(dialog: BottomSheetDialogFragment) {
        // Shown with a null tag; the fragment factory set up in onCreate rebuilds this sheet if it
        // is restored.
        dialog.show(supportFragmentManager, null)
    }

    private fun initAutoCompleteDelegate() {

        binding.actvAddressSearch.hint = CountryConfig.getAddressInputHintByCountry(SessionPrefs.countryCode)
        // Tapping the end drawable clears the search text
        binding.actvAddressSearch.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Index 2 of compoundDrawables is the right-hand drawable; with a width of 600, a
                // drawable width of 48 and a right padding of 24, a release at x of 528 or more
                // counts as a tap on it.
                if (event.x >= (binding.actvAddressSearch.width - (binding.actvAddressSearch.compoundDrawables[2].bounds.width() + binding.actvAddressSearch.paddingRight))) {
                    binding.actvAddressSearch.setText("")
                    // Returning true consumes the event; any other touch returns false so the
                    // field keeps its normal editing behaviour.
                    return@setOnTouchListener true
                }
            }
            return@setOnTouchListener false
        }

        autoCompleteSearchDelegate = AutoCompleteSearchDelegate(
            this,
            binding.actvAddressSearch,
            SessionPrefs.countryCode,
            object : AutoCompleteSearchDelegate.Listener {
                override fun onShowAddressNotFoundDialog(input: String) {
                    showErrorDialog(getString(R.string.beauty_searchAddress_notAvailable_message))
                }

                override fun onShowDifferentCountryDialog() {
                    // The message is formatted with the session user's locale, which may be null
                    // if there is no user.
                    showErrorDialog(getString(R.string.address_distinct_country_info, SessionPrefs.user?.locale))
                }

                override fun onAddressSelected(input: String) {
                    // Picking a suggestion passes true, unlike plain typing, which passes false
                    // from the text listener in setData.
                    viewModel.selectAddress(true, input)
                }

                override fun onSearchQuery(input: String) {
                    viewModel.getAddress(input)
                }
            }
        )
        autoCompleteSearchDelegate.launch()
    }

    private fun updatePlaces(places: List<Place>) {
        // The current query text is sent along with the places so the delegate can show them as
        // suggestions for that input.
        autoCompleteSearchDelegate.updatePlacesFromGeo(binding.actvAddressSearch.text.toString(), places)
    }

    companion object {
        /**
         * Public so callers can read the returned address from the result intent.
         */
        const val EXTRA_ADDRESS_COMPLETE = "EXTRA_ADDRESS_COMPLETE"
        private const val EXTRA_BUSINESS_TYPE = "EXTRA_BUSINESS_TYPE"

        /**
         * Builds the launch intent carrying the business type that the view model receives as a
         * parameter.
         */
        fun newInstance(context: Context, businessType: BusinessType) = Intent(context, AskPhoneActivity::class.java).apply {
            putExtra(EXTRA_BUSINESS_TYPE, businessType)
        }
    }
}
