/*
 * Sends analytics events for the general help flow through track; category clicks carry a type
 * attribute, and the other calls send only an event id.
 */
package com.eltetix.zzz.framework.util.analytics.core.incidence

import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.track

object IncidenceHelpEvent {
    /**
     * attr goes out unchanged and is not mapped through toEventAttribute.
     */
    fun clickOnHelpCategory(attr: String) {
        track(
            AnalyticEvent.EVENT_ID.ACTION_CLICK_HELP_CATEGORY,
            hashMapOf(AnalyticEvent.EVENT_ATTRIBUTES.TYPE to attr)
        )
    }

    fun clickOnSubmitTextBox() {
        track(AnalyticEvent.EVENT_ID.ACTION_CLICK_SUBMIT_HELP)
    }

    fun viewCongratsClaim() {
        track(AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_HELP_CONGRATS)
    }

    fun viewCongratsError() {
        track(AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_HELP_CONGRATS_ERROR)
    }
}
