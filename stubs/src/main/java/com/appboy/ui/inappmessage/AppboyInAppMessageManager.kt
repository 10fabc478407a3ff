// Stand-in for the Appboy (Braze) SDK's in-app message manager (com.appboy.ui.inappmessage; not
// served). A marketing service: this plain stand-in tracks the activity that would host a message;
// no message ever arrives, so none is shown.
package com.appboy.ui.inappmessage

import android.app.Activity
import java.lang.ref.WeakReference

class AppboyInAppMessageManager private constructor() {

    private var activity: WeakReference<Activity>? = null

    @Synchronized
    fun registerInAppMessageManager(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    @Synchronized
    fun unregisterInAppMessageManager(activity: Activity) {
        if (this.activity?.get() === activity) this.activity = null
    }

    companion object {
        private val instance = AppboyInAppMessageManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
