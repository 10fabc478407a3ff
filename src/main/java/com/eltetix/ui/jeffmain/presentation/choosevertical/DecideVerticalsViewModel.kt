/*
 * Builds the vertical-selection screen and turns clicks on it into navigation events.
 * getInitialViewState looks up, for the session's country, which business verticals and scaler
 * platforms are available. It merges both into one map from item to availability flag, splits that
 * map into available and unavailable lists, and attaches the first pending action of the user. The
 * click handlers check the chosen item against availableVerticals in the current viewState and
 * emit either a Show event for that destination or an unavailable event.
 */
package com.eltetix.ui.jeffmain.presentation.choosevertical

import androidx.lifecycle.viewModelScope
import arrow.core.extensions.list.foldable.exists
import arrow.core.getOrHandle
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.track
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.ScalerPlatform
import com.melnemex.core.domain.model.misc.ScalerPlatformType
import com.melnemex.core.domain.model.pendingActions.PendingAction
import com.melnemex.core.domain.session.UserSession
import com.melnemex.feature.verticalnotavailable.domain.usecase.GetAvailableScalersForCountryUseCase
import com.melnemex.feature.verticalnotavailable.domain.usecase.GetAvailableVerticalsForCountryUseCase
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.eltetix.managers.AccountManager
import com.eltetix.ui.main.welcome.data.analytic.PendingActionsAnalyticEvents
import com.eltetix.ui.main.welcome.domain.GetUserPendingActions
import kotlinx.coroutines.launch

