/*
 * Drives a map screen where the user picks a delivery address by moving the map, using the device
 * position or choosing a search result. Each position is reverse-geocoded into a platform Address,
 * shown as a title and subtitle, and checked against the laundry-service lookup; the result sets
 * the banner, the marker look and whether the confirm button is enabled. The flags mapMovedByUser
 * and fromSearchAddress record how the latest position arrived, and handleAddress reads them to
 * choose the tooltip and banner. Confirming re-checks service for the last resolved address, saves
 * it only when service is available, and then finishes the screen.
 */
package com.melnemex.laundry.presentation

import android.location.Address
import android.util.Log
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.google.android.gms.maps.model.LatLng
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.model.misc.customer.Address as CustomerAddress
import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.core.domain.repository.AddressRepository
import com.melnemex.core.domain.usecase.GetAddressByLatLngUseCase
import com.melnemex.core.domain.usecase.GetLatLngFromLocationNameUseCase
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.laundry.analytics.MapAddressEvent
import com.melnemex.laundry.domain.model.SearchAddressModel
import com.melnemex.laundry.domain.usecase.GetAddressByNameUseCase
import com.melnemex.laundry.domain.usecase.GetAddressWithLaundryServiceUseCase
import com.melnemex.library.base.presentation.viewmodel.JeffViewModel
import com.melnemex.library.base.presentation.viewmodel.UiEffect
import com.melnemex.library.base.presentation.viewmodel.UiEvent
import com.melnemex.library.base.presentation.viewmodel.UiState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MapAddressViewModel @Inject constructor(
    private val getAddressByLatLngUseCase: GetAddressByLatLngUseCase,
    private val getLatLngFromLocationNameUseCase: GetLatLngFromLocationNameUseCase,
    private val getAddressWithLaundryServiceUseCase: GetAddressWithLaundryServiceUseCase,
    private val getAddressByNameUseCase: GetAddressByNameUseCase,
    internal val addressRepository: AddressRepository,
    private val analyticsTrackerComponent: AnalyticsTrackerComponent,
    internal val sessionPrefs: SessionPrefs,
) : JeffViewModel<MapAddressViewModel.State, MapAddressViewModel.Event, MapAddressViewModel.Effect>() {

    /**
     * The last address passed to handleAddress, by either lookup path; saving and
     * createSaveAddress read it, and nothing happens on save until one has been resolved.
     */
    private var selectedAddress: Address? = null
    /**
     * Set to true by OnMapMovedByUser and back to false by a search result; handleAddress then
     * shows the address in the tooltip rather than the first message.
     */
    internal var mapMovedByUser: Boolean = false
    /**
     * The last position handled by onUserLatLng or by a search result; a repeat of exactly this
     * position is ignored.
     */
    internal var actualMarkerPosition: LatLng? = null
    internal var fromSearchAddress: Boolean = false
    /**
     * Set to true when no user position is given and the camera falls back to the session country;
     * a map move by the user clears it.
     */
    internal var countryCameraMode: Boolean = false
    private var addressLookup: Job? = null

    /**
     * The arguments are positional, in State's field order: first-message tooltip shown, no
     * address, no banner, button disabled, sheet expanded and no location permission.
     */
    override fun createInitialState() = State(
        State.TooltipMarker.FirstMessage(true),
        null,
        State.BannerType.None,
        State.ButtonState.Disabled,
        BottomSheetBehaviorState.Expanded,
        false
    )

    override suspend fun extraInitializationSteps() {
        super.extraInitializationSteps()
        analyticsTrackerComponent.trackEvent(MapAddressEvent.NavigationViewAddressInput)
    }

    data class State(
        val tooltipMarker: TooltipMarker,
        val addressView: AddressView?,
        val bannerType: BannerType,
        val buttonState: ButtonState,
        val bottomSheetBehaviorState: BottomSheetBehaviorState,
        val hasPermissions: Boolean,
    ) : UiState {

        val markerArrowsVisibility: Boolean
            get() = bottomSheetBehaviorState is BottomSheetBehaviorState.Collapsed

        val autoLocationIconType: AutoLocationIconType
            get() = if (hasPermissions) AutoLocationIconType.Filled else AutoLocationIconType.Outlined

        /**
         * The order of the cases matters: a missing or empty title gives the outlined marker even
         * when the banner is NoService.
         */
        val markerIconType: MarkerIconType
            get() = when {
                addressView?.title.isNullOrEmpty() -> MarkerIconType.Outlined
                bannerType is BannerType.NoService -> MarkerIconType.FilledGray
                else -> MarkerIconType.Filled
            }

        val tooltipMarkerBackgroundType: TooltipMarkerBackgroundType
            get() = if (bannerType is BannerType.NoService) TooltipMarkerBackgroundType.Gray else TooltipMarkerBackgroundType.White

        /**
         * Each subclass passes its own _show flag up to show, so the view can read show without
         * checking which kind of tooltip it has.
         */
        sealed class TooltipMarker(val show: Boolean) {
            data class FirstMessage(val _show: Boolean): TooltipMarker(_show)
            data class Message(val _show: Boolean, val title: String, val subtitle: String): TooltipMarker(_show)
        }

        data class AddressView(val title: String, val subtitle: String)

        sealed class BannerType {
            object CheckAddress : BannerType()
            object NoAddressNumber : BannerType()
            object NoService : BannerType()
            object None : BannerType()
        }

        sealed class ButtonState {
            object Loading : ButtonState()
            object Enabled : ButtonState()
            object Disabled : ButtonState()
        }

        sealed class MarkerIconType {
            object Outlined : MarkerIconType()
            object Filled : MarkerIconType()
            object FilledGray : MarkerIconType()
        }

        sealed class AutoLocationIconType {
            object Outlined : AutoLocationIconType()
            object Filled : AutoLocationIconType()
        }

        sealed class TooltipMarkerBackgroundType {
            object White : TooltipMarkerBackgroundType()
            object Gray : TooltipMarkerBackgroundType()
        }
    }

    sealed class BottomSheetBehaviorState {
        object Expanded : BottomSheetBehaviorState()
        object Collapsed : BottomSheetBehaviorState()
    }

    sealed class Event : UiEvent {
        data class HasPermissions(val hasPermissions: Boolean) : Event()
        object OnClickAddressSearch : Event()
        data class SaveSelectedAddress(val addressDetails: String) : Event()
        object OnClickMoreInfoInput : Event()
        object OnClickOnBackPressed : Event()
        object OnClickSetPoint : Event()
        object OnMapMovedByUser : Event()

        data class OnAddressSearchActivityResult(
            val mapAddressActivityResultType: MapAddressActivityResultTypes,
            val searchAddressModel: SearchAddressModel?
        ) : Event()

        data class OnDragBottomSheet(val bottomSheetBehaviorState: BottomSheetBehaviorState) : Event()

        /**
         * mapMovedByUser is nullable, and only true stops the camera from being moved to the new
         * position.
         */
        data class OnUserLatLng(val latLng: LatLng?, val mapMovedByUser: Boolean?) : Event()
    }

    sealed class Effect : UiEffect {
        data class MapMarker(val latLng: LatLng, val cameraZoom: Float) : Effect()
        object FindUserLocation: Effect()
        object NavigateToAddressSearch: Effect()
        data class FinishActivity(val isSaved: Boolean) : Effect()

        /**
         * Both values are map camera zoom levels: DEFAULT for a single address and COUNTRY_TYPE
         * for a whole-country view.
         */
        enum class CameraZoom(val value: Float) {
            DEFAULT(19f),
            COUNTRY_TYPE(5f)
        }
    }

    override suspend fun handleEvent(event: Event) {
        when (event) {
            is Event.HasPermissions -> hasPermissions(event.hasPermissions)
            Event.OnClickAddressSearch -> onClickAddressSearch()
            Event.OnClickMoreInfoInput -> onClickMoreInfoInput()
            Event.OnClickOnBackPressed -> onClickOnBackPressed()
            Event.OnClickSetPoint -> sendEventSetPoint()
            is Event.OnAddressSearchActivityResult -> {
                // All three result types set the bottom sheet state; EXPANDED_TYPE also handles
                // the chosen search result when there is one.
                when (event.mapAddressActivityResultType) {
                    MapAddressActivityResultTypes.EXPANDED_TYPE -> {
                        setState {
                            copy(bottomSheetBehaviorState = BottomSheetBehaviorState.Expanded)
                        }
                        event.searchAddressModel?.let { searchAddressModel ->
                            handleFromSearchAddressResult(searchAddressModel)
                        }
                    }

                    MapAddressActivityResultTypes.COLLAPSED_TYPE -> setState {
                        copy(bottomSheetBehaviorState = BottomSheetBehaviorState.Collapsed)
                    }

                    // The sheet collapses and the view is asked to locate the user; the position
                    // it finds is expected back as OnUserLatLng.
                    MapAddressActivityResultTypes.FIND_ME_TYPE -> {
                        setState {
                            copy(bottomSheetBehaviorState = BottomSheetBehaviorState.Collapsed)
                        }
                        setEffect {
                            Effect.FindUserLocation
                        }
                    }
                }
            }
            is Event.OnDragBottomSheet -> setState { copy(bottomSheetBehaviorState = event.bottomSheetBehaviorState) }
            Event.OnMapMovedByUser -> onMapMovedByUser()
            is Event.OnUserLatLng -> onUserLatLng(event.latLng, event.mapMovedByUser)
            is Event.SaveSelectedAddress -> saveSelectedAddress(event.addressDetails)
        }
    }

    private fun hasPermissions(hasPermissions: Boolean) = setState {
        copy(hasPermissions = hasPermissions)
    }

    private fun onClickAddressSearch() = viewModelScope.launch {
        setEffect {
            Effect.NavigateToAddressSearch
        }
        analyticsTrackerComponent.trackEvent(MapAddressEvent.ActionClickSearchAddress)
    }

    private fun onClickMoreInfoInput() = viewModelScope.launch {
        analyticsTrackerComponent.trackEvent(MapAddressEvent.ActionClickMoreInfoInput)
    }

    private fun onClickOnBackPressed() = viewModelScope.launch {
        analyticsTrackerComponent.trackEvent(MapAddressEvent.ActionClickBack)
    }

    private fun sendEventSetPoint() = viewModelScope.launch {
        analyticsTrackerComponent.trackEvent(MapAddressEvent.ActionClickUseThisPoint)
    }

    /**
     * The button shows Loading first; checkAddressWithLaundryService then calls back once for each
     * result its flow emits.
     */
    private fun saveSelectedAddress(addressDetails: String) = viewModelScope.launch {
        setState {
            copy(buttonState = State.ButtonState.Loading)
        }
        selectedAddress?.let {
            checkAddressWithLaundryService(LatLng(it.latitude, it.longitude), it) { isServiceAvailable, postalCode ->
                if (isServiceAvailable) {
                    // The postal code from the service lookup is used only when the selected
                    // address has none of its own (see createSaveAddress).
                    addressRepository.saveAddress(createSaveAddress(addressDetails, postalCode))
                }
                sendEffectFinishActivity(isServiceAvailable)
            }
        }
    }

    /**
     * A map move hides the first-message tooltip and disables the button until the new centre has
     * been resolved and checked.
     */
    private fun onMapMovedByUser() = viewModelScope.launch {
        mapMovedByUser = true
        countryCameraMode = false
        fromSearchAddress = false
        setState {
            copy(tooltipMarker = State.TooltipMarker.FirstMessage(false), buttonState = State.ButtonState.Disabled)
        }
    }

    /**
     * The title and subtitle are joined with a space and geocoded by name; a Left result, a
     * missing title or a null address stops here with no state change.
     */
    private fun handleFromSearchAddressResult(searchAddressModel: SearchAddressModel) = viewModelScope.launch {
        mapMovedByUser = false
        fromSearchAddress = true

        val address = searchAddressModel.title?.let {
            when (val result = getAddressByNameUseCase("$it ${searchAddressModel.subTitle}")) {
                is Either.Left -> return@launch
                is Either.Right -> result.b
            }
        } ?: return@launch

        val actualAddressLatLng = LatLng(address.latitude, address.longitude)
        actualMarkerPosition = actualAddressLatLng

        // For a result that is not a street, its title is written into subThoroughfare, because
        // buildAddressTitle uses that field as the title when isThoroughfare is false.
        if (!searchAddressModel.isThoroughfare) {
            address.subThoroughfare = searchAddressModel.title
        }
        // toolTipMarkerVisible is false and mapMovedByUser was just cleared, so the tooltip
        // becomes a hidden Message that still carries the title and subtitle.
        handleAddress(address, actualAddressLatLng, searchAddressModel.isThoroughfare, false)
        setEffect {
            Effect.MapMarker(actualAddressLatLng, Effect.CameraZoom.DEFAULT.value)
        }
    }

    private fun onUserLatLng(latLng: LatLng?, mapMovedByUser: Boolean?) = viewModelScope.launch {
        // Without a position, fall back to the whole country of the session
        if (latLng == null) {
            countryCameraMode = true
            getCountryLatLng { countryLatLng ->
                setEffect {
                    Effect.MapMarker(countryLatLng, Effect.CameraZoom.COUNTRY_TYPE.value)
                }
            }
            return@launch
        }

        // The check is exact equality on both coordinates, so any nonzero change in either one
        // counts as a new position.
        if (latLng.compareLatLng(actualMarkerPosition)) {
            return@launch
        }
        actualMarkerPosition = latLng

        // The parameter shadows the mapMovedByUser field and does not change it; when the user
        // moved the map, the camera is already in place.
        if (mapMovedByUser != true) {
            setEffect {
                Effect.MapMarker(latLng, Effect.CameraZoom.DEFAULT.value)
            }
        }
        getAddress(latLng)
    }

    /**
     * The lookup runs in its own coroutine, so onUserLatLng returns without waiting for it. A new
     * lookup cancels the one before, so an older position's result cannot land after a newer one.
     */
    internal suspend fun getAddress(latLng: LatLng) = viewModelScope.launch {
        // Clearing the address view makes markerIconType Outlined while the lookup runs.
        setState { copy(addressView = null) }
        when (val result = getAddressByLatLngUseCase(latLng.latitude, latLng.longitude)) {
            is Either.Left -> result.a.localizedMessage?.let {
                Log.e("getCountryLatLng", it.toString())
            }
            is Either.Right -> {
                handleAddress(result.b, latLng)
            }
        }
    }.also { addressLookup?.cancel(); addressLookup = it }

    /**
     * Geocodes the country name for the session's country code and passes the first match, if
     * there is one, to the callback; on error or no match the callback is not called.
     */
    internal fun getCountryLatLng(latLng: (LatLng) -> Unit) {
        when (val result = getLatLngFromLocationNameUseCase(CountryType.getEnum(sessionPrefs.countryCode).countryName, 1)) {
            is Either.Left -> {
                result.a.localizedMessage?.let {
                    Log.e("getCountryLatLng", it.toString())
                }
            }
            is Either.Right -> {
                result.b.firstOrNull()?.let {
                    latLng.invoke(LatLng(it.latitude, it.longitude))
                }
            }
        }
    }

    /**
     * Shows a resolved address and then starts the service check for it. fromSearchAddress
     * defaults to the field, so callers that omit it use how the current position arrived.
     */
    private suspend fun handleAddress(
        currentAddress: Address,
        latLng: LatLng,
        isThoroughfare: Boolean = true,
        toolTipMarkerVisible: Boolean = true,
        fromSearchAddress: Boolean = this.fromSearchAddress
    ) {
        selectedAddress = currentAddress
        // featureName is used as the street number, with a leading comma: "42" gives ",42", and
        // null or empty gives "".
        val streetNumber = currentAddress.featureName.takeIf { !it.isNullOrEmpty() }?.let { ",${it}" } ?: ""
        val title = buildAddressTitle(isThoroughfare, currentAddress, streetNumber)
        val subtitle = buildAddressSubtitle(isThoroughfare, currentAddress, streetNumber)
        // A position that neither the user nor a search chose, such as the device location, gets
        // CheckAddress when location permission is granted and None otherwise. Other positions get
        // NoAddressNumber when there is no street number.
        val bannerChecking = if (!mapMovedByUser && !fromSearchAddress) bannerCheckAddressByHasLocationPermissions() else {
            if (streetNumber.isEmpty()) State.BannerType.NoAddressNumber else State.BannerType.None
        }

        // Every branch sets the same address view, banner and Loading button; they differ only in
        // the tooltip: the address when the user moved the map, a hidden address tooltip for a
        // search result, and the first message otherwise.
        if (mapMovedByUser) {
            setState {
                copy(
                    tooltipMarker = State.TooltipMarker.Message(true, title, subtitle),
                    addressView = State.AddressView(title, subtitle),
                    bannerType = bannerChecking,
                    buttonState = State.ButtonState.Loading
                )
            }
        } else {
            when {
                !toolTipMarkerVisible -> setState {
                    copy(
                        tooltipMarker = State.TooltipMarker.Message(false, title, subtitle),
                        addressView = State.AddressView(title, subtitle),
                        bannerType = bannerChecking,
                        buttonState = State.ButtonState.Loading
                    )
                }
                else -> setState {
                    copy(
                        tooltipMarker = State.TooltipMarker.FirstMessage(true),
                        addressView = State.AddressView(title, subtitle),
                        bannerType = bannerChecking,
                        buttonState = State.ButtonState.Loading
                    )
                }
            }
        }

        // Runs after the state above is set, so NoService overwrites the banner chosen earlier
        // whenever the service is unavailable.
        checkAddressWithLaundryService(latLng, currentAddress) { isServiceAvailable, _ ->
            if (!isServiceAvailable) {
                showBannerNoService()
                setState {
                    copy(buttonState = State.ButtonState.Disabled)
                }
            } else setState {
                copy(buttonState = State.ButtonState.Enabled)
            }
        }
    }

    /**
     * For a street, the subtitle is "locality, country". Otherwise it puts the street and number
     * on a first line, for example "Main St ,42", with "locality, country" on the line below.
     */
    private fun buildAddressSubtitle(isThoroughfare: Boolean, currentAddress: Address, streetNumber: String) =
        when (isThoroughfare) {
            true -> currentAddress.locality + ", " + currentAddress.countryName
            else -> currentAddress.thoroughfare + " " + streetNumber + "\n" + currentAddress.locality + ", " + currentAddress.countryName
        }

    /**
     * For a street, the title is the street followed by its number, for example "Main St ,42";
     * otherwise it is subThoroughfare, which a search result sets to its own title.
     */
    private fun buildAddressTitle(isThoroughfare: Boolean, currentAddress: Address, streetNumber: String) =
        when (isThoroughfare) {
            true -> currentAddress.thoroughfare + " " + streetNumber
            else -> currentAddress.subThoroughfare
        }

    /**
     * If the address has no country code, the callback is not called. An address outside the
     * session country is reported as unavailable, with an empty postal code, and the use case is
     * never called.
     */
    private suspend fun checkAddressWithLaundryService(
        latLng: LatLng,
        currentAddress: Address,
        serviceAvailable: (Boolean, String) -> Unit
    ) {
        val countryCode = currentAddress.countryCode ?: return
        if (sessionPrefs.countryCode != countryCode) {
            serviceAvailable(false, "")
        } else {
            // collect runs the callback for every emitted result, so it can fire more than once; a
            // Left result counts as unavailable with an empty postal code.
            getAddressWithLaundryServiceUseCase(latLng.latitude, latLng.longitude, countryCode, currentAddress.postalCode
                ?: "").collect { result ->
                when (result) {
                    is Either.Left -> serviceAvailable(false, "")
                    is Either.Right -> serviceAvailable(result.b.available, result.b.providerPostalCode)
                }
            }
        }
    }

    /**
     * Reads currentState, so the permission flag set by the last HasPermissions event decides the
     * banner.
     */
    private fun bannerCheckAddressByHasLocationPermissions() =
        if (currentState.hasPermissions) State.BannerType.CheckAddress else State.BannerType.None

    private fun showBannerNoService() {
        setState {
            copy(bannerType = State.BannerType.NoService)
        }
    }

    /**
     * A null argument never matches; otherwise both coordinates must be exactly equal.
     */
    internal fun LatLng.compareLatLng(latLng: LatLng?) =
        latLng != null && latitude == latLng.latitude && longitude == latLng.longitude

    /**
     * The finish effect is sent in both cases. When the address was not saved, the button is
     * enabled again; a confirm event is tracked only after a save.
     */
    fun sendEffectFinishActivity(isSaved: Boolean) = viewModelScope.launch {
        setEffect {
            Effect.FinishActivity(isSaved)
        }
        if (!isSaved) {
            setState {
                copy(buttonState = State.ButtonState.Enabled)
            }
        } else {
            analyticsTrackerComponent.trackEvent(MapAddressEvent.ActionClickConfirmAddress)
        }
    }

    /**
     * Builds the address to save from selectedAddress. If it is null, the location fields are null
     * or empty and the postal code falls back to the one passed in; the category is always OTHER.
     */
    fun createSaveAddress(addressDetails: String, postalCode: String): CustomerAddress {
        val address = CustomerAddress()
        with(selectedAddress) {
            address.countryCode = this?.countryCode
            address.longitude = this?.longitude
            address.latitude = this?.latitude
            address.address = this?.getAddressLine(0)
            address.category = CustomerAddress.CategoryType.OTHER
            address.cityName = this?.locality ?: ""
            address.countryName = this?.countryName ?: ""
            address.addressNumber = this?.featureName ?: ""
            // The geocoded postal code takes priority, and the service provider's postal code is
            // used only when it is null.
            address.postalCode = this?.postalCode ?: postalCode
        }

        address.addressDetails = addressDetails
        return address
    }

}
