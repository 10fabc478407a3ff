/*
 * Reports which beauty screen or popup the user reached. navigateTo looks up the View's EVENT_ID
 * in navigationId and removes NAVIGATION from the attributes. It then sends them through the
 * inherited track extension with the current country code and the BEAUTY vertical. As a singleton
 * it keeps one defaultAttribute map that every call omitting attributes reuses and edits, and
 * calls need no particular order.
 */
package com.melnemex.beauty.legacy.events

import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ATTRIBUTES
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ATTRIBUTES.NAVIGATION

object BeautyNavigationEvents : BeautyEvent() {
    enum class View {
        BEAUTY,
        NEAREST_SALON,
        CONFIRM,
        NOTIFICATIONS,
        NOTIFICATIONS_ENABLED,
        TURN_GENERATED,
        FAQS,
        TURN,
        TURN_CANCELED,
        ERROR_TURN_CANCELED,
        SELECT_POINT,
        SALON_DETAILS,
        RATING,
        RATING_SUCCESS,
        RATING_ERROR,
        CANCEL_MOTIVATIONS,
        CANCEL_MOTIVATIONS_ERROR,
        ADDRESS_ERROR,
        LOCAL_PUSH,
        TURN_ERROR,
        TURN_UNAVAILABLE,
        PROMOTIONS
    }

    /**
     * Lookup from View to EVENT_ID. All 22 views have an entry, but NEAREST_SALON and SELECT_POINT
     * share one id, so analytics cannot tell those two screens apart. A View missing here is
     * silently not tracked.
     */
    private val navigationId: HashMap<View, AnalyticEvent.EVENT_ID> = hashMapOf(
        View.BEAUTY to AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_MAIN_SCREEN,
        View.NEAREST_SALON to AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_NEAREST_JEFF_STORE_ASSIGNED,
        View.CONFIRM to AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_CONFIRM_TURN,
        View.NOTIFICATIONS to AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_ACTIVATE_PUSH_NOTIFICATIONS,
        View.NOTIFICATIONS_ENABLED to AnalyticEvent.EVENT_ID.PUSH_NOTIFICATIONS_ACTIVATED,
        View.TURN_GENERATED to AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_TURN_SUCCESSFULLY_GENERATED,
        View.FAQS to AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_FAQS,
        View.TURN to AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_TURN_INFO,
        View.TURN_CANCELED to AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_TURN_SUCCESSFULLY_CANCELLED,
        View.ERROR_TURN_CANCELED to AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_TURN_NOT_CANCELLED,
        View.SELECT_POINT to AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_NEAREST_JEFF_STORE_ASSIGNED,
        View.SALON_DETAILS to AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_DETAILS_JEFF_STORE_WHEN_CHOOSING_STORE,
        View.RATING to AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_SERVICE_SURVEY,
        View.RATING_SUCCESS to AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_THANKYOU_SURVEY,
        View.RATING_ERROR to AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_ERROR_SURVEY,
        View.CANCEL_MOTIVATIONS to AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_CANCEL_MOTIVATIONS,
        View.CANCEL_MOTIVATIONS_ERROR to AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_CANCEL_MOTIVATION_NOT_REGISTERED,
        View.ADDRESS_ERROR to AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_ADDRESS_NOTSERVICE,
        View.LOCAL_PUSH to AnalyticEvent.EVENT_ID.LOCAL_NOTIFICATION_SENT,
        View.TURN_ERROR to AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_TURN_NOT_GENERATED,
        View.TURN_UNAVAILABLE to AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_TURN_UNAVAILABLE,
        View.PROMOTIONS to AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_PROMOTIONS_POPUP
    )

    /**
     * Edits the passed map in place, and with no argument edits the shared defaultAttribute; null
     * skips the edits and is forwarded as is.
     */
    fun navigateTo(view: View, attributes: HashMap<EVENT_ATTRIBUTES, String?>? = defaultAttribute) {
        // Drops NAVIGATION even on navigation events, the same as clickActionOf does.
        attributes?.remove(NAVIGATION)
        // No entry means no event and no error.
        navigationId[view]?.track(attributes)
    }
}
