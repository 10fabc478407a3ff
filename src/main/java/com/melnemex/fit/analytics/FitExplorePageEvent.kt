/*
 * Defines the analytics events sent from the fitness explore page. Each subclass fixes an event
 * name and builds its parameter map from its constructor arguments. All keys and values come from
 * this file's private string constants. Every event sets Vertical to Fitness, so the events can be
 * told apart by vertical.
 */
package com.melnemex.fit.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent
import com.melnemex.fit.extension.date.DateFormatter

/**
 * Subclasses pass their name and parameters up to this class to satisfy SegmentAndFirebaseEvent.
 * Parameters default to an empty map, but all four subclasses supply one.
 */
sealed class FitExplorePageEvent(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap()
): SegmentAndFirebaseEvent {

    /**
     * Classes is sent as the text "true" or "false", not as a Boolean. Date comes from
     * DateFormatter.getAnalyticsString, which is given both the class date and the base date.
     */
    class ViewCenterClasses(type: String, thereIsClasses: Boolean, dateString: String, baseDateString: String) : FitExplorePageEvent(
        name = NAVIGATION_VIEW_CENTER_CLASSES,

        parameters = hashMapOf(
            VERTICAL to FIT,
            CLASSES to thereIsClasses.toString(),
            TYPE to type,
            DATE to DateFormatter.getAnalyticsString(baseDateString = baseDateString, dateString = dateString)
        ),
    )

    class ClickClassInfo(classType: String) : FitExplorePageEvent(
        name = ACTION_CLICK_CLASS_NAME,

        parameters = hashMapOf(
            VERTICAL to FIT,
            CLASS to classType
        )
    )

    /**
     * From is "Detail" only when fromDetail is true. With the default of false it is "List".
     * Source is fixed at "Offline", and Store carries hubName.
     */
    class ClickSignUpToClass(type: String, fromDetail: Boolean = false, hubName: String) : FitExplorePageEvent(
        name = ACTION_CLICK_SIGN_UP_TO_CLASS,

        parameters = hashMapOf(
            VERTICAL to FIT,
            SOURCE to OFFLINE,
            FROM to if (fromDetail) DETAIL else LIST,
            TYPE to type,
            STORE to hubName
        )
    )

    /**
     * Uses the same event name as ClickSignUpToClass, so Source "Online" is what separates the
     * two. It also sends no From or Store keys.
     */
    class ClickOnlineClass(type: String) : FitExplorePageEvent(
        name = ACTION_CLICK_SIGN_UP_TO_CLASS,

        parameters = hashMapOf(
            VERTICAL to FIT,
            SOURCE to ONLINE,
            TYPE to type,
        )
    )


}

/**
 * These constants are file-private, so only the events in this file can use them as names, keys or
 * values.
 */
private const val ACTION_CLICK_CLASS_NAME = "ACTION_CLICK_CLASS_NAME"
private const val ACTION_CLICK_GO_TO_CLASSES = "ACTION_CLICK_GO_TO_CLASSES"
private const val ACTION_CLICK_GO_TO_MY_CLASSES = "ACTION_CLICK_GO_TO_MY_CLASSES"
private const val ACTION_CLICK_SIGN_UP_TO_CLASS = "ACTION_CLICK_SIGN_UP_TO_CLASS"
private const val CLASS = "Class"
private const val CLASSES = "Classes"
private const val CLASS_TYPE = "ClassType"
private const val CLICK_BOOK_FREE_SESSION = "af_f_click_book_freesession"
private const val CLICK_BOOK_SESSION = "af_f_click_book_session"
private const val CUSTOMER_ID = "CustomerId"
private const val DATE = "Date"
private const val DETAIL = "Detail"
private const val EVENT_TIME = "EventTime"
private const val FIT = "Fitness"
private const val FREE_SESSION = "af_f_view_freesessions"
private const val FROM = "From"
private const val LIST = "List"
private const val NAVIGATION_VIEW_CENTER_CLASSES = "NAVIGATION_VIEW_CENTER_CLASSES"
private const val NAVIGATION_VIEW_ERROR_PAYMENT = "NAVIGATION_VIEW_ERROR_PAYMENT"
private const val OFFLINE = "Offline"
private const val ONLINE = "Online"
private const val PURCHASE_END_CHECKOUT_FLOW = "PURCHASE_END_CHECKOUT_FLOW"
private const val PURCHASE_GO_FINAL = "PURCHASE_GO_FINAL"
private const val SOURCE = "Source"
private const val STORE = "Store"
private const val TYPE = "Type"
private const val VERTICAL = "Vertical"
private const val VIEW_SESSION = "af_f_view_sessions"
