/*
 * Drives the screen that confirms booking one fitness class. The starting state is chosen from the
 * fixed subscription status, whether online classes are enabled, and an optional attendant list.
 * Click handlers record analytics and then call createBooking, which shows Loading, books the
 * class and emits either a confirmation event or a rebuilt state plus an error dialog. The
 * provider loaded during initialization supplies the hub name for later analytics. The online
 * choice stored by handleShowSubscriptionClicked is reused by handleOnSubscriptionCreated, so
 * those two calls are meant to happen in that order.
 */
package com.melnemex.fit.presentation.confirmation

import androidx.lifecycle.viewModelScope

import arrow.core.Either

import com.melnemex.core.analytics.appsflyer.AppsFlyerFitEvent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.model.fit.FitClass
import com.melnemex.core.domain.model.fit.FitSubscriptionStatus
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.core.resources.ui.view.dialog.FeedbackDialog
import com.melnemex.core.session.data.UserAccount
import com.melnemex.fit.analytics.FitConfirmClassEvent
import com.melnemex.fit.analytics.FitFeedbackEvent
import com.melnemex.fit.domain.Attendant
import com.melnemex.fit.domain.repository.BookingRepository
import com.melnemex.fit.domain.repository.ClassRepository
import com.melnemex.fit.domain.repository.FitProviderRepository
import com.melnemex.fit.domain.usecase.GetAttendantsAvailabilityUseCase
import com.melnemex.fit.domain.usecase.GetOnlineClassesLinkUseCase
import com.melnemex.fit.domain.usecase.SetOnlineReminderAvailableUseCase
import com.melnemex.fit.extension.startDateTime
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel

import kotlinx.coroutines.launch

/**
 * providerId, fitClass and status are fixed for the view model's lifetime; status alone decides
 * which booking state is shown and is sent as the type in every analytics event.
 */
