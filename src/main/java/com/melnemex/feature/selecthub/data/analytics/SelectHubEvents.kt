/*
 * Defines the analytics events of the hub selection flow as subclasses of one sealed type, each
 * fixing an event name and building its parameter map when it is constructed. Every event except
 * ActionClickConfirmStore carries the business type, translated by the shared mapper, under
 * "Vertical", plus step-specific keys such as store, country code, coordinates or distance.
 * Several pairs share one event name and differ only in one parameter value, so a consumer reads
 * "Geo permissions", "Action" or "Status" to tell them apart. Each instance exposes its name and
 * parameters through SegmentAndFirebaseEvent.
 */
package com.melnemex.feature.selecthub.data.analytics

import com.melnemex.core.analytics.v2.BusinessTypeAnalyticsMapper
import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent
import com.melnemex.core.domain.model.misc.BusinessType

// PAGE
private const val NAVIGATION_VIEW_JEFF_STORES = "NAVIGATION_VIEW_JEFF_STORES"
private const val NAVIGATION_VIEW_GEOLOCATION_PERMISSIONS = "NAVIGATION_VIEW_GEOLOCATION_PERMISSIONS"
private const val NAVIGATION_VIEW_JEFF_STORE_INFORMATION = "NAVIGATION_VIEW_JEFF_STORE_INFORMATION"

// EVENT
private const val ACTION_CLICK_ADDRESS_ACCESS = "ACTION_CLICK_ADDRESS_ACCESS"
private const val ACTION_CLICK_SELECT_JEFF_STORE = "ACTION_CLICK_SELECT_JEFF_STORE"
private const val ACTION_CLICK_SEARCH_JEFF_STORE = "ACTION_CLICK_SEARCH_JEFF_STORE"
private const val ACTION_CLICK_VIEW_JEFF_STORE_INFORMATION = "ACTION_CLICK_VIEW_JEFF_STORE_INFORMATION"
private const val ACTION_CLICK_GOING_BACK_TO_VERTICAL_HOME = "ACTION_CLICK_GOING_BACK_TO_VERTICAL_HOME"
private const val ACTION_CLICK_GEOLOCATION = "ACTION_CLICK_GEOLOCATION"
private const val ACTION_CLICK_CONFIRM_STORE = "ACTION_CLICK_CONFIRM_STORE"

private const val CUSTOMER_SET_GEOLOCATION = "CUSTOMER_SET_GEOLOCATION"

// EVENT PARAMS
private const val VERTICAL = "Vertical"

private const val RELAX_JEFF_CENTER_SELECTION = "Relax Jeff center selection"

private const val ADDRESS = "Address"
private const val COUNTRY_CODE = "Country Code"

private const val PROVIDER_CODE = "providerCode"
private const val LATITUDE = "Latitude"
private const val LONGITUDE = "Longitude"

private const val GEO_PERMISSIONS = "Geo permissions"
private const val ENABLED = "Enabled"
private const val DISABLED = "Disabled"

private const val SOURCE = "Source"
private const val NONE = "None"

private const val STATUS = "Status"
private const val OPEN = "Open"
private const val CLOSE = "Close"

private const val STORE = "Store"
private const val DISTANCE = "Distance"

// Action param
private const val ACTION = "Action"
private const val GRANTED = "granted"
private const val DENIED = "denied"

private const val LATITUDE_HUB = "Latitude hub"
private const val LONGITUDE_HUB = "Longitude hub"

/**
 * Arguments to a superclass constructor are evaluated before the instance exists, so the
 * subclasses cannot call the getAnalyticsString they inherit and use this top-level mapper
 * instead. It overrides nothing, so it relies only on the interface's default members.
 */
val mapper = object : BusinessTypeAnalyticsMapper {}

