/*
 * Drives the detail screen of one beauty service: startup records a navigation analytics event,
 * and asking for a turn looks up the selected provider in the session, then asks the turn
 * repository to create a turn for this customer with that provider. The view hears about the click
 * and a confirmed turn through one-off ViewEvents. Each failure becomes its own ViewState and is
 * also reported to the error tracker with a fixed error name.
 */
package com.melnemex.beauty.ui.services.presentation.detail

import androidx.lifecycle.viewModelScope

import com.melnemex.beauty.ui.services.data.analytics.BeautyServicesDetailEvents
import com.melnemex.beauty.ui.services.domain.BeautyProviderServicesRepository
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.error.NonStandardErrorEvent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.domain.BeautyProviderUserSession
import com.melnemex.core.data.errors.TurnError
import com.melnemex.core.domain.model.beauty.BeautyService
import com.melnemex.core.domain.repository.TurnRepository
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.melnemex.library.localization.LocalizationService

import kotlinx.coroutines.launch

/**
 * The service and customerId are fixed for the life of the instance, so every turn request uses
 * the same customer.
 */
class BeautyServicesDetailViewModel(
    private val beautyProviderServicesRepository: BeautyProviderServicesRepository,
    private val beautyProviderUserSession: BeautyProviderUserSession,
    localizationService: LocalizationService,
    private val eventTracker: AnalyticsTrackerComponent,
    private val errorTrackerComponent: ErrorTrackerComponent,
    private val beautyService: BeautyService,
    private val customerId: String,
    private val turnRepository: TurnRepository
) : JeffViewModel<BeautyServicesDetailViewModel.ViewState, BeautyServicesDetailViewModel.ViewEvents>() {

    private val locale: String = localizationService.getLocaleTagForCurrentLanguage().toString()

    /**
     * The separate error states tell the view which step failed: finding a provider, loading
     * content, or creating the turn, with working-hour rejections kept apart.
     */
    sealed class ViewState {
        data class Content(val beautyService: BeautyService) : ViewState()
        object Loading : ViewState()
        object ErrorNoProvider : ViewState()
        object ErrorLoadingContent : ViewState()
        object ErrorCreatingNewTurn: ViewState()
        object ErrorCreatingNewTurnByWorkingHour: ViewState()
    }

    sealed class ViewEvents {
        object GetATurnClicked : ViewEvents()
        object GetATurnConfirmed : ViewEvents()
    }

    override suspend fun getInitialViewState(): ViewState = ViewState.Loading

    /**
     * The navigation event is keyed by the service code and is sent before the fetch starts.
     */
    override suspend fun extraInitializationSteps() {
        eventTracker.trackEvent(BeautyServicesDetailEvents.NavigationViewConfirmTurn(beautyService.code))
        fetchProviderServices()
    }

    private fun fetchProviderServices() {
        viewModelScope.launch {
        }
    }

    fun handleGetATurnClicked() {
        eventTracker.trackEvent(BeautyServicesDetailEvents.ActionClickConfirmTurn)

        viewModelScope.launch {
            // GetATurnClicked goes out before the provider lookup, so the view receives it
            // whatever the outcome.
            sendViewEvent(ViewEvents.GetATurnClicked)
            // A Left from the session means no usable provider, which ends the flow without
            // calling the turn repository.
            when (val provider = beautyProviderUserSession.getSelectedProvider()) {
                is arrow.core.Either.Left -> updateViewState {
                    errorTrackerComponent.trackError(NonStandardErrorEvent("BEAUTY_SERVICES_DETAIL_ERROR_NO_PROVIDER"))
                    ViewState.ErrorNoProvider
                }
                is arrow.core.Either.Right -> when (
                    val turn = turnRepository.createTurn(
                        customerId,
                        provider.b.id
                    )
                ) {
                    is arrow.core.Either.Right -> sendViewEvent(ViewEvents.GetATurnConfirmed)
                    is arrow.core.Either.Left -> when (turn.a) {
                        // Only WorkingHourException gets its own state; every other TurnError
                        // becomes ErrorCreatingNewTurn.
                        TurnError.WorkingHourException -> updateViewState {
                            errorTrackerComponent.trackError(NonStandardErrorEvent("BEAUTY_SERVICES_DETAIL_ERROR_CREATING_NEW_TURN_BY_WORKING_HOUR"))
                            ViewState.ErrorCreatingNewTurnByWorkingHour
                        }
                        else -> updateViewState {
                            errorTrackerComponent.trackError(NonStandardErrorEvent("BEAUTY_SERVICES_DETAIL_ERROR_CREATING_NEW_TURN"))
                            ViewState.ErrorCreatingNewTurn
                        }
                    }
                }
            }
        }
    }
}
