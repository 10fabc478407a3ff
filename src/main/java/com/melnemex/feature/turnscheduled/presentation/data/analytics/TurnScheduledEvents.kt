/*
 * Analytics events for the availability and confirmation screens, each subclass binding an event
 * name and a parameter map built from companion constants. Both select-availability events share
 * one name and differ only in Time: the constant Now or the caller's range string. Unlike
 * AskPhoneEvent, Vertical carries the BusinessType object itself, not a mapped string.
 */
package com.melnemex.feature.turnscheduled.presentation.data.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent
import com.melnemex.core.domain.model.misc.BusinessType

sealed class TurnScheduledEvents(name: String, params: Map<String, Any>) : SegmentAndFirebaseEvent{

    class NavigationViewAvailability(businessType: BusinessType, providerCode: String) : TurnScheduledEvents(
        NAVIGATION_VIEW_AVAILABILITY,
        mapOf(VERTICAL to businessType, PROVIDER_CODE to providerCode)
    )
    class ActionClickSelectAvailabilityForNow(businessType: BusinessType, dayAndMonth: String) : TurnScheduledEvents(
        ACTION_CLICK_SELECT_AVAILABILITY,
        mapOf(VERTICAL to businessType, TIME to NOW, DATE to dayAndMonth)
    )

    class ActionClickSelectAvailabilityForLater(businessType: BusinessType, rangeTime: String, dayAndMonth: String) : TurnScheduledEvents(
        ACTION_CLICK_SELECT_AVAILABILITY,
        mapOf(VERTICAL to businessType, TIME to rangeTime, DATE to dayAndMonth)
    )

    class ActionClickConfirmService(businessType: BusinessType) : TurnScheduledEvents(
        ACTION_CLICK_CONFIRM_SERVICE,
        mapOf(VERTICAL to businessType)
    )
    /**
     * The types are inferred from the constructor arguments, giving String and Map<String, Any> to
     * satisfy the interface.
     */
    override val name = name
    override val parameters = params

    /**
     * These are private to the companion, so the keys don't clash with the same-named file-private
     * constants in AskPhoneEvent.kt.
     */
    companion object {
        private const val NAVIGATION_VIEW_AVAILABILITY = "NAVIGATION_VIEW_AVAILABILITY"
        private const val ACTION_CLICK_SELECT_AVAILABILITY = "ACTION_CLICK_SELECT_AVAILABILITY"
        private const val ACTION_CLICK_CONFIRM_SERVICE = "ACTION_CLICK_CONFIRM_SERVICE"
        private const val TIME = "Time"
        private const val VERTICAL = "Vertical"
        private const val TYPE = "Type"
        private const val PROVIDER_CODE = "providerCode"
        private const val SCHEDULED = "Scheduled"
        private const val NOW = "Now"
        private const val DATE = "Date"
    }
}