class ConfirmClassViewModel(
    private val classRepository: ClassRepository,
    private val getOnlineClassesLinkUseCase: GetOnlineClassesLinkUseCase,
    private val setOnlineReminderAvailableUseCase: SetOnlineReminderAvailableUseCase,
    private val analyticsTrackerComponent: AnalyticsTrackerComponent,
    private val userAccount: UserAccount,
    private val bookingRepository: BookingRepository,
    private val getAttendantsAvailabilityUseCase: GetAttendantsAvailabilityUseCase,
    val providerId: String,
    val fitClass: FitClass,
    val status: FitSubscriptionStatus,
    private val fitProviderRepository: FitProviderRepository
) : JeffViewModel<ConfirmClassViewModel.ViewState, ConfirmClassViewModel.ViewEvent>() {

    /**
     * Defaults to false, so if handleOnSubscriptionCreated runs without an earlier
     * handleShowSubscriptionClicked, the booking is made as not online.
     */
    private var userHasSelectedOnlineClass = false
    /**
     * Stays null until extraInitializationSteps loads it, and also when that lookup fails; every
     * hubName falls back to providerId while it is null.
     */
    private var provider: FullProvider? = null

    /**
     * The three booking states carry the same fields and differ only in which status produced
     * them; Loading replaces them while a booking request runs.
     */
    sealed class ViewState {

        object Loading : ViewState()

        /**
         * attendantList is null when the attendants feature is unavailable, and empty when the
         * class has no id or the fetch failed.
         */
        data class BookFree(
            val fitClass: FitClass,
            val attendantList: List<Attendant>?,
            val hasOnlineClass: Boolean
        ) : ViewState()

        data class BookWithSubscription(
            val fitClass: FitClass,
            val attendantList: List<Attendant>?,
            val hasOnlineClass: Boolean
        ) : ViewState()

        data class BookNeedsSubscription(
            val fitClass: FitClass,
            val attendantList: List<Attendant>?,
            val hasOnlineClass: Boolean
        ) : ViewState()
    }

    /**
     * One-shot events for the screen to handle, sent through sendViewEvent rather than kept in the
     * state.
     */
    sealed class ViewEvent {

        object ShowErrorDialog : ViewEvent()

        object ShowSubscription : ViewEvent()

        /**
         * Sent instead of ShowClassConfirmed only when the booking follows a newly created
         * subscription.
         */
        data class ShowSubscriptionConfirmed(val providerId: String) : ViewEvent()

        data class ShowClassConfirmed(val classId: String) : ViewEvent()

        data class ShowTypeform(val url: String) : ViewEvent()

        object ShowCancel : ViewEvent()

        object ShowTrainerFeedback : ViewEvent()

        object ShowAttendantFeedback : ViewEvent()
    }

    /**
     * Building the initial state performs both the attendant fetch and the online-classes check
     * before anything is shown.
     */
    override suspend fun getInitialViewState(): ViewState = createViewState()

    private suspend fun createViewState(): ViewState =
        createViewState(
            fitClass = fitClass,
            status = status,
            attendantList = getAttendants()
        )

    private suspend fun createViewState(
        fitClass: FitClass,
        status: FitSubscriptionStatus,
        attendantList: List<Attendant>?
    ): ViewState {

        // Checked again each time a state is built, so the state rebuilt after a booking error
        // reflects the current flag.
        val onlineClassAvailable = getOnlineClassesLinkUseCase.areOnlineClassesEnabled()

        // HAS_FREE_CLASS maps to BookFree and SUBSCRIBED to BookWithSubscription;
        // NEEDS_SUBSCRIPTION, BLOCKED and any other status all map to BookNeedsSubscription.
        return when (status) {
            FitSubscriptionStatus.HAS_FREE_CLASS -> ViewState.BookFree(
                fitClass = fitClass,
                attendantList = attendantList,
                hasOnlineClass = onlineClassAvailable
            )
            FitSubscriptionStatus.NEEDS_SUBSCRIPTION -> ViewState.BookNeedsSubscription(
                fitClass = fitClass,
                attendantList = attendantList,
                hasOnlineClass = onlineClassAvailable
            )
            FitSubscriptionStatus.SUBSCRIBED -> ViewState.BookWithSubscription(
                fitClass = fitClass,
                attendantList = attendantList,
                hasOnlineClass = onlineClassAvailable
            )
            FitSubscriptionStatus.BLOCKED -> ViewState.BookNeedsSubscription(
                fitClass = fitClass,
                attendantList = attendantList,
                hasOnlineClass = onlineClassAvailable
            )

            else -> ViewState.BookNeedsSubscription(
                fitClass = fitClass,
                attendantList = attendantList,
                hasOnlineClass = onlineClassAvailable
            )
        }

    }

    override suspend fun extraInitializationSteps() {
        super.extraInitializationSteps()
        // provider is assigned only at the end of this method, so on the first run this event
        // carries providerId as the hub name.
        analyticsTrackerComponent.trackEvent(
            FitConfirmClassEvent.ViewConfirmationScreen(
                status = status.eventName,
                hubName = provider?.name ?: providerId
            )
        )
        // The extra AppsFlyer screen events are sent only for these two statuses; SUBSCRIBED and
        // BLOCKED send only the tracker event above.
        if (status == FitSubscriptionStatus.NEEDS_SUBSCRIPTION) {
            AppsFlyerFitEvent.viewBookClassWithoutSubscriptionScreen()
        }
        if (status == FitSubscriptionStatus.HAS_FREE_CLASS) {
            AppsFlyerFitEvent.viewConfirmFreeClassScreen()
            AppsFlyerFitEvent.viewConfirmClassScreen()
        }
        // Passes false as the second argument; a Left result becomes null through orNull, leaving
        // the providerId fallback in place.
        provider = fitProviderRepository.getProvider(
            providerId,
            false
        ).orNull()

    }

    /**
     * Returns null when the feature is off, an empty list when the class has no id or the request
     * fails, and otherwise the repository's list.
     */
    private suspend fun getAttendants(): List<Attendant>? {
        return if (getAttendantsAvailabilityUseCase()) {
            (fitClass.id?.let {
                bookingRepository.getBookingAttendants(it).fold({ listOf() }, { it })
            } ?: listOf())
        } else null
    }

    /**
     * Both flags default to false; fromSubscription only selects which confirmation event is sent,
     * while isOnline goes to the repository and to analytics.
     */
    private suspend fun createBooking(
        fromSubscription: Boolean = false,
        isOnline: Boolean = false
    ) {
        // Set before the id check, so a class without an id leaves the screen in Loading when the
        // exception below is thrown.
        updateViewState { ViewState.Loading }
        fitClass.id?.let { classId ->
            when (val bookingResult = classRepository.takeFitClass(classId, isOnline)) {
                is Either.Right -> {
                    // Success work runs in a new coroutine, so createBooking returns before the
                    // analytics and event are sent; the state is not reset and stays Loading.
                    viewModelScope.launch {
                        // Turned on after any successful booking, whether or not isOnline was
                        // true.
                        setOnlineReminderAvailableUseCase.invoke(true)
                        analyticsTrackerComponent.trackEvent(
                            FitConfirmClassEvent.OnClassConfirmationSuccess(
                                type = status.eventName,
                                isOnline = isOnline,
                                hubName = provider?.name ?: providerId
                            )
                        )
                        sendViewEvent(
                            if (fromSubscription) {
                                ViewEvent.ShowSubscriptionConfirmed(providerId)
                            } else {
                                ViewEvent.ShowClassConfirmed(classId)
                            }
                        )
                    }
                }

                is Either.Left -> {
                    // The Left value is used as a Throwable; code is the string form of its cause,
                    // which reads "null" when there is no cause.
                    bookingResult.a.printStackTrace()
                    analyticsTrackerComponent.trackEvent(
                        FitConfirmClassEvent.ConfirmError(
                            type = status.eventName,
                            exceptionString = bookingResult.a.localizedMessage ?: "",
                            code = "${bookingResult.a.cause}"
                        )
                    )
                    viewModelScope.launch {
                        // Rebuilding the state fetches attendants and the online flag again,
                        // replacing Loading with the booking state before the error dialog is
                        // shown.
                        val viewState = createViewState()
                        updateViewState { viewState }
                        sendViewEvent(ViewEvent.ShowErrorDialog)
                    }
                }
            }
        } ?: throw IllegalArgumentException()
    }

    /**
     * Differs from handleConfirmClassClicked only in the AppsFlyer click event it sends; both book
     * with fromSubscription false, so success emits ShowClassConfirmed.
     */
    fun handleConfirmFreeClassClicked(isOnline: Boolean = false) {
        viewModelScope.launch {
            analyticsTrackerComponent.trackEvent(
                FitConfirmClassEvent.ClickOnConfirm(
                    type = status.eventName,
                    isOnline = isOnline,
                    hubName = provider?.name ?: providerId
                )
            )
            AppsFlyerFitEvent.clickConfirmFreeClass(
                AppsFlyerFitEvent.ClassData(
                    eventTime = fitClass.startDateTime,
                    classType = fitClass.classTypeId,
                    customerId = userAccount.customer.id
                )
            )
            createBooking(isOnline = isOnline)
        }
    }

    fun handleConfirmClassClicked(isOnline: Boolean = false) {
        viewModelScope.launch {
            analyticsTrackerComponent.trackEvent(
                FitConfirmClassEvent.ClickOnConfirm(
                    type = status.eventName,
                    isOnline = isOnline,
                    hubName = provider?.name ?: providerId
                )
            )
            AppsFlyerFitEvent.clickConfirmClass(
                AppsFlyerFitEvent.ClassData(
                    eventTime = fitClass.startDateTime,
                    classType = fitClass.classTypeId,
                    customerId = userAccount.customer.id
                )
            )
            createBooking(isOnline = isOnline)
        }
    }

    /**
     * Remembers the online choice across the subscription screen, because the booking happens
     * later in handleOnSubscriptionCreated.
     */
    fun handleShowSubscriptionClicked(isOnline: Boolean = false) {
        userHasSelectedOnlineClass = isOnline
        analyticsTrackerComponent.trackEvent(
            FitConfirmClassEvent.ClickOnGoToSubscription(
                type = status.eventName
            )
        )
        AppsFlyerFitEvent.clickBookClassWithoutSubscription()
        viewModelScope.launch {
            sendViewEvent(ViewEvent.ShowSubscription)
        }
    }

    fun handleCancelClicked() {
        analyticsTrackerComponent.trackEvent(
            FitConfirmClassEvent.ClickOnCancel(
                type = status.eventName
            )
        )
        viewModelScope.launch {
            sendViewEvent(ViewEvent.ShowCancel)
        }
    }

    /**
     * Books with the stored online choice and fromSubscription true, so success emits
     * ShowSubscriptionConfirmed with providerId.
     */
    fun handleOnSubscriptionCreated() {
        viewModelScope.launch {
            createBooking(
                fromSubscription = true,
                isOnline = userHasSelectedOnlineClass
            )
        }
    }

    /**
     * Two analytics events are sent, the click first and then the feedback view, before the
     * feedback event reaches the screen.
     */
    fun handleOnAttendantsClick() {
        viewModelScope.launch {
            analyticsTrackerComponent.trackEvent(
                FitConfirmClassEvent.ClickOnAttendants(
                    type = status.eventName
                )
            )
            analyticsTrackerComponent.trackEvent(
                FitFeedbackEvent.ViewAttendantFeedback(
                    subStatus = status.eventName,
                    className = fitClass.className ?: ""
                )
            )
            sendViewEvent(ViewEvent.ShowAttendantFeedback)
        }
    }

    /**
     * Missing trainer or class names are sent as empty strings in both events.
     */
    fun handleOnTrainerClick() {
        viewModelScope.launch {
            analyticsTrackerComponent.trackEvent(
                FitConfirmClassEvent.ActionClickTrainer(
                    trainerName = fitClass.professionalName ?: "",
                    subStatus = status.eventName,
                    className = fitClass.className ?: ""
                )
            )
            analyticsTrackerComponent.trackEvent(
                FitFeedbackEvent.ViewTrainerFeedback(
                    trainerName = fitClass.professionalName ?: "",
                    subStatus = status.eventName,
                    className = fitClass.className ?: ""
                )
            )
            sendViewEvent(ViewEvent.ShowTrainerFeedback)
        }
    }

    /**
     * Only checking an item is tracked; unchecking sends nothing, so the events do not describe
     * the final selection.
     */
    fun handleTrainerFeedbackItemSelected(feedback: FeedbackDialog.Feedback, isChecked: Boolean) {
        if (isChecked)
            viewModelScope.launch {
                analyticsTrackerComponent.trackEvent(
                    FitFeedbackEvent.ActionClickTrainerFeedback(
                        trainerName = fitClass.professionalName ?: "",
                        subStatus = status.eventName,
                        className = fitClass.className ?: "",
                        reasonKey = feedback.id
                    )
                )
            }
    }

    /**
     * Sends the ids of every item in the list; an empty list is still tracked, with empty
     * reasonKeys.
     */
    fun handleTrainerFeedbackSent(list: List<FeedbackDialog.Feedback>) {
        viewModelScope.launch {
            analyticsTrackerComponent.trackEvent(
                FitFeedbackEvent.ActionClickTrainerFeedbackSend(
                    trainerName = fitClass.professionalName ?: "",
                    subStatus = status.eventName,
                    className = fitClass.className ?: "",
                    reasonKeys = list.map { it.id })
            )
        }
    }

    /**
     * Same rule as the trainer version: only checked items are tracked, and no trainer name is
     * sent.
     */
    fun handleAttendantFeedbackItemSelected(feedback: FeedbackDialog.Feedback, isChecked: Boolean) {
        if (isChecked)
            viewModelScope.launch {
                analyticsTrackerComponent.trackEvent(
                    FitFeedbackEvent.ActionClickAttendantFeedback(
                        subStatus = status.eventName,
                        className = fitClass.className ?: "",
                        reasonKey = feedback.id
                    )
                )
            }
    }

    /**
     * Reports the full submitted selection as a list of ids, including when it is empty.
     */
    fun handleAttendantFeedbackSent(list: List<FeedbackDialog.Feedback>) {
        viewModelScope.launch {
            analyticsTrackerComponent.trackEvent(
                FitFeedbackEvent.ActionClickAttendantFeedbackSend(
                    subStatus = status.eventName,
                    className = fitClass.className ?: "",
                    reasonKeys = list.map { it.id })
            )
        }
    }
}
