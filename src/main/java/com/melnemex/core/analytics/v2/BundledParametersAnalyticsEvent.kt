/*
 * Adds a derived Android Bundle view of an event's parameters for backends that take Bundle
 * arguments.
 */
package com.melnemex.core.analytics.v2

import android.os.Bundle

interface BundledParametersAnalyticsEvent : AnalyticsEvent {
    val bundledParameters: Bundle
        get() {
            // A new Bundle is built on every read, so it always reflects the current parameters.
            val bundle = Bundle()
            parameters.forEach {
                // Only Int, String, Double, Float and Boolean values are copied. Any other type,
                // such as a Long or a List, is left out of the Bundle.
                when (it.value) {
                    is Int -> bundle.putInt(it.key, it.value as Int)
                    is String -> bundle.putString(it.key, it.value as String)
                    is Double -> bundle.putDouble(it.key, it.value as Double)
                    is Float -> bundle.putFloat(it.key, it.value as Float)
                    is Boolean -> bundle.putBoolean(it.key, it.value as Boolean)
                }
            }
            return bundle
        }
}
