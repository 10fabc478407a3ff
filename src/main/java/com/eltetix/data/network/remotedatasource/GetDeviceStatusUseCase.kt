/*
 * Asks the backend, keyed by the Firebase instance token, whether this device must log out or
 * update. The callback flow is wrapped as a single suspend call. A missing token or an API error
 * resumes with the default Result, so failures arrive as "no logout, no update, 0.0.0" rather than
 * as exceptions.
 */
package com.eltetix.data.network.remotedatasource

import com.melnemex.core.network.api.ApiCallback2
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.io.responses.DeviceStatusResponse
import com.eltetix.data.network.remote.AggregatorService

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

class GetDeviceStatusUseCase {

    data class Result(
        val mustLogout: Boolean = false,
        val mustUpdate: Boolean = false,
        val minimumVersion: String = DEFAULT_MIN_VERSION,
    )

    /**
     * Suspends until ServicesUtil delivers a token and, when there is one, the status request
     * finishes. No cancellation handler is registered, so cancelling the coroutine leaves the
     * enqueued request running.
     */
    suspend operator fun invoke(): Result = suspendCancellableCoroutine { cont ->
        ServicesUtil.onFirebaseInstanceIdSuccess { firebaseToken ->
            if (firebaseToken == null) {
                cont.resume(Result())
            } else {
                ApiService.getService(AggregatorService::class.java).status(firebaseToken).enqueue(object : ApiCallback2<DeviceStatusResponse>() {
                    override fun onSuccess(response: DeviceStatusResponse?) {
                        // "== true" maps a null response and a null flag alike to false; for
                        // example, forceUpdate null gives mustUpdate false.
                        val mustUpdate = response?.forceUpdate == true
                        val mustLogout = response?.forceLogout == true
                        // A null response or field falls back to "0.0.0", matching the default
                        // Result.
                        val minimumVersion = response?.minimumVersion ?: DEFAULT_MIN_VERSION
                        val result = Result(
                            mustLogout = mustLogout,
                            mustUpdate = mustUpdate,
                            minimumVersion = minimumVersion,
                        )
                        cont.resume(result)
                    }

                    override fun onError(error: ApiCallback2.Error) {
                        cont.resume(Result())
                    }
                })
            }
        }
    }

    companion object {

        private const val DEFAULT_MIN_VERSION = "0.0.0"
    }
}
