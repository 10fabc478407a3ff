/*
 * Retrofit endpoints that obtain a JWT either from email and password or from a social source, and
 * that request a password reset.
 */
package com.eltetix.ui.authentication.data.network

import com.eltetix.ui.authentication.data.dto.request.LoginEmailPasswordRequest
import com.eltetix.ui.authentication.data.dto.request.SocialSignUpRequest
import com.eltetix.ui.authentication.data.dto.response.LoginEmailPasswordResponse
import com.eltetix.ui.authentication.data.dto.response.SocialSignUpResponse
import com.eltetix.ui.authentication.domain.model.SocialSignUpSource
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthenticationApiService {

    @POST("customer-service/v1/auth/jwt/generate/mail")
    suspend fun getEmailPasswordToken(@Body body: LoginEmailPasswordRequest): LoginEmailPasswordResponse

    /**
     * Sends the email as a query parameter and returns Unit, so success is known only from the
     * call not throwing.
     */
    @GET("customer-service/v1/password/reset")
    suspend fun forgotPassword(@Query("email") email: String)

    /**
     * Retrofit converts the source enum into the path segment, by default through its toString, so
     * the enum value chooses the URL.
     */
    @POST("customer-service/v1/auth/jwt/generate/social/{source}")
    suspend fun getSocialSignUpToken(@Path("source") source: SocialSignUpSource, @Body request: SocialSignUpRequest): SocialSignUpResponse
}
