/*
 * Runs the delivery step of checkout. It builds a starting screen state from the session's address
 * and hub, the first pickup and delivery time slots, and fast-delivery availability and prices,
 * then updates that state as the user acts. Each handler acts only when the current state is
 * Content. It copies that state with changes, publishes it through updateViewState and mirrors it
 * into logisticModeStateHolder as a LogisticMode. The fast-delivery adapter holds shared flags:
 * they are reset at start, read when the logistic mode is extracted, and rewritten when
 * availability is checked or the fast/standard choice changes. Navigation goes out as one-off
 * ViewEvents, and most actions also send analytics events.
 */
package com.eltetix.ui.checkout.presentation.visit.delivery

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.extensions.either.monad.flatTap
import arrow.core.getOrElse
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.session.UserSession
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.eltetix.ui.checkout.data.analytics.CheckoutAnalyticEvents
import com.eltetix.ui.checkout.data.analytics.DeliveryTypesOption
import com.eltetix.ui.checkout.data.dto.FastDeliveryPricesResponse
import com.eltetix.ui.checkout.domain.model.LogisticMode
import com.eltetix.ui.checkout.domain.model.LogisticModeStateHolder
import com.eltetix.ui.checkout.domain.model.SelectedTimeSlot
import com.eltetix.ui.checkout.domain.model.Timetable
import com.eltetix.ui.checkout.domain.service.CheckoutFastDeliveryAdapter
import com.eltetix.ui.checkout.domain.service.CheckoutVisitService
import com.eltetix.ui.checkout.domain.usecase.GetAddressForProvider
import com.eltetix.ui.checkout.presentation.visit.chooseTimeSlot.ChooseTimeSlotMode
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The view model keeps no copy of the screen state of its own; every handler reads the current
 * viewState and writes a changed copy back. So handlers that launch coroutines work on the
 * snapshot they captured when they were called.
 */
