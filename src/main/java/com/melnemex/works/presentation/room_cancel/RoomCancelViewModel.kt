/*
 * Drives a screen for cancelling a room booking. On start it tracks a navigation event and loads
 * cancel reasons into the view state. The user toggles reasons into selectedOptions, and each
 * toggle is tracked. Confirming tracks the hours left before the booking, sends the cancel request
 * and turns the result into a one-off ViewEvent for a success, limit or generic error dialog.
 * Retry repeats only the request, and the cancel and agenda buttons emit Finish with false or
 * true.
 */
package com.melnemex.works.presentation.room_cancel

import androidx.lifecycle.viewModelScope
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.errors.NetworkException
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.melnemex.library.base.presentation.ui.SelectableItem
import com.melnemex.works.analytics.WorksCancelBookingEvent
import com.melnemex.works.domain.CancelRoomBookingException
import com.melnemex.works.domain.model.CancelOption
import com.melnemex.works.domain.usecase.CancelRoomBookingUseCase
import com.melnemex.works.domain.usecase.GetCancelOptionsUseCase
import com.melnemex.works.domain.usecase.GetCancelPriorHoursUseCase
import com.melnemex.works.presentation.room_details.RoomBookingDate
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Hours

class RoomCancelViewModel @Inject constructor(
    @Named("bookingId") val bookingId: String,
    @Named("bookingStartDate") val roomBookingDate: RoomBookingDate?,
    val getCancelOptionsUseCase: GetCancelOptionsUseCase,
    val cancelRoomUseCase: CancelRoomBookingUseCase,
    val getCancelPriorHoursUseCase: GetCancelPriorHoursUseCase,
    val analyticsTrackerComponent: AnalyticsTrackerComponent
) : JeffViewModel<RoomCancelViewModel.ViewState, RoomCancelViewModel.ViewEvent>() {

    /**
     * Blocks a second confirm tap while a request runs. It is set before the coroutine launches
     * and cleared only after cancelRoomBooking returns.
     */
    private var isCancelling = false

    override suspend fun getInitialViewState() = ViewState()

    override suspend fun extraInitializationSteps() {
        super.extraInitializationSteps()
        analyticsTrackerComponent.trackEvent(WorksCancelBookingEvent.NavigationView)
        viewModelScope.launch {
            // A Left result becomes an empty list, so a failed load shows no reasons rather than
            // an error.
            getCancelOptionsUseCase(bookingId).fold(
                ifLeft = {
                    emptyList()
                }, ifRight = { options ->
                    options
                }
            ).also { options ->
                updateViewState {
                    copy(
                        options = options
                    )
                }
            }
        }
    }

    fun handleOnCheckBoxClicked(selectedOption: CancelOption) {
        updateViewState {
            // A copy of the current selection is changed, never the state's own list. An option
            // already present is removed with a deselect event, otherwise it is appended with a
            // select event.
            val selectedOptions = this.selectedOptions.toMutableList()
            selectedOption.also { option ->
                if (selectedOptions.contains(option)) {
                    analyticsTrackerComponent.trackEvent(
                        WorksCancelBookingEvent.OnDeselectReason(option)
                    )
                    selectedOptions.remove(option)
                } else {
                    analyticsTrackerComponent.trackEvent(
                        WorksCancelBookingEvent.OnSelectReason(option)
                    )
                    selectedOptions.add(option)
                }
            }
            copy(selectedOptions = selectedOptions)
        }
    }

    fun handleOnConfirmClicked() {
        if (isCancelling) return
        isCancelling = true
        updateViewState { copy(isLoading = true) }
        viewModelScope.launch {
            // Counts whole hours from now to the booking start, so a start 5h40m ahead gives 5 and
            // a past start gives a negative number. With no date the value is null and is reported
            // as 0.
            val hoursBetween =
                roomBookingDate?.startDate?.let { Hours.hoursBetween(DateTime.now(), it) }
            analyticsTrackerComponent.trackEvent(
                WorksCancelBookingEvent.OnConfirmBooking(hoursBetween?.hours?:0)
            )
            // Suspends until the request and its dialog event are done, so the flag and loading
            // state below are reset only afterwards.
            cancelRoomBooking()
            isCancelling = false
            updateViewState { copy(isLoading = false) }
        }
    }

    private suspend fun cancelRoomBooking() {
        cancelRoomUseCase(bookingId).fold(
            ifLeft = { error ->
                analyticsTrackerComponent.trackEvent(
                    if (error is NetworkException.ServerError) {
                        // Server errors report their exception name, and other errors report their
                        // localized message or an empty string.
                        WorksCancelBookingEvent.OnError(error.exception)
                    } else {
                        WorksCancelBookingEvent.OnError(error.localizedMessage.orEmpty())
                    }
                )
                // Maps the last segment of the server exception name to a sealed subclass object
                val domainException: CancelRoomBookingException? =
                    (error as? NetworkException.ServerError)?.let { serverError ->
                        if (CancelRoomBookingException::class.isSealed) {
                            // Takes the last dot-separated segment, so
                            // "x.y.CancelBookingAfterLimitException" yields
                            // "CancelBookingAfterLimitException". It is matched case-insensitively
                            // against sealed subclass names. A subclass that is not an object has
                            // no objectInstance, which gives null.
                            serverError.exception.split(".").lastOrNull()?.let { name ->
                                CancelRoomBookingException::class.takeIf { it.isSealed }
                                    ?.sealedSubclasses
                                    ?.firstOrNull { it.simpleName.equals(name, ignoreCase = true) }
                                    ?.objectInstance
                            }
                        } else {
                            null
                        }
                    }
                when (domainException) {
                    // The dialog shows the hour count from getCancelPriorHoursUseCase, falling
                    // back to 0 if that call fails.
                    CancelRoomBookingException.CancelBookingAfterLimitException ->
                        sendViewEvent(
                            ViewEvent.ShowRoomBookingCancelNotAvailableDialog(
                                getCancelPriorHoursUseCase().orNull() ?: 0
                            )
                        )
                    // Reached for non-server errors and unmatched names. Any other matched
                    // subclass emits no event.
                    null -> sendViewEvent(ViewEvent.ShowCancelErrorDialog)
                    else -> Unit
                }
            }, ifRight = {
                analyticsTrackerComponent.trackEvent(
                    WorksCancelBookingEvent.OnSuccess
                )
                sendViewEvent(ViewEvent.ShowSuccessDialog)
            }
        )
    }

    fun handleOnCancelClicked() {
        viewModelScope.launch {
            sendViewEvent(ViewEvent.Finish(false))
        }
    }

    fun handleGoToAgendaClicked() {
        viewModelScope.launch {
            sendViewEvent(ViewEvent.Finish(true))
        }
    }

    /**
     * Calls the request directly, without touching isCancelling or isLoading.
     */
    fun handleRetryClicked() {
        viewModelScope.launch {
            cancelRoomBooking()
        }
    }

    data class ViewState(
        val isLoading: Boolean = false,
        val options: List<CancelOption> = emptyList(),
        val selectedOptions: List<CancelOption> = emptyList()
    ) {
        /**
         * Pairs each loaded option, in load order, with whether it is currently selected.
         */
        fun getSelectableOptions() =
            options.map { SelectableItem(it, selectedOptions.contains(it)) }

        /**
         * The primary action is enabled once at least one reason is selected.
         */
        fun isPrimaryEnabled() = selectedOptions.isNotEmpty()
    }

    sealed class ViewEvent {
        object ShowSuccessDialog : ViewEvent()

        data class ShowRoomBookingCancelNotAvailableDialog(val hourLimit: Int) : ViewEvent()

        object ShowCancelErrorDialog : ViewEvent()

        /**
         * The agenda button sends true and the cancel button sends false.
         */
        data class Finish(val result: Boolean) : ViewEvent()
    }
}
