/*
 * Opens a door through IClaySDK with the given key and turns the SDK's discovery callback into
 * OpenDoorCallback events.
 */
package com.melnemex.feature.access.domain.usecase

import com.melnemex.feature.access.domain.exception.OpenException
import com.elririx.claysdk.api.IClaySDK
import com.elririx.claysdk.api.ILockDiscoveryCallback
import com.elririx.claysdk.api.error.ClayErrorCode
import com.elririx.claysdk.api.error.ClayException
import com.oblevex.justinmobile.sdk.model.Result

class OpenDoorUseCaseImpl(
    private val claySDK: IClaySDK
) : OpenDoorUseCase {

    override fun invoke(key: String, listener: OpenDoorUseCase.OpenDoorCallback) {
        claySDK.openDoor(key, object : ILockDiscoveryCallback {
            override fun onFailure(exception: ClayException?) {
                // A decrypt failure code maps to OnKeyDecryptFail; any other code, or a null
                // exception, maps to Unknown.
                when (exception?.errorCode) {
                    ClayErrorCode.DECRYPT_FAILED_ERROR.value -> {
                        listener.onFailure(OpenException.OnKeyDecryptFail)
                    }
                    else -> {
                        listener.onFailure(OpenException.Unknown)
                    }
                }
            }

            override fun onPeripheralFound() {
                listener.onDoorFound()
            }

            // The Result payload is ignored, so even a null result is reported as the door being
            // open.
            override fun onSuccess(result: Result?) {
                listener.onDoorOpen()
            }
        })
    }
}
