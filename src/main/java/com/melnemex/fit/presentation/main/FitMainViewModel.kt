/*
 * Backs a main screen that shows one provider under either an Explore or a Subscription tab,
 * together with the user's subscription status. Both the initial state and later reloads go
 * through getViewState, which refreshes the user status, fetches the provider and builds the state
 * for the requested tab. Tab clicks swap the state type but keep the provider and status, while
 * resume, booking changes and a new subscription trigger a reload. One-off actions such as
 * provider info, the subscription confirmation, the online reminder and back are sent as view
 * events, with analytics tracked alongside them.
 */
package com.melnemex.fit.presentation.main

import androidx.lifecycle.viewModelScope
import com.melnemex.core.analytics.appsflyer.AppsFlyerFitEvent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.domain.ProviderUserSession
import com.melnemex.core.domain.model.fit.FitSubscriptionStatus
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.fit.analytics.fit.child.FitClassesEvent
import com.melnemex.fit.domain.repository.FitProviderRepository
import com.melnemex.fit.domain.repository.UserStatusRepository
import com.melnemex.fit.domain.usecase.IsOnlineReminderAvailableUseCase
import com.melnemex.fit.domain.usecase.SetOnlineReminderAvailableUseCase
import com.melnemex.fit.extension.FullProviderExtension
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import kotlinx.coroutines.launch

/**
 * defaultProviderId and defaultTab feed only the initial state; later loads take the provider id
 * from the session or from the current state.
 */
