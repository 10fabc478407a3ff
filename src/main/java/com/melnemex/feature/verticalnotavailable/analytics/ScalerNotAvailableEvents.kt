/*
 * Analytics events for a screen shown when a scaler platform is not available. Each one implements
 * SegmentAndFirebaseEvent with a fixed event name and a parameter map built once from its
 * constructor values. Every subclass turns its platform type into a Vertical value through the
 * companion helper. Events that carry a location put the string "None" in place of a missing
 * coordinate, which is why map values are typed Any.
 */
package com.melnemex.feature.verticalnotavailable.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.ScalerPlatformType

sealed class ScalerNotAvailableEvents(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap(),
) : SegmentAndFirebaseEvent {
    /**
     * Example: lat = null and lng = 2.5 give Latitude -> "None" and Longitude -> 2.5 in the
     * parameter map.
     */
    data class NavigationViewComingSoonService(
        val scalerPlatformType: ScalerPlatformType,
        val countryCode: String,
        val lat: Double?,
        val lng: Double?,
    ) : ScalerNotAvailableEvents(
        name = NAVIGATION_VIEW_COMING_SOON_SERVICE,
        parameters = mapOf(
            VERTICAL to scalerKeyFromPlatformType(scalerPlatformType),
            COUNTRY_CODE to countryCode,
            LATITUDE to (lat ?: NONE),
            LONGITUDE to (lng ?: NONE),
        )
    )

    data class ActionClickNotifyOpenService(
        val scalerPlatformType: ScalerPlatformType,
        val countryCode: String,
        val lat: Double?,
        val lng: Double?,
    ) : ScalerNotAvailableEvents(
        name = ACTION_CLICK_NOTIFY_OPEN_SERVICE,
        parameters = mapOf(
            VERTICAL to scalerKeyFromPlatformType(scalerPlatformType),
            COUNTRY_CODE to countryCode,
            LATITUDE to (lat ?: NONE),
            LONGITUDE to (lng ?: NONE),
        )
    )


    /**
     * The Service value comes from VerticalNotAvailableEvents.verticalKeyFromBusinessType, not
     * from the platform helper used for Vertical.
     */
    data class ActionClickAvailableService(
        val scalerPlatformType: ScalerPlatformType,
        val countryCode: String,
        val service: BusinessType,
        val lat: Double?,
        val lng: Double?,
    ) : ScalerNotAvailableEvents(
        name = ACTION_CLICK_AVAILABLE_SERVICE,
        parameters = mapOf(
            VERTICAL to scalerKeyFromPlatformType(scalerPlatformType),
            COUNTRY_CODE to countryCode,
            SERVICE to VerticalNotAvailableEvents.verticalKeyFromBusinessType(service),
            LATITUDE to (lat ?: NONE),
            LONGITUDE to (lng ?: NONE),
        )
    )

    /**
     * Only the vertical is sent here; this event has no country or location parameters.
     */
    data class ActionClickCloseComingSoonService(
        val scalerPlatformType: ScalerPlatformType,
    ) : ScalerNotAvailableEvents(
        name = ACTION_CLICK_CLOSE_COMING_SOON_SERVICE,
        parameters = mapOf(
            VERTICAL to scalerKeyFromPlatformType(scalerPlatformType)
        )
    )


    companion object {
        // The when expression must be exhaustive and has one branch, CLEAN -> "Clean", so a new
        // ScalerPlatformType constant will not compile until it gets its own key here.
        private fun scalerKeyFromPlatformType(scalerPlatformType: ScalerPlatformType): String =
            when (scalerPlatformType) {
                ScalerPlatformType.CLEAN -> CLEAN
            }
    }
}

private const val NAVIGATION_VIEW_COMING_SOON_SERVICE = "NAVIGATION_VIEW_COMING_SOON_SERVICE"

private const val ACTION_CLICK_NOTIFY_OPEN_SERVICE = "ACTION_CLICK_NOTIFY_OPEN_SERVICE"

private const val ACTION_CLICK_CLOSE_COMING_SOON_SERVICE =
    "ACTION_CLICK_CLOSE_COMING_SOON_SERVICE"

private const val ACTION_CLICK_AVAILABLE_SERVICE = "ACTION_CLICK_AVAILABLE_SERVICE"


/**
 * These parameter keys are shared by every subclass, so renaming one changes it on all events that
 * use it.
 */
private const val VERTICAL = "Vertical"
private const val SERVICE = "Service"
private const val COUNTRY_CODE = "Country Code"
private const val LATITUDE = "Latitude"
private const val LONGITUDE = "Longitude"
/**
 * This text is written in place of a null coordinate, so a missing location reaches the map as a
 * string instead of a number.
 */
private const val NONE = "None"

private const val CLEAN = "Clean"
