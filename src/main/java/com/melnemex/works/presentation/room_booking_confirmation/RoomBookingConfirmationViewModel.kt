/*
 * Runs a room booking checkout screen: it loads the room and its price for the given day and
 * slots, reads the stored payment choice, and creates the booking when the user confirms. Screen
 * data is an immutable ViewState that is replaced through updateViewState copies, while one-off
 * actions such as dialogs and navigation go out as ViewEvent values through sendViewEvent. The
 * state starts as loading from getInitialViewState and is filled in by extraInitializationSteps.
 * Each failed use-case call is tracked, its server exception name is mapped to a sealed subclass
 * object, and the result is shown as an error dialog whose buttons emit navigation events.
 */
package com.melnemex.works.presentation.room_booking_confirmation

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.analytics.NetworkExceptionEvent
import com.melnemex.core.data.errors.NetworkException
import com.melnemex.core.ds.atom.button.TextButtonState
import com.melnemex.core.payments.PaymentPreferences
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.melnemex.works.analytics.WorksConfirmRoomBookingEvent
import com.melnemex.works.domain.RoomBookingConfirmException
import com.melnemex.works.domain.RoomBookingPreviewException
import com.melnemex.works.domain.RoomInformationException
import com.melnemex.works.domain.model.Price
import com.melnemex.works.domain.model.Room
import com.melnemex.works.domain.model.TimeSlot
import com.melnemex.works.domain.model.TimeSlotDay
import com.melnemex.works.domain.usecase.CreateRoomBookingUseCase
import com.melnemex.works.domain.usecase.GetRoomBookingPriceUseCase
import com.melnemex.works.domain.usecase.GetRoomByIdUseCase
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Hours

/**
 * roomId, timeSlotDay and timeSlots are fixed for the life of the view model, and the same values
 * are sent to the price request and the booking request.
 */
