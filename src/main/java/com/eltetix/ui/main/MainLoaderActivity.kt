/*
 * Startup routing screen that decides where the app goes after launch. onCreate first exits the
 * process if the companion's launchClean flag is set, then checks connectivity and device status
 * in a lifecycle coroutine. An unavailable device goes either to MustUpdateActivity or, after a
 * server config sync, to switchBasedOnAccountState. That method routes to welcome, authentication
 * or the main screen using the session state, the JWT token and a persisted JWT_LOGOUT flag. An
 * available device closes the user session and opens WelcomeActivity.
 */
package com.eltetix.ui.main

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.appsflyer.AppsFlyerLib
import com.melnemex.R
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.error.NonStandardErrorEvent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent
import com.melnemex.core.session.data.prefs.PrefsManager
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.addClearFlags
import com.eltetix.data.network.remotedatasource.GetDeviceStatusUseCase
import com.eltetix.infrastructure.usecases.CheckInternetConnection
import com.eltetix.managers.AccountManager
import com.eltetix.managers.JwtManager
import com.eltetix.ui.BaseActivity
import com.eltetix.ui.authentication.domain.usecase.CloseUserSessionUseCase
import com.eltetix.ui.authentication.presentation.AuthenticationActivity
import com.eltetix.ui.jeffmain.presentation.JeffMainActivity
import com.eltetix.ui.main.generic.MustUpdateActivity
import com.eltetix.ui.welcome.welcome.WelcomeActivity
import com.eltetix.zzz.framework.extension.fadeTransition
import kotlinx.coroutines.delay
import org.koin.android.ext.android.inject
import kotlin.system.exitProcess

class MainLoaderActivity : BaseActivity() {

    /**
     * Koin's inject resolves each dependency lazily, on first access.
     */
    private val getDeviceStatus: GetDeviceStatusUseCase by inject()
    private val closeUserSession: CloseUserSessionUseCase by inject()
    private val checkInternetConnection: CheckInternetConnection by inject()
    private val errorTracker: ErrorTrackerComponent by inject()
    private val analyticsTrackerComponent: AnalyticsTrackerComponent by inject()

