/*
 * Marker interface selecting events for Firebase, which receives their parameters as a Bundle.
 */
package com.melnemex.core.analytics.v2

interface FirebaseEvent : BundledParametersAnalyticsEvent
