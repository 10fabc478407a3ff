/*
 * Defines the analytics events of the service-rating flow. Each event carries a fixed name and a
 * parameter map through SegmentAndFirebaseEvent. All five events include the order id and order
 * code from baseParams, and only the send action adds the score and comment.
 */
package com.eltetix.ui.alerts.newrateservice.data

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

/**
 * These are the parameters every event shares, keyed by the spaced labels defined at the bottom.
 */
private fun baseParams(orderId: String, orderCode: String): Map<String, Any> = mapOf(
    ORDER_ID to orderId,
    ORDER_CODE to orderCode
)

sealed class NewRateServiceEvents(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap()
) : SegmentAndFirebaseEvent {

    class NavigationViewServiceSurvey(orderId: String, orderCode: String) :
        NewRateServiceEvents(NAVIGATION_VIEW_SERVICE_SURVEY, baseParams(orderId, orderCode))

    class NavigationViewThankYouSurvey(orderId: String, orderCode: String) :
        NewRateServiceEvents(NAVIGATION_VIEW_THANKYOU_SURVEY, baseParams(orderId, orderCode))

    // A null comment is logged as an empty string because the map holds non-null values. The keys
    // never overlap baseParams, so the merge keeps all four entries. For example, score 4 with no
    // comment gives Stars=4, Review Comment="", Order Id and Order Code.
    class ActionClickSendSurvey(score: Int, comment: String?, orderId: String, orderCode: String) :
        NewRateServiceEvents(
            ACTION_CLICK_SENT_SURVEY,
            mapOf(
                STARS to score,
                REVIEW_COMMENT to (comment ?: "")
            ) + baseParams(orderId, orderCode)
        )

    class ActionClickDelayedOrderHelp(orderId: String, orderCode: String) :
        NewRateServiceEvents(
            ACTION_CLICK_DELAYED_ORDER_HELP,
            baseParams(orderId, orderCode)
        )

    class CustomerSurveyCompleted(orderId: String, orderCode: String) :
        NewRateServiceEvents(
            CUSTOMER_SURVEY_COMPLETED,
            baseParams(orderId, orderCode)
        )
}

private const val NAVIGATION_VIEW_SERVICE_SURVEY = "NAVIGATION_VIEW_SERVICE_SURVEY"
private const val NAVIGATION_VIEW_THANKYOU_SURVEY = "NAVIGATION_VIEW_THANKYOU_SURVEY"
private const val ACTION_CLICK_SENT_SURVEY = "ACTION_CLICK_SENT_SURVEY"
private const val ACTION_CLICK_DELAYED_ORDER_HELP = "ACTION_CLICK_DELAYED_ORDER_HELP"
private const val CUSTOMER_SURVEY_COMPLETED = "CUSTOMER_SURVEY_COMPLETED"
/**
 * Parameter keys are human-readable labels with spaces, while event names equal their constant
 * names.
 */
private const val ORDER_ID = "Order Id"
private const val ORDER_CODE = "Order Code"
private const val REVIEW_COMMENT = "Review Comment"
private const val STARS = "Stars"
