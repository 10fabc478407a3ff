/*
 * Drives a main screen's tab state and its navigation requests: ViewState holds which tab is
 * shown, and ViewEvents carry one-off screens to open. Tab handlers replace the state through
 * updateViewState, while navigation handlers launch a coroutine in viewModelScope and send an
 * event. Every laundry route first goes through laundryChecksBeforeNavigation, which applies the
 * onboarding gate, then the address check, and may reload the address before running that route's
 * success lambda. Reload failures are reported to the error tracker and become an error dialog or
 * an address-input event instead of navigation.
 */
package com.eltetix.ui.jeffmain.presentation

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.error.NonStandardErrorEvent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.session.UserSession
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.melnemex.library.onboarding.domain.service.UserOnBoardingService
import com.eltetix.ui.jeffmain.data.JeffMainNavigationAnalyticEvents
import com.eltetix.ui.laundrymain.domain.GetUserSubscriptionStatus
import com.eltetix.ui.laundrymain.domain.ReloadUserAddress
import kotlinx.coroutines.launch

@Suppress("LongParameterList")
class JeffMainViewModel(
	private val userOnBoardingService: UserOnBoardingService,
	private val userSession: UserSession,
	private val reloadUserAddress: ReloadUserAddress,
	private val getUserSubscriptionStatus: GetUserSubscriptionStatus,
	private val analyticTrackerComponent: AnalyticsTrackerComponent,
	private val errorTrackerComponent: ErrorTrackerComponent,
	private val startingWithAgenda: Boolean = false
) : JeffViewModel<JeffMainViewModel.ViewState, JeffMainViewModel.ViewEvents>() {

	sealed class ViewState {
		object Home : ViewState()
		object Agenda : ViewState()
		object Profile : ViewState()
	}

	sealed class ViewEvents {
		object ShowLaundryOnboarding : ViewEvents()
		object ShowUserAddressInput : ViewEvents()
		object NavigateToLaundryActiveSubscription : ViewEvents()
		object NavigateToLaundryOrdersHistory : ViewEvents()
		class NavigateToLaundryOrdersHistoryFromDelayedPush(val visitPrevision: String) : ViewEvents()
		object NavigateToLaundry : ViewEvents()
		object NavigateToBeauty : ViewEvents()
		object NavigateToFit : ViewEvents()
		object NavigateToRelax : ViewEvents()
		object NavigateToWorks : ViewEvents()

		object ShowErrorDialog : ViewEvents()
	}

	/**
	 * The first tab comes from startingWithAgenda: true gives Agenda, and the default false gives
	 * Home.
	 */
	override suspend fun getInitialViewState(): ViewState = if (startingWithAgenda) ViewState.Agenda else ViewState.Home

	fun handleRequestLaundryNavigation() {
		viewModelScope.launch {
			laundryChecksBeforeNavigation {
				sendViewEvent(ViewEvents.NavigateToLaundry)
			}
		}
	}

	/**
	 * onSuccess runs only when onboarding was already seen and an address either exists or reloads
	 * successfully. A first-time user gets the onboarding event and no navigation, so the request
	 * must be made again after onboarding.
	 */
	private suspend fun laundryChecksBeforeNavigation(onSuccess: suspend () -> Unit) {
		if (userOnBoardingService.hasUserSeenLaundryOnboarding()) {
			// 2) check address
			if (userSession.address.isEmpty()) {
				tryReloadUserAddress(onSuccess)
			} else {
				onSuccess()
			}
		} else {
			// 1) show onboarding
			sendViewEvent(ViewEvents.ShowLaundryOnboarding)
			//mark as seen after showing
			userOnBoardingService.completeLaundryOnboarding()
		}
	}

	private suspend fun tryReloadUserAddress(onSuccess: suspend () -> Unit) {
		// Either.Right means the reload succeeded. For Either.Left, result.a reads the error
		// value.
		when (val result = reloadUserAddress()) {
			is Either.Right -> {
				onSuccess()
			}
			is Either.Left -> {
				val error = result.a
				errorTrackerComponent.trackError(NonStandardErrorEvent(
					tag = "JeffMainViewModel:tryReloadUserAddress() --> ${error.message}"
				))

				// Only NoCustomerConfigured gets the error dialog. Every other reload error asks
				// the user to enter an address instead.
				if (error is ReloadUserAddress.Errors.NoCustomerConfigured) {
					sendViewEvent(ViewEvents.ShowErrorDialog)
				} else {
					sendViewEvent(ViewEvents.ShowUserAddressInput)
				}
			}
		}
	}

	fun handleRequestLaundrySubscriptionsNavigation() {
		viewModelScope.launch {
			laundryChecksBeforeNavigation {
				// A true subscription status opens the active-subscription screen. False falls
				// back to the main laundry screen, the same target as
				// handleRequestLaundryNavigation.
				if (getUserSubscriptionStatus()) {
					sendViewEvent(ViewEvents.NavigateToLaundryActiveSubscription)
				} else {
					sendViewEvent(ViewEvents.NavigateToLaundry)
				}
			}
		}
	}

	@Suppress("FunctionNaming")
	fun handleRequestLaundryOrdersHistoryNavigation() {
		viewModelScope.launch {
			laundryChecksBeforeNavigation {
				sendViewEvent(ViewEvents.NavigateToLaundryOrdersHistory)
			}
		}
	}

	@Suppress("FunctionNaming")
	fun handleRequestLaundryOrdersHistoryFromDelayedPushNavigation(visitPrevision: String) {
		viewModelScope.launch {
			laundryChecksBeforeNavigation {
				// The lambda captures visitPrevision, so the value reaches the event unchanged
				// after the checks, including after an address reload.
				sendViewEvent(ViewEvents.NavigateToLaundryOrdersHistoryFromDelayedPush(visitPrevision))
			}
		}
	}

	fun handleHomeClicked() = updateViewState { ViewState.Home }

	fun handleShowAgenda() = updateViewState { ViewState.Agenda }

	/**
	 * Agenda clicks reuse handleShowAgenda, so both entry points set the same state.
	 */
	fun handleAgendaClicked() = handleShowAgenda()

	fun handleProfileClicked() {
		// The profile tab is the only tab handler that logs an analytics event, and it does so
		// before the state changes.
		analyticTrackerComponent.trackEvent(JeffMainNavigationAnalyticEvents.ActionClickOpenMenu)
		updateViewState { ViewState.Profile }
	}

	fun handleRequestBeautyNavigation() {
		// The beauty, fit, relax and works routes skip the laundry checks and send their event
		// straight from a new coroutine.
		viewModelScope.launch {
			sendViewEvent(ViewEvents.NavigateToBeauty)
		}
	}

	fun handleRequestFitNavigation() {
		viewModelScope.launch {
			sendViewEvent(ViewEvents.NavigateToFit)
		}
	}

	fun handleRequestRelaxNavigation() {
		viewModelScope.launch {
			sendViewEvent(ViewEvents.NavigateToRelax)
		}
	}

	fun handleRequestWorksNavigation() {
		viewModelScope.launch {
			sendViewEvent(ViewEvents.NavigateToWorks)
		}
	}
}
