// Stand-in for the Appboy (Braze) SDK's location service (com.appboy.services; not served). A
// marketing service: this plain stand-in collects no location.
package com.appboy.services

import android.content.Context

object AppboyLocationService {

    @JvmStatic
    fun requestInitialization(context: Context) {
    }
}
