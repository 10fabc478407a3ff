/*
 * Drives a two-step phone verification and reports every outcome as a VerificationFeedbackType on
 * one LiveData. Each public call first reads two remote-config values in turn, the activation flag
 * and then the secret, and goes on only when the flag is true. verification sends a code request
 * and stores the phone number. checkVerification then submits the user's code for that stored
 * number, so the two must be called in that order. Send results are mapped from the response's
 * success flag or error code, while the check maps only success versus error.
 */
package com.eltetix.viewmodels

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import arrow.core.Either
import com.google.gson.Gson
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.data.datasource.firebase.RemoteConfigFirebaseDatasource
import com.melnemex.core.network.api.ApiCallback2
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.io.responses.TwilioResponse
import com.eltetix.data.network.remote.VerificationPhoneService
import com.eltetix.ui.authentication.data.dto.request.VerificationPhoneCheckRequestBody
import com.eltetix.ui.authentication.data.dto.request.VerificationPhoneSendRequestBody
import android.os.AsyncTask
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import retrofit2.Call
import retrofit2.Response
import java.net.HttpURLConnection
import java.net.UnknownHostException
import javax.security.auth.callback.Callback

class PhoneVerificationViewModel: ViewModel(), KoinComponent {

    /**
     * Read-only view of mutableVerification, so observers see the states posted by both the send
     * and the check requests.
     */
    val verificationFeed: LiveData<VerificationFeedbackType>
        get() = mutableVerification
    private val mutableVerification = MutableLiveData<VerificationFeedbackType>()

    /**
     * Set by the send step and read by checkVerification, which takes no number of its own.
     */
    private var phoneNumberToVerify: String = ""

    private val remoteConfigFirebaseDatasource: RemoteConfigFirebaseDatasource by inject()

    /**
     * Does nothing when remote config reports the feature inactive or cannot be read, because
     * remoteConfigParams then never calls back.
     */
    fun verification(phoneNumber: String, type: TypeVerification = TypeVerification.sms) {
        remoteConfigParams { params ->
            verification(
                phoneNumber = phoneNumber,
                type = type,
                params = params
            )
        }
    }

    private fun verification(
        phoneNumber: String,
        type: TypeVerification = TypeVerification.sms,
        params: RemoteConfigParams
    ) {
        phoneNumberToVerify = phoneNumber

        // The background task only builds the service and enqueues the call, and the callback
        // below posts the results.
        @SuppressLint("StaticFieldLeak")
        object: AsyncTask<Void, Void, Void>() {
            override fun doInBackground(vararg voids: Void?): Void? {
                // type.name is sent unchanged, so the lowercase enum names are the exact strings
                // the service receives.
                ApiService.getService(VerificationPhoneService::class.java, params)
                    .send(VerificationPhoneSendRequestBody(phoneNumber, type.name))
                    .enqueue(object : Callback, retrofit2.Callback<TwilioResponse> {
                        // Only an unresolvable host counts as a network failure, and every other
                        // transport error becomes VERIFICATION_FAILED.
                        override fun onFailure(call: Call<TwilioResponse>, throwable: Throwable) {
                            when (throwable) {
                                is UnknownHostException -> {
                                    mutableVerification.value = VerificationFeedbackType.NETWORK_FAILED
                                }
                                else -> {
                                    mutableVerification.value = VerificationFeedbackType.VERIFICATION_FAILED
                                }
                            }
                        }

                        override fun onResponse(call: Call<TwilioResponse>, response: Response<TwilioResponse>) {
                            // Only 200 and 204 read the parsed body, and any other status parses
                            // the error body with Gson. A 204 has no body, so the value is null
                            // and ends in VERIFICATION_FAILED. For example, a 400 whose error data
                            // carries TWILIO_ERROR_CODE_MAX_SEND_ATTEMPTS_REACHED posts
                            // VERIFICATION_MAX_INTENTS_REACHED.
                            try {
                                // Error responses carry the Twilio error payload in the error body
                                val responseBody = if (response.code() == HttpURLConnection.HTTP_OK || response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                                    response.body()
                                } else {
                                    Gson().fromJson(response.errorBody()?.string(), TwilioResponse::class.java)
                                }
                                if (responseBody?.success == true) {
                                    mutableVerification.value = VerificationFeedbackType.VERIFICATION_STARTED
                                } else {
                                    // A null anywhere along this chain, or an unlisted code, also
                                    // ends in VERIFICATION_FAILED.
                                    when (responseBody?.error?.data?.errorCode) {
                                        TWILIO_ERROR_CODE_INVALID_PARAM_TO -> mutableVerification.value = VerificationFeedbackType.VERIFICATION_INVALID_PARAM
                                        TWILIO_ERROR_CODE_MAX_SEND_ATTEMPTS_REACHED -> mutableVerification.value = VerificationFeedbackType.VERIFICATION_MAX_INTENTS_REACHED
                                        else -> mutableVerification.value = VerificationFeedbackType.VERIFICATION_FAILED
                                    }
                                }
                            } catch (e: Exception) {
                                // Any exception while reading or parsing, such as malformed JSON
                                // in the error body, goes to the injected tracker and surfaces as
                                // UNKNOWN_ERROR.
                                val errorTracker by inject<ErrorTrackerComponent>()
                                errorTracker.trackError(e)
                                mutableVerification.value = VerificationFeedbackType.UNKNOWN_ERROR
                                e.printStackTrace()
                            }
                        }
                    })
                return null
            }
        }.execute()
    }

