/*
 * Defines the analytics events sent from the beauty hub picker, each a fixed event name plus a
 * parameter map that always carries Vertical = Beauty.
 */
package com.melnemex.beauty.ui.selecthub.data.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

private const val VERTICAL = "Vertical"
private const val TYPE = "Type"
private const val ACTION_CLICK_SEE_SERVICES = "ACTION_CLICK_SEE_SERVICES"
private const val COUNTRY_CODE = "Country Code"
private const val ACTION_CLICK_TURN_FOR_NOW = "ACTION_CLICK_TURN_FOR_NOW"
private const val ACTION_CLICK_SCHEDULED_TURN = "ACTION_CLICK_SCHEDULED_TURN"
private const val PARTNER_CODE = "Partner code"
private const val BEAUTY = "Beauty"
private const val NAVIGATION_VIEW_CONFIRM_TURN = "NAVIGATION_VIEW_CONFIRM_TURN"
private const val NONE = "None"

/**
 * Subclasses that pass no map, such as ActionClickSeeServices, send only the Vertical tag.
 */
sealed class BeautySelectHubEvents(
    override val name: String,
    override val parameters: Map<String, Any> = mapOf(VERTICAL to BEAUTY)
): SegmentAndFirebaseEvent {
    object ActionClickSeeServices : BeautySelectHubEvents(ACTION_CLICK_SEE_SERVICES)
    class NavigationViewConfirmTurn(serviceCode: String) : BeautySelectHubEvents(NAVIGATION_VIEW_CONFIRM_TURN, mapOf(VERTICAL to BEAUTY, TYPE to serviceCode))
    /**
     * Shares the NAVIGATION_VIEW_CONFIRM_TURN name with NavigationViewConfirmTurn but reports Type
     * as "None", so the view is still counted when no service was chosen.
     */
    object NavigationViewConfirmTurnWithoutServiceSelected: BeautySelectHubEvents(NAVIGATION_VIEW_CONFIRM_TURN, mapOf(VERTICAL to BEAUTY, TYPE to NONE))
    class ActionClickTurnForNow(countryCode: String, partnerCode: String) : BeautySelectHubEvents(ACTION_CLICK_TURN_FOR_NOW, mapOf(VERTICAL to BEAUTY, COUNTRY_CODE to countryCode, PARTNER_CODE to partnerCode))
    /**
     * Has the same parameters as ActionClickTurnForNow; only the event name tells the two turn
     * choices apart.
     */
    class ActionClickScheduledTurn(countryCode: String, partnerCode: String) : BeautySelectHubEvents(ACTION_CLICK_SCHEDULED_TURN, mapOf(VERTICAL to BEAUTY, COUNTRY_CODE to countryCode, PARTNER_CODE to partnerCode))

}
