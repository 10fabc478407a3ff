/*
 * Loads the services of the session's selected provider, grouped by category, and exposes them as
 * view states, plus one-off navigation events. Initialization tracks a screen-view event and
 * starts the fetch, while the view starts in Loading. The fetch chains provider lookup and
 * repository load as Either values, so the first failure becomes an error state and later steps
 * are skipped. Click handlers either change the Loaded state's selected category or emit events,
 * and each also sends an analytics event.
 */
package com.melnemex.relax.ui.services.presentation.list

import androidx.lifecycle.viewModelScope
import arrow.core.flatMap
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.error.NonStandardErrorEvent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.domain.ProviderUserSession
import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.core.domain.model.relax.RelaxCategory
import com.melnemex.core.domain.model.relax.RelaxService
import com.melnemex.infrastructure.localization.CountryLocale
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.melnemex.library.localization.LocalizationService
import com.melnemex.relax.ui.services.data.analytics.RelaxServicesListEvents
import com.melnemex.relax.ui.services.domain.RelaxProviderServicesRepository
import com.melnemex.relax.ui.services.presentation.list.adapter.SelectableRelaxCategory
import kotlinx.coroutines.launch

class RelaxServicesListViewModel(
    private val relaxProviderServicesRepository: RelaxProviderServicesRepository,
    private val providerUserSession: ProviderUserSession,
    localizationService: LocalizationService,
    private val eventTracker: AnalyticsTrackerComponent,
    private val errorTrackerComponent: ErrorTrackerComponent,
    params: Params
) : JeffViewModel<RelaxServicesListViewModel.ViewState, RelaxServicesListViewModel.ViewEvents>() {

  private val countryCode = params.countryCode
  private val customerId = params.customerId
  /**
   * Computed once at construction and passed to every repository fetch.
   */
  private val locale =
      localizationService.getLocaleTagForCurrentLanguage().toString()

  override suspend fun extraInitializationSteps() {
    super.extraInitializationSteps()
    // With no selected provider the event is still sent, with an empty provider code.
    eventTracker.trackEvent(
        RelaxServicesListEvents.NavigationViewJeffStoreServices(
            countryCode,
            providerUserSession.getSelectedProvider().orNull()?.code ?: ""))
    fetchProviderServices()
  }

  override suspend fun getInitialViewState(): ViewState {
    return ViewState.Loading
  }

  data class Params(val countryCode: String, val customerId: String)

  private fun fetchProviderServices() {
    viewModelScope.launch {
      // Each left branch tracks an error and becomes a ViewState, so a missing provider stops the
      // chain before any repository call.
      val getProviderAndServicesByCategory = providerUserSession
          .getSelectedProvider()
          .mapLeft {
            errorTrackerComponent.trackError(NonStandardErrorEvent("RELAX_SERVICES_LIST_ERROR_NO_PROVIDER"))
            ViewState.ErrorNoProvider
          }.flatMap { provider ->
            relaxProviderServicesRepository
                .getAllProviderServicesWithCategory(provider.id, locale)
                .mapLeft {
                  errorTrackerComponent.trackError(NonStandardErrorEvent("RELAX_SERVICES_LIST_ERROR_LOADING_CONTENT"))
                  ViewState.ErrorLoadingContent
                }
          }
      // Left values are already error states and replace the state directly; right values become
      // Loaded.
      getProviderAndServicesByCategory.fold({ state -> updateViewState { state } }, { servicesByCategory ->
        updateViewState {
          // Selection starts empty and the first map key becomes the selected category, or AT_HUB
          // when the map is empty; the price is null when the logistic price lookup fails, which
          // hides the at-home banner.
          ViewState.Loaded(
              servicesByCategory,
              emptyList(),
              servicesByCategory.keys.firstOrNull() ?: RelaxCategory.AT_HUB,
              atHomeCategoryPrice = relaxProviderServicesRepository
                  .getProviderLogisticPrice(CountryType.getEnum(countryCode))
                  .orNull()?.let { CountryLocale.getFormattedPriceWithCurrency(it) })
        }
      })
    }
  }

  fun handleRelaxServiceClicked(relaxService: RelaxService) {
    viewModelScope.launch {
      sendViewEvent(ViewEvents.RelaxServiceClicked(relaxService))
    }
    // Tracked right after launching, without waiting for the event to be sent.
    eventTracker.trackEvent(RelaxServicesListEvents.ActionClickSelectService(relaxService.code))
  }

  fun handleRelaxCategoryClicked(relaxCategory: RelaxCategory) {
    viewModelScope.launch {
      // Clicks while Loading or in an error state leave the state unchanged, though analytics is
      // still tracked.
      assertViewStateIsContent {
        updateViewState { it.copy(selectedCategory = relaxCategory) }
      }
    }
    eventTracker.trackEvent(RelaxServicesListEvents.ActionClickSelectCategory(relaxCategory.name))
  }


  fun handleGetATurnSkippingSelectRelaxServiceClicked() {
    viewModelScope.launch {
      providerUserSession.getSelectedProvider().fold({
        updateViewState {
          // The error is tracked inside the state-update block, just before ErrorNoProvider
          // replaces the current state.
          errorTrackerComponent.trackError(NonStandardErrorEvent("RELAX_SERVICES_LIST_ERROR_NO_PROVIDER"))
          ViewState.ErrorNoProvider
        }
      }, { provider ->
        sendViewEvent(ViewEvents.NavigateToTurnScheduled(provider.id, provider.code, customerId))
      })
    }
    eventTracker.trackEvent(RelaxServicesListEvents.ActionClickSelectServiceWithoutServiceSelected)
  }


  // Runs the block only when the current state is Loaded.
  private inline fun assertViewStateIsContent(f: (ViewState.Loaded) -> Unit) {
    // Copied into a local so the type check can smart-cast it.
    val state = viewState
    if (state is ViewState.Loaded) {
      f(state)
    }
  }

  sealed class ViewState {
    data class Loaded(
        val services: Map<RelaxCategory, List<RelaxService>>,
        val selectedServices: List<RelaxService>,
        val selectedCategory: RelaxCategory,
        val atHomeCategoryPrice: String?
    ) : ViewState() {
      /**
       * When the selected category has no entry, all services are shown flattened; for example,
       * the AT_HUB default on an empty map yields an empty list.
       */
      val servicesForCategory: List<RelaxService>
        get() = services[selectedCategory] ?: services.values.flatten()


      // A category is enabled when nothing is selected yet or it holds a selected service.
      val categories: List<SelectableRelaxCategory>
        get() = services.keys.map { category ->
          SelectableRelaxCategory(
              category,
              category == selectedCategory,
              selectedServices.isEmpty() ||
                  selectedServices.any { it.category == category })
        }

      /**
       * Shown only when AT_HOME is selected and a formatted price was loaded.
       */
      val showAtHomeBanner: Boolean
        get() = selectedCategory == RelaxCategory.AT_HOME && atHomeCategoryPrice != null

      /**
       * With zero or one category the header is hidden.
       */
      val showCategoryHeader: Boolean
        get() = categories.size > 1
    }

    object ErrorNoProvider : ViewState()
    object ErrorLoadingContent : ViewState()
    object ErrorCreatingNewTurn : ViewState()
    object ErrorCreatingNewTurnByWorkingHour : ViewState()
    object Loading : ViewState()
  }

  sealed class ViewEvents {
    data class RelaxServiceClicked(
        val relaxService: RelaxService
    ) : ViewEvents()
    /**
     * Carries what the turn-scheduling screen needs when no service is chosen.
     */
    data class NavigateToTurnScheduled(
        val providerId: String,
        val providerCode: String,
        val customerId: String
    ) : ViewEvents()
  }
}
