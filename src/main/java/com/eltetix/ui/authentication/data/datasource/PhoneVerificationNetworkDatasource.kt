/*
 * Sends and checks phone verification codes through PhoneVerificationApiService and turns each
 * outcome into a PhoneVerificationResult instead of throwing. Sending maps a true success flag to
 * VERIFICATION_STARTED. Otherwise it reads an error code from the parsed response, or from the
 * JSON error body of an HTTP failure, through handleTwilioFailResponse. Checking treats a normal
 * return as VERIFIED and sorts failures by exception type and HTTP status. Only check rethrows
 * cancellation.
 */
package com.eltetix.ui.authentication.data.datasource

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnemex.core.domain.model.newmodel.LocaleTag
import com.eltetix.data.network.io.responses.TwilioResponse
import com.eltetix.ui.authentication.data.dto.request.VerificationPhoneCheckRequestBody
import com.eltetix.ui.authentication.data.dto.request.VerificationPhoneSendRequestBody
import com.eltetix.ui.authentication.data.dto.response.PhoneVerificationResult
import com.eltetix.ui.authentication.data.network.PhoneVerificationApiService
import com.eltetix.ui.authentication.domain.model.PhoneVerificationMethod
import java.io.IOException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * This class consumes the endpoints:
 *
 *  Send phone number verification code
 *  Check phone number verification code
 *
 * **/
class PhoneVerificationNetworkDatasource constructor(
    private val apiService: PhoneVerificationApiService
) {

    /**
     * Check verification code which has been sent to provided phone number.
     * */
    suspend fun checkVerificationCode(
        phone: String,
        code: String
    ): PhoneVerificationResult {

        // A client error from check is reported as CODE_FAILED, a network error as NETWORK_FAILED,
        // and a server or other error as UNKNOWN_ERROR. Only a normal return counts as VERIFIED.
        lateinit var result: PhoneVerificationResult
        val requestBody = VerificationPhoneCheckRequestBody(phone, code)

        try {
            apiService.check(requestBody)
            result = PhoneVerificationResult.VERIFIED
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            result = PhoneVerificationResult.NETWORK_FAILED
        } catch (e: HttpException) {
            result = if (e.code() >= 500) PhoneVerificationResult.UNKNOWN_ERROR
            else PhoneVerificationResult.CODE_FAILED
        } catch (e: Exception) {
            result = PhoneVerificationResult.UNKNOWN_ERROR
        }

        return result
    }

    /**
     * Generates and sends verification code via sms or phone
     *
     * Note: property phoneVerificationVia is the name of each enum manually set to lower case
     * [PhoneVerificationMethod]
     * **/
    suspend fun sendPhoneVerificationRequest(
        phoneNumber: String,
        phoneVerificationMethod: PhoneVerificationMethod,
        localeTag: LocaleTag
    ): PhoneVerificationResult {

        // The channel string is built from the enum constant name, so renaming a
        // PhoneVerificationMethod constant changes what the request sends.
        val phoneVerificationVia = phoneVerificationMethod.name.lowercase()

        val requestBody = VerificationPhoneSendRequestBody(
            phone = phoneNumber,
            channel = phoneVerificationVia,
            locale = localeTag.language
        )
        return try {
            val twilioResponse = apiService.send(requestBody)
            // A null success flag is treated like false and goes through the error-code mapping.
            if (twilioResponse.success == true) PhoneVerificationResult.VERIFICATION_STARTED
            else handleTwilioFailResponse(twilioResponse)
        } catch (e: Exception) {
            // Only UnknownHostException counts as a network failure here; other I/O errors such as
            // timeouts fall to the else branch and become VERIFICATION_FAILED.
            when (e) {
                is UnknownHostException -> PhoneVerificationResult.NETWORK_FAILED
                is HttpException -> {
                    // A 401 returns at once without reading the error body; this return, and the
                    // one after it, exits the whole function.
                    if ( e.code() == 401) return PhoneVerificationResult.VERIFICATION_FAILED
                    return try {
                        // The error body holds the same JSON response shape as a normal reply, so
                        // it is parsed to reach the error code.
                        val errorBody = e.response()?.errorBody()?.string()
                        if(errorBody != null){
                            val gson = Gson()
                            // An anonymous TypeToken subclass gives Gson the TwilioResponse type
                            // to build.
                            val type = object : TypeToken<TwilioResponse>() {}.type
                            val twilioResponse = gson.fromJson<TwilioResponse>(errorBody, type)
                            handleTwilioFailResponse(twilioResponse)
                        } else {
                            PhoneVerificationResult.VERIFICATION_FAILED
                        }
                    } catch (e: Exception) {
                        // A body that cannot be read or parsed maps to UNKNOWN_ERROR rather than
                        // VERIFICATION_FAILED.
                        PhoneVerificationResult.UNKNOWN_ERROR
                    }
                }
                else -> PhoneVerificationResult.VERIFICATION_FAILED
            }
        }
    }

    companion object {
        /**
         * Compared against the error code nested in a failed response; any other code maps to
         * VERIFICATION_FAILED.
         */
        private const val TWILIO_ERROR_CODE_INVALID_PARAM_TO = 60200
        private const val TWILIO_ERROR_CODE_MAX_SEND_ATTEMPTS_REACHED = 60203
    }

    private fun handleTwilioFailResponse(
        twilioResponse: TwilioResponse
    ): PhoneVerificationResult {
        // If the error, its data or its code is absent, the chain yields null and the result falls
        // to VERIFICATION_FAILED.
        val twilioErrorCode = twilioResponse.error?.data?.errorCode

        return when (twilioErrorCode) {
            TWILIO_ERROR_CODE_INVALID_PARAM_TO -> PhoneVerificationResult.VERIFICATION_INVALID_PARAM
            TWILIO_ERROR_CODE_MAX_SEND_ATTEMPTS_REACHED -> PhoneVerificationResult.VERIFICATION_MAX_INTENTS_REACHED
            else -> PhoneVerificationResult.VERIFICATION_FAILED
        }
    }
}