class RoomBookingConfirmationViewModel(
    private val getRoomByIdUseCase: GetRoomByIdUseCase,
    private val getRoomBookingPriceUseCase: GetRoomBookingPriceUseCase,
    private val paymentPreferences: PaymentPreferences,
    private val createRoomBookingUseCase: CreateRoomBookingUseCase,
    private val analyticsTrackerComponent: AnalyticsTrackerComponent,
    private val errorTrackerComponent: ErrorTrackerComponent,
    private val roomId: String,
    val timeSlotDay: TimeSlotDay,
    val timeSlots: List<TimeSlot>,
) : JeffViewModel<RoomBookingConfirmationViewModel.ViewState, RoomBookingConfirmationViewModel.ViewEvent>() {

    // INTERNAL MODEL

    data class ViewState(
        val isLoading: Boolean,
        val room: Room? = null,
        val selectedTimeSlotDay: TimeSlotDay? = null,
        val selectedTimeSlots: List<TimeSlot> = listOf(),
        val price: Price? = null,
        val paymentMethod: String? = null,
    ) {

        // DERIVED VISIBILITY

        val buttonState: TextButtonState
            get() = if (isLoading) {
                // Loading wins over everything else, so the button shows progress during both the
                // initial load and booking creation.
                TextButtonState.LOADING
            } else if (paymentMethod == null) {
                // Example: with isLoading false and paymentMethod null, the button is DISABLED and
                // the payment banner is shown instead of the method.
                TextButtonState.DISABLED
            } else {
                TextButtonState.ENABLED
            }

        val contentVisibility: Boolean
            get() = !isLoading

        /**
         * This and paymentMethodBannerVisibility are exclusive once loading ends, so exactly one
         * of them is true; while loading, both are false.
         */
        val paymentMethodVisibility: Boolean
            get() = !isLoading && paymentMethod != null

        val paymentMethodBannerVisibility: Boolean
            get() = !isLoading && paymentMethod == null
    }

    sealed class ViewEvent {

        object ShowSelectPaymentMethodSelector : ViewEvent()

        data class ShowRoomInformationExceptionErrorDialog(
            val exception: RoomInformationException?
        ) : ViewEvent()

        data class ShowRoomBookingPreviewErrorDialog(
            val exception: RoomBookingPreviewException?
        ) : ViewEvent()

        data class ShowRoomBookingConfirmErrorDialog(
            val exception: RoomBookingConfirmException?
        ) : ViewEvent()

        object NavigateToTimeSlots : ViewEvent()

        object ShowCongrats : ViewEvent()

        object NavigateToWorkspace : ViewEvent()

        object NavigateToAgenda : ViewEvent()
    }

    // INITIALIZATION

    override suspend fun getInitialViewState(): ViewState = ViewState(isLoading = true)

    /**
     * Runs after the initial loading state is set. Room and price are requested one after the
     * other. A room failure does not stop the price request, so both error dialogs can be sent,
     * and the final update still clears loading with the failed values as null.
     */
    override suspend fun extraInitializationSteps() {
        super.extraInitializationSteps()

        analyticsTrackerComponent.trackEvent(
            WorksConfirmRoomBookingEvent.NavigationViewCheckout
        )

        val room = when (val result = getRoomByIdUseCase(roomId)) {
            is Either.Right -> result.b
            is Either.Left -> {
                val exception = result.a
                // Only errors that NetworkExceptionEvent.from turns into an event are sent to the
                // error tracker.
                NetworkExceptionEvent.from(exception)?.let { event ->
                    errorTrackerComponent.trackError(event)
                }
                // Map the server exception name onto the matching sealed subclass object
                val roomInformationException = if (exception is NetworkException.ServerError) {
                    if (RoomInformationException::class.isSealed) {
                        // The server name is cut after its last dot, so "pkg.SomeError" becomes
                        // "SomeError". That name is matched case-insensitively against the simple
                        // names of the sealed subclasses. split always yields at least one
                        // element, and objectInstance is null for subclasses that are not objects,
                        // so unknown or non-object names give a null exception.
                        exception.exception.split(".").lastOrNull()?.let { name ->
                            RoomInformationException::class.takeIf { it.isSealed }
                                ?.sealedSubclasses
                                ?.firstOrNull { name.equals(it.simpleName, ignoreCase = true) }
                                ?.objectInstance
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
                // A null exception still opens the dialog, so the screen must handle a dialog with
                // no specific cause.
                sendViewEvent(
                    ViewEvent.ShowRoomInformationExceptionErrorDialog(
                        exception = roomInformationException
                    )
                )
                updateViewState { copy(isLoading = false) }
                // The null becomes room, so the state shows no room once the final update runs.
                null
            }
        }

        // Same flow as the room lookup, but the error is mapped onto RoomBookingPreviewException
        // and shown in the preview dialog.
        val price = when (
            val result = getRoomBookingPriceUseCase(
                roomId = roomId,
                timeSlotDay = timeSlotDay,
                timeSlots = timeSlots
            )
        ) {
            is Either.Right -> result.b
            is Either.Left -> {
                val exception = result.a
                NetworkExceptionEvent.from(exception)?.let { event ->
                    errorTrackerComponent.trackError(event)
                }
                // Map the server exception name onto the matching sealed subclass object
                val roomBookingPreviewException = if (exception is NetworkException.ServerError) {
                    if (RoomBookingPreviewException::class.isSealed) {
                        exception.exception.split(".").lastOrNull()?.let { name ->
                            RoomBookingPreviewException::class.takeIf { it.isSealed }
                                ?.sealedSubclasses
                                ?.firstOrNull { name.equals(it.simpleName, ignoreCase = true) }
                                ?.objectInstance
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
                sendViewEvent(
                    ViewEvent.ShowRoomBookingPreviewErrorDialog(
                        exception = roomBookingPreviewException
                    )
                )
                updateViewState { copy(isLoading = false) }
                null
            }
        }

        val paymentFavorite = paymentPreferences.paymentFavorite
        val hasFavoriteCard = !(paymentFavorite == PaymentPreferences.PaymentType.NONE
                || paymentFavorite == PaymentPreferences.PaymentType.CASH)


        // The stored favorite payment id fills paymentMethod, and a null value here leaves the
        // confirm button disabled.
        val paymentMethod = paymentPreferences.idpaymentFavorite

        // This single update ends loading for the success path and overwrites the earlier
        // error-path updates with the same false flag.
        updateViewState {
            copy(
                isLoading = false,
                room = room,
                selectedTimeSlotDay = timeSlotDay,
                selectedTimeSlots = timeSlots,
                price = price,
                paymentMethod = paymentMethod
            )
        }
    }

    // EVENT ACTIONS

    fun handleBookingUpgradeClicked() {
        analyticsTrackerComponent.trackEvent(
            WorksConfirmRoomBookingEvent.ActionClickUpgradeBooking
        )
    }

    /**
     * Opening the selector is only requested here; the result comes back through
     * handlePaymentMethodSelected.
     */
    fun handleOnChangePaymentMethodClicked() {
        analyticsTrackerComponent.trackEvent(
            WorksConfirmRoomBookingEvent.ActionClickCheckoutPaymentMethod
        )
        // sendViewEvent is wrapped in viewModelScope.launch here because these handlers are not
        // suspend functions, while the initialization path calls it directly.
        viewModelScope.launch {
            sendViewEvent(ViewEvent.ShowSelectPaymentMethodSelector)
        }
    }

    fun handlePaymentMethodSelected() {
        if (paymentPreferences.paymentFavorite != PaymentPreferences.PaymentType.NONE) {
            val updatedMethod = PaymentPreferences.PaymentType.CASH
        }
        // The id is read again from preferences, so the screen shows whatever the selector stored.
        val paymentMethod = paymentPreferences.idpaymentFavorite
        updateViewState {
            copy(paymentMethod = paymentMethod)
        }
    }

    fun handleOnCreateRoomBooking() {
        // timeSlots must not be empty, since first() throws NoSuchElementException on an empty
        // list. Only the first slot's start is used as the booking start.
        val slotStart: DateTime? = timeSlotDay.date.toDateTime(timeSlots.first().start)
        // hoursBetween counts whole hours and truncates: from now 10:30 to a start at 13:00 it
        // gives 2. A start already in the past gives a negative count, and a null start gives 0.
        val hoursUntilBookingStart = slotStart?.let { Hours.hoursBetween(DateTime.now(), it) }?.hours ?: 0

        // The click is tracked before the request, so it is recorded even when the booking later
        // fails.
        analyticsTrackerComponent.trackEvent(
            WorksConfirmRoomBookingEvent.ActionClickConfirmRoomBooking(hoursUntilBookingStart)
        )

        viewModelScope.launch {
            // Loading is set inside the coroutine, so the button shows LOADING until one of the
            // branches below clears it.
            updateViewState { copy(isLoading = true) }

            when (
                val result = createRoomBookingUseCase(
                    roomId = roomId,
                    timeSlotDay = timeSlotDay,
                    timeSlots = timeSlots,
                )
            ) {
                is Either.Left -> {
                    // Only ServerError failures reach the error tracker and the RoomBookingError
                    // analytics event, which carries the server's error and exception fields.
                    val exception = result.a
                    (exception as? NetworkException.ServerError)?.let { serverError ->
                        errorTrackerComponent.trackError(NetworkExceptionEvent.from(serverError))
                        analyticsTrackerComponent.trackEvent(
                            WorksConfirmRoomBookingEvent.RoomBookingError(
                                serverError = serverError.error,
                                exception = serverError.exception
                            )
                        )
                    }
                    // Map the server exception name onto the matching sealed subclass object
                    val roomBookingConfirmException = if (exception is NetworkException.ServerError) {
                        // Same sealed-subclass name matching as in initialization, mapped here
                        // onto RoomBookingConfirmException.
                        if (RoomBookingConfirmException::class.isSealed) {
                            exception.exception.split(".").lastOrNull()?.let { name ->
                                RoomBookingConfirmException::class.takeIf { it.isSealed }
                                    ?.sealedSubclasses
                                    ?.firstOrNull { name.equals(it.simpleName, ignoreCase = true) }
                                    ?.objectInstance
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    sendViewEvent(
                        ViewEvent.ShowRoomBookingConfirmErrorDialog(
                            exception = roomBookingConfirmException
                        )
                    )
                    // Clearing loading after the dialog lets the user try again with the same
                    // slots.
                    updateViewState { copy(isLoading = false) }
                }
                is Either.Right -> {
                    analyticsTrackerComponent.trackEvent(
                        WorksConfirmRoomBookingEvent.RoomBookingSuccess
                    )
                    // The congrats event is sent before the congrats view is tracked, and loading
                    // is cleared last.
                    sendViewEvent(ViewEvent.ShowCongrats)
                    analyticsTrackerComponent.trackEvent(
                        WorksConfirmRoomBookingEvent.NavigationViewCongrats
                    )
                    updateViewState {
                        copy(isLoading = false)
                    }
                }
            }
        }
    }

    /**
     * This and handleOnCongratsSelectionAgenda are the two exits from the congrats view, each
     * tracked before the navigation event is sent.
     */
    fun handleOnCongratsSelectionWorkspace() {
        analyticsTrackerComponent.trackEvent(
            WorksConfirmRoomBookingEvent.ActionClickCongratsGoToWorkspace
        )
        viewModelScope.launch {
            sendViewEvent(ViewEvent.NavigateToWorkspace)
        }
    }

    fun handleOnCongratsSelectionAgenda() {
        analyticsTrackerComponent.trackEvent(
            WorksConfirmRoomBookingEvent.ActionClickCongratsGoToAgenda
        )
        viewModelScope.launch {
            sendViewEvent(ViewEvent.NavigateToAgenda)
        }
    }

    /**
     * Room information errors lead back to the workspace, because without a room there is nothing
     * to book.
     */
    fun handleOnShowRoomInformationExceptionPositiveDialogClicked() {
        viewModelScope.launch {
            sendViewEvent(ViewEvent.NavigateToWorkspace)
        }
    }

    /**
     * Configuration, unexpected and booking-not-available primary actions all return to slot
     * selection so a new slot can be picked.
     */
    fun handleOnConfigurationErrorDialogPrimaryClicked() {
        viewModelScope.launch {
            sendViewEvent(ViewEvent.NavigateToTimeSlots)
        }
    }

    fun handleOnUnexpectedErrorDialogPrimaryClicked() {
        viewModelScope.launch {
            sendViewEvent(ViewEvent.NavigateToTimeSlots)
        }
    }

    fun handleOnBookingNotAvailableErrorDialogPrimaryClicked() {
        viewModelScope.launch {
            sendViewEvent(ViewEvent.NavigateToTimeSlots)
        }
    }

    /**
     * This secondary action leaves booking and returns to the workspace instead of slot selection.
     */
    fun handleOnBookingNotAvailableErrorDialogSecondaryClicked() {
        viewModelScope.launch {
            sendViewEvent(ViewEvent.NavigateToWorkspace)
        }
    }

    /**
     * An invoice payment failure reopens the payment selector, so a different method can be chosen
     * and the booking confirmed again.
     */
    fun handleOnInvoicePaymentErrorDialogPrimaryClicked() {
        viewModelScope.launch {
            sendViewEvent(ViewEvent.ShowSelectPaymentMethodSelector)
        }
    }

    /**
     * Declining to change the payment method returns to slot selection.
     */
    fun handleOnInvoicePaymentErrorDialogSecondaryClicked() {
        viewModelScope.launch {
            sendViewEvent(ViewEvent.NavigateToTimeSlots)
        }
    }
}
