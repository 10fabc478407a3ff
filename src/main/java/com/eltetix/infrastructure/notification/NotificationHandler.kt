/*
 * Turns an incoming push-message Intent into one of two results: a posted system notification or,
 * for some types while the app is in the foreground, an immediate in-app action. handleIntent
 * reads the message and title from the extras and builds a notification through
 * initNotificationBuilder. It then maps the type string to an Action and attaches a content intent
 * aimed at MainLoaderActivity, JeffMainActivity or an external link. Foreground checks combine
 * AppState and ActivityAtTop in getActivityOnTop, setCustomContentIntent wraps each target in a
 * PendingIntent, and sendNotification posts the finished notification. The companion object holds
 * the payload keys that are read and the extras keys written into content intents.
 */
package com.eltetix.infrastructure.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import com.melnemex.R
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.datasource.firebase.RemoteConfigFirebaseDatasource
import com.melnemex.core.data.domain.BeautyProviderUserSession
import com.eltetix.managers.BusinessActions
import com.eltetix.ui.jeffmain.presentation.JeffMainActivity
import com.eltetix.ui.main.MainLoaderActivity
import com.eltetix.zzz.framework.util.ActivityAtTop
import com.eltetix.zzz.framework.util.AppState

/**
 * All constructor properties are read-only and the class keeps no other fields, so each
 * handleIntent call depends only on its arguments and these collaborators, apart from the session
 * flag it may set.
 */