class FitMainViewModel(
    private val userStatusRepository: UserStatusRepository,
    private val isOnlineReminderAvailableUseCase: IsOnlineReminderAvailableUseCase,
    private val setOnlineReminderAvailableUseCase: SetOnlineReminderAvailableUseCase,
    private val fitProviderRepository: FitProviderRepository,
    private val providerUserSession: ProviderUserSession,
    private val defaultProviderId: String,
    private val defaultTab: FitMainActivity.ScreenType,
    private val analyticsTrackerComponent: AnalyticsTrackerComponent,
    private val appsFlyerEvent: AppsFlyerFitEvent
) : JeffViewModel<FitMainViewModel.ViewState, FitMainViewModel.ViewEvent>(), FullProviderExtension {

    /**
     * Each subclass fixes screenType, so the tab shown follows from which subclass is current
     * rather than from a stored field.
     */
    sealed class ViewState(
        open val provider: FullProvider,
        open val fitSubscriptionStatus: FitSubscriptionStatus,
        val screenType: FitMainActivity.ScreenType,
    ) {

        data class Explore(
            override val provider: FullProvider,
            override val fitSubscriptionStatus: FitSubscriptionStatus
        ) : ViewState(provider, fitSubscriptionStatus, FitMainActivity.ScreenType.Explore)

        data class Subscription(
            override val provider: FullProvider,
            override val fitSubscriptionStatus: FitSubscriptionStatus,
            val subscriptionOnly: Boolean = false
        ) : ViewState(provider, fitSubscriptionStatus, FitMainActivity.ScreenType.Subscription)

        sealed class BannerMessageState {
            object None : BannerMessageState()
            object ActivePendingCancel : BannerMessageState()
        }

        /**
         * Computed on every access: ACTIVE_PENDING_CANCEL maps to ActivePendingCancel, and every
         * other status, UNKNOWN included, maps to None.
         */
        val banner: BannerMessageState
            get() {
                return when (fitSubscriptionStatus) {
                    FitSubscriptionStatus.ACTIVE_PENDING_CANCEL -> {
                        BannerMessageState.ActivePendingCancel
                    }
                    else -> {
                        BannerMessageState.None
                    }
                }
            }
    }

    sealed class ViewEvent {
        data class ShowProviderInfo(
            val name: String,
            val address: String,
            val phoneNumber: String,
            val isSubscribed: Boolean
        ) : ViewEvent()

        object ShowHubSelector : ViewEvent()

        data class ShowSubscriptionConfirmation(
            val providerId: String
        ) : ViewEvent()

        object ShowOnlineReminder : ViewEvent()

        object OnBack : ViewEvent()
    }

    override suspend fun getInitialViewState(): ViewState = getViewState(defaultProviderId, defaultTab)

    /**
     * The default screenType is evaluated at call time, so a reload keeps whichever tab is showing
     * at that moment.
     */
    private fun load(
        providerId: String,
        screenType: FitMainActivity.ScreenType = currentViewState.screenType
    ) {
        viewModelScope.launch {
            val state = getViewState(providerId, screenType)

            updateViewState { state }
        }
    }

    private suspend fun getViewState(providerId: String, screenType: FitMainActivity.ScreenType): ViewState {
        // Failures become null through orNull, so a failed refresh leaves the status as UNKNOWN
        // rather than throwing.
        val userStatus = userStatusRepository.getUserStatus(forceRefresh = true).orNull()
        val subscription = userStatus?.subscriptionStatus
            ?: FitSubscriptionStatus.UNKNOWN

        // store the fetched user status, if any
        userStatus?.let { userStatusRepository.setUserStatus(it) }

        val providerDetails = fitProviderRepository.getProvider(providerId, false).orNull()

        // The flag is true only for SUBSCRIBED, so ACTIVE_PENDING_CANCEL and a failed fetch
        // (UNKNOWN) both store false.
        userStatusRepository.subscribed = subscription == FitSubscriptionStatus.SUBSCRIBED

        // keep the current state when the provider could not be fetched
        return providerDetails?.let {
            // The when is used as an expression, so it must cover every ScreenType; a new tab
            // value would need its own branch here.
            when (screenType) {
                FitMainActivity.ScreenType.Explore -> ViewState.Explore(
                    providerDetails, subscription
                )
                FitMainActivity.ScreenType.Subscription -> ViewState.Subscription(
                    providerDetails, subscription
                )
            }
        } ?: currentViewState
    }

    /**
     * Matches on the enum name string, so "ACTIVE_PENDING_CANCEL" yields ActivePendingCancel and
     * any other string yields None.
     */
    private fun buildBanner(subscriptionStatusName: String): ViewState.BannerMessageState {
        return if (subscriptionStatusName == FitSubscriptionStatus.ACTIVE_PENDING_CANCEL.name) {
            ViewState.BannerMessageState.ActivePendingCancel
        } else {
            ViewState.BannerMessageState.None
        }
    }

    fun onResume() {
        val providerId = providerUserSession.getSelectedProvider().orNull()?.id
        // A reload happens only when the session's selected provider differs from the one shown,
        // for example after another provider was picked elsewhere. A missing id or a missing state
        // does nothing.
        if (providerId != null && viewState != null && providerId != viewState.provider.id) {
            load(providerId)
        }
    }

    fun onBottomNavigationExploreClick() {
        // No fetch is made. Provider and status carry over unchanged, so switching tabs is instant
        // but can show stale data until the next reload.
        updateViewState {
            ViewState.Explore(
                provider = currentViewState.provider,
                fitSubscriptionStatus = currentViewState.fitSubscriptionStatus
            )
        }
    }

    fun onBottomNavigationSubscriptionClick() {
        updateViewState {
            // subscriptionOnly is left at its default of false.
            ViewState.Subscription(
                provider = currentViewState.provider,
                fitSubscriptionStatus = currentViewState.fitSubscriptionStatus
            )
        }
    }

    /**
     * When subscribing, emit event to show the confirmation dialog
     * and reload the current provider.
     */
    fun onSubscriptionChangeListener(isSubscribed: Boolean) {
        // sendViewEvent is called inside a coroutine, and load starts its own coroutine. The
        // confirmation therefore goes out before the reload's fetches complete, and an unsubscribe
        // changes nothing here.
        viewModelScope.launch {
            when {
                isSubscribed -> {
                    sendViewEvent(ViewEvent.ShowSubscriptionConfirmation(currentViewState.provider.id))
                    load(currentViewState.provider.id)
                }
                else -> {}
            }
        }
    }

    fun onBookingChanged() {
        // Reloads the same provider on the current tab, so both the booking-related provider data
        // and the subscription status are refreshed.
        load(currentViewState.provider.id)
    }

    fun onToolbarItemClick() {
        // Analytics fire immediately on the click, before the coroutine that builds and sends the
        // info event.
        analyticsTrackerComponent.trackEvent(FitClassesEvent.ClickSeeMore())
        appsFlyerEvent.viewCenterInfo()

        viewModelScope.launch {
            val viewEvent = ViewEvent.ShowProviderInfo(
                name = currentViewState.provider.name,
                address = currentViewState.provider.address,
                phoneNumber = currentViewState.provider.phoneNumber ?: "",
                isSubscribed = currentViewState.fitSubscriptionStatus == FitSubscriptionStatus.SUBSCRIBED
            )
            sendViewEvent(viewEvent)
        }
    }

    fun onChangeHubEvent() {
        analyticsTrackerComponent.trackEvent(FitClassesEvent.ChangeHub())
    }

    /**
     * Returns the launched Job. When the reminder is available, it is recorded through the set use
     * case with true before the reminder is shown, and back navigation is held until the user
     * answers.
     */
    fun handleOnBackClicked() = viewModelScope.launch {
        if (isOnlineReminderAvailableUseCase()) {
            setOnlineReminderAvailableUseCase(true)
            analyticsTrackerComponent.trackEvent(FitClassesEvent.ViewShowOnlineReminder())
            sendViewEvent(ViewEvent.ShowOnlineReminder)
        } else {
            sendViewEvent(ViewEvent.OnBack)
        }
    }

    /**
     * Only tracks the choice and emits no event, so the user stays on the screen.
     */
    fun handleOnOnlineReminderStay() = viewModelScope.launch {
        analyticsTrackerComponent.trackEvent(FitClassesEvent.ClickOnlineReminderPositive())
    }

    /**
     * Tracks the negative choice, then performs the back navigation that handleOnBackClicked
     * withheld.
     */
    fun handleOnOnlineReminderSkip() = viewModelScope.launch {
        analyticsTrackerComponent.trackEvent(FitClassesEvent.ClickOnlineReminderNegative())
        sendViewEvent(ViewEvent.OnBack)
    }
}
