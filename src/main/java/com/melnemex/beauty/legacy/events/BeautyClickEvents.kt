/*
 * Turns a user tap on a beauty screen into an analytics event. A caller passes a ClickAction, and
 * the object looks up its EVENT_ID in clickId. It strips the NAVIGATION attribute and hands the
 * rest to the inherited EVENT_ID.track, which stamps the current country code and sends the event
 * under the BEAUTY vertical. The only state is the fixed lookup table and the defaultAttribute map
 * inherited from BeautyEvent. Because this is a singleton, that default map is one instance,
 * reused and written to by every call that omits attributes; calls need no order, and an action
 * missing from the table is dropped without error.
 */
package com.melnemex.beauty.legacy.events

import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ATTRIBUTES
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ATTRIBUTES.NAVIGATION

/**
 * Singleton, so clickId and the inherited defaultAttribute exist once and are shared by every
 * caller of clickActionOf.
 */
object BeautyClickEvents : BeautyEvent() {
    /**
     * Closed set of tap sources callers may report; a constant only produces an event if clickId
     * holds an entry for it, so a new constant needs a matching pair in the table below.
     */
    enum class ClickAction {
        GO_TO_LAUNDRY,
        GO_TO_FIT,
        OPEN_MENU,
        CHANGE_ADDRESS,
        HOW_IT_WORKS,
        SELECT_SALON,
        SHOW_TURN,
        BACK_TO_MAIN,
        SERVICES,
        INFORMATION,
        OTHER_SALON,
        CONFIRM_SALON,
        CANCEL_SALON,
        CONFIRM_NOTIFICATION,
        CANCEL_NOTIFICATION,
        FAQ,
        CLOSE_INFO,
        CANCEL_TURN,
        CLOSE_CANCEL_TURN,
        ACCEPT_CANCEL_TURN,
        CLOSE_SELECT_POINT,
        CLOSE_DETAIL_POINT,
        CHANGE_ADDRESS_SELECT_POINT,
        MORE_INFO_SELECT_POINT,
        SEND_RATING,
        CANCEL_MOTIVATIONS,
        NOT_CANCEL_MOTIVATIONS,
        CLOSE_ERROR_MOTIVATIONS,
        ACCEPT_ERROR_MOTIVATIONS,
        CLOSE_TURN_ERROR,
        ACCEPT_TURN_ERROR,
        CLOSE_TURN_UNAVAILABLE,
        ACCEPT_TURN_UNAVAILABLE,
        ADDRESS_CLOSE,
        ADDRESS_ACCEPT,
        PUSH,
        LOCAL_PUSH,
        PROMOTIONS,
        CHANGE_PROVIDER,
        PAYMENTS_BANNER_SHOW,
        PAYMENTS_BANNER_CLOSE,
        MAPS,
        ACTION_CLICK_SCHEDULED_TURN
    }

