package com.melnemex.relax.ui.services.data.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

// region Vertical
private const val VERTICAL = "Vertical"

// endregion Vertical

// region Values
private const val RELAX = "Relax"
/**
 * Source value for How It Works tapped on the service detail screen. It tells this apart from the
 * list screen's event, which has the same name.
 */
private const val SERVICES_INFO = "Service_info"

// endregion Values

// region Additional params
private const val TYPE = "Type"
private const val SOURCE = "Source"

// endregion Additional params

// region Names
private const val NAVIGATION_VIEW_CONFIRM_TURN = "NAVIGATION_VIEW_CONFIRM_TURN"
/**
 * This is the same event name as in RelaxServicesListEvents. Only the Source parameter shows which
 * screen sent it.
 */
private const val ACTION_CLICK_HOW_IT_WORKS = "ACTION_CLICK_HOW_IT_WORKS"
/**
 * The confirm-turn click sends only the default Vertical parameter, with no Type.
 */
private const val ACTION_CLICK_CONFIRM_TURN = "ACTION_CLICK_CONFIRM_TURN"

// endregion Names

internal sealed class RelaxServicesDetailEvents(
    override val name: String,
    override val parameters: Map<String, Any> = mapOf(
        VERTICAL to RELAX
    )
) : SegmentAndFirebaseEvent {
    /**
     * Navigation - View Confirm Turn
     * @param serviceCode type of selected service
     */
    class NavigationViewConfirmTurn(serviceCode: String) : RelaxServicesDetailEvents(
        name = NAVIGATION_VIEW_CONFIRM_TURN,
        parameters = mapOf(
            VERTICAL to RELAX,
            TYPE to serviceCode
        )
    )

    /**
     * Action - Click How It Works
     */
    object ActionClickHowItWorks : RelaxServicesDetailEvents(
        name = ACTION_CLICK_HOW_IT_WORKS,
        parameters = mapOf(
            "Vertical" to "Relax",
            "Source" to SERVICES_INFO
        )
    )

    /**
     * Action - Click Confirm Turn
     */
    object ActionClickConfirmTurn : RelaxServicesDetailEvents(
        name = ACTION_CLICK_CONFIRM_TURN
    )
}