sealed class SelectHubEvents private constructor(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap()
) : SegmentAndFirebaseEvent, BusinessTypeAnalyticsMapper {
    /**
     * As a data class, its equality and hashCode compare only businessType, not the derived
     * parameters map.
     */
    data class NavigationViewGeolocationPermissions(
        val businessType: BusinessType
    ) : SelectHubEvents(
        name = "NAVIGATION_VIEW_GEOLOCATION_PERMISSIONS",
        parameters = mapOf(
            "Vertical" to mapper.getAnalyticsString(
                businessType
            )
        )
    )

    /**
     * Shares its event name with the Disabled variant; only the "Geo permissions" value differs,
     * while country code and store name are passed through unchanged.
     */
    data class NavigationViewJeffStoresWithGeolocationEnabled(
        val businessType: BusinessType,
        val countryCode: String,
        val hubName: String
    ) : SelectHubEvents(
        name = "NAVIGATION_VIEW_JEFF_STORES",
        parameters = mapOf(
            "Vertical" to mapper.getAnalyticsString(
                businessType
            ),
            "Geo permissions" to "Enabled",
            "Country Code" to countryCode,
            "Store" to hubName
        )
    )

    data class NavigationViewJeffStoresWithGeolocationDisabled(
        val businessType: BusinessType,
        val countryCode: String,
        val hubName: String
    ) : SelectHubEvents(
        name = "NAVIGATION_VIEW_JEFF_STORES",
        parameters = mapOf(
            "Vertical" to mapper.getAnalyticsString(
                businessType
            ),
            "Geo permissions" to "Disabled",
            "Country Code" to countryCode,
            "Store" to hubName
        )
    )

    /**
     * Numeric values keep their own types in the map, with coordinates as Double and distance as
     * Float, which is why parameters is typed Map<String, Any>.
     */
    data class NavigationViewJeffStoreInformationWithGeolocationEnabled(
        val businessType: BusinessType,
        val customerLatitude: Double,
        val customerLongitude: Double,
        val distance: Float,
        val hubLatitude: Double,
        val hubLongitude: Double,
        val hubCode: String,
        val countryCode: String,
        val hubName: String
    ) : SelectHubEvents(
        name = "NAVIGATION_VIEW_JEFF_STORE_INFORMATION",
        parameters = mapOf(
            "Vertical" to mapper.getAnalyticsString(
                businessType
            ),
            "Geo permissions" to "Enabled",
            "Latitude" to customerLatitude,
            "Longitude" to customerLongitude,
            "Distance" to distance,
            "Latitude hub" to hubLatitude,
            "Longitude hub" to hubLongitude,
            "Country Code" to countryCode,
            "providerCode" to hubCode,
            "Store" to hubName
        )
    )

    /**
     * Without location, the customer coordinates and distance are reported as the string "None",
     * so the same keys hold a String here and numbers in the Enabled variant. providerCode and
     * Country Code are written in swapped order compared with that variant, which changes only the
     * map's iteration order.
     */
    data class NavigationViewJeffStoreInformationWithGeolocationDisabled(
        val businessType: BusinessType,
        val hubLatitude: Double,
        val hubLongitude: Double,
        val hubCode: String,
        val countryCode: String,
        val hubName: String
    ) : SelectHubEvents(
        name = "NAVIGATION_VIEW_JEFF_STORE_INFORMATION",
        parameters = mapOf(
            "Vertical" to mapper.getAnalyticsString(
                businessType
            ),
            "Geo permissions" to "Disabled",
            "Latitude" to "None",
            "Longitude" to "None",
            "Distance" to "None",
            "Latitude hub" to hubLatitude,
            "Longitude hub" to hubLongitude,
            "providerCode" to hubCode,
            "Country Code" to countryCode,
            "Store" to hubName
        )
    )

    data class ActionClickGoingBackToVerticalHome(
        val businessType: BusinessType
    ) : SelectHubEvents(
        name = "ACTION_CLICK_GOING_BACK_TO_VERTICAL_HOME",
        parameters = mapOf(
            "Vertical" to mapper.getAnalyticsString(
                businessType
            ),
            "Source" to "Relax Jeff center selection"
        )
    )

    /**
     * Open and Close share one event name and are told apart by the "Action" value, which is
     * capitalised here, unlike the lower-case "Status" values of the CustomerSetGeolocation
     * events.
     */
    data class ActionClickSearchJeffStoreOpen(
        val businessType: BusinessType
    ) : SelectHubEvents(
        name = "ACTION_CLICK_SEARCH_JEFF_STORE",
        parameters = mapOf(
            "Vertical" to mapper.getAnalyticsString(
                businessType
            ),
            "Action" to "Open"
        )
    )

    data class ActionClickSearchJeffStoreClose(
        val businessType: BusinessType
    ) : SelectHubEvents(
        name = "ACTION_CLICK_SEARCH_JEFF_STORE",
        parameters = mapOf(
            "Vertical" to mapper.getAnalyticsString(
                businessType
            ),
            "Action" to "Close"
        )
    )

    data class ActionClickSelectJeffStore(
        val businessType: BusinessType
    ) : SelectHubEvents(
        name = "ACTION_CLICK_SELECT_JEFF_STORE",
        parameters = mapOf(
            "Vertical" to mapper.getAnalyticsString(
                businessType
            )
        )
    )

    /**
     * A singleton with no parameters, so unlike every other event it reports no "Vertical", and
     * all uses share one instance.
     */
    object ActionClickConfirmStore : SelectHubEvents(
        name = "ACTION_CLICK_CONFIRM_STORE"
    )

    /**
     * The plain classes from here down keep reference equality, so two events built from identical
     * arguments are not equal, unlike the data classes above.
     */
    class ActionClickAddressAccess(businessType: BusinessType, input: String) : SelectHubEvents(
        name = "ACTION_CLICK_ADDRESS_ACCESS",
        parameters = mapOf(
            "Vertical" to mapper.getAnalyticsString(businessType),
            "Address" to input
        )
    )

    /**
     * Builds a mutable map so that Distance can be added after the fixed keys; the result is still
     * exposed through the read-only Map type.
     */
    class ActionClickViewJeffStoreInformation(
        businessType: BusinessType,
        providerName: String,
        distance: Int? = null
    ) : SelectHubEvents(
        name = "ACTION_CLICK_VIEW_JEFF_STORE_INFORMATION",
        // "Distance" is only reported when it is known
        parameters = mutableMapOf(
            "Vertical" to mapper.getAnalyticsString(businessType),
            "Store" to providerName
        ).apply {
            // A distance of 350 is stored as the string "350". The store information events above
            // store a Float instead, and they write "None" when the value is missing rather than
            // leaving the key out.
            if (distance != null) put("Distance", distance.toString())
        }
    )

    class ActionClickGeolocation(businessType: BusinessType) : SelectHubEvents(
        name = "ACTION_CLICK_GEOLOCATION",
        parameters = mapOf(
            "Vertical" to mapper.getAnalyticsString(businessType)
        )
    )

    /**
     * Sent under the same name as its Denied counterpart; "Status" is "granted" here and "denied"
     * there.
     */
    class CustomerSetGeolocationGranted(businessType: BusinessType) : SelectHubEvents(
        name = "CUSTOMER_SET_GEOLOCATION",
        parameters = mapOf(
            "Vertical" to mapper.getAnalyticsString(businessType),
            "Status" to "granted"
        )
    )

    class CustomerSetGeolocationDenied(businessType: BusinessType) : SelectHubEvents(
        name = "CUSTOMER_SET_GEOLOCATION",
        parameters = mapOf(
            "Vertical" to mapper.getAnalyticsString(businessType),
            "Status" to "denied"
        )
    )
}
