/*
 * Retrofit API that sends a phone verification code and checks it. A companion factory builds a
 * dedicated Retrofit instance for it rather than reusing a shared one. The factory's OkHttp client
 * starts from the app's base builder and adds PhoneVerificationSecretInterceptor, whose
 * dependencies are resolved through Koin, so Koin must be started before newInstance is called.
 */
package com.eltetix.ui.authentication.data.network

import com.melnemex.core.domain.adapter.JsonBuilder
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.api.BaseUrlSetting
import com.eltetix.data.network.io.responses.TwilioResponse
import com.eltetix.ui.authentication.data.dto.request.VerificationPhoneCheckRequestBody
import com.eltetix.ui.authentication.data.dto.request.VerificationPhoneSendRequestBody
import okhttp3.OkHttpClient
import org.koin.core.KoinComponent
import org.koin.core.get
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

interface PhoneVerificationApiService {

    @POST("platform-phone-verification-service/v1/phone/verification/send")
    suspend fun send(@Body body: VerificationPhoneSendRequestBody): TwilioResponse

    /**
     * Returns nothing, so the outcome of a check is known only from whether the call throws.
     */
    @POST("platform-phone-verification-service/v1/phone/verification/check")
    suspend fun check(@Body body: VerificationPhoneCheckRequestBody)

    companion object Factory: KoinComponent {

        fun newInstance() : PhoneVerificationApiService = getRetrofitInstance(BaseUrlSetting.of("https://apps.v1.backend.example/"))
            .create(PhoneVerificationApiService::class.java)

        private fun getRetrofitInstance(baseUrl: String): Retrofit {
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(JsonBuilder.gson))
                .client(getOkHttpClient())
                .build()
        }

        // The three get() calls resolve the interceptor's constructor arguments from Koin by type.
        private fun getOkHttpClient(): OkHttpClient = ApiService.instance.getBaseOkHttpBuilder()
            .addInterceptor(PhoneVerificationSecretInterceptor( get(), get(), get()))
            .build()
    }
}
