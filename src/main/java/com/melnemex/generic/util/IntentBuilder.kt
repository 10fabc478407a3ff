/*
 * Interface whose default methods build Intents for dialling a number and for showing an address
 * on a map.
 */
package com.melnemex.generic.util

import android.content.Intent
import android.net.Uri

interface IntentBuilder {

    fun createCallIntent(phone: String): Intent {
        return Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phone")
        }
    }

    fun createGoToMapIntent(address: String): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("geo:0,0?q=${Uri.encode(address)}")
            // Restricting the Intent to the Google Maps package means it resolves only where that
            // app is installed.
            setPackage("com.google.android.apps.maps")
        }
    }
}
