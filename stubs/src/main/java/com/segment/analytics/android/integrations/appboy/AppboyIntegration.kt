// Stand-in for Segment's Appboy destination (com.appboy:appboy-segment-integration; served, but it
// is built on the Appboy SDK, which is not served). Segment creates it when its settings name the
// "Appboy" destination; identify then changes the Appboy user, as the destination does.
package com.segment.analytics.android.integrations.appboy

import com.appboy.Appboy
import com.segment.analytics.Analytics
import com.segment.analytics.ValueMap
import com.segment.analytics.integrations.IdentifyPayload
import com.segment.analytics.integrations.Integration

class AppboyIntegration private constructor(private val appboy: Appboy) : Integration<Appboy>() {

    override fun identify(identify: IdentifyPayload) {
        identify.userId()?.let { appboy.changeUser(it) }
    }

    override fun getUnderlyingInstance(): Appboy = appboy

    companion object {
        private const val KEY = "Appboy"

        @JvmField
        val FACTORY: Integration.Factory = object : Integration.Factory {
            override fun create(settings: ValueMap, analytics: Analytics): Integration<*> =
                AppboyIntegration(Appboy.getInstance(analytics.application))

            override fun key() = KEY
        }
    }
}
