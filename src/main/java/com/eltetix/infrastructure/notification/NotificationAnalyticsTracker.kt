/*
 * Records an incoming notification intent and reports it to analytics. All non-null intent extras
 * are copied into a map and serialized to JSON with Gson, and that JSON is stored as a
 * LocalNotification through DatabaseManager. Three string extras and the foreground state from
 * AppState then build a NavigationViewPushNotificationReceived event. Any exception is passed to
 * the error tracker and printed rather than rethrown.
 */
package com.eltetix.infrastructure.notification

import android.content.Intent
import com.google.gson.Gson
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.eltetix.data.models.LocalNotification
import com.eltetix.managers.DatabaseManager
import com.eltetix.zzz.framework.util.AppState

class NotificationAnalyticsTracker(
    private val appState: AppState,
    private val analyticsTrackerComponent: AnalyticsTrackerComponent,
    private val errorTrackerComponent: ErrorTrackerComponent
) {

    operator fun invoke(intent: Intent, notificationId: Long, message: String) {
        try {
            // Extras with null values are skipped. An intent with no extras yields an empty map,
            // serialized as "{}".
            val payload = mutableMapOf<String, Any>()
            intent.extras?.let { bundle ->
                bundle.keySet()?.forEach { key ->
                    bundle.get(key)?.let { value ->
                        payload[key] = value
                    }
                }
            }
            val payloadJson = Gson().toJson(payload)
            val localNotification = LocalNotification(notificationId, message, payloadJson)
            // The notification is stored before the extras are read and the event is built. If
            // storing throws, no analytics event is sent.
            DatabaseManager.addLocalNotification(localNotification)

            // Blank extras are treated as missing; non-blank values are kept untrimmed
            val notificationType = if (intent.hasExtra(EXTRAS_NOTIFICATION_TYPE)) {
                intent.getStringExtra(EXTRAS_NOTIFICATION_TYPE)?.takeUnless { it.trim().isEmpty() }
            } else null

            // Same rule as the notification type: a missing extra, a null value or a value such as
            // "  " all become null.
            val status = if (intent.hasExtra(EXTRAS_STATUS)) {
                intent.getStringExtra(EXTRAS_STATUS)?.takeUnless { it.trim().isEmpty() }
            } else null

            val visitType = if (intent.hasExtra(EXTRAS_VISIT_TYPE)) {
                intent.getStringExtra(EXTRAS_VISIT_TYPE)?.takeUnless { it.trim().isEmpty() }
            } else null

            // The Boolean is sent as the text "true" or "false", because the event parameter is a
            // String.
            val appInForeground = appState.isOnForeground().toString()
            analyticsTrackerComponent.trackEvent(
                NotificationEvents.NavigationViewPushNotificationReceived(
                    message = message,
                    notificationType = notificationType,
                    orderStatus = status,
                    onForeground = appInForeground,
                    visitType = visitType,
                    payloadJson = payloadJson
                )
            )
        } catch (exception: Exception) {
            // Catching here keeps a failure in storing or tracking from propagating to the caller,
            // so the notification is only partly recorded.
            errorTrackerComponent.trackError(exception)
            exception.printStackTrace()
        }
    }

    companion object {
        private const val EXTRAS_NOTIFICATION_TYPE = "notificationType"
        private const val EXTRAS_STATUS = "status"
        private const val EXTRAS_VISIT_TYPE = "visit_type"
    }
}
