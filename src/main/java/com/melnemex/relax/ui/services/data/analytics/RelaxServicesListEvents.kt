package com.melnemex.relax.ui.services.data.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

// region Vertical
private const val VERTICAL = "Vertical"
// endregion Vertical

// region Values
private const val RELAX = "Relax"
/**
 * Parameter keys are case-sensitive. The view event writes these keys as literals, so they must
 * stay equal to these constants.
 */
private const val PROVIDER_CODE = "providerCode"
private const val COUNTRY_CODE = "CountryCode"
/**
 * Source value for How It Works tapped on the services list. The detail screen sends a different
 * Source under the same event name.
 */
private const val SERVICE_LIST = "Service list"
/**
 * Type value when select is tapped with no service chosen. It shares ACTION_CLICK_SELECT_SERVICE
 * with the normal case, so Type is the only difference.
 */
private const val NONE = "None"
// endregion Values

// region Additional params
private const val TYPE = "Type"
private const val SOURCE = "Source"
// endregion Additional params

// region Names
private const val NAVIGATION_VIEW_JEFF_STORE_SERVICES = "NAVIGATION_VIEW_JEFF_STORE_SERVICES"
private const val ACTION_CLICK_HOW_IT_WORKS = "ACTION_CLICK_HOW_IT_WORKS"
private const val ACTION_CLICK_SELECT_SERVICE = "ACTION_CLICK_SELECT_SERVICE"
/**
 * The category click reports the category name under the Type key, the same key that service
 * clicks use for the service code.
 */
private const val ACTION_CLICK_RELAX_CATEGORY = "ACTION_CLICK_RELAX_CATEGORY"
// endregion Names

internal sealed class RelaxServicesListEvents(
    override val name: String,
    override val parameters: Map<String, Any> = mapOf(
        VERTICAL to RELAX
    )
) : SegmentAndFirebaseEvent {
    /**
     * Navigation - View Jeff store services
     * @param providerCode code of the provider
     * @param countryCode the country we are in
     */
    class NavigationViewJeffStoreServices(countryCode: String, providerCode: String) : RelaxServicesListEvents(
        name = NAVIGATION_VIEW_JEFF_STORE_SERVICES,
        parameters = mapOf(
            "Vertical" to "Relax",
            "providerCode" to providerCode,
            "CountryCode" to countryCode
        )
    )

    /**
     * Action - Click Select Service
     * @param serviceCode type of selected service
     */
    class ActionClickSelectService(serviceCode: String) : RelaxServicesListEvents(
        name = ACTION_CLICK_SELECT_SERVICE,
        parameters = mapOf(
            VERTICAL to RELAX,
            TYPE to serviceCode
        )
    )

    /**
     * Action - Click Select Service
     */
    object ActionClickSelectServiceWithoutServiceSelected : RelaxServicesListEvents(
        name = ACTION_CLICK_SELECT_SERVICE,
        parameters = mapOf(
            VERTICAL to RELAX,
            TYPE to NONE
        )
    )

    /**
     * Action - Click How It Works
     */
    object ActionClickHowItWorks : RelaxServicesListEvents(
        name = ACTION_CLICK_HOW_IT_WORKS,
        parameters = mapOf(
            VERTICAL to RELAX,
            SOURCE to SERVICE_LIST
        )
    )

    /**
     * Action - Click Select Relax Category
     */
    class ActionClickSelectCategory(categoryName: String) : RelaxServicesListEvents(
        name = ACTION_CLICK_RELAX_CATEGORY,
        parameters = mapOf(
            VERTICAL to RELAX,
            TYPE to categoryName
        )
    )
}