class CheckoutDeliveryVisitViewModel(
    private val userSession: UserSession,
    private val checkoutVisitService: CheckoutVisitService,
    private val getAddressForProvider: GetAddressForProvider,
    internal val logisticModeStateHolder: LogisticModeStateHolder,
    private val errorTracker: ErrorTrackerComponent,
    private val analyticsTracker: AnalyticsTrackerComponent,
    private val checkoutFastDeliveryAdapter: CheckoutFastDeliveryAdapter
) : JeffViewModel<CheckoutDeliveryVisitViewModel.ViewState, CheckoutDeliveryVisitViewModel.ViewEvents>() {
    /**
     * Content is the only state the handlers act on. The three error objects are terminal screens,
     * and the only way out of them is handleDeliveryErrorRetry.
     */
    sealed class ViewState {
        data class Content(
            val viewLogisticMode: ViewLogisticMode,
            val pickupVisit: SelectedTimeSlot,
            val laundryHubAddress: Address,
            val deliveryVisit: SelectedTimeSlot? = null,
            val isLoadingAddressInRange: Boolean = false,
            val isFastDeliveryActive: IsFastDeliveryActive? = null,
            val isLoadingProgressBar: Boolean = false
        ) : ViewState()

        object AddressNotConfiguredError : ViewState()
        object NoHubConfiguredError : ViewState()
        object TimetablesEmptyError : ViewState()
    }

    /**
     * In this class isActive is false only together with a null fastDeliveryComponentInfo, and
     * true only with filled-in info.
     */
    data class IsFastDeliveryActive(
        val isActive: Boolean,
        val fastDeliveryComponentInfo: FastDeliveryComponentInfo? = null
    )

    data class FastDeliveryComponentInfo(
        val standardDeliveryTimeSlot: SelectedTimeSlot,
        val fastDeliveryTimeSlot: SelectedTimeSlot,
        val standardDeliveryPrice: Double,
        val fastDeliveryPrice: Double
    )

    sealed class ViewEvents {
        data class ShowChooseDeliveryAddressDialog(
            val currentAddress: Address
        ) : ViewEvents()
        object ShowAddressNotInRangeForProviderError : ViewEvents()
        data class ShowDateTimeVisitPicker(val timeSlotMode: ChooseTimeSlotMode) : ViewEvents()
    }

    /**
     * Both variants carry the pickup address. DifferentAddress also carries the delivery address,
     * which must have passed the provider range check in handleDeliveryAddressSelected.
     */
    sealed class ViewLogisticMode(val pickupAddress: Address) {
        class SameAddress(pickupAddress: Address) : ViewLogisticMode(pickupAddress)
        class DifferentAddress(
            pickupAddress: Address,
            val deliveryAddress: Address
        ) : ViewLogisticMode(pickupAddress)
    }
    /**
     * This holds the first available pickup slot from the initial load.
     * sendEventsPickupDateChanged uses it as the baseline to decide whether a change moves away
     * from the first offered date or hour. It stays null until getInitialViewState gets past the
     * pickup timetable check.
     */
    var firstTimeSlotStandard: SelectedTimeSlot? = null

    /**
     * The steps run in order: session address, then hub, then the hub provider's address, then the
     * pickup timetable, then the delivery timetable for the first pickup slot, then the
     * fast-delivery check. The first failing step returns its error state at once, and later steps
     * never run.
     */
    override suspend fun getInitialViewState(): ViewState {
        // The fast-delivery choice is cleared on every (re)load, so a choice left over from an
        // earlier state is not carried into the new one.
        checkoutFastDeliveryAdapter.userSelectedFastDelivery = false

        // The `return it` inside fold is a non-local return: it leaves getInitialViewState with
        // AddressNotConfiguredError after the error has been tracked.
        val address = userSession.address
            .toEither {
                errorTracker.trackError(Exception("User has no configured address"))
                ViewState.AddressNotConfiguredError
            }
            .fold({ return it }, { it })

        val hub = userSession.laundryBestHub
            .toEither {
                errorTracker.trackError(Exception("User has no hub configured"))
                ViewState.NoHubConfiguredError
            }
            .fold({ return it }, { it })

        // The address returned for the hub's provider becomes laundryHubAddress in the state. It
        // is not the user's delivery address.
        val deliveryAddress = getAddressForProvider(hub.provider.id)
            .getOrElse { return unknownError() }

        val timetablePickup = checkoutVisitService
            .getAvailablePickupTimeslotsForCurrentProvider(address)
            .getOrElse { return unknownError() }

        // This check is needed because getFirstTimeSlot calls first() and would throw on an empty
        // list.
        if (timetablePickup.isEmpty()) {
            errorTracker.trackError(Exception("Timetables are empty"))
            return unknownError()
        }

        firstTimeSlotStandard = getFirstTimeSlot(timetablePickup)

        // The state starts in SameAddress mode, with the first pickup slot preselected and no
        // delivery slot yet.
        val pickup = ViewState.Content(
            viewLogisticMode = ViewLogisticMode.SameAddress(address),
            pickupVisit = getFirstTimeSlot(timetablePickup),
            laundryHubAddress = deliveryAddress
        )

        // The false flag asks for the standard delivery timetable. getTimeSlotsFastDelivery makes
        // the same call with true to get the fast-delivery timetable.
        val timetableDelivery = checkoutVisitService.getAvailableDeliveryTimeslotsForCurrentProvider(
            pickup.viewLogisticMode.pickupAddress,
            pickup.pickupVisit,
            false
        ).getOrElse { return unknownError() }

        if (timetableDelivery.isEmpty()) {
            return unknownError()
        }

        val deliveryTimeSlot = getFirstTimeSlot(timetableDelivery)
        val pickupAddress = pickup.viewLogisticMode.pickupAddress
        // This may call the fast-delivery adapter, which sends an analytics event and updates the
        // adapter's selectable flag as a side effect.
        val isFastDeliveryActive = getTimeSlotsFastDelivery(
            pickup.pickupVisit,
            pickupAddress,
            getFirstTimeSlot(timetableDelivery)
        )

        // The finished Content is wrapped in Either so the holder update below can be chained
        // before the state is returned. The holder therefore already knows the logistic mode when
        // the screen first renders.
        val initialState: Either<ViewState, ViewState.Content> = Either.right(
            pickup.copy(
                deliveryVisit = deliveryTimeSlot,
                isFastDeliveryActive = isFastDeliveryActive
            )
        )

        // keep the logistic mode holder in sync with the initial state
        return initialState.flatTap { state ->
            logisticModeStateHolder.setLogisticMode(state.extractLogisticMode())
            Either.right(Unit)
        }.getOrElse { unknownError() }
    }

    /**
     * Every failure after the address and hub checks ends here. Whatever the actual cause, it logs
     * a generic error and shows TimetablesEmptyError.
     */
    private fun unknownError(): ViewState {
        errorTracker.trackError(Exception("Unknown error"))
        return ViewState.TimetablesEmptyError
    }

    /**
     * Fast delivery is offered only if all of these hold: the adapter says it is active for the
     * pickup slot, the fast timetable loads and is not empty, a hub provider id exists, and prices
     * load. Any miss gives IsFastDeliveryActive(false, null).
     */
    private suspend fun getTimeSlotsFastDelivery(
        firstTimeSlotPickup: SelectedTimeSlot?,
        pickupAddress: Address,
        firstTimeSlotDelivery: SelectedTimeSlot
    ): IsFastDeliveryActive {
        // check flag active fast delivery
        val isFastDeliveryActive = checkFastDeliveryActive(firstTimeSlotPickup)

        // A null result (no slot or no date) and a false result are treated the same way here.
        if (isFastDeliveryActive != true) {
            return IsFastDeliveryActive(false, null)
        }

        // check fast delivery time slot
        val fastDeliveryTimeslot = firstTimeSlotPickup ?: return IsFastDeliveryActive(
            false,
            null
        )

        val timetableFastDeliveryTimeSlot =
            checkoutVisitService.getAvailableDeliveryTimeslotsForCurrentProvider(
                pickupAddress,
                fastDeliveryTimeslot,
                true
            ).orNull() ?: return IsFastDeliveryActive(false, null)

        // The provider id is read again from the session rather than passed in. A missing hub here
        // just turns fast delivery off.
        val hub = userSession.laundryBestHub.orNull()
        val providerId = hub?.provider?.id ?: return IsFastDeliveryActive(
            false,
            null
        )

        val countryCode = userSession.countryCode

        val prices =
            getFastDeliveryTotalPrices(providerId, countryCode)
                .orNull() ?: return IsFastDeliveryActive(false, null)

        // The fast timetable is checked for emptiness only after prices have been fetched. An
        // empty timetable still disables the offer, because getFirstTimeSlot below would otherwise
        // throw.
        if (timetableFastDeliveryTimeSlot.isEmpty()) {
            return IsFastDeliveryActive(false, null)
        }

        val showTaxes = userSession.showTaxes()

        // The session's showTaxes flag picks gross prices or prices without VAT. Both displayed
        // prices use the same basis.
        val pricePickup = if (showTaxes) {
            prices.pickupPrice.price
        } else {
            prices.pickupPrice.priceWithoutVat
        }

        val pricePickupExpress = if (showTaxes) {
            prices.expressPickupPrice.price
        } else {
            prices.expressPickupPrice.priceWithoutVat
        }

        // The standard slot is the first delivery slot the caller already computed. The fast slot
        // is the first entry of the fast timetable.
        return IsFastDeliveryActive(
            true,
            FastDeliveryComponentInfo(
                standardDeliveryTimeSlot = firstTimeSlotDelivery,
                fastDeliveryTimeSlot = getFirstTimeSlot(timetableFastDeliveryTimeSlot),
                standardDeliveryPrice = pricePickup,
                fastDeliveryPrice = pricePickupExpress
            )
        )
    }

    /**
     * This returns null without calling the adapter when there is no slot or the slot has no date,
     * so in that case the adapter flags are left as they were. Otherwise it reports the adapter's
     * answer to analytics and syncs the adapter's selectable flag before returning it.
     */
    private suspend fun checkFastDeliveryActive(selectedTimeSlot: SelectedTimeSlot?): Boolean? {
        selectedTimeSlot ?: return null

        val date = selectedTimeSlot.date ?: return null

        // The date is formatted as year-month-day with Locale.US, so the digits do not depend on
        // the device locale.
        val dateToStringPattern = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

        val isActiveFastDelivery =
            checkoutFastDeliveryAdapter.checkFastDeliveryActive(dateToStringPattern, selectedTimeSlot.timeSlot.toString())

        sendAnalyticsEventNavigationViewFastDelivery(isActiveFastDelivery)

        // When fast delivery is not active, this also clears any earlier user selection of it.
        fastDeliveryAdapterState(isActiveFastDelivery)

        return isActiveFastDelivery
    }

    private suspend fun getFastDeliveryTotalPrices(
        providerId: String,
        countryCode: String
    ): Either<Throwable, FastDeliveryPricesResponse> {
        return checkoutFastDeliveryAdapter.getDeliveryPrices(providerId, countryCode)
    }

    /**
     * This rebuilds the whole state from scratch, which also resets the fast-delivery choice, and
     * replaces whatever state is showing, error or not.
     */
    fun handleDeliveryErrorRetry() {
        viewModelScope.launch {
            val state = getInitialViewState()
            updateViewState { state }
        }
    }

    fun handleSwitchLogisticMode() {
        assertStateIsContent {
            // Switching is ignored while a delivery-address range check is running, so its result
            // cannot be overwritten halfway through.
            if (!it.isLoadingAddressInRange) {
                // SameAddress -> Different
                if (it.viewLogisticMode is ViewLogisticMode.SameAddress) {
                    // The mode does not change yet. The dialog's answer comes back through
                    // handleDeliveryAddressSelected, which makes the switch only if the address is
                    // in range.
                    viewModelScope.launch {
                        sendViewEvent(
                            ViewEvents.ShowChooseDeliveryAddressDialog(
                                it.viewLogisticMode.pickupAddress
                            )
                        )
                        analyticsTracker.trackEvent(
                            CheckoutAnalyticEvents.PurchaseSwitchAddressSame(
                                false
                            )
                        )
                    }
                }
                // Different -> SameAddress
                else {
                    // Going back to SameAddress keeps the pickup address and the current time
                    // slots, and drops the separate delivery address.
                    it.copy(viewLogisticMode =
                        ViewLogisticMode.SameAddress(
                            it.viewLogisticMode.pickupAddress
                        )
                    )
                        .also { newState ->
                            updateViewState { newState }
                            logisticModeStateHolder.setLogisticMode(newState.extractLogisticMode())
                            analyticsTracker.trackEvent(
                                CheckoutAnalyticEvents.PurchaseSwitchAddressSame(
                                    true
                                )
                            )
                        }
                }
            }
        }
    }

    fun handleDeliveryAddressSelected(deliveryAddress: Address) {
        assertStateIsContent { state ->
            viewModelScope.launch {
                // The loading flag blocks handleSwitchLogisticMode while the range check below
                // suspends.
                updateViewState { state.copy(isLoadingAddressInRange = true) }

                // Both branches copy the snapshot taken before the loading flag was set. Either
                // way the flag ends up false, and the snapshot's time slots are kept.
                val newState = if (checkoutVisitService.isAddressInRangeForCurrentProvider(deliveryAddress)) {
                    analyticsTracker.trackEvent(CheckoutAnalyticEvents.PurchaseSwitchAddressSame(false))
                    analyticsTracker.trackEvent(CheckoutAnalyticEvents.PurchaseAddOrderAddress)
                    state.copy(
                        viewLogisticMode = ViewLogisticMode.DifferentAddress(
                            pickupAddress = state.viewLogisticMode.pickupAddress,
                            deliveryAddress = deliveryAddress
                        ),
                        isLoadingAddressInRange = false
                    )
                } else {
                    // If the address is out of range, the mode stays as it was and only the error
                    // event goes out.
                    sendViewEvent(ViewEvents.ShowAddressNotInRangeForProviderError)
                    state.copy(isLoadingAddressInRange = false)
                }

                // The holder is updated after both outcomes, so it always matches the state that
                // was shown last.
                updateViewState { newState }
                logisticModeStateHolder.setLogisticMode(newState.extractLogisticMode())
            }
        }
    }

    fun handlePickupDateClicked() {
        assertStateIsContent { state ->
            viewModelScope.launch {
                sendViewEvent(
                    ViewEvents.ShowDateTimeVisitPicker(
                        ChooseTimeSlotMode.Pickup(state.viewLogisticMode.pickupAddress)
                    )
                )
                analyticsTracker.trackEvent(CheckoutAnalyticEvents.ActionClickDatePicker(true))
            }
        }
    }

    /**
     * In SameAddress mode the picker uses the pickup address for delivery. The current pickup slot
     * is passed along as well.
     */
    fun handleDeliveryDateClicked() {
        assertStateIsContent { state ->
            val address = when (val mode = state.viewLogisticMode) {
                is ViewLogisticMode.DifferentAddress -> mode.deliveryAddress
                is ViewLogisticMode.SameAddress -> mode.pickupAddress
            }

            val timeSlotMode = ChooseTimeSlotMode.Delivery(
                pickupTimeSlot = state.pickupVisit,
                address = address
            )

            viewModelScope.launch {
                sendViewEvent(ViewEvents.ShowDateTimeVisitPicker(timeSlotMode))
                analyticsTracker.trackEvent(CheckoutAnalyticEvents.ActionClickDatePicker(false))
            }
        }
    }

    /**
     * The flow is: send analytics against the old state, show the new pickup slot with a progress
     * bar, reload delivery slots and fast-delivery info for it, publish the result, sync the
     * holder, then reapply the user's fast/standard choice.
     */
    fun handlePickupDateChanged(selectedTimeSlot: SelectedTimeSlot) {
        assertStateIsContent { state ->
            viewModelScope.launch {
                // This must run before the state changes, because it compares the old pickup and
                // delivery slots with the new selection.
                sendEventsPickupDateChanged(state, selectedTimeSlot)

                val newState = state.copy(pickupVisit = selectedTimeSlot, isLoadingProgressBar = true)
                updateViewState { newState }

                val updatedState =
                    checkoutVisitService.getAvailableDeliveryTimeslotsForCurrentProvider(
                        newState.viewLogisticMode.pickupAddress,
                        newState.pickupVisit,
                        false
                    ).orNull()?.run {
                        // If the reload fails or comes back empty, the code falls back to the
                        // state from before the change. The new pickup slot and the progress bar
                        // are then both dropped.
                        if (isNotEmpty()) {
                            val firstDeliveryTimeSlotAvailable =
                                getFirstTimeSlot(this)
                            // This builds the same slot as firstDeliveryTimeSlotAvailable: the
                            // first date and its first time slot. It becomes the new delivery
                            // slot, replacing any slot the user had picked.
                            val deliveryTimeSlot = SelectedTimeSlot(
                                date = first().date,
                                timeSlot = first().timeSlots.first()
                            )
                            val isFastDeliveryActive = getTimeSlotsFastDelivery(
                                newState.pickupVisit,
                                newState.viewLogisticMode.pickupAddress,
                                firstDeliveryTimeSlotAvailable
                            )
                            newState.copy(
                                deliveryVisit = deliveryTimeSlot,
                                isFastDeliveryActive = isFastDeliveryActive,
                                isLoadingProgressBar = false
                            )
                        } else {
                            state
                        }
                    } ?: state

                updateViewState { updatedState }
                logisticModeStateHolder.setLogisticMode(updatedState.extractLogisticMode())
                // The previous choice is replayed so the delivery slot moves to the fast or
                // standard slot of the refreshed info. For example, if fast was chosen, the new
                // fastDeliveryTimeSlot replaces the default first delivery slot.
                handleOnClickRadioButtonFastDelivery(checkoutFastDeliveryAdapter.userSelectedFastDelivery)
            }
        }
    }

    /**
     * Only the delivery slot changes here. The holder is re-synced so the chosen slot and the
     * current fast-delivery flag reach the LogisticMode.
     */
    fun handleDeliveryDateChanged(selectedTimeSlot: SelectedTimeSlot) {
        assertStateIsContent { state ->
            state.copy(deliveryVisit = selectedTimeSlot)
                .also { newState ->
                    updateViewState { newState }
                    logisticModeStateHolder.setLogisticMode(newState.extractLogisticMode())
                }
        }
    }

    /**
     * When the tab becomes active again, the holder gets this tab's logistic mode, and the same
     * mode is reported to analytics.
     */
    fun handleTabIsActive() {
        assertStateIsContent { state ->
            logisticModeStateHolder.setLogisticMode(state.extractLogisticMode())
            analyticsTracker.trackEvent(
                CheckoutAnalyticEvents.PurchaseSwitchDeliveryMethod(
                    state.extractLogisticMode()
                )
            )
        }
    }

    /**
     * The launched Job is returned so the caller can wait for the tracking call or cancel it.
     */
    fun handleCheckoutDeliveryMyPosition(): Job {
        return viewModelScope.launch {
            analyticsTracker.trackEvent(CheckoutAnalyticEvents.ActionClickLocateUserDelivery)
        }
    }

    fun handleOnClickRadioButtonFastDelivery(selectedFastDelivery: Boolean) {
        viewModelScope.launch {
            // The flag is set before handleDeliveryDateChanged runs, so extractLogisticMode there
            // already reads the new choice. If the state is not Content or has no fast-delivery
            // info, only the flag changes.
            checkoutFastDeliveryAdapter.userSelectedFastDelivery = selectedFastDelivery
            assertStateIsContent { state ->
                sendAnalyticsEventActionClickFastDelivery(selectedFastDelivery)

                if (selectedFastDelivery) {
                    state.isFastDeliveryActive?.fastDeliveryComponentInfo?.fastDeliveryTimeSlot?.let {
                        handleDeliveryDateChanged(it)
                    }
                } else state.isFastDeliveryActive?.fastDeliveryComponentInfo?.standardDeliveryTimeSlot?.let {
                    handleDeliveryDateChanged(it)
                }
            }
        }
    }

    /**
     * Each of the four checks fires only when the current value still equals the first slot
     * offered at load and the new selection differs from it. For example, if pickup is still on
     * the first offered date D1 and the user picks D2, ChangeDateTimetables(true, D1, D2, newSlot)
     * is sent. The true/false argument marks pickup or delivery.
     */
    private fun sendEventsPickupDateChanged(
        currentState: ViewState.Content,
        selectedTimeSlot: SelectedTimeSlot
    ) {
        // track changes of date or time slot away from the first available one
        if (currentState.pickupVisit.date == firstTimeSlotStandard?.date &&
            currentState.pickupVisit.date != selectedTimeSlot.date
        ) {
            val newDate = selectedTimeSlot.date.toString()
            val oldDate = firstTimeSlotStandard?.date.toString()
            val fixedTimeSlot = selectedTimeSlot.timeSlot.toString()

            analyticsTracker.trackEvent(
                CheckoutAnalyticEvents.ChangeDateTimetables(
                    true,
                    oldDate,
                    newDate,
                    fixedTimeSlot
                )
            )
        }

        if (currentState.pickupVisit.timeSlot == firstTimeSlotStandard?.timeSlot &&
            currentState.pickupVisit.timeSlot != selectedTimeSlot.timeSlot
        ) {
            val oldHour = firstTimeSlotStandard?.timeSlot.toString()
            val newHour = selectedTimeSlot.timeSlot.toString()
            val fixedDate = selectedTimeSlot.date.toString()
            analyticsTracker.trackEvent(
                CheckoutAnalyticEvents.ChangeHourTimetables(
                    true,
                    oldHour,
                    newHour,
                    fixedDate
                )
            )
        }

        // The delivery checks also compare against firstTimeSlotStandard, which holds the first
        // pickup slot, and use the new pickup selection for the new values.
        if (currentState.deliveryVisit?.date == firstTimeSlotStandard?.date &&
            currentState.deliveryVisit?.date != selectedTimeSlot.date
        ) {
            val newDate = selectedTimeSlot.date.toString()
            val oldDate = firstTimeSlotStandard?.date.toString()
            val fixedTimeSlot = selectedTimeSlot.timeSlot.toString()

            analyticsTracker.trackEvent(
                CheckoutAnalyticEvents.ChangeDateTimetables(
                    false,
                    oldDate,
                    newDate,
                    fixedTimeSlot
                )
            )
        }

        if (currentState.deliveryVisit?.timeSlot == firstTimeSlotStandard?.timeSlot &&
            currentState.deliveryVisit?.timeSlot != selectedTimeSlot.timeSlot
        ) {
            val oldHour = firstTimeSlotStandard?.timeSlot.toString()
            val newHour = selectedTimeSlot.timeSlot.toString()
            val fixedDate = selectedTimeSlot.date.toString()
            analyticsTracker.trackEvent(
                CheckoutAnalyticEvents.ChangeHourTimetables(
                    false,
                    oldHour,
                    newHour,
                    fixedDate
                )
            )
        }
    }

    private fun sendAnalyticsEventNavigationViewFastDelivery(isActiveFastDelivery: Boolean) {
        analyticsTracker.trackEvent(
            CheckoutAnalyticEvents.NavigationViewFastDelivery(
                isActiveFastDelivery
            )
        )
    }

    /**
     * The selection is mapped to one of two delivery options for the click event.
     */
    private fun sendAnalyticsEventActionClickFastDelivery(selectedFastDelivery: Boolean) {
        analyticsTracker.trackEvent(
            CheckoutAnalyticEvents.ActionClickFastDelivery(
                if (selectedFastDelivery) {
                    DeliveryTypesOption.FAST_DELIVERY
                } else {
                    DeliveryTypesOption.STANDARD_DELIVERY
                }
            )
        )
    }

    /**
     * This requires deliveryVisit to be set; the !! throws if it is null. Each Content built by
     * getInitialViewState has a delivery slot, and later copies keep it or replace it. The
     * fast-delivery flag comes from the adapter, not from the state.
     */
    internal fun ViewState.Content.extractLogisticMode(): LogisticMode {
        return when (val logisticMode = viewLogisticMode) {
            is ViewLogisticMode.DifferentAddress -> LogisticMode.Delivery.DifferentAddress(
                logisticMode.pickupAddress,
                pickupVisit,
                logisticMode.deliveryAddress,
                deliveryVisit!!,
                checkoutFastDeliveryAdapter.userSelectedFastDelivery
            )

            is ViewLogisticMode.SameAddress -> LogisticMode.Delivery.SameAddress(
                logisticMode.pickupAddress,
                pickupVisit,
                deliveryVisit!!,
                checkoutFastDeliveryAdapter.userSelectedFastDelivery
            )
        }
    }

    /**
     * Calls made while an error state is showing are silently ignored.
     */
    private fun assertStateIsContent(f: (ViewState.Content) -> Unit) {
        viewState.let {
            if (it is ViewState.Content) f(it)
        }
    }

    /**
     * This takes the first slot of the first date. It throws if the list or that date's timeSlots
     * is empty, which is why callers check isEmpty before calling it.
     */
    val getFirstTimeSlot: (List<Timetable>) -> SelectedTimeSlot = { timeTables ->
        SelectedTimeSlot(date = timeTables.first().date, timeSlot = timeTables.first().timeSlots.first())
    }

    /**
     * The adapter's selectable flag follows the availability result. When fast delivery becomes
     * unavailable, any earlier user choice of it is cleared too.
     */
    val fastDeliveryAdapterState: (Boolean) -> Unit = { isVisible: Boolean ->
        checkoutFastDeliveryAdapter.isFastDeliverySelectable = isVisible
        if (!isVisible) {
            checkoutFastDeliveryAdapter.userSelectedFastDelivery = false
        }
    }
}
