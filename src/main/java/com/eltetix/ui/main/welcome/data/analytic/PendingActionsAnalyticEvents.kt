/*
 * Defines the analytics events for pending subscription actions, each sent under a fixed event
 * name through the SegmentAndFirebaseEvent contract. Three events are singletons with an empty
 * parameter map. The action-required view event is a class because it carries the action type
 * under the "Action Type" key.
 */
package com.eltetix.ui.main.welcome.data.analytic

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

private const val NAVIGATION_VIEW_SUBS_CARD_ERROR: String = "NAVIGATION_VIEW_SUBS_CARD_ERROR"
private const val ACTION_CLICK_SUBS_CARD_ERROR = "ACTION_CLICK_SUBS_CARD_ERROR"
private const val NAVIGATION_VIEW_SUBS_ACTION_REQUIRED = "NAVIGATION_VIEW_SUBS_ACTION_REQUIRED"
private const val ACTION_CLICK_SUBS_ACTION_REQUIRED = "ACTION_CLICK_SUBS_ACTION_REQUIRED"

private const val ACTION_TYPE = "Action Type"

sealed class PendingActionsAnalyticEvents constructor(
    override val name: String,
    override val parameters: Map<String, Any> = mapOf()
) : SegmentAndFirebaseEvent {

    object NavigationViewSubsCardError :
        PendingActionsAnalyticEvents(NAVIGATION_VIEW_SUBS_CARD_ERROR)

    object ActionClickSubsCardError :
        PendingActionsAnalyticEvents(ACTION_CLICK_SUBS_CARD_ERROR)

    /**
     * A new instance is needed per send because the map depends on actionType; for example, "X"
     * gives parameters {"Action Type": "X"}.
     */
    class NavigationViewSubsActionRequired(
        actionType: String
    ) : PendingActionsAnalyticEvents(
        NAVIGATION_VIEW_SUBS_ACTION_REQUIRED, parameters = mapOf(ACTION_TYPE to actionType)
    )

    object ActionClickSubsActionRequired :
        PendingActionsAnalyticEvents(ACTION_CLICK_SUBS_ACTION_REQUIRED)
}
