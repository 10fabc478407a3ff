/*
 * Collects a customer's phone number and an optional address before a turn is scheduled, and
 * reports each outcome to the screen as a one-off ViewEvent. The state starts as Loading, and
 * initialization replaces it with the stored phone and session address. saveData drives the main
 * path: it geocodes a non-empty address through onAddressSelected and getAddressFromMapsPerform,
 * stores an accepted address in turnAddressSession, and then calls savePhone, which updates the
 * shared customer through the remote datasource. The selectAddress flag, set from the UI, decides
 * whether a geocoded address is accepted, while getAddress feeds place suggestions as GetPlaces
 * state.
 */
package com.melnemex.feature.turnscheduled.presentation

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.identity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.datasource.customer.CustomerRemoteDatasource
import com.melnemex.core.data.legacy.PlacesManager
import com.melnemex.core.data.repository.GeoRetrieverRepository
import com.melnemex.core.data.usecase.GetPlacesFromGeoUseCase
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.CountryPhonePrefix
import com.melnemex.core.domain.model.misc.Place
import com.melnemex.core.resources.interfaces.SearchCountryPhonePrefix
import com.melnemex.core.session.data.UserAccount
import com.melnemex.feature.turnscheduled.domain.session.TurnAddressSession
import com.melnemex.feature.turnscheduled.presentation.data.analytics.AskPhoneEvent
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import kotlinx.coroutines.launch

