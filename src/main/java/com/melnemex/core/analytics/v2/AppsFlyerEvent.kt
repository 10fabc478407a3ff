/*
 * Marker interface; only events that implement it are sent by the AppsFlyer component.
 */
package com.melnemex.core.analytics.v2

interface AppsFlyerEvent : AnalyticsEvent
