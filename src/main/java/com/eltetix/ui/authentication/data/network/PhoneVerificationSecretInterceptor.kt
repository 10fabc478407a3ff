/*
 * OkHttp interceptor that signs outgoing requests with a secret from remote config when a
 * remote-config flag is on. The signature covers the URL path, the body text and a time taken from
 * a true-time source, and it replaces any existing Authorization header. If the flag is off or
 * unset, the request passes through unchanged. If the secret is empty or signing fails, the error
 * is tracked and the request still goes out unsigned.
 */
package com.eltetix.ui.authentication.data.network

import arrow.core.None
import arrow.core.Some
import arrow.core.getOrElse
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.error.NonStandardErrorEvent
import com.melnemex.core.data.datasource.firebase.RemoteConfigFirebaseDatasource
import com.melnemex.generic.util.locale.TimestampRetriever
import com.eltetix.data.network.api.secret.PhoneVerificationTokenCreator
import com.eltetix.zzz.framework.util.TrueTimeRetriever
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.util.Date

class PhoneVerificationSecretInterceptor(private val trueTimeRetriever: TrueTimeRetriever,
                                         private val remoteConfigFirebaseDatasource: RemoteConfigFirebaseDatasource,
                                         private val errorTrackerComponent: ErrorTrackerComponent): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request: Request = chain.request()

        if (remoteConfigFirebaseDatasource.getPhoneVerificationSecretActivated().getOrElse { false }) {

            val phoneVerificationSecret: String = remoteConfigFirebaseDatasource.getPhoneVerificationSecret().getOrElse { "" }

            // An empty secret, including a missing one defaulted to an empty string, is tracked
            // and then falls through to the unsigned proceed below.
            if (phoneVerificationSecret.isNotEmpty()) return chain.proceed(addHeader(request, phoneVerificationSecret))
            else errorTrackerComponent.trackError(NonStandardErrorEvent("SECRET_INTERCEPTOR_PHONE_VERIFICATION_SECRET_IS_EMPTY"))
        }

        return chain.proceed(request)
    }

    // Signs the request path and body with the secret and the current time
    private fun addHeader(request: Request, phoneSecret: String): Request {

        val path = request.url.encodedPath
        // A request without a body passes null to the token creator.
        val body = request.body?.requestBodyToString()
        val trueTime = getTrueTime()

        val authorization = PhoneVerificationTokenCreator(phoneSecret, errorTrackerComponent)
            .get(TimestampRetriever().get(trueTime), path, body)

        // Removing the header first leaves a single Authorization header even when the caller had
        // already set one.
        return if (authorization != null) request.newBuilder()
            .removeHeader("Authorization")
            .addHeader("Authorization", authorization)
            .build()
        else {
            errorTrackerComponent.trackError(NonStandardErrorEvent("SECRET_INTERCEPTOR_AUTHORIZATION_CREATION_ERROR"))
            request
        }
    }


    private fun getTrueTime(): Date {

        val trueTime = trueTimeRetriever.now()

        return when (trueTime) {
            is Some -> trueTime.t
            // intercept is synchronous, so runBlocking holds the OkHttp thread while the true-time
            // source is launched; if it still has no time, the device clock is used.
            None -> runBlocking {
                trueTimeRetriever.launch()
                trueTimeRetriever.now().getOrElse { Date() }
            }
        }
    }

    private fun RequestBody.requestBodyToString(): String {
        // An IOException while copying the body yields an empty string, so signing continues over
        // an empty body.
        return try {
            val buffer = Buffer()
            this.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }
}
