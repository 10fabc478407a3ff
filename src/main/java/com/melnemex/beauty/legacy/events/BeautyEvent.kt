/*
 * Base for the beauty analytics objects: subclasses pick an EVENT_ID and call its track extension,
 * which refreshes the country code and forwards the event under the BEAUTY vertical.
 */
package com.melnemex.beauty.legacy.events

import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ATTRIBUTES
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ATTRIBUTES.COUNTRY_CODE
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID
import com.melnemex.core.analytics.track
import com.melnemex.core.session.data.prefs.SessionPrefs

open class BeautyEvent {
    private val vertical = AnalyticEvent.VERTICALS.BEAUTY

    val defaultAttribute = hashMapOf<EVENT_ATTRIBUTES, String?>(
        COUNTRY_CODE to SessionPrefs.countryCode)

    protected fun EVENT_ID.track(attributes: HashMap<EVENT_ATTRIBUTES, String?>? = defaultAttribute) {
        // Reread on every call, so the code seeded into defaultAttribute at construction does not
        // stay stale.
        attributes?.set(COUNTRY_CODE, SessionPrefs.countryCode)
        track(this, attributes, vertical)

    }
}
