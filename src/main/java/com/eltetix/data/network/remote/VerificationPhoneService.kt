/*
 * Sends a phone verification code and then checks it. send returns a TwilioResponse. check returns
 * no body, so only its status matters.
 */
package com.eltetix.data.network.remote

import com.melnemex.core.network.annotation.ServiceName
import com.melnemex.core.network.annotation.ServicePrefix
import com.eltetix.data.network.io.responses.TwilioResponse
import com.eltetix.ui.authentication.data.dto.request.VerificationPhoneCheckRequestBody
import com.eltetix.ui.authentication.data.dto.request.VerificationPhoneSendRequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

@ServiceName("platform-phone-verification-service")
@ServicePrefix("v1")
interface VerificationPhoneService {

    @POST(SEGMENT_SEND)
    fun send(@Body body: VerificationPhoneSendRequestBody): Call<TwilioResponse>

    @POST(SEGMENT_CHECK)
    fun check(@Body body: VerificationPhoneCheckRequestBody): Call<Void>

    companion object {
        // Same string as the ServiceName annotation above; change both together.
        const val SERVICE_NAME = "platform-phone-verification-service"

        private const val SEGMENT = "phone/verification"
        // Resolves to "phone/verification/send". Being const lets it appear inside the POST
        // annotation.
        const val SEGMENT_SEND = "$SEGMENT/send"
        const val SEGMENT_CHECK = "$SEGMENT/check"
    }
}
