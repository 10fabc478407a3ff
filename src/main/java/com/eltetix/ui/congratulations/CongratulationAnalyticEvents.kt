/*
 * Defines the analytics events sent from the order-congratulations screen. Each event is a fixed
 * singleton carrying only a name, and the Segment and Firebase tracker receives it as a
 * SegmentAndFirebaseEvent.
 */
package com.eltetix.ui.congratulations

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

private const val ACTION_CLICK_CONGRATS_MYORDERS = "ACTION_CLICK_CONGRATS_MYORDERS"
private const val ACTION_CLICK_CONGRATS_HOME = "ACTION_CLICK_CONGRATS_HOME"

/**
 * Neither subclass passes parameters, so both events are sent with the empty-map default.
 */
sealed class CongratulationAnalyticEvents(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap()
) : SegmentAndFirebaseEvent {

    object ActionClickCongratsMyOrders : CongratulationAnalyticEvents(
        name = ACTION_CLICK_CONGRATS_MYORDERS,
    )

    object ActionClickCongratsHome : CongratulationAnalyticEvents(
        name = ACTION_CLICK_CONGRATS_HOME,
    )
}
