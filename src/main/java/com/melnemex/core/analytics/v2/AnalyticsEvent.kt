/*
 * Base contract for tracked events: a name plus a parameter map, and a readable debug form.
 */
package com.melnemex.core.analytics.v2

interface AnalyticsEvent {
    val name: String
    val parameters: Map<String, Any>

    fun string() = "${this::class.java.simpleName} ($name, $parameters)"
}
