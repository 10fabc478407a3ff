/*
 * Drives a two-level help menu. It starts in ShowingAskForHelp, which offers REQUEST_HELP and
 * INCIDENCE_STATE. Clicking REQUEST_HELP switches the state to ShowingHelpCategories, and
 * handleBackPressed returns to the first level. Every other category becomes a one-off ViewEvents
 * navigation, sent from a coroutine launched in viewModelScope. The entries on offer come from the
 * current ViewState's helpCategories, so the state alone decides which categories can be clicked.
 */
package com.eltetix.ui.help.presentation.helpCategories

import androidx.lifecycle.viewModelScope
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.eltetix.ui.help.data.HelpAnalyticEvent
import com.eltetix.ui.help.domain.HelpCategory
import com.eltetix.ui.help.domain.IncidenceType
import java.io.Serializable
import kotlinx.coroutines.launch

class HelpCategoriesViewModel(
    private val eventTracker: AnalyticsTrackerComponent
) : JeffViewModel<HelpCategoriesViewModel.ViewState, HelpCategoriesViewModel.ViewEvents>() {

    override suspend fun getInitialViewState(): ViewState = ViewState.ShowingAskForHelp

    /**
     * Only REQUEST_HELP changes state; each other branch sends exactly one navigation event. The
     * five incidence categories map onto the IncidenceType of the same name, so INVOICE becomes
     * NavigateToCreateIncidence(IncidenceType.INVOICE), while ORDERS and REQUEST_INFO open their
     * own screens.
     */
    fun handleHelpCategoryClicked(helpCategory: HelpCategory) {
        when (helpCategory) {
            HelpCategory.REQUEST_HELP -> updateViewState { ViewState.ShowingHelpCategories }
            HelpCategory.INCIDENCE_STATE -> navigateToMyIncidences()
            HelpCategory.ORDERS -> navigateToOrdersHistory()
            HelpCategory.GENERAL_FEEDBACK -> navigateToCreateIncidence(IncidenceType.GENERAL_FEEDBACK)
            HelpCategory.PROMO_NOT_ACCEPTED -> navigateToCreateIncidence(IncidenceType.PROMO_NOT_ACCEPTED)
            HelpCategory.INVOICE -> navigateToCreateIncidence(IncidenceType.INVOICE)
            HelpCategory.OTHERS -> navigateToCreateIncidence(IncidenceType.OTHERS)
            HelpCategory.SUBSCRIPTION_CANCELLATION -> navigateToCreateIncidence(IncidenceType.SUBSCRIPTION_CANCELLATION)
            HelpCategory.REQUEST_INFO -> navigateToContactUs()
        }.exhaustive
    }

    private fun navigateToMyIncidences() {
        viewModelScope.launch {
            sendViewEvent(ViewEvents.NavigateToMyIncidences)
        }
    }

    private fun navigateToOrdersHistory() {
        viewModelScope.launch {
            sendViewEvent(ViewEvents.NavigateToOrdersHistory)
        }
    }

    private fun navigateToCreateIncidence(incidenceType: IncidenceType) {
        // This is the only path here that reports analytics, and the event is tracked
        // synchronously before the coroutine sending the navigation event is launched.
        eventTracker.trackEvent(HelpAnalyticEvent.ActionClickHelpCategory(incidenceType))
        viewModelScope.launch {
            sendViewEvent(ViewEvents.NavigateToCreateIncidence(incidenceType))
        }
    }

    private fun navigateToContactUs() {
        viewModelScope.launch {
            sendViewEvent(ViewEvents.NavigateToContactUs)
        }
    }

    /**
     * Always resets to ShowingAskForHelp, even when that level is already the current state.
     */
    fun handleBackPressed() {
        updateViewState { ViewState.ShowingAskForHelp }
    }

    sealed class ViewEvents {
        object NavigateToMyIncidences : ViewEvents()
        object NavigateToOrdersHistory : ViewEvents()
        data class NavigateToCreateIncidence(val incidenceType: IncidenceType) : ViewEvents()
        object NavigateToContactUs : ViewEvents()
    }

    sealed class ViewState : Serializable {

        /**
         * Each subclass computes this in a getter, so every read builds a fresh list, in the order
         * given in that subclass.
         */
        abstract val helpCategories: List<HelpCategory>

        object ShowingAskForHelp : ViewState() {
            override val helpCategories: List<HelpCategory>
                get() = listOf(HelpCategory.REQUEST_HELP, HelpCategory.INCIDENCE_STATE)
        }

        object ShowingHelpCategories : ViewState() {
            override val helpCategories: List<HelpCategory>
                get() = listOf(
                    HelpCategory.ORDERS,
                    HelpCategory.GENERAL_FEEDBACK,
                    HelpCategory.PROMO_NOT_ACCEPTED,
                    HelpCategory.SUBSCRIPTION_CANCELLATION,
                    HelpCategory.REQUEST_INFO,
                    HelpCategory.INVOICE,
                    HelpCategory.OTHERS
                )
        }
    }
}
