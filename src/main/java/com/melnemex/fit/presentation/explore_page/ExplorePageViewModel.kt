/*
 * Drives an explore screen that lists one provider's fitness classes for one date, turning
 * repository results into a ViewState and one-off ViewEvents. onViewShown runs load, which fills
 * userSubscriptionStatus. The click handlers read that status, and some return early while it is
 * still null. An item click stores the chosen class in selectedFitClass, which a later
 * information-book click then confirms. Analytics events are tracked beside each step, with both
 * page dates formatted through dayRepresentation.
 */
package com.melnemex.fit.presentation.explore_page

import androidx.lifecycle.viewModelScope

import arrow.core.getOrHandle

import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.model.fit.DayRepresentationRetriever
import com.melnemex.core.domain.model.fit.FitClass
import com.melnemex.core.domain.model.fit.FitSubscriptionStatus
import com.melnemex.core.session.data.UserAccount
import com.melnemex.feature.detail.data.dto.ContactInfo
import com.melnemex.fit.R
import com.melnemex.fit.analytics.FitExplorePageEvent
import com.melnemex.fit.analytics.flyer.FitExplorePageFlyerEvent
import com.melnemex.fit.domain.FitClassType
import com.melnemex.fit.domain.repository.ClassRepository
import com.melnemex.fit.domain.repository.FitProviderRepository
import com.melnemex.fit.domain.repository.UserStatusRepository
import com.melnemex.fit.domain.usecase.GetHasRenewalErrorsUseCase
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel

import kotlinx.coroutines.launch

import org.joda.time.LocalDate

