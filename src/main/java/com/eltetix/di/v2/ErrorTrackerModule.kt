/*
 * Registers error-tracking dependencies in a Koin module and picks which trackers to combine from
 * the build variant. FirebaseCrashlytics is bound as a singleton in every build. The branch runs
 * once, when the module is built, so only one ErrorTrackerComponent binding is made.
 */
package com.eltetix.di.v2

import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melnemex.core.analytics.error.ChuckerErrorTrackerComponent
import com.melnemex.core.analytics.error.CrashlyticsErrorTrackerComponent
import com.melnemex.core.analytics.error.ErrorTracker
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.error.LoggerErrorTrackerComponent
import com.melnemex.generic.util.BuildVariantManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val errorTrackerModule = module {
    single { FirebaseCrashlytics.getInstance() }

    // The profiler check comes before the debug check, so a build for which both hold gets the
    // profiler set. In profiler builds Chucker's collector and interceptor are also bound, and the
    // interceptor receives that same collector through get().
    if (BuildVariantManager.isProfiler()) {
        single {
            ChuckerCollector(
                context = androidContext()
            )
        }
        single {
            ChuckerInterceptor(
                androidContext(),
                collector = get()
            )
        }
        single<ErrorTrackerComponent> {
            ErrorTracker(
                listOf(
                    LoggerErrorTrackerComponent(),
                    CrashlyticsErrorTrackerComponent(get(), get(), get()),
                    ChuckerErrorTrackerComponent(get())
                )
            )
        }
    } else if (BuildVariantManager.isDebug()) {
        // Debug builds and all other builds register the same logger and Crashlytics pair, without
        // Chucker.
        single<ErrorTrackerComponent> {
            ErrorTracker(
                listOf(
                    LoggerErrorTrackerComponent(),
                    CrashlyticsErrorTrackerComponent(get(), get(), get())
                )
            )
        }
    } else {
        single<ErrorTrackerComponent> {
            ErrorTracker(
                listOf(
                    LoggerErrorTrackerComponent(),
                    CrashlyticsErrorTrackerComponent(get(), get(), get())
                )
            )
        }
    }
}
