/*
 * Defines the analytics events for the beauty service list screen, each a fixed name plus a
 * parameter map that always includes Vertical = Beauty, with extra keys per event. Event names
 * such as NAVIGATION_VIEW_CONFIRM_TURN and ACTION_CLICK_TURN_FOR_NOW are the same strings used by
 * the hub picker and detail events, so one name can arrive from several screens.
 */
package com.melnemex.beauty.ui.services.data.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

private const val VERTICAL = "Vertical"
private const val BEAUTY = "Beauty"
private const val SERVICE_LIST = "Service list"
private const val SOURCE = "Source"
private const val PROVIDER_CODE = "providerCode"
private const val COUNTRY_CODE = "Country Code"
private const val TYPE = "Type"
private const val NAVIGATION_VIEW_JEFF_STORE_SERVICES = "NAVIGATION_VIEW_JEFF_STORE_SERVICES"
private const val ACTION_CLICK_SELECT_SERVICE = "ACTION_CLICK_SELECT_SERVICE"
private const val ACTION_CLICK_DESELECT_SERVICE = "ACTION_CLICK_DESELECT_SERVICE"
private const val ACTION_CLICK_HOW_IT_WORKS = "ACTION_CLICK_HOW_IT_WORKS"
private const val NAVIGATION_VIEW_CONFIRM_TURN = "NAVIGATION_VIEW_CONFIRM_TURN"
private const val NONE = "None"
private const val ACTION_CLICK_TURN_FOR_NOW = "ACTION_CLICK_TURN_FOR_NOW"
private const val ACTION_CLICK_SCHEDULED_TURN = "ACTION_CLICK_SCHEDULED_TURN"
private const val PARTNER_CODE = "Partner code"


/**
 * No subclass here relies on the default map; each passes its own and repeats the Vertical tag.
 */
sealed class BeautyServicesListEvents(
    override val name: String,
    override val parameters: Map<String, Any> = mapOf(VERTICAL to BEAUTY)
): SegmentAndFirebaseEvent {

    /**
     * The provider key is "providerCode", unlike the spaced "Country Code" and "Partner code" keys
     * used elsewhere.
     */
    class NavigationViewJeffStoreServices(countryCode: String, providerCode: String) : BeautyServicesListEvents(
        NAVIGATION_VIEW_JEFF_STORE_SERVICES, mapOf(VERTICAL to BEAUTY, PROVIDER_CODE to providerCode, COUNTRY_CODE to countryCode))


    /**
     * Select and deselect carry the same Type key with the service code and differ only in event
     * name.
     */
    class ActionClickSelectService(serviceCode: String) : BeautyServicesListEvents(
        ACTION_CLICK_SELECT_SERVICE, mapOf(VERTICAL to BEAUTY, TYPE to serviceCode))

    class ActionClickDeselectService(serviceCode: String) : BeautyServicesListEvents(
        ACTION_CLICK_DESELECT_SERVICE, mapOf(VERTICAL to BEAUTY, TYPE to serviceCode))

    object ActionClickHowItWorks : BeautyServicesListEvents(
        ACTION_CLICK_HOW_IT_WORKS, mapOf(VERTICAL to BEAUTY, SOURCE to SERVICE_LIST))

    class NavigationViewConfirmTurn(serviceCode: String) : BeautyServicesListEvents(
        NAVIGATION_VIEW_CONFIRM_TURN, mapOf(VERTICAL to BEAUTY, TYPE to serviceCode))

    /**
     * Reports the confirm-turn view with Type "None" in place of a service code.
     */
    object NavigationViewConfirmTurnWithoutServiceSelected: BeautyServicesListEvents(NAVIGATION_VIEW_CONFIRM_TURN, mapOf(VERTICAL to BEAUTY, TYPE to NONE))

    class ActionClickTurnForNow(countryCode: String, partnerCode: String) : BeautyServicesListEvents(
        ACTION_CLICK_TURN_FOR_NOW, mapOf(VERTICAL to BEAUTY, COUNTRY_CODE to countryCode, PARTNER_CODE to partnerCode))

    /**
     * Has the same parameters as ActionClickTurnForNow; the event name alone separates the two
     * turn choices.
     */
    class ActionClickScheduledTurn(countryCode: String, partnerCode: String) : BeautyServicesListEvents(
        ACTION_CLICK_SCHEDULED_TURN, mapOf(VERTICAL to BEAUTY, COUNTRY_CODE to countryCode, PARTNER_CODE to partnerCode))

}
