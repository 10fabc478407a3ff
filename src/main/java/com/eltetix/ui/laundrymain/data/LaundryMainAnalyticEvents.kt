/*
 * Defines the laundry main screen's analytics events as a closed set of SegmentAndFirebaseEvent
 * subtypes, each fixing a name and a parameter map built from the private constants at the bottom.
 * Events without arguments are singleton objects. NavigationViewUpdatePartnerInfo is the only
 * class, because each instance carries its own provider and country codes.
 */
package com.eltetix.ui.laundrymain.data

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

/**
 * Parameters default to an empty map, so events that pass none report no attributes.
 */
sealed class LaundryMainAnalyticEvents(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap()
) : SegmentAndFirebaseEvent {

    object NavigationViewMainScreen : LaundryMainAnalyticEvents(
        name = NAVIGATION_VIEW_MAIN_SCREEN,
        parameters = mapOf(VERTICAL to LAUNDRY)
    )

    /**
     * Uses the same event name as NavigationViewMainScreen, so only the parameters tell the two
     * apart: {Update: Store, Country Code: countryCode, Provider Code: providerCode} here, versus
     * {Vertical: Laundry} there.
     */
    class NavigationViewUpdatePartnerInfo(
        providerCode: String,
        countryCode: String
    ) : LaundryMainAnalyticEvents(
        name = NAVIGATION_VIEW_MAIN_SCREEN,
        parameters = mapOf(
            UPDATE to STORE,
            COUNTRY_CODE to countryCode,
            PROVIDER_CODE to providerCode
        )
    )

    object ActionClickChangeAddressMenu : LaundryMainAnalyticEvents(
        name = ACTION_CLICK_CHANGE_ADDRESS_MENU
    )

    object ActionClickInitialChoiceSubscriptions : LaundryMainAnalyticEvents(
        name = ACTION_CLICK_INITIAL_CHOICE_SUBSCRIPTIONS
    )

    object ActionClickInitialChoiceEcommerce : LaundryMainAnalyticEvents(
        name = ACTION_CLICK_INITIAL_CHOICE_ECOMMERCE
    )

    object NavigationViewInAppReview : LaundryMainAnalyticEvents(
        name = NAVIGATION_VIEW_IN_APP_REVIEW
    )

    object ActionClickTakeMySelf : LaundryMainAnalyticEvents(
        name = ACTION_CLICK_TAKE_MYSELF
    )

}

private const val ACTION_CLICK_CHANGE_ADDRESS_MENU = "ACTION_CLICK_CHANGE_ADDRESS_MENU"

private const val ACTION_CLICK_INITIAL_CHOICE_ECOMMERCE = "ACTION_CLICK_INITIAL_CHOICE_ECOMMERCE"

private const val ACTION_CLICK_INITIAL_CHOICE_SUBSCRIPTIONS = "ACTION_CLICK_INITIAL_CHOICE_SUBSCRIPTIONS"

private const val ACTION_CLICK_TAKE_MYSELF = "ACTION_CLICK_TAKE_MYSELF"

private const val COUNTRY_CODE = "Country Code"

private const val LAUNDRY = "Laundry"

private const val NAVIGATION_VIEW_IN_APP_REVIEW = "NAVIGATION_VIEW_IN_APP_REVIEW"

private const val NAVIGATION_VIEW_MAIN_SCREEN = "NAVIGATION_VIEW_MAIN_SCREEN"

private const val PROVIDER_CODE = "Provider Code"

private const val STORE = "Store"

private const val UPDATE = "Update"

private const val VERTICAL = "Vertical"
