/*
 * Defines the analytics events for the beauty service detail screen; every event carries Vertical
 * = Beauty, and some add a Source or Type key.
 */
package com.melnemex.beauty.ui.services.data.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

private const val VERTICAL = "Vertical"
private const val BEAUTY = "Beauty"
private const val SOURCE = "Source"
private const val SERVICES_INFO = "Service_info"
private const val TYPE = "Type"
private const val ACTION_CLICK_HOW_IT_WORKS = "ACTION_CLICK_HOW_IT_WORKS"
private const val ACTION_CLICK_CONFIRM_TURN = "ACTION_CLICK_CONFIRM_TURN"
private const val NAVIGATION_VIEW_CONFIRM_TURN = "NAVIGATION_VIEW_CONFIRM_TURN"

sealed class BeautyServicesDetailEvents(
    override val name: String,
    override val parameters: Map<String, Any> = mapOf(VERTICAL to BEAUTY)
): SegmentAndFirebaseEvent {

    /**
     * Source "Service_info" tells this how-it-works click apart from the one sent from the service
     * list.
     */
    object ActionClickHowItWorks : BeautyServicesDetailEvents(ACTION_CLICK_HOW_IT_WORKS, mapOf(VERTICAL to BEAUTY, SOURCE to SERVICES_INFO))

    class NavigationViewConfirmTurn(serviceCode: String) : BeautyServicesDetailEvents(
                NAVIGATION_VIEW_CONFIRM_TURN, mapOf(VERTICAL to BEAUTY, TYPE to serviceCode))


    /**
     * Takes the default map, so only the Vertical tag is sent.
     */
    object ActionClickConfirmTurn : BeautyServicesDetailEvents(ACTION_CLICK_CONFIRM_TURN)


}
