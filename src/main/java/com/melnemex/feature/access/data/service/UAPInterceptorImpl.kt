/*
 * Adds authentication and client identification to outgoing OkHttp requests. intercept rebuilds
 * each request with Authorization, User-Agent and Content-Type headers. It reads the token from
 * the local auth state and builds the User-Agent from build information on every call, so a stored
 * token change applies to the next request.
 */
package com.melnemex.feature.access.data.service

import android.os.Build
import com.melnemex.feature.access.data.datasource.AuthLocalDatasource
import com.melnemex.generic.util.BuildInformation
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

class UAPInterceptorImpl(
    private val buildInformation: BuildInformation,
    private val authLocalDatasource: AuthLocalDatasource
) : UAPInterceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any existing value with the same name, so these three headers override
        // whatever the caller set; the method and body are copied unchanged.
        val modified = chain.request()
            .newBuilder()
            .header(
                name = "Authorization",
                value = "Bearer $accessToken"
            )
            .header(
                name = "User-Agent",
                value = userAgentHeader
            )
            .header(
                name = "Content-Type",
                value = "application/json"
            )
            .method(
                method = chain.request().method,
                body = chain.request().body
            )
            .build()
        return chain.proceed(modified)
    }

    override val userAgentHeader: String
        get() {
            // Fills seven slots in order: a fixed product name, version name, application id,
            // version code, build date, Android release and a fixed library version.
            return String.format(
                "%s/%s (%s; %s; %s; Android %s) okhttp %s",
                "Acme",
                buildInformation.versionName,
                buildInformation.applicationId,
                buildInformation.versionCode,
                versionDate,
                Build.VERSION.RELEASE,
                "4.9.0"
            )
        }

    private val appName: String
        get() = buildInformation.appName

    private val versionDate: String
        get() {
            // Building the formatter per call avoids sharing a SimpleDateFormat, which is not
            // thread-safe; the field order follows the pattern and the digits follow the default
            // locale.
            val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            return formatter.format(buildInformation.timeStamp)
        }

    /**
     * Read on each request, so it reflects the latest stored auth state.
     */
    override val accessToken: String?
        get() = authLocalDatasource.readAuthState()?.accessToken
}
