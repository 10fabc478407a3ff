// Stand-in for the Clay door-lock SDK (com.elririx.claysdk.api.ClaySDK, vendor SDK, not served).
// A lock is a device: this plain stand-in gives the device a key pair, so the app can register it
// with the lock service, and its BLE discovery finds no lock.
package com.elririx.claysdk.api

import android.content.Context
import android.util.Base64
import java.security.KeyPairGenerator

object ClaySDK {

    private val publicKeys = HashMap<String, String>()

    /** One key pair per device id for the life of the process. */
    @JvmStatic
    fun init(context: Context, apiKey: String, deviceId: String): IClaySDK {
        val publicKey = synchronized(publicKeys) {
            publicKeys.getOrPut(deviceId) {
                val keyPair = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
                Base64.encodeToString(keyPair.public.encoded, Base64.NO_WRAP)
            }
        }
        return NoLockClaySDK(publicKey)
    }
}