class ExplorePageViewModel(
    private val classRepository: ClassRepository,
    private val userStatusRepository: UserStatusRepository,
    private val fitProviderRepository: FitProviderRepository,
    private val getHasRenewalErrorsUseCase: GetHasRenewalErrorsUseCase,
    private val analyticsTrackerComponent: AnalyticsTrackerComponent,
    private val userAccount: UserAccount,
    private val dayRepresentation: DayRepresentationRetriever,
    private val providerId: String,
    private val baseDate: LocalDate,
    private val date: LocalDate,
) : JeffViewModel<ExplorePageViewModel.ViewState, ExplorePageViewModel.ViewEvent>() {
    /**
     * Null until load has finished, and still null if the status request failed; the booking
     * handlers return early while it is null.
     */
    var userSubscriptionStatus: FitSubscriptionStatus? = null
    /**
     * Set by onItemClick only when the class name maps to a FitClassType, otherwise cleared; read
     * by handleInformationBookClicked.
     */
    var selectedFitClass: FitClass? = null

    override suspend fun getInitialViewState(): ViewState =
        ViewState.Loading

    fun onViewShown() {
        viewModelScope.launch {
            // load is awaited first, so the event reports the loaded status and whether the
            // ClassList state was reached, which is false when the page ended up Empty.
            load()

            analyticsTrackerComponent.trackEvent(
                FitExplorePageEvent.ViewCenterClasses(
                    (userSubscriptionStatus ?: FitSubscriptionStatus.UNKNOWN).eventName,
                    viewState is ViewState.ClassList,
                    dayRepresentation.get(date).dateString,
                    dayRepresentation.get(baseDate).dateString,
                )
            )
        }
    }

    private suspend fun load() {
        // A failed request is treated like an empty list, so errors show the Empty state rather
        // than a separate error state.
        val classList = classRepository.getClassesList(
            providerId = providerId,
            date = date
        ).orNull().orEmpty()

        // On failure the error is printed and the status becomes null, so both show flags below
        // come out false.
        userSubscriptionStatus = userStatusRepository.getUserStatus(true).getOrHandle { error ->
            error.printStackTrace()
            null
        }?.subscriptionStatus

        // With no classes the renewal-error check is skipped entirely.
        if (classList.isEmpty()) {
            updateViewState { ViewState.Empty }
        } else {
            val showRenewalErrors = getHasRenewalErrorsUseCase()
            updateViewState {
                // Each flag matches one status: SUBSCRIBED shows the classes button and
                // HAS_FREE_CLASS shows the free-class offer, while any other status, null
                // included, hides both.
                ViewState.ClassList(
                    classList = classList,
                    showClassesButton = userSubscriptionStatus == FitSubscriptionStatus.SUBSCRIBED,
                    showFreeClass = userSubscriptionStatus == FitSubscriptionStatus.HAS_FREE_CLASS,
                    showRenewalErrorBanner = showRenewalErrors,
                )
            }
        }

        // A null status falls into the else branch, so ViewClasses is tracked.
        when (userSubscriptionStatus) {
            FitSubscriptionStatus.HAS_FREE_CLASS ->
                analyticsTrackerComponent.trackEvent(FitExplorePageFlyerEvent.ViewFreeClass())
            else ->
                analyticsTrackerComponent.trackEvent(FitExplorePageFlyerEvent.ViewClasses())
        }
    }

    fun onItemClick(fitClass: FitClass) {
        viewModelScope.launch {
            userSubscriptionStatus?.let {
                // ClickClassInfo is tracked only when the status is known and carries an event
                // name.
                if (it.eventName != null) {
                    analyticsTrackerComponent.trackEvent(
                        FitExplorePageEvent.ClickClassInfo(fitClass.className.orEmpty())
                    )
                }
            }

            // If the provider lookup fails, contactInfo stays null but the details event is still
            // sent.
            val provider = fitProviderRepository.getProvider(providerId, false).orNull()
            val contactInfo = provider?.let {
                ContactInfo.Builder()
                    .icon(R.drawable.ic_fit_marker_filled)
                    .title(provider.name)
                    .address(provider.address)
                    .phone(provider.phoneNumber)
                    .build()
            }

            selectedFitClass = fitClass
            // A class name that matches no FitClassType yields null, so no details event is sent
            // and the selection is cleared.
            val type = FitClassType.valueOfName(fitClass.className)
            if (type != null) {
                // Missing values take defaults: a null remainingSpots counts as 0, so the class
                // shows as full (3 spots would not be full), and a null participant counts as
                // false.
                sendViewEvent(
                    ViewEvent.ShowServiceDetails(
                        fitClassType = type,
                        isParticipant = fitClass.participant == true,
                        isFull = (fitClass.remainingSpots ?: 0) <= 0,
                        contactInfo = contactInfo,
                    )
                )
            } else {
                selectedFitClass = null
            }
        }
    }

    fun handleInformationBookClicked() {
        // The status is captured before launching, so the coroutine uses the value present at
        // click time; selectedFitClass is read inside the coroutine.
        val userSubscriptionStatus = userSubscriptionStatus
        viewModelScope.launch {
            val fitClass = selectedFitClass
            // Both a selected class and a known status are required; otherwise nothing is tracked
            // or shown.
            if (fitClass == null || userSubscriptionStatus == null) {
                return@launch
            }

            val provider = fitProviderRepository.getProvider(providerId, false).orNull()
            analyticsTrackerComponent.trackEvent(
                FitExplorePageEvent.ClickSignUpToClass(
                    userSubscriptionStatus.eventName,
                    true,
                    provider?.name ?: providerId,
                )
            )

            sendOnConfirmationButtonAnalyticsEvents(userSubscriptionStatus, fitClass)
            sendViewEvent(ViewEvent.ShowConfirmation(userSubscriptionStatus, fitClass))
        }
    }

    fun onItemButtonClick(fitClass: FitClass) {
        viewModelScope.launch {
            // Unlike handleInformationBookClicked, this needs no prior selection and books the
            // class passed in, but it still requires a loaded status.
            val userStatus = userSubscriptionStatus ?: return@launch

            val provider = fitProviderRepository.getProvider(providerId, false).orNull()
            analyticsTrackerComponent.trackEvent(
                FitExplorePageEvent.ClickSignUpToClass(
                    userStatus.eventName,
                    hubName = provider?.name ?: providerId,
                )
            )

            sendOnConfirmationButtonAnalyticsEvents(userStatus, fitClass)
            sendViewEvent(ViewEvent.ShowConfirmation(userStatus, fitClass))
        }
    }

    /**
     * Builds ClassData from both page dates, the class type id and the customer id, then tracks
     * the free-class booking event for HAS_FREE_CLASS and the regular one for every other status.
     */
    private fun sendOnConfirmationButtonAnalyticsEvents(userSubscriptionStatus: FitSubscriptionStatus, fitClass: FitClass) {
        val classData = FitExplorePageFlyerEvent.ClassData(
            dateString = dayRepresentation.get(date).dateString,
            baseDateString = dayRepresentation.get(baseDate).dateString,
            classType = fitClass.classTypeId,
            customerId = userAccount.customer.id,
        )

        when (userSubscriptionStatus) {
            FitSubscriptionStatus.HAS_FREE_CLASS ->
                analyticsTrackerComponent.trackEvent(FitExplorePageFlyerEvent.ClickBookFreeClass(classData))
            else ->
                analyticsTrackerComponent.trackEvent(FitExplorePageFlyerEvent.ClickBookClass(classData))
        }
    }

    /**
     * Loading is the initial state; load replaces it with Empty or ClassList.
     */
    sealed class ViewState {
        object Loading : ViewState()
        data class ClassList(
            val classList: List<FitClass>,
            val showClassesButton: Boolean,
            val showFreeClass: Boolean,
            val showRenewalErrorBanner: Boolean,
        ) : ViewState()

        object Empty : ViewState()
    }

    sealed class ViewEvent {
        data class ShowOnlineUrl(val url: String) : ViewEvent()
        data class ShowServiceDetails(
            val fitClassType: FitClassType,
            val isParticipant: Boolean,
            val isFull: Boolean,
            val contactInfo: ContactInfo?,
        ) : ViewEvent()

        /**
         * Sent by both booking handlers, carrying the status they checked and the class to book.
         */
        data class ShowConfirmation(
            val status: FitSubscriptionStatus,
            val fitClass: FitClass
        ) : ViewEvent()
    }
}
