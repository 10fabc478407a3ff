/*
 * Turns the extras of a notification intent into in-app navigation for an activity. The invoke
 * operator first reads the action-type extra and maps it to an Action constant. For the five
 * actions that have handlers, it checks for the extra that action needs and then calls the
 * matching BusinessActions method. Independently of that result, it then opens a tracking link
 * whenever both an order id and a tracking id are present, so one intent can trigger two
 * navigations. The remote config datasource and analytics tracker are used only by the service
 * survey call.
 */
package com.eltetix.infrastructure.notification

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.datasource.firebase.RemoteConfigFirebaseDatasource
import com.eltetix.managers.BusinessActions

class ActivityExtrasNotificationHandler(
    private val remoteConfigFirebaseDatasource: RemoteConfigFirebaseDatasource,
    private val analyticsTrackerComponent: AnalyticsTrackerComponent
) {
    /**
     * Intent extra keys: the action-type key is public, and the others are read only inside this
     * class.
     */
    companion object {
        const val EXTRA_NOTIFICATION_ACTION_TYPE = "push_notification_action_type"
        private const val EXTRAS_ORDER_ID = "orderId"
        private const val EXTRAS_PRODUCT_CODE = "productCode"
        private const val EXTRAS_LINK_URL = "linkUrl"
        private const val EXTRAS_TRACKING_URL = "trackingUrl"
        private const val EXTRAS_TRACKING_ID = "trackingId"
        private const val VIEW_SOURCE_PUSH = "PUSH"
    }

    /**
     * Each constant's name must equal the action-type extra exactly, because resolution uses
     * valueOf, which is case-sensitive.
     */
    enum class Action {
        AUTHORIZATIONS_REMINDER,
        SERVICE_SURVEY,
        PRODUCT_DETAIL,
        ORDER_DETAIL,
        OPEN_LINK,
        BEAUTY_TURNCLOSE,
        BEAUTY_TURNCANCEL,
        BEAUTY_ORDERRATING,
        RELAX_TURNCLOSE,
        RELAX_TURNCANCEL,
        TASK_TRACKING_LINK,
        TASK_DELAYED,
        LAUNDRY_SUBSCRIPTION_ORDER_TIMETABLE
    }

    operator fun invoke(
        activity: AppCompatActivity,
        intent: Intent,
        callback: Any? = null
    ) {
        // A missing or unknown action type yields null, which skips this whole dispatch but not
        // the tracking-link check below it.
        resolveNotificationTypeFromIntent(intent)?.let {
            when(it) {
                Action.AUTHORIZATIONS_REMINDER -> {
                    // If the extra exists but holds no string, an empty order id is passed on. A
                    // callback that is not an OpenAuthorizationsDialogListener becomes null
                    // through the safe cast.
                    if(intent.hasExtra(EXTRAS_ORDER_ID)) {
                        val orderId = intent.getStringExtra(EXTRAS_ORDER_ID)
                        BusinessActions.openAuthorizationsDialog(
                            activity,
                            orderId?: "",
                            callback as? BusinessActions.OpenAuthorizationsDialogListener
                        )
                    }
                }
                Action.SERVICE_SURVEY -> {
                    if(intent.hasExtra(EXTRAS_ORDER_ID)) {
                        val orderId = intent.getStringExtra(EXTRAS_ORDER_ID)
                        BusinessActions.openServiceSurvey(
                            activity,
                            orderId?: "",
                            viewSource = VIEW_SOURCE_PUSH,
                            analyticsTrackerComponent,
                            remoteConfigFirebaseDatasource,

                        )
                    }
                }
                Action.PRODUCT_DETAIL -> {
                    if(intent.hasExtra(EXTRAS_PRODUCT_CODE)) {
                        val productCode = intent.getStringExtra(EXTRAS_PRODUCT_CODE)
                        BusinessActions.openProductDetail(activity, productCode?: "")
                    }
                }
                Action.ORDER_DETAIL -> {
                    if(intent.hasExtra(EXTRAS_ORDER_ID)) {
                        val orderId = intent.getStringExtra(EXTRAS_ORDER_ID)
                        BusinessActions.openOrderDetail(activity, orderId?: "")
                    }
                }
                Action.OPEN_LINK -> {
                    if(intent.hasExtra(EXTRAS_LINK_URL)) {
                        val linkUrl = intent.getStringExtra(EXTRAS_LINK_URL)
                        BusinessActions.openExternalWebLink(activity, linkUrl?: "")
                    }
                }
                // These actions get no handling here, so such intents can only reach the
                // tracking-link check.
                Action.BEAUTY_TURNCLOSE ->{}
                Action.BEAUTY_TURNCANCEL ->{}
                Action.BEAUTY_ORDERRATING ->{}
                Action.RELAX_TURNCLOSE -> {}
                Action.RELAX_TURNCANCEL -> {}
                Action.TASK_TRACKING_LINK ->{}
                Action.TASK_DELAYED ->{}
                Action.LAUNDRY_SUBSCRIPTION_ORDER_TIMETABLE -> {}
            }
        }
        // Order id and tracking id are both required, while the tracking URL is optional and is
        // passed as an empty string when absent.
        if(intent.hasExtra(EXTRAS_ORDER_ID) && intent.hasExtra(EXTRAS_TRACKING_ID)) {
            val orderId = intent.getStringExtra(EXTRAS_ORDER_ID)
            val trackingId = intent.getStringExtra(EXTRAS_TRACKING_ID)
            val trackingUrl = intent.getStringExtra(EXTRAS_TRACKING_URL)
            BusinessActions.openTrackingLink(
                activity,
                orderId ?: "",
                trackingUrl ?: "",
                trackingId ?: ""
            )
        }
    }

    /**
     * Returns null when the extra is absent, holds no string or names no Action constant. valueOf
     * throws on an unknown name, and that exception is printed and swallowed.
     */
    private fun resolveNotificationTypeFromIntent(intent: Intent): Action? {
        if(intent.hasExtra(EXTRA_NOTIFICATION_ACTION_TYPE)) {
            val notificationActionType = intent.getStringExtra(EXTRA_NOTIFICATION_ACTION_TYPE)
            if(notificationActionType!=null) {
                return try {
                    Action.valueOf(notificationActionType)
                }catch(e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }
        return null
    }
}
