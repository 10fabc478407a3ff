/*
 * Process start-up in one ordered pass. onCreate publishes the global context, starts Koin and
 * lets the Hilt base class inject this object. It then launches the remaining libraries and
 * registers a lifecycle listener. The listener holds two Koin singletons, the foreground state and
 * the top-activity holder, and updates them from activity callbacks; its counting depends on being
 * registered here, before any activity starts.
 */
package com.eltetix

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.eltetix.di.v2.serviceLocator
import com.eltetix.zzz.framework.util.ActivityAtTop
import com.eltetix.zzz.framework.util.AppState
import com.google.android.libraries.places.api.Places
import com.jcminarro.philology.Philology
import com.melnemex.core.analytics.AppCoreAnalytics
import com.melnemex.core.analytics.appsflyer.AppsFlyerInitializer
import com.melnemex.core.session.AppCoreSession
import com.melnemex.library.localization.DefaultTextsPhilologyRepository
import dagger.hilt.android.HiltAndroidApp
import io.branch.referral.Branch
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.java.KoinJavaComponent.get
import java.lang.ref.WeakReference

/**
 * The application: starts Koin before anything reads from it (Hilt's works modules do), then the
 * analytics and attribution SDKs, and feeds the foreground state and the top activity to the
 * objects that the push notifications read.
 */
@HiltAndroidApp(Application::class)
open class App : Hilt_App() {

    override fun onCreate() {
        // Assigned first so that the initialisers below can already read App.context.
        context = this
        Places.initialize(this, MAPS_API_KEY)
        startKoin {
            androidContext(this@App)
            modules(serviceLocator)
        }
        // This is Hilt_App.onCreate, which injects this object, so Koin has to be running by now;
        // the libraries below start only after injection.
        super.onCreate()
        AppCoreSession.launch(this)
        AppCoreAnalytics.launch(this, SEGMENT_WRITE_KEY)
        AppsFlyerInitializer(this, APPSFLYER_DEV_KEY, isDebug = false)
        Branch.getAutoInstance(this)
        Philology.init(DefaultTextsPhilologyRepository)
        // get resolves both objects from the Koin graph started above, so this line must stay
        // after startKoin.
        registerActivityLifecycleCallbacks(ForegroundTracker(get(AppState::class.java), get(ActivityAtTop::class.java)))
    }

    private class ForegroundTracker(
        private val appState: AppState,
        private val activityAtTop: ActivityAtTop
    ) : ActivityLifecycleCallbacks {
        /**
         * Count of activities between onStart and onStop; above zero means the app is visible.
         */
        private var started = 0

        override fun onActivityStarted(activity: Activity) {
            // Post-increment tests the old count, so only the start from 0 to 1 reports
            // foreground. When activity A opens B, B starts before A stops, so the count goes 1,
            // 2, 1 and no switch is reported.
            if (started++ == 0) appState.goToForeground()
        }

        override fun onActivityStopped(activity: Activity) {
            // Pre-decrement tests the new count, so only the stop that takes it from 1 to 0
            // reports background.
            if (--started == 0) appState.goToBackground()
        }

        override fun onActivityResumed(activity: Activity) {
            // Only AppCompatActivity instances are recorded; any other activity leaves the
            // previous reference in place. The weak reference lets a finished activity be
            // collected.
            if (activity is AppCompatActivity) activityAtTop.setReference(WeakReference(activity))
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        /** Keys of the maps, analytics and attribution accounts: a setting, no real key ships. */
        private const val MAPS_API_KEY = "YOUR_MAPS_API_KEY"
        private const val SEGMENT_WRITE_KEY = "YOUR_SEGMENT_WRITE_KEY"
        private const val APPSFLYER_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"

        /**
         * Java callers read it as App.getContext(). The setter is private, so only onCreate
         * assigns it, and a read before that throws because the property is lateinit.
         */
        @JvmStatic
        lateinit var context: Context
            private set
    }
}
