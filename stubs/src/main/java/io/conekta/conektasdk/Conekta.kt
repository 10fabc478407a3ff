// Stand-in for the Conekta SDK (io.conekta.conektasdk, not served), a card tokenizer: a billing
// service, so this plain stand-in answers every token request with an error object and no token id.
package io.conekta.conektasdk

import android.app.Activity

object Conekta {

    @JvmStatic
    fun setPublicKey(publicKey: String?) {
    }

    @JvmStatic
    fun setApiVersion(apiVersion: String) {
    }

    /** The SDK collects a device fingerprint here; nothing is collected by this stand-in. */
    @JvmStatic
    fun collectDevice(activity: Activity) {
    }
}
