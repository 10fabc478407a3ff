/*
 * Tracks homepage analytics for the Fit vertical: each method sends one event ID through the
 * FitEvent helper, with no attributes.
 */
package com.melnemex.fit.analytics.fit.child

import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID
import com.melnemex.fit.analytics.fit.FitEvent

class FitHomepageEvent : FitEvent() {

    fun clickSelectFitJeffCenter() {
        EVENT_ID.ACTION_CLICK_GO_TO_SELECT_STORE.track()
    }

    fun clickChooseClass() {
        EVENT_ID.ACTION_CLICK_GO_TO_SEE_CLASSES.track()
    }

    fun viewScreen() {
        EVENT_ID.NAVIGATION_VIEW_MAIN_SCREEN.track()
    }
}
