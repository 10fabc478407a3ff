/*
 * Decides which screen the relax flow opens and sends that choice as a one-shot view event instead
 * of exposing state. The navigation checks run in viewModelScope in a fixed order: onboarding,
 * then selected provider, then the user's current RELAX turn. A second entry point reads the
 * selected provider again to build the modify-turn event, and its failures go to the error tracker
 * instead of navigating.
 */
package com.melnemex.relax.ui.main

import androidx.lifecycle.viewModelScope
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.error.NonStandardErrorEvent
import com.melnemex.core.data.domain.ProviderUserSession
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.repository.TurnRepository
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.feature.turnscheduled.domain.session.TurnScheduledSession
import com.melnemex.library.base.presentation.old_viewmodel.StatelessJeffViewModel
import com.melnemex.library.onboarding.domain.service.UserOnBoardingService
import kotlinx.coroutines.launch

class RelaxMainViewModel(
  private val onBoardingService: UserOnBoardingService,
  private val turnRepository: TurnRepository,
  private val turnScheduledSession: TurnScheduledSession,
  private val providerUserSession: ProviderUserSession,
  private val errorTrackerComponent: ErrorTrackerComponent
) : StatelessJeffViewModel<RelaxMainViewModel.ViewEvents>() {

  sealed class ViewEvents {
    object NavigateToOnboarding : ViewEvents()
    data class NavigateToSelectHub(val requestGeolocationPermission: Boolean) : ViewEvents()
    data class NavigateToTurnDetail(val turnModified: Boolean) : ViewEvents()
    data class NavigateToTurnScheduledModifyingTurn(
      val providerId: String,
      val providerCode: String,
      val customerId: String
    ) : ViewEvents()
  }

  fun navigateToCorrespondingScreen(requestGeolocationPermission: Boolean) {
    viewModelScope.launch {
      when {
        // Onboarding is marked complete before the event is sent, so the next call falls through
        // to the provider and turn checks.
        !onBoardingService.hasUserSeenRelaxOnboarding() -> {
          onBoardingService.completeRelaxOnboarding()
          sendViewEvent(ViewEvents.NavigateToOnboarding)
        }
        // orNull() turns both a failed lookup and a missing provider into null, so either case
        // leads to hub selection.
        providerUserSession.getSelectedProvider().orNull() == null -> {
          sendViewEvent(ViewEvents.NavigateToSelectHub(requestGeolocationPermission))
        }
        else -> {
          // Only reached with a provider selected; turnModified is read from the shared session
          // when the turn loads, not passed in.
          turnRepository.getMyTurn(BusinessType.RELAX)
            .fold(
              ifLeft = {
                // No current turn could be loaded: fall back to hub selection
                sendViewEvent(ViewEvents.NavigateToSelectHub(requestGeolocationPermission))
              },
              ifRight = {
                sendViewEvent(ViewEvents.NavigateToTurnDetail(turnScheduledSession.turnModified))
              }
            )
        }
      }
    }
  }

  fun trackErrorDownloadingSelectHub() {
    errorTrackerComponent.trackError(
      NonStandardErrorEvent("RELAX_MAIN_ERROR_DOWNLOADING_SELECT_HUB")
    )
  }

  fun navigateToTurnScheduledModifyingTurn() {
    viewModelScope.launch {
      // A Left is tracked as an error and a null provider gets its own error event; neither case
      // sends a view event.
      providerUserSession.getSelectedProvider()
        .fold(
          ifLeft = {
            errorTrackerComponent.trackError(it)
          },
          ifRight = {
            if (it != null) {
              // The customer id comes from SessionPrefs, not from the provider.
              sendViewEvent(
                ViewEvents.NavigateToTurnScheduledModifyingTurn(
                  it.id,
                  it.code,
                  SessionPrefs.getUserId()
                )
              )
            } else {
              errorTrackerComponent.trackError(
                NonStandardErrorEvent("RELAX_MAIN_ERROR_NO_PROVIDER")
              )
            }
          }
        )
    }
  }
}
