/*
 * Delivers an Intent for a dynamic feature module through a listener, installing the module with
 * Play Core split install first if it is missing. An installed module gets onSuccess at once.
 * Otherwise a state listener is registered before the install starts. Whichever path ends the
 * install (a session update, an immediate success, or a task failure) unregisters that listener
 * and reports onSuccess or onFailure.
 */
package com.eltetix.zzz.framework.util

import android.content.Intent
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus

class FeatureNavigator(private val splitInstallManager: SplitInstallManager) {

    fun navigateToFeature(moduleName: String, intent: Intent, listener: Listener) {
        if (!splitInstallManager.installedModules.contains(moduleName)) {
            installFeature(moduleName, intent, listener)
            return
        }

        listener.onSuccess(intent)
    }

    private fun installFeature(moduleName: String, intent: Intent, listener: Listener) {
        val request = SplitInstallRequest.newBuilder()
            .addModule(moduleName)
            .build()

        val stateListener = object : SplitInstallStateUpdatedListener {
            override fun onStateUpdate(state: SplitInstallSessionState) {
                // Updates for sessions that do not include this module are ignored.
                if (!state.moduleNames().contains(moduleName)) return
                // Only terminal statuses act here; intermediate ones such as downloading fall
                // through with no effect and leave the listener registered.
                when (state.status()) {
                    SplitInstallSessionStatus.INSTALLED -> {
                        splitInstallManager.unregisterListener(this)
                        listener.onSuccess(intent)
                    }
                    SplitInstallSessionStatus.FAILED, SplitInstallSessionStatus.CANCELED -> {
                        splitInstallManager.unregisterListener(this)
                        listener.onFailure()
                    }
                }
            }
        }
        // Registering before startInstall means no state update of the new session can be missed.
        splitInstallManager.registerListener(stateListener)

        splitInstallManager.startInstall(request)
            .addOnSuccessListener { sessionId ->
                // The intent is delivered once the session reports the module as installed;
                // a session id of 0 means the module was already installed.
                if (sessionId == 0) {
                    splitInstallManager.unregisterListener(stateListener)
                    listener.onSuccess(intent)
                }
            }
            .addOnFailureListener {
                // A rejected install request reports onFailure and removes the state listener so
                // it does not linger.
                splitInstallManager.unregisterListener(stateListener)
                listener.onFailure()
            }
    }


    interface Listener {

        fun onSuccess(intent: Intent)

        fun onFailure()
    }
}