    companion object {

        // Held only in process memory; set by launchClean(context) and read and cleared by
        // restartApp in the next onCreate.
        var launchClean = false

        fun launchClean(context : Context) {
            val intent = Intent(context, MainLoaderActivity::class.java)

            launchClean = true

            context.startActivity(intent)
        }

        // Null extras call addClearFlags(true); non-null extras call addClearFlags(false) and are
        // copied onto the intent.
        fun launch(context : Context, extras: Bundle?) {

            val intent = Intent(context, MainLoaderActivity::class.java)

            extras?.let {
                intent.addClearFlags(false)
                intent.putExtras(it)
            } ?: intent.addClearFlags(true)

            context.startActivity(intent)
        }

        fun launchFromDeepLink(activity: Activity) {
            // Finishes the caller and the activities below it with the same affinity before the
            // loader starts.
            activity.finishAffinity()

            val deepIntent = Intent(activity, MainLoaderActivity::class.java)
                .apply {
                    // Copies the action and data URI of the caller's intent so the loader can pass
                    // them on later as intent.data.
                    action = activity.intent.action
                    data = activity.intent.data
                }

            activity.startActivity(deepIntent)
            activity.fadeTransition()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the layout and the AppsFlyer call, so a pending clean launch exits the
        // process before any UI or tracking work.
        restartApp()

        setContentView(R.layout.activity_main_loader)

        AppsFlyerLib.getInstance().sendDeepLinkData(this)

        tryStart()
    }

    private fun tryStart() {
        // The block runs only while the lifecycle is at least CREATED. Each Retry tap in the
        // offline dialog calls tryStart again and starts a new coroutine.
        lifecycleScope.launchWhenCreated {

            if (!checkInternetConnection.isOnline()) {

                showNoInternetConnectionDialog()
                // The offline case is tracked twice, here and inside
                // showNoInternetConnectionDialog.
                errorTracker.trackError(
                    NonStandardErrorEvent("MAIN_LOADER_INTERNET_CONNECTION_IS_OFFLINE")
                )
                analyticsTrackerComponent.trackEvent(MainLoaderEvent.NavigationViewNoConnection())

                return@launchWhenCreated
            }

            // The status result is destructured by position into availability, a must-update flag
            // and the message passed to MustUpdateActivity.
            getDeviceStatus.invoke().let{ (isAvailable, mustUpdate, message) ->

                if (!isAvailable) {

                    if (mustUpdate) {
                        MustUpdateActivity.launch(this@MainLoaderActivity, message)
                        finish()

                    } else AccountManager.syncServerConfig{ switchBasedOnAccountState() }

                    return@launchWhenCreated
                }
            }

            // Reached only when the device is available. It waits half a second, then closes the
            // user session before WelcomeActivity opens.
            delay(500)

            closeUserSession.invoke()

            WelcomeActivity.launch(activity)
        }
    }

    internal fun switchBasedOnAccountState() {
        val prefsManager = PrefsManager.getInstance(this)
        val jwtWasLoggedOut = prefsManager.prefsPersistable.getBoolean("JWT_LOGOUT", false)
        val userHasAddress = SessionPrefs.getUserAddress() != null

        val sessionClosed = AccountManager.isSessionClosed()

        when {

            // Example: session closed with JWT_LOGOUT true clears the flag and opens welcome. With
            // the flag false, welcome opens only if it hasn't shown this session and there is no
            // saved address; otherwise authentication opens.
            sessionClosed -> {

                if (jwtWasLoggedOut) {

                    prefsManager.editorPersistable.putBoolean("JWT_LOGOUT", false).commit()

                    WelcomeActivity.launch(this)
                    fadeTransition()

                } else if (!WelcomeActivity.showedInSession && !userHasAddress) {

                    WelcomeActivity.launch(this)
                    fadeTransition()

                } else {

                    AuthenticationActivity.launch(this)
                    finish()
                }
            }

            JwtManager.token == null -> {

                // The flag set here is consumed by the sessionClosed branch on a later pass.
                // commit() writes it synchronously before navigating.
                prefsManager.editorPersistable.putBoolean("JWT_LOGOUT", true).commit()

                WelcomeActivity.launch(this)
                errorTracker.trackError(
                    NonStandardErrorEvent("MAIN_LOADER_ACTIVITY: JwtManager.token == null")
                )

                return
            }

            else -> AccountManager.updateCustomerSubscriptionStatus{
                JeffMainActivity.launch(this, intent.extras, intent.data)
                fadeTransition()
            }
        }
    }

    private fun showNoInternetConnectionDialog() {
        // The dialog can't be cancelled, so the user must choose Retry, which calls tryStart
        // again, or Cancel, which exits the process with status 0.
        AlertDialog.Builder(this)
            .setMessage(R.string.network_error_body)
            .setPositiveButton(R.string.retry) { _, _ -> tryStart() }
            .setNegativeButton(R.string.cancel) { _, _ -> exitProcess(0) }
            .setCancelable(false)
            .show()

        errorTracker.trackError(
            NonStandardErrorEvent("MAIN_LOADER_ACTIVITY: showNoInternetConnectionDialog()")
        )
    }

    // Kills the process once after launchClean so the app starts again from scratch
    private fun restartApp() {
        if (launchClean) {
            launchClean = false
            exitProcess(0)
        }
    }

    /**
     * Subclasses supply an event name; parameters default to an empty map.
     */
    sealed class MainLoaderEvent(
        override val name : String,
        override val parameters: Map<String, Any> = emptyMap()
    ) : SegmentAndFirebaseEvent {

        class NavigationViewNoConnection : MainLoaderEvent(
            name = "NAVIGATION_VIEW_NO_CONNECTION",
            parameters = hashMapOf("Vertical" to "Jeff")
        )
    }
}
