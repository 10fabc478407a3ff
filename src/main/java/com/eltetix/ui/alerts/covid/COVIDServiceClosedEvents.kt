/*
 * Defines the analytics events for the COVID service popup. Each subclass supplies only an event
 * name, and the sealed base builds the parameters from a vertical and an emergency status through
 * propertiesMap. Building any of these events with NO_EMERGENCY throws, because propertiesMap
 * rejects that status while the constructor runs.
 */
package com.eltetix.ui.alerts.covid

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent
import com.melnemex.core.domain.model.misc.Vertical
import com.melnemex.core.domain.model.misc.emergency.ServiceEmergencyStatus

/**
 * Turns the vertical and status into the two string properties sent with the event. For example,
 * Beauty with CLOSED gives Vertical=beauty and Status=Close.
 */
private fun propertiesMap(
    vertical: Vertical,
    status: ServiceEmergencyStatus
): Map<String, Any> {
    val eventVertical = when (vertical) {
        Vertical.Jeff -> VERTICAL_JEFF
        Vertical.Laundry -> VERTICAL_LAUNDRY
        Vertical.Beauty -> VERTICAL_BEAUTY
        // Fit and Relax both report fit, so the event data cannot tell them apart.
        Vertical.Fit, Vertical.Relax -> VERTICAL_FIT
    }

    val eventStatus = when (status) {
        ServiceEmergencyStatus.CLOSED -> STATUS_CLOSE
        ServiceEmergencyStatus.ONLY_DELIVERY -> STATUS_DELIVERY
        ServiceEmergencyStatus.DEFAULT_EMERGENCY -> STATUS_DEFAULT
        ServiceEmergencyStatus.DEACTIVATING_EMERGENCY -> STATUS_DEACTIVATING
        // Analytics event should never be issued with the NO_EMERGENCY status
        ServiceEmergencyStatus.NO_EMERGENCY -> throw IllegalStateException()
    }

    return mapOf(
        VERTICAL to eventVertical,
        STATUS to eventStatus
    )
}

/**
 * parameters is a default constructor argument, so it is computed once per instance when the event
 * is built, and subclasses never pass it.
 */
sealed class COVIDServiceClosedEvents(
    override val name: String,
    vertical: Vertical,
    status: ServiceEmergencyStatus,
    override val parameters: Map<String, Any> = propertiesMap(vertical, status)
) : SegmentAndFirebaseEvent {
    class NavigationViewCOVIDPopup(vertical: Vertical, status: ServiceEmergencyStatus) :
        COVIDServiceClosedEvents(NAVIGATION_VIEW_COVID_POPUP, vertical, status)

    class ActionClickCOVIDFaqs(vertical: Vertical, status: ServiceEmergencyStatus) :
        COVIDServiceClosedEvents(ACTION_CLICK_COVID_FAQS, vertical, status)

    class ActionClickCOVIDUnderstood(vertical: Vertical, status: ServiceEmergencyStatus) :
        COVIDServiceClosedEvents(ACTION_CLICK_COVID_UNDERSTOOD, vertical, status)
}

/**
 * These are the property keys that propertiesMap pairs with the translated values.
 */
private const val VERTICAL = "Vertical"
private const val STATUS = "Status"

private const val VERTICAL_JEFF = "jeff"
private const val VERTICAL_LAUNDRY = "laundry"
private const val VERTICAL_BEAUTY = "beauty"
private const val VERTICAL_FIT = "fit"

private const val STATUS_CLOSE = "Close"
private const val STATUS_DELIVERY = "Delivery"
private const val STATUS_DEFAULT = "Default"
private const val STATUS_DEACTIVATING = "Deactivating"

private const val NAVIGATION_VIEW_COVID_POPUP = "NAVIGATION_VIEW_COVID_POPUP"
private const val ACTION_CLICK_COVID_FAQS = "ACTION_CLICK_COVID_FAQS"
private const val ACTION_CLICK_COVID_UNDERSTOOD = "ACTION_CLICK_COVID_UNDERSTOOD"
