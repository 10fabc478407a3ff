/*
 * Loads the selected beauty provider's services grouped by category and keeps the user's service
 * and category selection in view state. It emits navigation events that carry that selection to
 * turn scheduling. Initialization tracks a screen-view event and then fetches: the provider from
 * the session and the category map from the repository become either Loaded or an error state.
 * Selection handlers act only while the state is Loaded and replace it with an edited copy. The
 * two scheduling handlers read the session provider again instead of trusting state, and take the
 * current selection from Loaded, or an empty list otherwise.
 */
package com.melnemex.beauty.ui.services.presentation

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.melnemex.beauty.ui.services.data.analytics.BeautyServicesDetailEvents
import com.melnemex.beauty.ui.services.data.analytics.BeautyServicesListEvents
import com.melnemex.beauty.ui.services.domain.BeautyProviderServicesRepository
import com.melnemex.beauty.ui.services.presentation.BeautyServicesViewModel.ViewEvent.NavigateToTurnScheduled
import com.melnemex.beauty.ui.services.presentation.BeautyServicesViewModel.ViewEvent.NavigateToTurnScheduledModifyingTurn
import com.melnemex.beauty.ui.services.presentation.BeautyServicesViewModel.ViewState.Loaded
import com.melnemex.beauty.ui.services.presentation.BeautyServicesViewModel.ViewState.Loading
import com.melnemex.beauty.ui.services.presentation.list.adapter.SelectableBeautyCategory
import com.melnemex.beauty.ui.services.presentation.list.adapter.SelectableBeautyProduct
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.error.NonStandardErrorEvent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.domain.BeautyProviderUserSession
import com.melnemex.core.domain.model.beauty.BeautyCategory
import com.melnemex.core.domain.model.beauty.BeautyProduct
import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.infrastructure.localization.CountryLocale
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.melnemex.library.localization.LocalizationService
import kotlinx.coroutines.launch

/**
 * countryCode feeds the screen-view analytics event and the logistic price lookup.
 * localizationService is read only once, to build the locale string.
 */
