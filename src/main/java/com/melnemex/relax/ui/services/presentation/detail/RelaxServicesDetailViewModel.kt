/*
 * Drives the detail screen for one relax service. On start it records a view event, then loads the
 * selected provider's version of the service by provider id, service id and locale tag. Either
 * failure is sent to the error tracker and becomes an error state, and success becomes Content. A
 * tap on the turn button emits events and looks the provider up again to build a navigation event.
 */
package com.melnemex.relax.ui.services.presentation.detail

import androidx.lifecycle.viewModelScope

import arrow.core.flatMap

import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.error.NonStandardErrorEvent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.domain.ProviderUserSession
import com.melnemex.core.domain.model.relax.RelaxService
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.melnemex.library.localization.LocalizationService
import com.melnemex.relax.ui.services.data.analytics.RelaxServicesDetailEvents
import com.melnemex.relax.ui.services.domain.RelaxProviderServicesRepository

import kotlinx.coroutines.launch

class RelaxServicesDetailViewModel(
    private val relaxProviderServicesRepository: RelaxProviderServicesRepository,
    private val providerUserSession: ProviderUserSession,
    localizationService: LocalizationService,
    private val eventTracker: AnalyticsTrackerComponent,
    private val errorTrackerComponent: ErrorTrackerComponent,
    private val relaxService: RelaxService,
    private val customerId: String,
) : JeffViewModel<RelaxServicesDetailViewModel.ViewState, RelaxServicesDetailViewModel.ViewEvents>() {
    /**
     * Computed once at construction, so every fetch from this instance uses the language active
     * when it was created.
     */
    private val locale: String = localizationService.getLocaleTagForCurrentLanguage().toString()

    override suspend fun getInitialViewState(): ViewState {
        return ViewState.Loading
    }

    /**
     * The view event is tracked before loading starts. The fetch runs in its own coroutine, so
     * this returns while the state is still Loading.
     */
    override suspend fun extraInitializationSteps() {
        eventTracker.trackEvent(RelaxServicesDetailEvents.NavigationViewConfirmTurn(relaxService.code))
        fetchProviderServices()
    }

    private fun fetchProviderServices() {
        viewModelScope.launch {
            // mapLeft turns a missing provider into ErrorNoProvider, and flatMap then skips the
            // repository call. At most one error is tracked per load.
            val providerService = providerUserSession.getSelectedProvider().mapLeft {
                errorTrackerComponent.trackError(NonStandardErrorEvent("RELAX_SERVICES_DETAIL_ERROR_NO_PROVIDER"))
                ViewState.ErrorNoProvider
            }.flatMap { provider ->
                relaxProviderServicesRepository.findProviderServiceById(provider.id, relaxService.id, locale)
                    .mapLeft {
                        errorTrackerComponent.trackError(NonStandardErrorEvent("RELAX_SERVICES_DETAIL_ERROR_LOADING_CONTENT"))
                        ViewState.ErrorLoadingContent
                    }
            }

            providerService.fold(
                { viewErrorState ->
                    updateViewState { viewErrorState }
                },
                { service ->
                    updateViewState {
                        // Overwrites the loaded service's category in place with the category of
                        // the service given at construction, before wrapping it.
                        service.apply { category = relaxService.category }
                        ViewState.Content(service)
                    }
                }
            )
        }
    }

    fun handleGetATurnClicked() {
        eventTracker.trackEvent(RelaxServicesDetailEvents.ActionClickConfirmTurn)

        viewModelScope.launch {
            // Sent before the provider lookup, so the screen gets it even when the lookup fails.
            sendViewEvent(ViewEvents.GetATurnClicked)
            providerUserSession.getSelectedProvider().fold(
                ifLeft = {
                    updateViewState {
                        // On this path no navigation event is sent; only the state changes to
                        // ErrorNoProvider.
                        errorTrackerComponent.trackError(NonStandardErrorEvent("RELAX_SERVICES_DETAIL_ERROR_NO_PROVIDER"))
                        return@updateViewState ViewState.ErrorNoProvider
                    }
                },
                ifRight = { selectedProvider ->
                    sendViewEvent(
                        ViewEvents.NavigateToTurnScheduled(
                            providerId = selectedProvider.id,
                            providerCode = selectedProvider.code,
                            customerId = customerId,
                        )
                    )
                }
            )
        }
    }

    sealed class ViewState {
        object Loading : ViewState()
        object ErrorLoadingContent : ViewState()
        object ErrorCreatingNewTurn : ViewState()
        object ErrorCreatingNewTurnByWorkingHour : ViewState()
        object ErrorNoProvider : ViewState()
        /**
         * Holds the repository's service object, with the category already copied from the service
         * given at construction.
         */
        data class Content(val relaxService: RelaxService) : ViewState()
    }

    sealed class ViewEvents {
        object GetATurnClicked : ViewEvents()
        /**
         * Combines the selected provider's id and code, read at tap time, with the customer id
         * given at construction.
         */
        data class NavigateToTurnScheduled(
            val providerId: String,
            val providerCode: String,
            val customerId: String,
        ) : ViewEvents()
    }
}
