package com.eltetix.zzz.framework.util

import android.content.Intent
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallRequest

class FeatureNavigator(private val splitInstallManager: SplitInstallManager) {

    fun navigateToFeature(moduleName: String, intent: Intent, listener: Listener) {
        // The listener only fires once the module appears in installedModules.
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

        splitInstallManager.startInstall(request)
            .addOnSuccessListener {
                // After a successful install this runs navigateToFeature again, so success passes
                // back through the installed-module check.
                navigateToFeature(moduleName, intent, listener)
            }
            .addOnFailureListener {
                // On failure the intent is never delivered.
                listener.onFailure()
            }
    }


    interface Listener {

        fun onSuccess(intent: Intent)

        fun onFailure()
    }
}
