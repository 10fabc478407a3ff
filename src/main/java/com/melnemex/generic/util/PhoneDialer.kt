package com.melnemex.generic.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the phone app's dialer with a number filled in; the user still places the call.
 */
class PhoneDialer(private val context: Context) {

    fun start(phoneNumber: String) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }
}
