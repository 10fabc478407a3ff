/*
 * Builds and drives the booking details screen for the one class identified by selectedFitClassId.
 * Initialization looks the class up and, on success, starts a coroutine that fetches the online
 * link and optionally the attendants, tracks a screen-view event and publishes a Loaded state. The
 * handle methods are called by the view; each reads the current Loaded state, tracks analytics
 * and, for several, sends a one-shot ViewEvent that the view acts on. Every handler here except
 * handleCardClick and the unchecked path of the two item-selected handlers checks with require
 * that the state is Loaded, so they expect initialization to have finished. Subscription status
 * for feedback events is fetched from userStatusRepository on each call rather than kept in state.
 */
package com.melnemex.fit.presentation.boooking_details

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.getOrElse
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.domain.ProviderUserSession
import com.melnemex.core.domain.model.fit.FitClass
import com.melnemex.core.resources.ui.view.dialog.FeedbackDialog
import com.melnemex.feature.detail.data.dto.ContactInfo
import com.melnemex.fit.R
import com.melnemex.fit.analytics.FitBookingDetailsEvent
import com.melnemex.fit.analytics.FitFeedbackEvent
import com.melnemex.fit.domain.Attendant
import com.melnemex.fit.domain.FitClassType
import com.melnemex.fit.domain.repository.BookingRepository
import com.melnemex.fit.domain.repository.ClassRepository
import com.melnemex.fit.domain.repository.FitProviderRepository
import com.melnemex.fit.domain.repository.UserStatusRepository
import com.melnemex.fit.domain.usecase.GetAttendantsAvailabilityUseCase
import com.melnemex.fit.domain.usecase.GetOnlineClassesLinkUseCase
import com.melnemex.fit.extension.startDateTime
import com.melnemex.fit.presentation.FitServiceDetailsSummaryBuilder
import com.melnemex.fit.presentation.boooking_details.BookingDetailsViewModel.ViewState.Loaded
import com.melnemex.fit.presentation.boooking_details.BookingDetailsViewModel.ViewState.Loading
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import kotlinx.coroutines.launch
import org.joda.time.LocalDateTime

/**
 * selectedFitClassId is fixed for the lifetime of this view model; every class and attendant
 * lookup uses it.
 */