class BeautyServicesViewModel(
    private val beautyProviderUserSession: BeautyProviderUserSession,
    private val beautyProviderServicesRepository: BeautyProviderServicesRepository,
    private val eventTracker: AnalyticsTrackerComponent,
    private val errorTrackerComponent: ErrorTrackerComponent,
    localizationService: LocalizationService,
    private val countryCode: String
) : JeffViewModel<BeautyServicesViewModel.ViewState, BeautyServicesViewModel.ViewEvent>() {

    sealed class ViewState {
        object Loading : ViewState()
        data class Loaded(
            val services: Map<BeautyCategory, List<BeautyProduct>>,
            val selectedServices: List<BeautyProduct>,
            val selectedCategory: BeautyCategory,
            val atHomeCategoryPrice: String?
        ) : ViewState() {
            /**
             * Lists the selected category's products, each flagged by whether it is selected. If
             * the selected category is not a key of the map, it lists every product instead.
             * Example: services {A:[p1,p2], B:[p3]}, selected category A, selected services [p2],
             * gives [(p1,false),(p2,true)].
             */
            val servicesForCategory: List<SelectableBeautyProduct>
                get() = services[selectedCategory]?.map {
                    SelectableBeautyProduct(it, selectedServices.contains(it))
                } ?: services.flatMap { it.value }.map {
                    SelectableBeautyProduct(it, selectedServices.contains(it))
                }
            /**
             * Builds one entry per map key, in map iteration order. Example: with selected
             * services [p3] from B, category B is enabled and A is disabled; with nothing
             * selected, both are enabled.
             */
            val categories: List<SelectableBeautyCategory>
                get() = services.map {
                    SelectableBeautyCategory(
                        beautyCategory = it.key,
                        isSelected = it.key == selectedCategory,
                        // Available while nothing is selected or when it already holds a selected service
                        isEnabled = selectedServices.isEmpty() || selectedServices.any { service -> service.category == it.key }
                    )
                }
            val showConfirmButton: Boolean
                get() = selectedServices.isNotEmpty()
            /**
             * Needs both the AT_HOME category to be selected and a formatted price to be present,
             * so a failed price lookup hides the banner.
             */
            val showAtHomeBanner: Boolean
                get() = selectedCategory == BeautyCategory.AT_HOME && atHomeCategoryPrice != null
            /**
             * Rebuilds the whole categories list on each read, only to count it.
             */
            val showCategoryHeader: Boolean
                get() = categories.size > 1
        }

        object ErrorNoProvider : ViewState()

        object ErrorLoadingContent : ViewState()

        object ErrorCreatingNewTurn : ViewState()

        object ErrorCreatingNewTurnByWorkingHour : ViewState()
    }

    sealed class ViewEvent {
        object FaqsClicked : ViewEvent()
        /**
         * Every instance sent from this class has modifyingTurn set to false; modifying turns use
         * the separate event below.
         */
        data class NavigateToTurnScheduled(
            val providerId: String,
            val providerCode: String,
            val customerId: String,
            val serviceList: List<BeautyProduct>,
            val modifyingTurn: Boolean
        ) : ViewEvent()
        data class NavigateToTurnScheduledModifyingTurn(
            val providerId: String,
            val providerCode: String,
            val customerId: String,
            val serviceList: List<BeautyProduct>
        ) : ViewEvent()
    }

    /**
     * Computed once at construction and passed to every services request, so a language change
     * after creation is not picked up.
     */
    private val locale = localizationService.localeTagForCurrentLanguage.toString()

    override suspend fun getInitialViewState(): ViewState = Loading

    /**
     * The screen-view event goes out before fetching starts. If the session returns Left, or a
     * Right with a null provider, the provider code sent is an empty string.
     */
    override suspend fun extraInitializationSteps() {
        super.extraInitializationSteps()

        eventTracker.trackEvent(
            BeautyServicesListEvents.NavigationViewJeffStoreServices(
                countryCode,
                (beautyProviderUserSession.getSelectedProvider() as? Either.Right)?.b?.code ?: ""
            )
        )

        fetchProviderServices()
    }

    private fun fetchProviderServices() {
        viewModelScope.launch {
            // Folds the two nested lookups into one Either whose Left is already the error state
            // to show. No provider gives ErrorNoProvider, and a failed repository call gives
            // ErrorLoadingContent; each failure is tracked under its own error name.
            val servicesEither = when (val provider = beautyProviderUserSession.getSelectedProvider()) {
                is Either.Right -> {
                    when (val result =
                        beautyProviderServicesRepository.getAllProviderServicesWithCategory(
                            provider.b.id, locale
                        )
                    ) {
                        is Either.Right -> {
                            // Re-wrapped so that the Left type becomes a ViewState, matching the
                            // other branches.
                            Either.Right(result.b)
                        }
                        is Either.Left -> {
                            errorTrackerComponent.trackError(
                                NonStandardErrorEvent("BEAUTY_SERVICES_LIST_ERROR_LOADING_CONTENT")
                            )

                            Either.Left(ViewState.ErrorLoadingContent)
                        }
                    }
                }
                is Either.Left -> {
                    errorTrackerComponent.trackError(
                        NonStandardErrorEvent("BEAUTY_SERVICES_LIST_ERROR_NO_PROVIDER")
                    )

                    Either.Left(ViewState.ErrorNoProvider)
                }
            }

            when (servicesEither) {
                is Either.Right -> {
                    updateViewState {
                        Loaded(
                            services = servicesEither.b,
                            selectedServices = listOf(),
                            selectedCategory = servicesEither.b.keys.firstOrNull() ?: BeautyCategory.AT_HUB,
                            atHomeCategoryPrice = beautyProviderServicesRepository.getProviderLogisticPrice(CountryType.getEnum(countryCode)).orNull()?.let { CountryLocale.getFormattedPriceWithCurrency(it) }
                        )
                    }
                }
                is Either.Left -> updateViewState {
                    servicesEither.a
                }
            }
        }
    }

    /**
     * The event is sent inside a coroutine, but the analytics call runs right away, so the
     * analytics call can happen before the event is sent.
     */
    fun handleFaqsClickedOnList() {
        viewModelScope.launch {
            sendViewEvent(ViewEvent.FaqsClicked)
        }

        eventTracker.trackEvent(BeautyServicesListEvents.ActionClickHowItWorks)
    }

    /**
     * Same as the list variant except for the analytics event class.
     */
    fun handleFaqsClickedOnDetail() {
        viewModelScope.launch {
            sendViewEvent(ViewEvent.FaqsClicked)
        }

        eventTracker.trackEvent(BeautyServicesDetailEvents.ActionClickHowItWorks)
    }

    /**
     * Toggles membership by equality, and remove drops only the first equal entry. Example: with
     * [p1], clicking p1 gives [] and clicking p2 gives [p1,p2]. Selections persist across category
     * switches, since only selectedServices changes here.
     */
    fun handleBeautyServiceClicked(beautyProduct: BeautyProduct) {
        viewModelScope.launch {
            assertViewStateIsContent {
                val newList = it.selectedServices.toMutableList()

                if (it.selectedServices.contains(beautyProduct)) {
                    eventTracker.trackEvent(BeautyServicesListEvents.ActionClickDeselectService(beautyProduct.code))
                    newList.remove(beautyProduct)
                } else {
                    eventTracker.trackEvent(BeautyServicesListEvents.ActionClickSelectService(beautyProduct.code))
                    newList.add(beautyProduct)
                }

                updateViewState {
                    it.copy(
                        selectedServices = newList
                    )
                }
            }
        }
    }

    /**
     * Does not check the category's isEnabled flag; any category passed in becomes selected and
     * the selected services are kept.
     */
    fun handleBeautyCategoryClicked(beautyCategory: BeautyCategory) {
        viewModelScope.launch {
            assertViewStateIsContent {
                updateViewState {
                    it.copy(
                        selectedCategory = beautyCategory
                    )
                }
            }
        }
    }

    /**
     * A missing provider replaces the whole screen state with ErrorNoProvider, even if content was
     * already loaded.
     */
    fun handleRequestTurnClicked() {
        viewModelScope.launch {
            when (val selectedProvider = beautyProviderUserSession.getSelectedProvider()) {
                is Either.Left -> {
                    updateViewState {
                        errorTrackerComponent.trackError(
                            NonStandardErrorEvent("BEAUTY_SERVICES_LIST_MAIN_ERROR_NO_PROVIDER")
                        )

                        ViewState.ErrorNoProvider
                    }
                }
                is Either.Right -> {
                    sendViewEvent(
                        NavigateToTurnScheduled(
                            providerId = selectedProvider.b.id,
                            providerCode = selectedProvider.b.code,
                            customerId = SessionPrefs.getUserId(),
                            serviceList = (viewState as? Loaded)?.selectedServices ?: emptyList(),
                            modifyingTurn = false
                        )
                    )

                    // Uses the country code from SessionPrefs rather than the constructor
                    // countryCode.
                    eventTracker.trackEvent(BeautyServicesListEvents.ActionClickScheduledTurn(SessionPrefs.getCountryCode(), selectedProvider.b.id))
                }
            }
        }
    }

    /**
     * Unlike handleRequestTurnClicked, this never changes the view state and sends no analytics
     * event. A Left is tracked using the session's own error value, and a Right holding null is
     * tracked under a separate error name.
     */
    fun navigateToTurnScheduledModifyingTurn() {
        viewModelScope.launch {
            when (val selectedProvider = beautyProviderUserSession.getSelectedProvider()) {
                is Either.Left -> {
                    errorTrackerComponent.trackError(selectedProvider.a)
                }
                is Either.Right -> {
                    val provider = selectedProvider.b
                    if (provider != null) {
                        sendViewEvent(
                            NavigateToTurnScheduledModifyingTurn(
                                providerId = provider.id,
                                providerCode = provider.code,
                                customerId = SessionPrefs.getUserId(),
                                serviceList = (viewState as? Loaded)?.selectedServices ?: emptyList()
                            )
                        )
                    } else {
                        errorTrackerComponent.trackError(
                            NonStandardErrorEvent("BEAUTY_SERVICES_ERROR_NO_PROVIDER")
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs f right away with a snapshot of the Loaded state and does nothing for any other state.
     * Callers' copy calls therefore build on that snapshot.
     */
    private fun assertViewStateIsContent(f: (Loaded) -> Unit) {
        when (val state = viewState) {
            is Loaded -> f(state)
            else -> { } //Ignore
        }
    }
}
