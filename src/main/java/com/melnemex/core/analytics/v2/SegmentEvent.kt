/*
 * Copies every parameter into new Segment Properties on each read, with no type filtering, unlike
 * the Bundle conversion.
 */
package com.melnemex.core.analytics.v2

import com.segment.analytics.Properties

interface SegmentEvent : AnalyticsEvent {
    val paramProperties: Properties
        get() {
            val properties = Properties()
            parameters.forEach { properties.put(it.key, it.value) }
            return properties
        }
}