class BookingDetailsViewModel(
    private val classRepository: ClassRepository,
    private val fitProviderRepository: FitProviderRepository,
    private val bookingRepository: BookingRepository,
    private val userStatusRepository: UserStatusRepository,
    private val providerUserSession: ProviderUserSession,
    private val analyticsTrackerComponent: AnalyticsTrackerComponent,
    private val getOnlineClassesLinkUseCase: GetOnlineClassesLinkUseCase,
    private val getAttendantsAvailabilityUseCase: GetAttendantsAvailabilityUseCase,
    private val selectedFitClassId: String
) : JeffViewModel<BookingDetailsViewModel.ViewState, BookingDetailsViewModel.ViewEvent>() {

    /**
     * The screen stays Loading until extraInitializationSteps publishes Loaded.
     */
    override suspend fun getInitialViewState(): ViewState = Loading

    /**
     * The base steps run first. The class lookup is awaited here, but the rest runs in a launched
     * coroutine, so this function can return before Loaded is set.
     */
    override suspend fun extraInitializationSteps() {
        super.extraInitializationSteps()
        // On Either.Left no branch acts, so the state remains Loading and no screen-view event is
        // tracked.
        when (val result = classRepository.getClassById(selectedFitClassId)) {
            is Either.Right -> {
                val fitClass = result.b
                viewModelScope.launch {
                    // Null when the use case fails; otherwise the link without its scheme, for
                    // display only.
                    val onlineLink = getOnlineLink()
                    // attendants has three outcomes: null when the availability use case returns
                    // false, an empty list when the attendant fetch fails, or the fetched list.
                    // The screen-view event therefore gets a null count when attendants are
                    // unavailable and 0 when the fetch fails.
                    val attendants = if (getAttendantsAvailabilityUseCase())
                        bookingRepository.getBookingAttendants(selectedFitClassId).getOrElse { emptyList() }
                    else null

                    analyticsTrackerComponent.trackEvent(
                        FitBookingDetailsEvent.ViewBookingDetailScreen(
                            fitClass.className.orEmpty(),
                            attendants?.size
                        )
                    )
                    // All Loaded fields are derived from the one fitClass plus the two fetched
                    // values, so later handlers can read everything they need from state.
                    updateViewState {
                        Loaded(
                            fitClass,
                            FitServiceDetailsSummaryBuilder(fitClass),
                            fitClass.professionalName,
                            onlineLink,
                            fitClass.startDateTime?.isAfter(LocalDateTime.now()) ?: false,
                            attendants
                        )
                    }
                }
            }

            is Either.Left -> {}
        }
    }

    // The link is shown without its scheme
    private suspend fun getOnlineLink() =
        getOnlineClassesLinkUseCase().orNull()?.replace("http://", "")
            ?.replace("https://", "")

    /**
     * require throws IllegalArgumentException before any analytics if the state is not Loaded.
     */
    fun handleOnlineButtonClicked() {
        require(viewState is Loaded)
        val state = viewState as Loaded
        analyticsTrackerComponent.trackEvent(
            FitBookingDetailsEvent.ActionClickBookingDetailClickOnlineButton(
                state.fitClass.className.orEmpty()
            )
        )
        viewModelScope.launch {
            // The link is fetched again instead of reusing state.onlineLink, which had its scheme
            // stripped. requireNotNull throws inside this coroutine when the use case fails, and
            // then no event is sent.
            sendViewEvent(ViewEvent.ShowOnlineClasses(requireNotNull(getOnlineClassesLinkUseCase().orNull())))
        }
    }

    fun handleTitleClick() {
        require(viewState is Loaded)
        val state = viewState as Loaded
        analyticsTrackerComponent.trackEvent(
            FitBookingDetailsEvent.ActionClickBookingDetailClickTitle(
                state.fitClass.className.orEmpty()
            )
        )
    }

    /**
     * Unlike the synchronous handlers, the Loaded check runs inside the coroutine, so a failure
     * surfaces there rather than at the call site.
     */
    fun handleOnAttendantsClick() {
        viewModelScope.launch {
            require(viewState is Loaded)
            val state = viewState as Loaded
            // The attendant count sent with this event is 0 when no attendants are loaded.
            analyticsTrackerComponent.trackEvent(
                FitBookingDetailsEvent.ActionClickBookingDetailClickAttendants(
                    state.fitClass.className.orEmpty(),
                    state.attendants?.size ?: 0
                )
            )
            // Tracked after the click event and before the dialog event, so both analytics calls
            // precede ShowAttendantFeedback.
            this@BookingDetailsViewModel.analyticsTrackerComponent.trackEvent(
                FitFeedbackEvent.ViewAttendantFeedback(
                    userStatusRepository.getUserStatus(false).orNull()?.subscriptionStatus?.eventName ?: "",
                    state.fitClass.className ?: ""
                )
            )
            sendViewEvent(ViewEvent.ShowAttendantFeedback)
        }
    }

    /**
     * No Loaded check is made here; the cast throws ClassCastException if the state is not Loaded.
     */
    fun handleCardClick() {
        require(viewState is Loaded)
        val state = viewState as Loaded
        analyticsTrackerComponent.trackEvent(
            FitBookingDetailsEvent.ActionClickBookingDetailToClassDetail(
                state.fitClass.className.orEmpty()
            )
        )
        viewModelScope.launch {
            // The provider id comes from a status fetch with true passed, where the feedback
            // handlers pass false. It falls back to the session's selected provider. When both are
            // null, the coroutine ends without sending any event.
            val providerId = userStatusRepository.getUserStatus(true)
                .orNull()?.providerId ?: providerUserSession.getSelectedProvider().orNull()?.id
            ?: return@launch
            // A failed provider lookup gives a null provider, so contactInfo is null but the class
            // information event can still be sent.
            val provider = fitProviderRepository.getProvider(providerId, false)
                .orNull()
            val contactInfo = provider?.let {
                ContactInfo.Builder()
                    .icon(R.drawable.ic_fit_marker_filled)
                    .title(provider.name)
                    .address(provider.address)
                    .phone(provider.phoneNumber)
                    .build()
            }
            // The event is sent only when the class name maps to a FitClassType. It always passes
            // isParticipant true and isFull false, since this screen shows a class the user
            // already booked.
            FitClassType.valueOfName(state.fitClass.className.orEmpty())?.also { fitClassType ->
                sendViewEvent(ViewEvent.ShowClassInformation(fitClassType, true, false, contactInfo))
            }
        }
    }

    /**
     * User status is fetched twice, once for each event, and each event reads its own result.
     */
    fun handleOnTrainerClick() {
        viewModelScope.launch {
            require(viewState is Loaded)
            val state = viewState as Loaded
            analyticsTrackerComponent.trackEvent(
                FitBookingDetailsEvent.ActionClickTrainer(
                    state.trainerName.orEmpty(),
                    userStatusRepository.getUserStatus(false).orNull()?.subscriptionStatus?.eventName ?: "",
                    state.fitClass.className.orEmpty()
                )
            )
            this@BookingDetailsViewModel.analyticsTrackerComponent.trackEvent(
                FitFeedbackEvent.ViewTrainerFeedback(
                    state.trainerName ?: "",
                    userStatusRepository.getUserStatus(false).orNull()?.subscriptionStatus?.eventName ?: "",
                    state.fitClass.className ?: ""
                )
            )
            // Sent only after both analytics events have been tracked.
            sendViewEvent(ViewEvent.ShowTrainerFeedback)
        }
    }

    /**
     * The FitClass from state is passed on whole, so the cancel flow receives the same object
     * shown on screen.
     */
    fun handleCancelButtonClicked() {
        require(viewState is Loaded)
        val state = viewState as Loaded
        analyticsTrackerComponent.trackEvent(
            FitBookingDetailsEvent.ActionClickBookingDetailClickCancel(
                state.fitClass.className.orEmpty()
            )
        )
        viewModelScope.launch {
            sendViewEvent(ViewEvent.ShowCancelClass(state.fitClass))
        }
    }


    /**
     * Only selections are tracked; unchecking an item sends nothing and does not touch state.
     */
    fun handleTrainerFeedbackItemSelected(feedback: FeedbackDialog.Feedback, isChecked: Boolean) {
        if (isChecked) {
            viewModelScope.launch {
                require(viewState is Loaded)
                val state = viewState as Loaded
                analyticsTrackerComponent.trackEvent(
                    FitFeedbackEvent
                        .ActionClickTrainerFeedback(
                            trainerName = state.trainerName ?: "",
                            subStatus = userStatusRepository.getUserStatus(false).orNull()?.subscriptionStatus?.eventName
                                ?: "",
                            className = state.fitClass.className ?: "",
                            reasonKey = feedback.id
                        )
                )
            }
        }
    }

    /**
     * reasonKeys keeps the order of the given list; an empty list sends an empty key list.
     */
    fun handleTrainerFeedbackSent(list: List<FeedbackDialog.Feedback>) {
        viewModelScope.launch {
            require(viewState is Loaded)
            val state = viewState as Loaded
            analyticsTrackerComponent.trackEvent(
                FitFeedbackEvent
                    .ActionClickTrainerFeedbackSend(
                        trainerName = state.trainerName ?: "",
                        subStatus = userStatusRepository.getUserStatus(false).orNull()?.subscriptionStatus?.eventName ?: "",
                        className = state.fitClass.className ?: "",
                        reasonKeys = list.map { it.id }
                    )
            )
        }
    }

    /**
     * Mirrors the trainer variant without a trainer name; unchecked items are ignored.
     */
    fun handleAttendantFeedbackItemSelected(feedback: FeedbackDialog.Feedback, isChecked: Boolean) {
        if (isChecked) {
            viewModelScope.launch {
                require(viewState is Loaded)
                val state = viewState as Loaded
                analyticsTrackerComponent.trackEvent(
                    FitFeedbackEvent
                        .ActionClickAttendantFeedback(
                            subStatus = userStatusRepository.getUserStatus(false).orNull()?.subscriptionStatus?.eventName
                                ?: "",
                            className = state.fitClass.className ?: "",
                            reasonKey = feedback.id
                        )
                )
            }
        }
    }

    /**
     * The sent event carries all selected ids at once, while the item-selected handler tracks one
     * id per check.
     */
    fun handleAttendantFeedbackSent(list: List<FeedbackDialog.Feedback>) {
        viewModelScope.launch {
            require(viewState is Loaded)
            val state = viewState as Loaded
            analyticsTrackerComponent.trackEvent(
                FitFeedbackEvent
                    .ActionClickAttendantFeedbackSend(
                        subStatus = userStatusRepository.getUserStatus(false).orNull()?.subscriptionStatus?.eventName
                            ?: "",
                        className = state.fitClass.className ?: "",
                        reasonKeys = list.map { it.id }
                    )
            )
        }
    }

    /**
     * Loading has no data; Loaded carries everything the handlers read.
     */
    sealed class ViewState {
        object Loading : ViewState()

        /**
         * serviceDetails is always non-null as built in initialization. attendants keeps the null
         * versus empty distinction described at its fetch.
         */
        data class Loaded(
            val fitClass: FitClass,
            val serviceDetails: FitServiceDetailsSummaryBuilder?,
            val trainerName: String?,
            val onlineLink: String?,
            val cancelable: Boolean,
            val attendants: List<Attendant>?
        ) : ViewState() {
            /**
             * Depends only on nullness, so an empty trainer name still shows the block.
             */
            val isTrainerBlockVisible: Boolean
                get() = trainerName != null
        }
    }

    /**
     * One-shot commands for the view, sent through sendViewEvent rather than kept in state.
     */
    sealed class ViewEvent {
        object ShowTrainerFeedback : ViewEvent()

        object ShowAttendantFeedback : ViewEvent()

        /**
         * contactInfo is null when the provider could not be loaded.
         */
        data class ShowClassInformation(
            val fitClassType: FitClassType,
            val isParticipant: Boolean,
            val isFull: Boolean,
            val contactInfo: ContactInfo?
        ) : ViewEvent()

        /**
         * Holds the link as returned by the use case, scheme included.
         */
        data class ShowOnlineClasses(val link: String) : ViewEvent()

        data class ShowCancelClass(val fitClass: FitClass) : ViewEvent()

        data class ShowTypeform(val url: String) : ViewEvent()
    }
}
