/*
 * Declares a Koin module that builds one FirebaseAnalytics instance and one AnalyticsTracker
 * wrapping five tracker components, all created from the Android context. Koin builds each single
 * on its first request and reuses it afterwards.
 */
@file:JvmName("AnalyticsModuleKt")

package com.eltetix.di.v2

import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melnemex.core.analytics.v2.AnalyticsTracker
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.analytics.v2.AppsFlyerAnalyticsTrackerComponent
import com.melnemex.core.analytics.v2.FacebookAnalyticsTrackerComponent
import com.melnemex.core.analytics.v2.FirebaseAnalyticsTrackerComponent
import com.melnemex.core.analytics.v2.LoggerTrackerComponent
import com.melnemex.core.analytics.v2.SegmentAnalyticsTrackerComponent
import com.segment.analytics.Analytics
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val analyticsModule = module {
    // androidContext() only works if Koin was started with an Android context.
    single { FirebaseAnalytics.getInstance(androidContext()) }
    single<AnalyticsTrackerComponent> {
        // Reuses the Firebase single above rather than calling getInstance a second time.
        val firebase = get<FirebaseAnalytics>()
        // The list order is the order in which the components are handed to AnalyticsTracker.
        val components = listOf<AnalyticsTrackerComponent>(
            FirebaseAnalyticsTrackerComponent(firebase),
            FacebookAnalyticsTrackerComponent(AppEventsLogger.newLogger(androidContext())),
            AppsFlyerAnalyticsTrackerComponent(AppsFlyerLib.getInstance(), androidContext()),
            SegmentAnalyticsTrackerComponent(Analytics.with(androidContext())),
            LoggerTrackerComponent())

        AnalyticsTracker(components)
    }

}