class AskPhoneViewModel(
    private val analyticsTrackerComponent: AnalyticsTrackerComponent,
    private val customerRemoteDatasource: CustomerRemoteDatasource,
    private val userAccount: UserAccount,
    private val searchCountryPhonePrefix: SearchCountryPhonePrefix,
    private val geoRetrieverRepository: GeoRetrieverRepository,
    private val placesManager: PlacesManager,
    internal val turnAddressSession: TurnAddressSession,
    params: Params
) : JeffViewModel<AskPhoneViewModel.AskPhoneViewState, AskPhoneViewModel.ViewEvent>() {


    data class Params(val businessType: BusinessType, val countryCode: String)

    private val countryCode = params.countryCode

    private val businessType = params.businessType

    /**
     * An address is accepted only while this is true; selectAddress() changes it only for an input
     * that differs from addressSelected.
     */
    internal var selectAddress: Boolean = true

    /**
     * Starts empty, so the first selectAddress call always updates the flag unless the input is
     * also empty.
     */
    private var addressSelected: String = ""

    sealed class ViewEvent {
        data class OnAddPhone(val result: Boolean) : ViewEvent()
        data class OnAddPrefix(val country: CountryPhonePrefix) : ViewEvent()
        data class ShowCountrySelectorDialog(val dialog: BottomSheetDialogFragment) : ViewEvent()
        object ShowAddressError : ViewEvent()
    }

    sealed class AskPhoneViewState {
        object Loading : AskPhoneViewState()
        data class Loaded(val phone: String?, val address: String?, val details: String?) : AskPhoneViewState()
        data class GetPlaces(val places: List<Place>) : AskPhoneViewState()
    }

    override suspend fun getInitialViewState() = AskPhoneViewState.Loading

    /**
     * Session values that are absent become null fields in Loaded rather than blocking the state.
     */
    override suspend fun extraInitializationSteps() {
        analyticsTrackerComponent.trackEvent(
            AskPhoneEvent.OnLoadActivity(businessType)
        )
        updateViewState {
            AskPhoneViewState.Loaded(
                userAccount.customer.phoneNumber,
                turnAddressSession.getTurnAddress().orNull(),
                turnAddressSession.getTurnAddressDetails().orNull()
            )
        }
    }

    /**
     * An empty phone emits OnAddPhone(false) without saving anything; the Loading state set first
     * is not reset by this method.
     */
    fun saveData(
        phone: String,
        address: String?,
        addressDetails: String?
    ) {
        updateViewState {
            AskPhoneViewState.Loading
        }
        analyticsTrackerComponent.trackEvent(
            AskPhoneEvent.ClickOnButton(businessType)
        )
        if (phone.isNotEmpty()) {
            if (!address.isNullOrEmpty()) {
                // The callback gets null only when the address geocoded and was accepted; any
                // other outcome sends the error event, and the phone is not saved.
                onAddressSelected(address, addressDetails) {
                    if (it == null) {
                        savePhone(phone)
                    } else {
                        viewModelScope.launch {
                            sendViewEvent(it)
                        }
                    }
                }
            } else {
                savePhone(phone)
            }
        } else
            viewModelScope.launch {
                sendViewEvent(ViewEvent.OnAddPhone(false))
            }
    }

    private fun savePhone(
        phone: String
    ) {
        viewModelScope.launch {
            // An unchanged number reports success without a network call.
            if (userAccount.customer.phoneNumber == phone) {
                sendViewEvent(ViewEvent.OnAddPhone(true))
                return@launch
            }
            // The number is written into the shared customer before the request, so the old value
            // is kept to roll back on failure.
            val previousPhone = userAccount.customer.phoneNumber
            userAccount.customer.phoneNumber = phone
            when (val result = customerRemoteDatasource.saveCustomer(userAccount.customer)) {
                is Either.Right -> {
                    // A successful response whose phone is empty is still treated as a failure and
                    // rolled back.
                    if (result.b.phoneNumber.isNullOrEmpty()) {
                        userAccount.customer.phoneNumber = previousPhone
                        sendViewEvent(ViewEvent.OnAddPhone(false))
                    } else {
                        userAccount.customer = result.b
                        sendViewEvent(ViewEvent.OnAddPhone(true))
                    }
                }
                is Either.Left -> {
                    userAccount.customer.phoneNumber = previousPhone
                    sendViewEvent(ViewEvent.OnAddPhone(false))
                }
            }

        }
    }

    private fun handleSelectedCountryChanged(country: CountryPhonePrefix) {
        viewModelScope.launch {
            sendViewEvent(ViewEvent.OnAddPrefix(country))
        }
    }

    /**
     * The dialog is built with a callback that forwards the chosen prefix as an OnAddPrefix event.
     */
    fun showCountrySelectorDialog() {
        val countryDialog =
            searchCountryPhonePrefix.showCountryPhonePrefix(this::handleSelectedCountryChanged)
        viewModelScope.launch {
            sendViewEvent(ViewEvent.ShowCountrySelectorDialog(countryDialog))
        }
    }

    fun getAddress(
        address: String
    ) {
        viewModelScope.launch {
            val getPlacesFromGeoUseCase = GetPlacesFromGeoUseCase(geoRetrieverRepository)
            // A null result and a Left both become an empty list, so a failed lookup still emits
            // GetPlaces(emptyList()).
            val places = getPlacesFromGeoUseCase(
                countryCode,
                address
            )?.fold({ emptyList<Place>() }, ::identity) ?: emptyList()
            updateViewState {
                AskPhoneViewState.GetPlaces(places)
            }
        }
    }

    private fun onAddressSelected(
        input: String,
        details: String?,
        callback: (ViewEvent?) -> Unit
    ) {
        viewModelScope.launch {
                // If geocoding returns Left, getAddressFromMapsPerform sends ShowAddressError
                // itself and never calls this lambda, so savePhone is not reached.
                getAddressFromMapsPerform(input) { geo ->
                    if (geo.firstAddress != null
                        && selectAddress
                    ) {
                        turnAddressSession.setTurnAddress(input)
                        // Empty details do not overwrite details already held in the session.
                        if (!details.isNullOrEmpty()) {
                            turnAddressSession.setTurnAddressDetails(details)
                        }
                        callback(null)
                    } else {
                        callback(ViewEvent.ShowAddressError)
                    }
                }
        }
    }

    private suspend fun getAddressFromMapsPerform(address: String, callback: (PlacesManager.GeoLocatedAddress) -> Unit) {
        when (val geoResult = placesManager.getAddressFromMapsSuspended(address)) {
            is Either.Right -> callback(geoResult.b)
            is Either.Left -> sendViewEvent(ViewEvent.ShowAddressError)
        }
    }

    /**
     * Null parts print as the text "null", so an address "Main St" with no details gives "Main St
     * null".
     */
    fun getAddressInPreferences(): String =
        "${turnAddressSession.getTurnAddress().orNull()} ${turnAddressSession.getTurnAddressDetails().orNull()}"


    /**
     * For example, selectAddress(true, "A") sets the flag and stores "A". A later
     * selectAddress(false, "A") leaves the flag true because the input matches, while
     * selectAddress(false, "B") clears it. Only calls with selected set to true are tracked.
     */
    fun selectAddress(selected: Boolean, input: String) {
        if (input != addressSelected) {
            selectAddress = selected
        }
        if (selected) {
            addressSelected = input
            analyticsTrackerComponent.trackEvent(
                AskPhoneEvent.ClickCustomerAddress(businessType)
            )
        }
    }
}
