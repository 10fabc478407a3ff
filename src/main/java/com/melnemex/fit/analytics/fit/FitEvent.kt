/*
 * Base for Fit analytics trackers that send event IDs tagged with the FIT vertical.
 */
package com.melnemex.fit.analytics.fit

import com.melnemex.core.analytics.AnalyticEvent.EVENT_ATTRIBUTES
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID
import com.melnemex.core.analytics.AnalyticEvent.VERTICALS
import com.melnemex.core.analytics.track

open class FitEvent {

    private val vertical = VERTICALS.FIT

    /**
     * Passes the attributes, possibly null, to the core track together with the fixed vertical.
     */
    protected fun EVENT_ID.track(attributes : HashMap<EVENT_ATTRIBUTES, String>? = null){
        this.track(attributes, vertical)
    }
}