    /**
     * Like verification, this is skipped when the feature is inactive.
     */
    fun checkVerification(code: String) {
        remoteConfigParams { params ->
            checkVerification(
                code = code,
                params = params
            )
        }
    }

    private fun checkVerification(code: String, params: RemoteConfigParams) {
        ApiService.getService(VerificationPhoneService::class.java, params)
            .check(VerificationPhoneCheckRequestBody(phoneNumberToVerify, code))
            .enqueue(object : ApiCallback2<Void?>() {
                override fun onSuccess(response: Void?) {
                    mutableVerification.value = VerificationFeedbackType.VERIFIED
                }

                override fun onError(error: ApiCallback2.Error) {
                    mutableVerification.value = VerificationFeedbackType.CODE_FAILED
                }
            })
    }

    /**
     * Chains the two config reads: the secret is fetched only after the flag resolves to true, and
     * callback runs in the coroutine that fetched the secret. As a result,
     * phoneVerificationActivated is always true in the params built here.
     */
    private fun remoteConfigParams(callback: (RemoteConfigParams) -> Unit) {
        isPhoneVerificationActive { active ->
            if (active) {
                phoneVerificationSecret { secret ->
                    callback(
                        RemoteConfigParams(
                            phoneVerificationActivated = active,
                            phoneVerificationSecret = secret
                        )
                    )
                }
            }
        }
    }

    private fun isPhoneVerificationActive(callback: (Boolean) -> Unit) {
        // A failed read (Left) counts as inactive, so config errors stop verification instead of
        // posting an error state.
        GlobalScope.launch {
            callback(
                when (val result = remoteConfigFirebaseDatasource.getPhoneVerificationSecretActivated()) {
                    is Either.Right -> result.b
                    is Either.Left -> false
                }
            )
        }
    }

    private fun phoneVerificationSecret(callback: (String) -> Unit) {
        // A failed read falls back to an empty secret, which is still passed on to the request.
        GlobalScope.launch {
            callback(
                when (val result = remoteConfigFirebaseDatasource.getPhoneVerificationSecret()) {
                    is Either.Right -> result.b
                    is Either.Left -> ""
                }
            )
        }
    }

    /**
     * VERIFIED and CODE_FAILED come from the check step, and all the others come from the send
     * step.
     */
    enum class VerificationFeedbackType {
        VERIFIED,
        CODE_FAILED,
        NETWORK_FAILED,
        VERIFICATION_STARTED,
        VERIFICATION_INVALID_PARAM,
        VERIFICATION_MAX_INTENTS_REACHED,
        VERIFICATION_FAILED,
        UNKNOWN_ERROR
    }

    enum class TypeVerification {
        sms, call
    }

    /**
     * Built only in remoteConfigParams and passed to ApiService.getService for each request.
     */
    data class RemoteConfigParams(
        val phoneVerificationActivated: Boolean,
        val phoneVerificationSecret: String,
    )

    /**
     * Codes compared with error.data.errorCode when a send response is not successful.
     */
    companion object {
        private const val TWILIO_ERROR_CODE_INVALID_PARAM_TO = 60200
        private const val TWILIO_ERROR_CODE_MAX_SEND_ATTEMPTS_REACHED = 60203
    }
}
