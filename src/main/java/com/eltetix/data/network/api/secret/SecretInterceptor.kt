/*
 * Signs outgoing OkHttp requests when the remote config has phone verification switched on and
 * holds a non-empty secret. It reads the encoded URL path and the body as UTF-8 text, takes the
 * time from the true-time source with the device clock as fallback, and formats that time through
 * TimestampRetriever. It passes all three to PhoneVerificationTokenCreator and sets the result as
 * the Authorization header. Each branch that skips signing reports its own event, and the request
 * is always passed on, signed or not.
 */
package com.eltetix.data.network.api.secret

import arrow.core.getOrElse
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.error.NonStandardErrorEvent
import com.melnemex.generic.util.locale.TimestampRetriever
import com.eltetix.viewmodels.PhoneVerificationViewModel
import com.eltetix.zzz.framework.util.TrueTimeRetriever
import java.io.IOException
import java.util.Date
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

/**
 * Adds the hashed "Authorization" header to requests when phone verification is activated.
 */
class SecretInterceptor(private val trueTimeRetriever: TrueTimeRetriever,
                        private val remoteConfigParams: PhoneVerificationViewModel.RemoteConfigParams,
                        private val errorTrackerComponent: ErrorTrackerComponent) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        if(remoteConfigParams.phoneVerificationActivated) {

            val phoneVerificationSecret = remoteConfigParams.phoneVerificationSecret
            if (phoneVerificationSecret.isNotEmpty()) {

                //end point holen (z.B. /users/login)
                val endpoint = request.url.encodedPath
                //krieg die request body
                val requestBodyString = request.body?.let{ requestBodyToString(it)}


                // getOrElse falls back to the device clock when true time yields no value. The
                // null check below handles a null that comes out of that result.
                var phoneVerificationDate = trueTimeRetriever.now()
                        .getOrElse { Date() }

                if(phoneVerificationDate == null) {
                    errorTrackerComponent.trackError(NonStandardErrorEvent("SECRET_INTERCEPTOR_TRUE_TIME_DATE_IS_NULL"))
                    phoneVerificationDate = Date()
                }

                // The secret is read from the config on every call, so a changed value applies to
                // the next request.
                val authorizationValue: String? = PhoneVerificationTokenCreator(phoneVerificationSecret, errorTrackerComponent)
                        .get(TimestampRetriever().get(phoneVerificationDate), endpoint, requestBodyString)

                // header() replaces any Authorization value the request already carries rather
                // than adding a second one.
                if(authorizationValue != null) {
                    //Header hinzufügen

                    request = request.newBuilder()
                            .header("Authorization", authorizationValue)
                            .build()
                } else {
                    errorTrackerComponent.trackError(
                        NonStandardErrorEvent("SECRET_INTERCEPTOR_AUTHORIZATION_CREATION_ERROR")
                    )
                }
            } else {
                errorTrackerComponent.trackError(NonStandardErrorEvent("SECRET_INTERCEPTOR_PHONE_VERIFICATION_SECRET_IS_EMPTY"))
            }
        } else {
            errorTrackerComponent.trackError(NonStandardErrorEvent("SECRET_INTERCEPTOR_PHONE_VERIFICATION_IS_NOT_ACTIVATED"))
        }


        return chain.proceed(request)
    }

    /**
     * Copies the body into an in-memory buffer to read it as text. On IOException it returns an
     * empty string, which then gets hashed and signed.
     */
    private fun requestBodyToString(requestBody: RequestBody): String {
        try {
            val buffer = Buffer()
            requestBody.let {
                requestBody.writeTo(buffer)
                return buffer.readUtf8()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return ""
    }
}