class NotificationHandler(
    val appState: AppState,
    val activityAtTop: ActivityAtTop,
    private val beautyProviderUserSession: BeautyProviderUserSession,
    private val notificationAnalyticsTracker: NotificationAnalyticsTracker,
    private val eventTracker: AnalyticsTrackerComponent,
    private val errorTrackerComponent: ErrorTrackerComponent,
    private val remoteConfigFirebaseDatasource: RemoteConfigFirebaseDatasource
) {

    /**
     * Payload type strings map to entries by exact, case-sensitive name through valueOf.
     * requestCode is kept per entry; PendingIntent request codes are taken per notification,
     * so each posted notification keeps its own intent and extras.
     */
    enum class Action(val requestCode: Int) {
        AUTHORIZATIONS_REMINDER(133),
        SERVICE_SURVEY(133),
        PRODUCT_DETAIL(134),
        ORDER_DETAIL(135),
        OPEN_LINK(136),
        BEAUTY_TURNCLOSE(137),
        BEAUTY_TURNCANCEL(138),
        BEAUTY_ORDERRATING(139),
        BEAUTY_TURNCOMPLETE(140),
        FIT_CLASS_REMINDER(141),
        RELAX_TURNCLOSE(142),
        RELAX_TURNCANCEL(143),
        TASK_TRACKING_LINK(144),
        TASK_DELAYED(145),
        LAUNDRY_SUBSCRIPTION_ORDER_TIMETABLE(146)
        ;
    }

    /**
     * Returns true when a notification was posted or a foreground action was opened, and false
     * when nothing was built. For example, extras holding only NOTIFICATION_TYPE =
     * "BEAUTY_TURNCOMPLETE" and no message key set the order-rating flag, leave builder null and
     * return false.
     */
    fun handleIntent(context: Context, intent: Intent) : Boolean {
        // Read once so that the analytics record and the notification id come from the same
        // instant.
        val notificationDate = System.currentTimeMillis()
        val extras = intent.extras
        var builder: NotificationCompat.Builder? = null
        var msg: String
        // Runs before the null check, so an intent with no extras is still tracked, with its
        // extras rendered as the string "null".
        eventTracker.trackEvent(NotificationEvents.PushNotificationReceived("$extras"))

        if (extras != null) {
        // Extract the message payload, if any.
        val notificationBrazeMessage = extras.getString(NOTIFICATION_BRAZE_MESSAGE)
        // Default title. Only the Firebase branch can replace it, so a message found under the
        // Braze key always shows the app name.
        var notificationTitle = context.getString(R.string.app_name)
        // The actionId value wins over NOTIFICATION_TYPE when both are present. If neither key is
        // present the type stays null and no Action handling runs.
        var notificationType = extras.getString(ACTION_ID)
        if (notificationType == null) {
            notificationType = extras.getString(NOTIFICATION_TYPE)
        }

        // The Braze key takes precedence. Such a message is posted with no analytics call and no
        // Action handling, so any type extras it carries are ignored.
        if (notificationBrazeMessage != null) {
            msg = notificationBrazeMessage
            builder = initNotificationBuilder(context, msg, notificationTitle)
        } else if (extras.getString(NOTIFICATION_FIREBASE_MESSAGE_NEW) != null || extras.getString(
                NOTIFICATION_FIREBASE_MESSAGE_OLD
            ) != null) {
            // The new key is preferred over the old one. The enclosing condition guarantees that
            // one of them holds a string, so the empty fallback only satisfies the type.
            msg = (extras.getString(NOTIFICATION_FIREBASE_MESSAGE_NEW) ?: extras.getString(
                NOTIFICATION_FIREBASE_MESSAGE_OLD
            ) ?: "")
            // The title falls back from the new key to the old key and then to the app name.
            notificationTitle =
                extras.getString(NOTIFICATION_FIREBASE_TITLE_NEW) ?: extras.getString(
                    NOTIFICATION_FIREBASE_TITLE_OLD
                ) ?: notificationTitle
            notificationAnalyticsTracker(
                intent,
                notificationDate,
                msg
            )

            // The builder exists before any type handling, so an unknown or unmatched type still
            // yields a posted notification, just without a custom content intent.
            builder = initNotificationBuilder(context, msg, notificationTitle)

            if (notificationType != null)
                try {
                    // valueOf is case-sensitive, so "order_detail" throws
                    // IllegalArgumentException. The catch below reports it, and the notification
                    // that was already built is still posted.
                    val action =
                        Action.valueOf(notificationType)

                    // BEAUTY_TURNCOMPLETE has no branch here and falls to the empty else. Its
                    // session flag is set only in the no-message path further down.
                    when (action) {

                        Action.AUTHORIZATIONS_REMINDER -> {
                            // Without orderId no content intent is attached, but the notification
                            // is still posted. getString with a default yields "" when the key
                            // maps to null.
                            if (extras.containsKey(EXTRAS_ORDER_ID)) {
                                val orderId =
                                    extras.getString(EXTRAS_ORDER_ID, "")
                                // In the foreground the dialog opens at once and the method
                                // returns true before any notification is posted. In the
                                // background, a later tap routes the order id through
                                // MainLoaderActivity.
                                val activity = getActivityOnTop()
                                if (activity == null) {
                                    builder.setCustomContentIntent(
                                        context,
                                        action,
                                        getOrderIntent(
                                            context,
                                            notificationType,
                                            orderId
                                        )
                                    )
                                } else {
                                    BusinessActions.openAuthorizationsDialog(
                                        activity,
                                        orderId
                                    )
                                    return true
                                }
                            }
                        }

                        Action.SERVICE_SURVEY -> {
                            if (extras.containsKey(EXTRAS_ORDER_ID)) {
                                val orderId =
                                    extras.getString(EXTRAS_ORDER_ID, "")
                                // Same foreground and background split as AUTHORIZATIONS_REMINDER,
                                // here opening the survey with the PUSH view source.
                                val activity = getActivityOnTop()
                                if (activity == null) {
                                    builder.setCustomContentIntent(
                                        context,
                                        action,
                                        getOrderIntent(
                                            context,
                                            notificationType,
                                            orderId
                                        )
                                    )
                                } else {
                                    BusinessActions.openServiceSurvey(
                                        activity,
                                        orderId,
                                        VIEW_SOURCE_PUSH,
                                        eventTracker,
                                        remoteConfigFirebaseDatasource
                                    )
                                    return true
                                }
                            }
                        }

                        Action.PRODUCT_DETAIL -> {
                            if (extras.containsKey(EXTRAS_PRODUCT_CODE)) {
                                val productCode =
                                    extras.getString(EXTRAS_PRODUCT_CODE, "")
                                // Product taps always go through MainLoaderActivity, whatever the
                                // foreground state.
                                val nextIntent = Intent(
                                    context,
                                    MainLoaderActivity::class.java
                                )
                                nextIntent.putExtra(EXTRA_NOTIFICATION_ACTION_TYPE, notificationType)
                                nextIntent.putExtra(EXTRAS_PRODUCT_CODE, productCode)
                                builder.setCustomContentIntent(context, action, nextIntent)
                            }
                        }


                        Action.ORDER_DETAIL -> {
                            if (extras.containsKey(EXTRAS_ORDER_ID)) {
                                val orderId =
                                    extras.getString(EXTRAS_ORDER_ID, "")

                                // Order detail never checks for a foreground activity; it always
                                // waits for a tap.
                                builder.setCustomContentIntent(
                                    context,
                                    action,
                                    getOrderIntent(
                                        context,
                                        notificationType,
                                        orderId
                                    )
                                )
                            }
                        }


                        Action.OPEN_LINK -> {
                            if (extras.containsKey(EXTRAS_LINK_URL)) {
                                val externalLink =
                                    extras.getString(EXTRAS_LINK_URL)
                                // A missing, null or empty URL leaves the notification without a
                                // content intent.
                                if (externalLink != null && externalLink.isNotEmpty()) {
                                    builder.setCustomContentIntent(
                                        context,
                                        action,
                                        BusinessActions.intentOpenExternalWebLink(externalLink)
                                    )
                                }
                            }
                        }

                        Action.BEAUTY_TURNCLOSE -> {
                            // Beauty and relax taps target JeffMainActivity with a navigation flag
                            // plus the Action name as the action type.
                            val nextIntent = Intent(context, JeffMainActivity::class.java)
                            nextIntent.putExtra(NAVIGATE_TO_BEAUTY, true)
                            nextIntent.putExtra(NOTIFICATION_CLICKED, Action.BEAUTY_TURNCLOSE.name)
                            nextIntent.putExtra(
                                EXTRA_NOTIFICATION_ACTION_TYPE,
                                Action.BEAUTY_TURNCLOSE.name
                            )
                            builder.setCustomContentIntent(context, action, nextIntent)
                        }

                        Action.BEAUTY_TURNCANCEL -> {
                            // Unlike TURNCLOSE and ORDERRATING, this intent carries no
                            // NOTIFICATION_CLICKED extra.
                            val nextIntent = Intent(context, JeffMainActivity::class.java)
                            nextIntent.putExtra(NAVIGATE_TO_BEAUTY, true)
                            nextIntent.putExtra(
                                EXTRA_NOTIFICATION_ACTION_TYPE,
                                Action.BEAUTY_TURNCANCEL.name
                            )
                            builder.setCustomContentIntent(context, action, nextIntent)
                        }

                        Action.BEAUTY_ORDERRATING -> {
                            // The flag is set when the push arrives, not when it is tapped.
                            beautyProviderUserSession.setShowOrderRating(true)
                            val nextIntent = Intent(context, JeffMainActivity::class.java)
                            nextIntent.putExtra(NAVIGATE_TO_BEAUTY, true)
                            nextIntent.putExtra(NOTIFICATION_CLICKED, Action.BEAUTY_ORDERRATING.name)
                            nextIntent.putExtra(
                                EXTRA_NOTIFICATION_ACTION_TYPE,
                                Action.BEAUTY_ORDERRATING.name
                            )
                            builder.setCustomContentIntent(context, action, nextIntent)
                        }
                            Action.TASK_TRACKING_LINK -> {

                            // Both orderId and trackingId must be present. trackingUrl is optional
                            // and defaults to "".
                            if (extras.containsKey(EXTRAS_ORDER_ID) && extras.containsKey(EXTRAS_TRACKING_ID)) {
                                val orderId =
                                    extras.getString(EXTRAS_ORDER_ID, "")
                                val trackingId =
                                    extras.getString(EXTRAS_TRACKING_ID, "")
                                val trackingUrl =
                                    extras.getString(EXTRAS_TRACKING_URL, "")

                                val activity = getActivityOnTop()
                                if (activity == null) {
                                    // The background intent forwards orderId and trackingId only.
                                    // The tracking URL reaches only the foreground call below.
                                    val nextIntent = Intent(
                                        context,
                                        MainLoaderActivity::class.java
                                    )
                                    nextIntent.putExtra(
                                        EXTRA_NOTIFICATION_ACTION_TYPE,
                                        notificationType
                                    )
                                    nextIntent.putExtra(EXTRAS_ORDER_ID, orderId)
                                    nextIntent.putExtra(EXTRAS_TRACKING_ID, trackingId)
                                    builder.setCustomContentIntent(context, action, nextIntent)

                                } else {
                                    BusinessActions.openTrackingLink(
                                        activity,
                                        orderId,
                                        trackingUrl,
                                        trackingId
                                    )
                                    return true
                                }
                            }
                        }

                        Action.LAUNDRY_SUBSCRIPTION_ORDER_TIMETABLE -> {
                            val nextIntent = Intent(context, JeffMainActivity::class.java)
                            // No payload beyond the raw type string is forwarded.
                            nextIntent.putExtra(EXTRA_NOTIFICATION_ACTION_TYPE, notificationType)
                            builder.setCustomContentIntent(context, action, nextIntent)
                        }

                        Action.TASK_DELAYED -> {
                            // The expectedTime string is forwarded as read, so it is null if the
                            // key maps to null.
                            if (extras.containsKey(EXTRAS_EXPECTED_TIME)) {
                                val expectedTime =
                                    extras.getString(EXTRAS_EXPECTED_TIME)
                                val nextIntent = Intent(context, JeffMainActivity::class.java)
                                nextIntent.putExtra(EXTRAS_EXPECTED_TIME, expectedTime)
                                nextIntent.putExtra(EXTRA_NOTIFICATION_ACTION_TYPE, notificationType)
                                builder.setCustomContentIntent(context, action, nextIntent)
                            }
                        }

                        Action.FIT_CLASS_REMINDER -> {
                            val nextIntent = Intent(context, JeffMainActivity::class.java)
                            nextIntent.putExtra(EXTRA_NOTIFICATION_ACTION_TYPE, notificationType)
                            builder.setCustomContentIntent(context, action, nextIntent)
                        }

                        // Relax taps mirror the beauty ones, but use NAVIGATE_TO_RELAX and omit
                        // NOTIFICATION_CLICKED.
                        Action.RELAX_TURNCLOSE -> {
                            val nextIntent = Intent(context, JeffMainActivity::class.java)
                            nextIntent.putExtra(NAVIGATE_TO_RELAX, true)
                            nextIntent.putExtra(
                                EXTRA_NOTIFICATION_ACTION_TYPE,
                                Action.RELAX_TURNCLOSE.name
                            )
                            builder.setCustomContentIntent(context, action, nextIntent)
                        }

                        Action.RELAX_TURNCANCEL -> {
                            val nextIntent = Intent(context, JeffMainActivity::class.java)
                            nextIntent.putExtra(NAVIGATE_TO_RELAX, true)
                            nextIntent.putExtra(
                                EXTRA_NOTIFICATION_ACTION_TYPE,
                                Action.RELAX_TURNCANCEL.name
                            )
                            builder.setCustomContentIntent(context, action, nextIntent)
                        }

                        else -> {
                        }
                    }
                } catch (e: IllegalArgumentException) {
                    // Type is not represented by the enum.
                    errorTrackerComponent.trackError(e)
                    e.printStackTrace()
                }
        }else if(notificationType != null) {

            // A type with no message key posts nothing; only side effects apply here. Unknown
            // names are reported the same way as in the message branch.
            try {
                val action =
                    Action.valueOf(notificationType)
                when (action) {
                    Action.BEAUTY_TURNCOMPLETE -> beautyProviderUserSession.setShowOrderRating(true)
                    else -> {
                    }
                }
            } catch (e: IllegalArgumentException) {
                // Type is not represented by the enum.
                errorTrackerComponent.trackError(e)
                e.printStackTrace()
            }
        }
    }

    // Builder is null when extras were absent or no message key was found.
    if (builder == null) return false

    val notification = builder.build()
    // toInt keeps the low 32 bits of the millisecond time, so the id can be negative. Pushes
    // handled in different milliseconds get distinct ids and appear as separate notifications.
    sendNotification(context, notificationDate.toInt(), notification)
    return true
}

    /**
     * Shared by the order-based types so that MainLoaderActivity always receives the same two
     * extras for them.
     */
    private fun getOrderIntent(
        context: Context,
        notificationType: String,
        orderId: String
    ): Intent {
        val nextIntent = Intent(context, MainLoaderActivity::class.java)
        nextIntent.putExtra(EXTRA_NOTIFICATION_ACTION_TYPE, notificationType)
        nextIntent.putExtra(EXTRAS_ORDER_ID, orderId)
        return nextIntent
    }

    /**
     * FLAG_UPDATE_CURRENT overwrites the extras of a matching existing PendingIntent. The request
     * code is taken from the current time, so each notification gets its own PendingIntent.
     */
    private fun NotificationCompat.Builder.setCustomContentIntent(
        context: Context,
        action: Action,
        contentIntent: Intent
    ){
        val resultPendingIntent = PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(), contentIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        this.setContentIntent(resultPendingIntent)
    }

    private fun sendNotification(
        context: Context,
        notificationId: Int,
        notification: Notification
    ) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posting with an id that is already shown replaces that notification.
        notificationManager.notify(notificationId, notification)
    }

    private fun getActivityOnTop(): AppCompatActivity? {
        // Returns an activity only while the app is in the foreground and the weak reference still
        // holds it. A collected activity yields null, which sends callers down the notification
        // path.
        return if (appState.isOnForeground()) {
            activityAtTop.weakReference.get() as AppCompatActivity?
        } else null
    }


    companion object {
        /**
         * Message keys are checked in this order: this one first, then the new Firebase key, then
         * the gcm-prefixed one.
         */
        private const val NOTIFICATION_BRAZE_MESSAGE = "a"
        private const val NOTIFICATION_FIREBASE_MESSAGE_NEW = "body"
        private const val NOTIFICATION_FIREBASE_MESSAGE_OLD = "gcm.notification.body"
        private const val NOTIFICATION_FIREBASE_TITLE_NEW = "title"
        private const val NOTIFICATION_FIREBASE_TITLE_OLD = "gcm.notification.title"
        private const val EXTRAS_ORDER_ID = "orderId"
        private const val EXTRAS_LINK_URL = "linkUrl"
        private const val VIEW_SOURCE_PUSH = "PUSH"
        private const val EXTRAS_PRODUCT_CODE = "productCode"
        private const val EXTRAS_TRACKING_ID = "trackingId"
        private const val EXTRAS_TRACKING_URL = "trackingUrl"
        private const val EXTRAS_EXPECTED_TIME = "expectedTime"

        /**
         * Public so other code can read the same payload keys. handleIntent checks ACTION_ID
         * before NOTIFICATION_TYPE.
         */
        const val ACTION_ID = "actionId"

        const val NOTIFICATION_TYPE = "NOTIFICATION_TYPE"

        @Deprecated(
            "Ensure we require it. " +
                    "Maybe EXTRA_NOTIFICATION_ACTION_TYPE is enough"
        )
        const val NOTIFICATION_CLICKED = "NOTIFICATION_CLICKED"

        /**
         * Written into every content intent built here except the external-link one. It carries
         * either the Action name or the raw type string from the payload.
         */
        const val EXTRA_NOTIFICATION_ACTION_TYPE = "push_notification_action_type"

        @Deprecated(
            "Ensure we require it. " +
                    "Maybe EXTRA_NOTIFICATION_ACTION_TYPE is enough"
        )
        const val NAVIGATE_TO_RELAX = "NAVIGATE_TO_RELAX"

        @Deprecated(
            "Ensure we require it. " +
                    "Maybe EXTRA_NOTIFICATION_ACTION_TYPE is enough"
        )
        const val NAVIGATE_TO_BEAUTY = "NAVIGATE_TO_BEAUTY"
    }

}
