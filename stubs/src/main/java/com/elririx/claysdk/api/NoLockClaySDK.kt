// Part of the Clay door-lock SDK stand-in: the device side. There is no Bluetooth lock here, so
// every discovery ends, on the main thread as the SDK's callbacks do, with "no lock found".
package com.elririx.claysdk.api

import android.os.Handler
import android.os.Looper
import com.elririx.claysdk.api.error.ClayErrorCode
import com.elririx.claysdk.api.error.ClayException

internal class NoLockClaySDK(override val publicKey: String) : IClaySDK {

    override fun openDoor(key: String, callback: ILockDiscoveryCallback) {
        Handler(Looper.getMainLooper()).post {
            callback.onFailure(ClayException(ClayErrorCode.LOCK_NOT_FOUND_ERROR.value))
        }
    }
}
