/*
 * Defines the analytics events for received notifications as a sealed hierarchy. Each subclass
 * fixes its event name and builds its parameter map once, in the constructor call to the base
 * class, satisfying SegmentAndFirebaseEvent.
 */
package com.eltetix.infrastructure.notification

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

sealed class NotificationEvents(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap()
) : SegmentAndFirebaseEvent {

    /**
     * Carries only the message parameter.
     */
    class PushNotificationReceived(
        message: String
    ) : NotificationEvents(
        name = PUSH_NOTIFICATION_RECEIVED,
        parameters = mapOf(MESSAGE to message)
    )

    /**
     * Null notificationType, orderStatus or visitType are reported as "Unknown". For example, an
     * intent without a status gives Status = "Unknown". Channel is always "Android", whatever the
     * caller passes.
     */
    class NavigationViewPushNotificationReceived(
        message: String,
        notificationType: String?,
        orderStatus: String?,
        onForeground: String,
        visitType: String?,
        payloadJson: String,
    ) : NotificationEvents(
        name = NAVIGATION_VIEW_PUSH_RECEIVED,
        parameters = mapOf(
            MESSAGE to message,
            NOTIFICATION_TYPE to (notificationType ?: "Unknown"),
            STATUS to (orderStatus ?: "Unknown"),
            APP_IN_FOREGROUND to onForeground,
            VISIT_TYPE to (visitType ?: "Unknown"),
            PAYLOAD to payloadJson,
            CHANNEL to CHANNEL_CODE
        )
    )

    /**
     * These strings are the event names and parameter keys as the analytics side receives them.
     * Editing one renames that event or parameter in the tracked data.
     */
    private companion object {
        private const val PUSH_NOTIFICATION_RECEIVED = "PUSH_NOTIFICATION_RECEIVED"
        private const val NAVIGATION_VIEW_PUSH_RECEIVED = "NAVIGATION_VIEW_PUSH_RECEIVED"
        private const val MESSAGE = "Message"
        private const val CHANNEL = "Channel"
        private const val CHANNEL_CODE = "Android"
        private const val NOTIFICATION_TYPE = "Notification Type"
        private const val STATUS = "Status"
        private const val VISIT_TYPE = "Visit Type"
        private const val PAYLOAD = "Payload"
        private const val APP_IN_FOREGROUND = "App In Foreground"
    }
}
