// Stand-in for the Clay door-lock SDK interface (com.elririx.claysdk.api.IClaySDK, not served).
package com.elririx.claysdk.api

interface IClaySDK {
    val publicKey: String

    fun openDoor(key: String, callback: ILockDiscoveryCallback)
}
