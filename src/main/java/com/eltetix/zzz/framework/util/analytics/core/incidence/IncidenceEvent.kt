/*
 * Sends analytics events for the order help flow through track, adding the order id to help clicks
 * and a mapped subject to category clicks; the other calls send only an event id.
 */
package com.eltetix.zzz.framework.util.analytics.core.incidence

import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.track

object IncidenceEvent {
    fun clickOnHelp(orderId: String) {
        track(
            AnalyticEvent.EVENT_ID.ACTION_CLICK_HELP_ORDERS,
            hashMapOf(AnalyticEvent.EVENT_ATTRIBUTES.ORDER_ID to orderId)
        )
    }

    fun clickOnHelpCategory(type: String) {
        // The raw type is mapped before sending, so "delay" goes out as "Delay" and any unlisted
        // type as "Others".
        val attr = type.toEventAttribute()
        track(
            AnalyticEvent.EVENT_ID.ACTION_CLICK_HELP_CATEGORY_ORDERS,
            hashMapOf(AnalyticEvent.EVENT_ATTRIBUTES.TYPE to attr)
        )
    }

    fun clickOnSubmitTextBox() {
        track(AnalyticEvent.EVENT_ID.ACTION_CLICK_SUBMIT_HELP_ORDER)
    }

    fun viewCongratsClaim() {
        track(AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_HELP_ORDER_CONGRATS)
    }

    fun viewCongratsError() {
        track(AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_HELP_ORDER_CONGRATS_ERROR)
    }
}
