/*
 * Exposes the AnalyticsTrackerComponent held by Koin to the Dagger graph as a singleton.
 */
package com.eltetix.di.v2

import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import org.koin.core.KoinComponent
import org.koin.core.get

@Module
class AnalyticsModule : KoinComponent {
    /**
     * get() reads the global Koin instance, which must be started first.
     */
    @Singleton
    @Provides
    fun providesAnalyticsTrackerComponent(): AnalyticsTrackerComponent = get()
}
