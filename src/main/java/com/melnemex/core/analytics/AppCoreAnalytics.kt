/*
 * Stores the context the analytics code reads, and installs a Segment client with the Appboy
 * integration and automatic lifecycle events as the process-wide singleton. launch must run before
 * anything is tracked.
 */
package com.melnemex.core.analytics

import android.content.Context
import com.segment.analytics.Analytics
import com.segment.analytics.android.integrations.appboy.AppboyIntegration

object AppCoreAnalytics {
  lateinit var context: Context
  fun launch(
    context: Context,
    segmentKey: String
  ) {
    this.context = context
    val analytics = Analytics.Builder(context, segmentKey)
        .use(AppboyIntegration.FACTORY)
        .trackApplicationLifecycleEvents() // Enable this to record certain application events automatically!
        .build()
    Analytics.setSingletonInstance(analytics)
  }
}
