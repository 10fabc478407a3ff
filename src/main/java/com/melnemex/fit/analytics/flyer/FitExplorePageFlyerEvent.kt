/*
 * Models AppsFlyer analytics events for the explore page as a sealed hierarchy whose subclasses
 * fix the event name and parameters. The two view events carry no parameters. The two booking
 * events read a ClassData bundle and build the same three keys: event time, class type and
 * customer ID.
 */
package com.melnemex.fit.analytics.flyer

import com.melnemex.core.analytics.v2.AppsFlyerEvent
import com.melnemex.fit.extension.date.DateFormatter

sealed class FitExplorePageFlyerEvent(
    override val name: String,
    override val parameters: Map<String, Any> = mapOf()
) : AppsFlyerEvent{

    class ViewFreeClass: FitExplorePageFlyerEvent(FREE_SESSION)

    class ViewClasses : FitExplorePageFlyerEvent(VIEW_SESSION)

    /**
     * Inputs shared by both booking events; classType may be null.
     */
    data class ClassData(
        val dateString: String, val baseDateString: String, val classType: String?,
        val customerId: String
    )
    /**
     * A null classType is sent as the text null, because toString is called on the nullable value.
     */
    class ClickBookFreeClass(classData: ClassData)
        :FitExplorePageFlyerEvent(CLICK_BOOK_FREE_SESSION, hashMapOf(
            EVENT_TIME to DateFormatter.getAnalyticsString(classData.baseDateString, classData.dateString),
            CLASS_TYPE to classData.classType.toString(), CUSTOMER_ID to classData.customerId)
    )

    class ClickBookClass(classData: ClassData)
        :FitExplorePageFlyerEvent(CLICK_BOOK_SESSION, hashMapOf(
            EVENT_TIME to DateFormatter.getAnalyticsString(classData.baseDateString, classData.dateString),
            CLASS_TYPE to classData.classType.toString(), CUSTOMER_ID to classData.customerId)
        )
}

private const val FREE_SESSION = "af_f_view_freesessions"

private const val VIEW_SESSION = "af_f_view_sessions"

private const val CLICK_BOOK_FREE_SESSION = "af_f_click_book_freesession"

private const val CLICK_BOOK_SESSION = "af_f_click_book_session"

private const val EVENT_TIME = "EventTime"

private const val CLASS_TYPE = "ClassType"

private const val CUSTOMER_ID = "CustomerId"
