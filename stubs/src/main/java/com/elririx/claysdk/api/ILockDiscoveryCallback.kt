// Stand-in for the Clay door-lock SDK callback (com.elririx.claysdk.api.ILockDiscoveryCallback, not served).
package com.elririx.claysdk.api

import com.elririx.claysdk.api.error.ClayException
import com.oblevex.justinmobile.sdk.model.Result

interface ILockDiscoveryCallback {
    fun onFailure(exception: ClayException?)

    fun onPeripheralFound()

    fun onSuccess(result: Result?)
}
