/*
 * Drives a screen of day tabs for one provider. On initialization it builds seven consecutive
 * dates, starting at the later of the provider's preopening date and today. It also reads the
 * user's subscription status, logs a banner view event and moves the state from Loading to Loaded.
 * Page selections and banner clicks reach handleEvent as ViewEvents: both are logged to analytics,
 * and a banner click also emits ShowSubscription. currentListHasClasses is a public flag that is
 * only read when a page selection is logged.
 */
package com.melnemex.fit.presentation.explore

import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.model.fit.DayRepresentationRetriever
import com.melnemex.core.domain.model.fit.FitSubscriptionStatus
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.fit.analytics.FitPendingCancelBannerDetailEvent
import com.melnemex.fit.analytics.fit.child.FitClassesEvent
import com.melnemex.fit.domain.repository.FitProviderRepository
import com.melnemex.fit.domain.usecase.GetUserSubscriptionStatusUseCase
import com.melnemex.fit.extension.FullProviderExtension
import com.melnemex.library.base.presentation.viewmodel.JeffViewModel
import com.melnemex.library.base.presentation.viewmodel.UiEffect
import com.melnemex.library.base.presentation.viewmodel.UiEvent
import com.melnemex.library.base.presentation.viewmodel.UiState
import org.joda.time.LocalDate

class ExploreViewModel(
    private val fitProviderRepository: FitProviderRepository,
    private val dayRepresentationRetriever: DayRepresentationRetriever,
    private val getUserSubscriptionStatusUseCase: GetUserSubscriptionStatusUseCase,
    private val analyticsTrackerComponent: AnalyticsTrackerComponent,
    val providerId: String
) : JeffViewModel<ExploreViewModel.ViewState, ExploreViewModel.ViewEvent, ExploreViewModel.Effect>(),
    FullProviderExtension {

    companion object {
        /**
         * Number of day tabs; the dates cover offsets 0 through 6 days from the start date.
         */
        const val NUMBER_OF_TABS = 7
    }

    /**
     * Starts as null and is treated as false when a page change is logged.
     */
    var currentListHasClasses: Boolean? = null

    override fun createInitialState(): ViewState = ViewState.Loading

    override suspend fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnPageSelected -> onPageSelected(event.currentPage)
            ViewEvent.OnBannerClicked -> handleOnBannerClicked()
        }
    }

    override suspend fun extraInitializationSteps() {
        super.extraInitializationSteps()

        // The first tab starts at the provider's preopening date when it lies in the future, otherwise today
        val openingDate = fitProviderRepository.getProvider(providerId, false)
            .orNull()?.getPreopeningDate() ?: LocalDate.now()
        val start = if (openingDate.isAfter(LocalDate.now())) openingDate else LocalDate.now()
        // Gives seven consecutive days, from start up to start plus six days.
        val dates = (0 until NUMBER_OF_TABS).map { i -> start.plusDays(i) }
        // Falls back to UNKNOWN when the use case yields no value, so Loaded always carries a
        // status.
        val status = getUserSubscriptionStatusUseCase().orNull()?.status
            ?: FitSubscriptionStatus.UNKNOWN
        analyticsTrackerComponent.trackEvent(
            FitPendingCancelBannerDetailEvent.NavigationView(FitPendingCancelBannerDetailEvent.From.CLASS_LIST)
        )
        // Loading is replaced only after both lookups return, so the dates and the banner status
        // arrive together.
        setState { ViewState.Loaded(dates, providerId, status) }
    }

    private fun onPageSelected(currentPage: Int) {
        val state = currentState
        // Selections made while still Loading are ignored, because there are no dates to index.
        // currentPage must lie in 0 until NUMBER_OF_TABS, or dates[currentPage] throws.
        if (state is ViewState.Loaded) {
            analyticsTrackerComponent.trackEvent(
                FitClassesEvent.ClickInOtherDay(
                    currentListHasClasses ?: false,
                    dayRepresentationRetriever.get(state.dates[currentPage]).dateString,
                    dayRepresentationRetriever.get(state.dates.first()).dateString
                )
            )
        }
    }

    private fun handleOnBannerClicked() {
        analyticsTrackerComponent.trackEvent(
            FitPendingCancelBannerDetailEvent.OnClickBannerPending(FitPendingCancelBannerDetailEvent.From.CLASS_LIST)
        )
        setEffect { Effect.ShowSubscription }
    }

    sealed class ViewState : UiState {
        object Loading : ViewState()

        data class Loaded(val dates: List<LocalDate>, val providerId: String, val subscriptionStatus: FitSubscriptionStatus) : ViewState() {
            /**
             * Only ACTIVE_PENDING_CANCEL shows the banner; every other status, including UNKNOWN,
             * hides it.
             */
            val showBanner: Boolean
                get() = subscriptionStatus == FitSubscriptionStatus.ACTIVE_PENDING_CANCEL
        }
    }

    sealed class ViewEvent : UiEvent {
        data class OnPageSelected(val currentPage: Int) : ViewEvent()
        object OnBannerClicked : ViewEvent()
    }

    sealed class Effect : UiEffect {
        object ShowSubscription : Effect()
    }
}