class DecideVerticalsViewModel(
    private val getAvailableVerticalsForCountryUseCase: GetAvailableVerticalsForCountryUseCase,
    private val getAvailableScalersForCountryUseCase: GetAvailableScalersForCountryUseCase,
    private val getUserPendingActions: GetUserPendingActions,
    private val userSession: UserSession,
    private val eventTracker: AnalyticsTrackerComponent,
    private val errorTrackerComponent: ErrorTrackerComponent
) : JeffViewModel<DecideVerticalsViewModel.ViewState, DecideVerticalsViewModel.ViewEvent>(), VerticalItemMapper {

    /**
     * availableVerticals and unavailableVerticals are split from the same merged map, so an item
     * appears in exactly one of them; userPendingAction holds at most one action.
     */
    data class ViewState(
        val titleName: String?,
        val availableVerticals: List<MainScreenItem>,
        val unavailableVerticals: List<MainScreenItem>,
        val userPendingAction: PendingAction? = null
    )

    /**
     * One-shot navigation events; ShowScalerPlatform carries the URL to open, and the unavailable
     * events carry the type that was refused.
     */
    sealed class ViewEvent {
        object ShowLaundry : ViewEvent()
        object ShowBeauty : ViewEvent()
        object ShowFit : ViewEvent()
        object ShowRelax : ViewEvent()
        object ShowWorks : ViewEvent()

        object ShowLogin : ViewEvent()
        data class ShowVerticalUnavailable(val businessType: BusinessType) : ViewEvent()
        data class ShowScalerUnavailable(val scalerPlatform: ScalerPlatformType) : ViewEvent()
        data class ProcessPendingAction(val pendingAction: PendingAction) : ViewEvent()
        data class ShowScalerPlatform(val scalerPlatformUrl: String) : ViewEvent()
    }

    /**
     * Tracks the main-screen view tagged with the JEFF vertical, and logs the subscription-card
     * error view only when viewState holds a pending action.
     */
    override suspend fun extraInitializationSteps() {
        track(
            id = AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_MAIN_SCREEN,
            attributes = hashMapOf(
                AnalyticEvent.EVENT_ATTRIBUTES.VERTICAL to AnalyticEvent.VERTICALS.JEFF.nameAttribute
            )
        )

        if (viewState.userPendingAction != null) {
            eventTracker.trackEvent(PendingActionsAnalyticEvents.NavigationViewSubsCardError)
        }
    }

    override suspend fun getInitialViewState(): ViewState {
        // Maps each screen item to whether it is available; since the keys are unique, a later
        // entry with an equal item replaces an earlier one.
        val availableVerticalItems: MutableMap<MainScreenItem, Boolean> = mutableMapOf()

        // todo usar coroutines y dispatcherService?
        val verticalsAvailabilityMap = getAvailableVerticalsForCountryUseCase.invoke(userSession.countryCode)
        // Both lookups use the same session country code, so verticals and scaler platforms always
        // describe one country.
        val scalerPlatformsAvailabilityMap = getAvailableScalersForCountryUseCase(userSession.countryCode)

        // Only the keys are converted to screen items; each availability Boolean is kept as it
        // was.
        availableVerticalItems += verticalsAvailabilityMap.mapKeys {
            it.key.toVerticalItem()
        }

        // todo revisar idea de unificar como vertical al scaler, pendiente de saber si iremos hasta el final
        // si no debería migrar
        availableVerticalItems += scalerPlatformsAvailabilityMap.mapKeys {
            it.key.toVerticalItem()
        }

        val userName = AccountManager.customer.name

        // TODO: Esto se usará todas partes debe implementarse un Managers.customer
        val userPendingActionsList = getUserPendingActions().getOrHandle {
            // A failed lookup of pending actions becomes an empty list, so the screen still
            // builds, with no pending action.
            emptyList()
        }

        // Example: a merged map {Laundry→true, Beauty→false, Clean→true} gives available [Laundry,
        // Clean] and unavailable [Beauty], in insertion order, because mutableMapOf and filter
        // keep that order.
        return ViewState(
            titleName = userName,
            availableVerticals = availableVerticalItems.filter { it.value }.keys.toList(),
            unavailableVerticals = availableVerticalItems.filter { !it.value }.keys.toList(),
            userPendingAction = userPendingActionsList.firstOrNull() // We can only attend to one pending action

        )
    }

    /**
     * Tracks the click with the business type or the platform type, then passes the item on to the
     * matching selection handler.
     */
    fun onVerticalClick(mainScreenItem: MainScreenItem) {
        viewModelScope.launch {
            when (mainScreenItem) {
                is MainScreenItem.VerticalItem -> {
                    AnalyticsManager.trackEvent(AnalyticEvent(AnalyticEvent.EVENT_ID.ACTION_CLICK_INITIAL_CHOICE), mainScreenItem.businessType)

                    onVerticalSelected(mainScreenItem.businessType)
                }
                is MainScreenItem.ScalerItem -> {
                    AnalyticsManager.trackEvent(AnalyticEvent(AnalyticEvent.EVENT_ID.ACTION_CLICK_INITIAL_CHOICE), mainScreenItem.scalerPlatform.type)

                    onScalerPlatformSelected(mainScreenItem.scalerPlatform)
                }
            }

        }
    }

    /**
     * Availability is read from the current viewState rather than fetched again; a type that is
     * listed as unavailable, or not listed at all, produces ShowVerticalUnavailable.
     */
    fun onVerticalSelected(businessType: BusinessType) {
        viewModelScope.launch {
            // TODO async/await?
            if (viewState.availableVerticals.exists {
                    (it is MainScreenItem.VerticalItem) && (it.businessType == businessType)
                }) {
                when (businessType) {
                    BusinessType.LAUNDRY -> sendViewEvent(ViewEvent.ShowLaundry)
                    BusinessType.BEAUTY -> sendViewEvent(ViewEvent.ShowBeauty)
                    BusinessType.FIT -> sendViewEvent(ViewEvent.ShowFit)
                    BusinessType.RELAX -> sendViewEvent(ViewEvent.ShowRelax)
                    BusinessType.WORKS -> sendViewEvent(ViewEvent.ShowWorks)
                }
            } else {
                sendViewEvent(ViewEvent.ShowVerticalUnavailable(businessType))
            }
        }
    }

    /**
     * A platform counts as available only when an equal ScalerPlatform is found among the
     * available ScalerItems, so the whole object must match, not just its type.
     */
    fun onScalerPlatformSelected(scalerPlatform: ScalerPlatform) {
        viewModelScope.launch {
            // TODO async/await?
            if (viewState.availableVerticals.exists {
                    (it is MainScreenItem.ScalerItem) && (it.scalerPlatform == scalerPlatform)
                }) {
                when (scalerPlatform.type) {
                    ScalerPlatformType.CLEAN -> {
                        // When the URL is null, the coroutine returns without sending any event,
                        // so the click has no visible effect.
                        val scalerUrl = scalerPlatform.url ?: return@launch // todo switch for error state

                        sendViewEvent(ViewEvent.ShowScalerPlatform(scalerUrl))
                    }
                }
            } else {
                sendViewEvent(ViewEvent.ShowScalerUnavailable(scalerPlatform.type))
            }
        }
    }

    /**
     * Does nothing when there is no pending action; the click is tracked at once, while the event
     * is sent from a coroutine.
     */
    fun onPendingActionClicked() {
        viewState.userPendingAction?.let { pendingAction ->
            viewModelScope.launch {
                sendViewEvent(ViewEvent.ProcessPendingAction(pendingAction))
            }

            eventTracker.trackEvent(PendingActionsAnalyticEvents.ActionClickSubsCardError)
        }
    }

}
