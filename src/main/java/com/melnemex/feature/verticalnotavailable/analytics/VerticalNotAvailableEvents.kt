/*
 * Defines the analytics events sent from the screen for a vertical that is not available, as a
 * sealed family of Segment and Firebase events. Each subclass fixes its event name and builds its
 * parameter map once, when it is constructed from its own fields. The companion function turns
 * each BusinessType into the label stored under the Vertical and Service keys. Missing coordinates
 * are sent as the text None.
 */
package com.melnemex.feature.verticalnotavailable.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent
import com.melnemex.core.domain.model.misc.BusinessType

private const val ACTION_CLICK_AVAILABLE_SERVICE = "ACTION_CLICK_AVAILABLE_SERVICE"

private const val ACTION_CLICK_CLOSE_COMING_SOON_SERVICE = "ACTION_CLICK_CLOSE_COMING_SOON_SERVICE"

private const val ACTION_CLICK_NOTIFY_OPEN_SERVICE = "ACTION_CLICK_NOTIFY_OPEN_SERVICE"

private const val COUNTRY_CODE = "Country Code"

private const val LATITUDE = "Latitude"

private const val LONGITUDE = "Longitude"

private const val NAVIGATION_VIEW_COMING_SOON_SERVICE = "NAVIGATION_VIEW_COMING_SOON_SERVICE"

/**
 * The map values are typed Any, which cannot hold null, so a null lat or lng is replaced with this
 * text.
 */
private const val NONE = "None"

private const val SERVICE = "Service"

private const val VERTICAL = "Vertical"

private const val VERTICAL_BEAUTY = "Beauty"

private const val VERTICAL_FIT = "Fit"

private const val VERTICAL_LAUNDRY = "Laundry"

private const val VERTICAL_RELAX = "Relax"

private const val VERTICAL_WORKS = "Works"

@Suppress("VariableNaming")
sealed class VerticalNotAvailableEvents(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap(),
) : SegmentAndFirebaseEvent {

    companion object {
        /**
         * The when has no else branch, so a new BusinessType constant stops compilation until it
         * is given a label here; for example, FIT gives "Fit".
         */
        fun verticalKeyFromBusinessType(businessType: BusinessType): String = when (businessType) {
            BusinessType.LAUNDRY -> VERTICAL_LAUNDRY
            BusinessType.BEAUTY -> VERTICAL_BEAUTY
            BusinessType.FIT -> VERTICAL_FIT
            BusinessType.RELAX -> VERTICAL_RELAX
            BusinessType.WORKS -> VERTICAL_WORKS
        }
    }

    /**
     * Because parameters are built in the constructor call, copy() also rebuilds the map from the
     * new field values.
     */
    data class NavigationViewComingSoonService(
        val vertical: BusinessType,
        val countryCode: String,
        val lat: Double?,
        val lng: Double?,
    ) : VerticalNotAvailableEvents(
        name = NAVIGATION_VIEW_COMING_SOON_SERVICE,
        parameters = mapOf(
            VERTICAL to verticalKeyFromBusinessType(vertical),
            COUNTRY_CODE to countryCode,
            LATITUDE to (lat ?: NONE),
            LONGITUDE to (lng ?: NONE),
        ),
    )

    data class ActionClickNotifyOpenService(
        val vertical: BusinessType,
        val countryCode: String,
        val lat: Double?,
        val lng: Double?,
    ) : VerticalNotAvailableEvents(
        name = ACTION_CLICK_NOTIFY_OPEN_SERVICE,
        parameters = mapOf(
            VERTICAL to verticalKeyFromBusinessType(vertical),
            COUNTRY_CODE to countryCode,
            LATITUDE to (lat ?: NONE),
            LONGITUDE to (lng ?: NONE),
        ),
    )

    /**
     * Both business types go through the same mapping; vertical LAUNDRY with service BEAUTY gives
     * Vertical=Laundry and Service=Beauty.
     */
    data class ActionClickAvailableService(
        val vertical: BusinessType,
        val countryCode: String,
        val service: BusinessType,
        val lat: Double?,
        val lng: Double?,
    ) : VerticalNotAvailableEvents(
        name = ACTION_CLICK_AVAILABLE_SERVICE,
        parameters = mapOf(
            VERTICAL to verticalKeyFromBusinessType(vertical),
            COUNTRY_CODE to countryCode,
            SERVICE to verticalKeyFromBusinessType(service),
            LATITUDE to (lat ?: NONE),
            LONGITUDE to (lng ?: NONE),
        ),
    )

    /**
     * This event carries only the Vertical key, with no country code or coordinates.
     */
    data class ActionClickCloseComingSoonService(
        val vertical: BusinessType,
    ) : VerticalNotAvailableEvents(
        name = ACTION_CLICK_CLOSE_COMING_SOON_SERVICE,
        parameters = mapOf(
            VERTICAL to verticalKeyFromBusinessType(vertical),
        ),
    )
}