    /**
     * Maps each ClickAction to the EVENT_ID sent for it; today all 43 constants have an entry and
     * no two share an id. Adding a constant without adding it here makes clickActionOf send
     * nothing, since the lookup then returns null.
     */
    private val clickId: HashMap<ClickAction, AnalyticEvent.EVENT_ID> = hashMapOf(
        ClickAction.GO_TO_LAUNDRY to AnalyticEvent.EVENT_ID.ACTION_CLICK_GO_TO_MR_JEFF,
        ClickAction.GO_TO_FIT to AnalyticEvent.EVENT_ID.ACTION_CLICK_GO_TO_FIT_JEFF,
        ClickAction.OPEN_MENU to AnalyticEvent.EVENT_ID.ACTION_CLICK_OPEN_MENU,
        ClickAction.CHANGE_ADDRESS to AnalyticEvent.EVENT_ID.ACTION_CLICK_CHANGE_ADDRESS_MENU,
        ClickAction.HOW_IT_WORKS to AnalyticEvent.EVENT_ID.ACTION_CLICK_HOW_IT_WORKS,
        ClickAction.SELECT_SALON to AnalyticEvent.EVENT_ID.ACTION_CLICK_SELECT_JEFF_STORE,
        ClickAction.SHOW_TURN to AnalyticEvent.EVENT_ID.ACTION_CLICK_SEE_MORE_DETAILS,
        ClickAction.BACK_TO_MAIN to AnalyticEvent.EVENT_ID.ACTION_CLICK_GOING_BACK_TO_MAIN_SCREEN,
        ClickAction.SERVICES to AnalyticEvent.EVENT_ID.ACTION_CLICK_SEE_SERVICES,
        ClickAction.INFORMATION to AnalyticEvent.EVENT_ID.ACTION_CLICK_SEE_INFORMATION_JEFF_STORE,
        ClickAction.OTHER_SALON to AnalyticEvent.EVENT_ID.ACTION_CLICK_CHOOSE_JEFF_STORE,
        ClickAction.CONFIRM_SALON to AnalyticEvent.EVENT_ID.ACTION_CLICK_CONFIRM_JEFF_STORE_POPUP,
        ClickAction.CANCEL_SALON to AnalyticEvent.EVENT_ID.ACTION_CLICK_CANCEL_JEFF_STORE_POPUP,
        ClickAction.CONFIRM_NOTIFICATION to AnalyticEvent.EVENT_ID.ACTION_CLICK_ACTIVATE_PUSH_NOTIFICATIONS,
        ClickAction.CANCEL_NOTIFICATION to AnalyticEvent.EVENT_ID.ACTION_CLICK_DO_NOT_ACTIVATE_PUSH_NOTIFICATIONS,
        ClickAction.FAQ to AnalyticEvent.EVENT_ID.ACTION_CLICK_FAQ,
        ClickAction.CLOSE_INFO to AnalyticEvent.EVENT_ID.ACTION_CLICK_CLOSE_TURN_INFORMATION,
        ClickAction.CANCEL_TURN to AnalyticEvent.EVENT_ID.ACTION_CLICK_CANCEL_TURN,
        ClickAction.CLOSE_CANCEL_TURN to AnalyticEvent.EVENT_ID.ACTION_CLICK_CLOSE_TURN_NOT_CANCELLED,
        ClickAction.ACCEPT_CANCEL_TURN to AnalyticEvent.EVENT_ID.ACTION_CLICK_ACCEPT_TURN_NOT_CANCELLED,
        ClickAction.CLOSE_SELECT_POINT to AnalyticEvent.EVENT_ID.ACTION_CLICK_GOING_BACK_TO_NEAREST_JEFF_STORE_ASSIGNED,
        ClickAction.CLOSE_DETAIL_POINT to AnalyticEvent.EVENT_ID.ACTION_CLICK_GOING_BACK_TO_JEFF_STORE_MAP,
        ClickAction.CHANGE_ADDRESS_SELECT_POINT to AnalyticEvent.EVENT_ID.ACTION_CLICK_CHANGE_ADDRESS_JEFF_STORE,
        ClickAction.MORE_INFO_SELECT_POINT to AnalyticEvent.EVENT_ID.ACTION_CLICK_MORE_INFORMATION_ABOUT_A_JEFF_STORE,
        ClickAction.SEND_RATING to AnalyticEvent.EVENT_ID.ACTION_CLICK_SENT_SURVEY,
        ClickAction.CANCEL_MOTIVATIONS to AnalyticEvent.EVENT_ID.ACTION_CLICK_CONFIRM_CANCEL_MOTIVATIONS,
        ClickAction.NOT_CANCEL_MOTIVATIONS to AnalyticEvent.EVENT_ID.ACTION_CLICK_NOT_CANCEL_MY_SERVICE,
        ClickAction.CLOSE_ERROR_MOTIVATIONS to AnalyticEvent.EVENT_ID.ACTION_CLICK_CLOSE_CANCEL_MOTIVATION_NOT_REGISTERED,
        ClickAction.ACCEPT_ERROR_MOTIVATIONS to AnalyticEvent.EVENT_ID.ACTION_CLICK_ACCEPT_CANCEL_MOTIVATION_NOT_REGISTERED,
        ClickAction.CLOSE_TURN_ERROR to AnalyticEvent.EVENT_ID.ACTION_CLICK_CLOSE_TURN_NOT_GENERATED,
        ClickAction.ACCEPT_TURN_ERROR to AnalyticEvent.EVENT_ID.ACTION_CLICK_ACCEPT_TURN_NOT_GENERATED,
        ClickAction.CLOSE_TURN_UNAVAILABLE to AnalyticEvent.EVENT_ID.ACTION_CLICK_CLOSE_TURN_UNAVAILABLE,
        ClickAction.ACCEPT_TURN_UNAVAILABLE to AnalyticEvent.EVENT_ID.ACTION_CLICK_ACCEPT_TURN_UNAVAILABLE,
        ClickAction.ADDRESS_ACCEPT to AnalyticEvent.EVENT_ID.ACTION_CLICK_ACCEPT_NOTSERVICE,
        ClickAction.ADDRESS_CLOSE to AnalyticEvent.EVENT_ID.ACTION_CLICK_CLOSE_NOTSERVICE,
        ClickAction.PUSH to AnalyticEvent.EVENT_ID.ACTION_CLICK_PUSH_RECEIVED,
        ClickAction.LOCAL_PUSH to AnalyticEvent.EVENT_ID.ACTION_CLICK_LOCAL_NOTIFICATION_RECEIVED,
        ClickAction.PROMOTIONS to AnalyticEvent.EVENT_ID.ACTION_CLICK_SEE_PROMOTIONS,
        ClickAction.CHANGE_PROVIDER to AnalyticEvent.EVENT_ID.ACTION_CLICK_CHANGE_JEFF_STORE,
        ClickAction.PAYMENTS_BANNER_SHOW to AnalyticEvent.EVENT_ID.ACTION_CLICK_NOTICE_PAYMENT_APP,
        ClickAction.PAYMENTS_BANNER_CLOSE to AnalyticEvent.EVENT_ID.ACTION_CLICK_CANCEL_NOTICE_PAYMENT_APP,
        ClickAction.MAPS to AnalyticEvent.EVENT_ID.ACTION_CLICK_GO_TO_JEFF_STORE,
        ClickAction.ACTION_CLICK_SCHEDULED_TURN to AnalyticEvent.EVENT_ID.ACTION_CLICK_SCHEDULED_TURN
    )

    /**
     * The caller's map is changed in place, not copied: NAVIGATION is removed and COUNTRY_CODE is
     * overwritten, so a map reused after the call no longer holds NAVIGATION. When attributes is
     * omitted, the shared defaultAttribute is the map edited; passing null skips both edits and
     * null is forwarded to the tracker.
     */
    fun clickActionOf(clickAction: ClickAction, attributes: HashMap<EVENT_ATTRIBUTES, String?>? = defaultAttribute) {
        // Keeps NAVIGATION out of click events; for example, a map holding NAVIGATION and
        // COUNTRY_CODE leaves here with only COUNTRY_CODE.
        attributes?.remove(NAVIGATION)
        // A lookup miss yields null and the ?. call skips tracking, so there is no event and no
        // exception; on a hit the inherited extension adds the country code and sends.
        clickId[clickAction]?.track(attributes)
    }
}
