/*
 * Builds and caches one Retrofit client per composed base URL, and gives each one an OkHttp stack
 * that adds client and device headers and checks the JWT before every request. A caller's service
 * class goes through URL composition from its ServiceName, ServicePrefix and Endpoint annotations,
 * then getRetrofitForBaseUrl, which builds the client once through getOkHttpClient and
 * getBaseOkHttpBuilder. At request time the base interceptor calls evaluateJwt, which can block
 * the OkHttp thread on a semaphore while JwtManager refreshes the token, or interrupt that thread.
 * State shared across threads is the Retrofit cache, the queue of waiting semaphores and the
 * shutDowning flag.
 */
package com.eltetix.data.network.api

import android.os.Build
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.error.NonStandardErrorEvent
import com.melnemex.core.domain.adapter.JsonBuilder
import com.melnemex.core.network.annotation.Endpoint
import com.melnemex.core.network.annotation.ServiceName
import com.melnemex.core.network.annotation.ServicePrefix
import com.melnemex.core.network.util.LiveDataCallAdapterFactory
import com.melnemex.core.session.data.prefs.PrefsManager
import com.melnemex.generic.util.BuildVariantManager
import com.melnemex.generic.util.KLog
import com.melnemex.generic.util.toBuildType
import com.eltetix.data.network.api.secret.SecretInterceptor
import com.eltetix.managers.JwtManager
import com.eltetix.ui.authentication.domain.usecase.CloseUserSessionUseCase
import com.eltetix.utils.extensions.toUpper
import com.eltetix.viewmodels.PhoneVerificationViewModel
import com.eltetix.zzz.framework.util.ContextContainer
import com.eltetix.zzz.framework.util.TrueTimeRetriever
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.util.TimeZone
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.inject
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.LazyThreadSafetyMode

/**
 * Only the companion's instance is created, so the cache, queue and flags below are process-wide.
 */
class ApiService private constructor(): KoinComponent{
    companion object {
        private const val HEADER_KEY_CLIENT_ID = "mrjeff-client-id"
        private const val HEADER_VALUE_CLIENT_ID = "ANDROID"
        private const val HEADER_KEY_CLIENT_VERSION = "mrjeff-client-version"
        private const val HEADER_VALUE_CLIENT_VERSION = "6.39.0"
        private const val HEADER_KEY_CLIENT_PROFILE = "mrjeff-client-profile"
        /**
         * Computed once from the build type named "release"; getClientProfile sends only its first
         * three characters, upper-cased.
         */
        private val HEADER_VALUE_CLIENT_PROFILE = "release".toBuildType().publicName
        private const val HEADER_KEY_CLIENT_OS = "mrjeff-client-os"
        private const val HEADER_VALUE_CLIENT_OS = "ANDROID"
        private const val HEADER_KEY_CLIENT_OS_VERSION = "mrjeff-client-os-version"
        private val HEADER_VALUE_CLIENT_OS_VERSION = Build.VERSION.SDK_INT.toString()
        private const val HEADER_KEY_CLIENT_BRAND = "mrjeff-client-brand"
        private val HEADER_VALUE_CLIENT_BRAND = Build.BRAND
        private const val HEADER_KEY_CLIENT_MODEL = "mrjeff-client-model"
        private val HEADER_VALUE_CLIENT_MODEL = Build.MODEL
        private const val HEADER_KEY_TIME_ZONE = "TimeZone"
        private val HEADER_VALUE_TIME_ZONE = TimeZone.getDefault().id
        /**
         * Joins base URL, service name and prefix with no separators, so each part must already
         * end in a slash.
         */
        private const val STRING_FORMAT = "%s%s%s"

        val instance: ApiService = ApiService()

        fun <T> getService(serviceClass: Class<T>, remoteConfigParams: PhoneVerificationViewModel.RemoteConfigParams? = null): T {
            var baseServiceUrl = instance.environment
            var serviceName = ""
            if (serviceClass.isAnnotationPresent(ServiceName::class.java)) {
                serviceName = "${serviceClass.getAnnotation(ServiceName::class.java)?.value}/"
            }
            var servicePrefix = ""
            if (serviceClass.isAnnotationPresent(ServicePrefix::class.java)) {
                servicePrefix = "${serviceClass.getAnnotation(ServicePrefix::class.java)?.value}/"
            }
            if (serviceClass.isAnnotationPresent(Endpoint::class.java)) {
                baseServiceUrl = BaseUrlSetting.of(serviceClass.getAnnotation(Endpoint::class.java)?.value.toString())
            }

            val baseServiceNameUrl = String.format(STRING_FORMAT, baseServiceUrl, serviceName, servicePrefix)
            return instance.getRetrofitForBaseUrl(baseServiceNameUrl, remoteConfigParams).create(serviceClass)
        }

        /**
         * Passes no remote config, so a client first created through this path gets no
         * SecretInterceptor, and later callers of the same URL share that client.
         */
        fun <T> getServiceFromNetworkModule(serviceClass: Class<T>): T {
            var baseServiceUrl = instance.environment
            var serviceName = ""
            if (serviceClass.isAnnotationPresent(ServiceName::class.java)) {
                serviceName = "${serviceClass.getAnnotation(ServiceName::class.java)?.value}/"
            }
            var servicePrefix = ""
            if (serviceClass.isAnnotationPresent(ServicePrefix::class.java)) {
                servicePrefix = "${serviceClass.getAnnotation(ServicePrefix::class.java)?.value}/"
            }
            if (serviceClass.isAnnotationPresent(Endpoint::class.java)) {
                baseServiceUrl = BaseUrlSetting.of(serviceClass.getAnnotation(Endpoint::class.java)?.value.toString())
            }

            val baseServiceNameUrl = String.format(STRING_FORMAT, baseServiceUrl, serviceName, servicePrefix)
            return instance.getRetrofitForBaseUrl(baseServiceNameUrl).create(serviceClass)
        }

    }

    /**
     * Set by the first request that finds no token, so JWT_LOGOUT is written and closeUserSession
     * is launched once rather than once per request. It is cleared when a token is present again.
     */
    private var shutDowning = false

    /**
     * These lazy delegates use no locking, so they resolve from Koin on first access.
     */
    private val errorTrackerComponent by inject<ErrorTrackerComponent>(mode = LazyThreadSafetyMode.NONE)
    private val contextContainer by inject<ContextContainer>(mode = LazyThreadSafetyMode.NONE)
    private val loggingInterceptor by inject<HttpLoggingInterceptor>(mode =  LazyThreadSafetyMode.NONE)

    /**
     * Matched as substrings of the full request URL. A match skips the expired-token check in
     * evaluateJwt.
     */
    private val disableJwtRequests = listOf(
        "administrative-service/v1/postalCodes/validate",
        "customer-service/v1/auth",
        "customer-service/v1/customers/signup",
        "customer-service/v1/password/reset",
        "administrative-service/v1/api/countries/search/findByCodeAndActiveTrue",
        "provider-assignment-service/v1/provider/available",
        "provider-assignment-service/v1/provider/delivery/available",
        "administrative-service/v1/channels/ANDROID/update",
        "maps.googleapis.com",
        "platform-phone-verification-service"
    )

    /**
     * Any URL containing "/status" enters the refresh branch of evaluateJwt even when the token
     * has not expired.
     */
    private val refreshJwtRequests = listOf(
        "/status"
    )

    /**
     * These URLs are also in disableJwtRequests, so the first check in evaluateJwt skips them.
     * Only the second check refreshes an expired, non-null token for them.
     */
    private val forceRefreshJwtRequests = listOf(
        "provider-assignment-service/v1/provider/available",
        "provider-assignment-service/v1/provider/delivery/available"
    )

    /**
     * Re-evaluated through BaseUrlSetting.of on every read.
     */
    private val environment get() = BaseUrlSetting.of("https://apps.v1.backend.service.example/")
    /**
     * Keyed by the full composed URL and touched only inside the synchronized
     * getRetrofitForBaseUrl.
     */
    private val retrofitInstances = HashMap<String, Retrofit>()

    /**
     * Holds one zero-permit semaphore per thread waiting on a token refresh. A successful refresh
     * drains the queue and releases every waiter.
     */
    private var tokenExpiredQueue: LinkedBlockingQueue<Semaphore> = LinkedBlockingQueue()

    private var isConnectionLostAlreadyTracked: Boolean = false

    private val closeUserSession: CloseUserSessionUseCase by inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * Differs from the companion version in one way: an Endpoint whose value is null falls back to
     * an empty string.
     */
    fun <T> getService(serviceClass: Class<T>): T {
        var baseServiceUrl = instance.environment
        var serviceName = ""
        if (serviceClass.isAnnotationPresent(ServiceName::class.java)) {
            serviceName = "${serviceClass.getAnnotation(ServiceName::class.java)?.value}/"
        }
        var servicePrefix = ""
        if (serviceClass.isAnnotationPresent(ServicePrefix::class.java)) {
            servicePrefix = "${serviceClass.getAnnotation(ServicePrefix::class.java)?.value}/"
        }
        if (serviceClass.isAnnotationPresent(Endpoint::class.java)) {
            baseServiceUrl = BaseUrlSetting.of(serviceClass.getAnnotation(Endpoint::class.java)?.value ?: "")
        }

        val baseServiceNameUrl = String.format(STRING_FORMAT, baseServiceUrl, serviceName, servicePrefix)
        return getRetrofitForBaseUrl(baseServiceNameUrl).create(serviceClass)
    }

    /**
     * Releasing every queued semaphore lets all threads blocked in refreshToken resume after a
     * single successful refresh.
     */
    private fun processSemaphoreQueue() {
        if (tokenExpiredQueue.size >= 0) {
            while (tokenExpiredQueue.size > 0) {
                tokenExpiredQueue.poll().release()
            }
        }
    }

    /**
     * Synchronized so that two threads asking for the same URL cannot build and store two separate
     * clients.
     */
    @Synchronized
    private fun getRetrofitForBaseUrl(baseUrl: String, remoteConfigParams: PhoneVerificationViewModel.RemoteConfigParams? = null): Retrofit {
        if (!retrofitInstances.containsKey(baseUrl)) {
            // Devuelve null cuando el cuerpo de la respuesta está vacío
            val nullOnEmptyConverterFactory = object : Converter.Factory() {
                // This factory is registered before Gson, so Retrofit asks it first and it hands
                // non-empty bodies to the next factory, Gson. A length of 0 gives null, while an
                // unknown length (-1) still goes to Gson.
                override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
                    val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
                    return Converter<ResponseBody, Any?> { body -> if (body.contentLength() == 0L) null else delegate.convert(body) }
                }
            }
            retrofitInstances[baseUrl] = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(nullOnEmptyConverterFactory)
                .addConverterFactory(GsonConverterFactory.create(JsonBuilder.gson))
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .client(getOkHttpClient(remoteConfigParams))
                .build()
        }
        // The entry exists because the branch above stores it whenever it is absent.
        return retrofitInstances[baseUrl]!!
    }

    private val trueTimeRetriever by inject<TrueTimeRetriever>(mode = LazyThreadSafetyMode.NONE)

    /**
     * Interceptors run in the order added: the header and JWT interceptor first, then logging,
     * which therefore sees the added headers. Chucker is added only in profiler builds and
     * SecretInterceptor only when remoteConfigParams is given.
     */
    private fun getOkHttpClient(remoteConfigParams: PhoneVerificationViewModel.RemoteConfigParams? = null): OkHttpClient{
        val okHttpBuilder: OkHttpClient.Builder = getBaseOkHttpBuilder()
        okHttpBuilder.addInterceptor(loggingInterceptor)
        if (BuildVariantManager.isProfiler()) {
            val chuckerInterceptor by inject<ChuckerInterceptor>(mode = LazyThreadSafetyMode.NONE)
            okHttpBuilder.addInterceptor(chuckerInterceptor)
        }
        if(remoteConfigParams != null) okHttpBuilder.addInterceptor(SecretInterceptor(trueTimeRetriever, remoteConfigParams, get<ErrorTrackerComponent>()))
        return okHttpBuilder.build()
    }

    fun getBaseOkHttpBuilder(): OkHttpClient.Builder {
        val okHttpBuilder = OkHttpClient.Builder()
        // Runs on the thread that executes the call, which is why evaluateJwt receives that thread
        // to block or interrupt.
        okHttpBuilder.addInterceptor(Interceptor { chain ->
            val request: Request.Builder = chain.request().newBuilder()
            // The Authorization header is left out while JwtManager holds no token.
            JwtManager.token?.let { token ->
                request.addHeader("Authorization", "Bearer $token")
            }
            request.addHeader(HEADER_KEY_CLIENT_ID, HEADER_VALUE_CLIENT_ID)
            request.addHeader(HEADER_KEY_CLIENT_VERSION, HEADER_VALUE_CLIENT_VERSION)
            request.addHeader(HEADER_KEY_CLIENT_PROFILE, getClientProfile())
            request.addHeader(HEADER_KEY_CLIENT_OS, HEADER_VALUE_CLIENT_OS)
            request.addHeader(HEADER_KEY_CLIENT_OS_VERSION, HEADER_VALUE_CLIENT_OS_VERSION)
            request.addHeader(HEADER_KEY_CLIENT_BRAND, HEADER_VALUE_CLIENT_BRAND)
            request.addHeader(HEADER_KEY_CLIENT_MODEL, HEADER_VALUE_CLIENT_MODEL)
            request.addHeader(HEADER_KEY_TIME_ZONE, HEADER_VALUE_TIME_ZONE)
            val preRequest = request.build()
            try{
                // The JWT check runs before proceed, so a refresh finishes or fails before this
                // request goes out.
                evaluateJwt(preRequest, WeakReference(Thread.currentThread()))
                val response = chain.proceed(preRequest)
                // Reached only when proceed returns a response without throwing.
                isConnectionLostAlreadyTracked = false
                response
            }catch (ex: Exception){
                errorTrackerComponent.trackError(NonStandardErrorEvent("ApiService:getBaseOkHttpBuilder() --> ${ex.message}"))
                throw ex
            }
        })
        okHttpBuilder.readTimeout(15, TimeUnit.SECONDS)
        okHttpBuilder.connectTimeout(15, TimeUnit.SECONDS)
        return okHttpBuilder
    }

    private fun getClientProfile(): String {
        // Takes indices 0 to 2. A profile name shorter than three characters would throw
        // StringIndexOutOfBoundsException.
        return (HEADER_VALUE_CLIENT_PROFILE.toUpper()).substring(0..2)
    }


    /**
     * && binds tighter than ||, so the first block runs when (the token has expired and the URL is
     * not exempt) or the URL is a "/status" call. Example: an expired token on
     * ".../customer-service/v1/auth" matches an exempt entry and is not "/status", so that request
     * goes out without a refresh.
     */
    private fun evaluateJwt(preRequest: Request, thread: WeakReference<Thread>) {
        // Verificar si el token está expirado
        if (JwtManager.isTokenExpired() && mustValidateJwtExpiration(preRequest.url.toString()) || mustRefreshJwt(preRequest.url.toString())) {
            // Si el token es nulo, evitar la ejecución de la llamada
            if (JwtManager.token == null) {
                // Only the first request without a token writes JWT_LOGOUT and launches the
                // session close. Later ones go straight to the interrupt.
                if (!shutDowning) {
                    shutDowning = true
                    PrefsManager.getInstance(contextContainer.context).editorPersistable.putBoolean("JWT_LOGOUT", true).commit()
                    GlobalScope.launch {
                        closeUserSession(true)
                    }
                }
                try{
                    // Interrumpe esta conexión si no hay token
                    KLog.e("Call interrupted because token not found. Please, add the URL to whitelist. ApiService.kt:53")
                    // Sets the interrupt flag on the calling thread and returns without
                    // refreshing, so no semaphore is queued.
                    thread.get()?.interrupt()
                    return
                }catch (ex: Exception){
                    // Reached only if interrupting the thread throws.
                    refreshToken(thread, shutDowning)
                }
            }else{
                // A token exists, so the flag is cleared and a failed refresh interrupts the
                // thread without logging the user out.
                shutDowning = false
                refreshToken(thread, false)
            }

        }
        // A separate check, used for the force-refresh URLs. Their refresh logs the user out if
        // the token is still expired afterwards.
        if(JwtManager.token != null && JwtManager.isTokenExpired() && mustRefreshJwtExpiration(preRequest.url.toString())){
            refreshToken(thread, true)
        }
    }

    /**
     * The semaphore is queued before the refresh starts, so the drain in the success callback
     * always includes it. If the callback runs before acquire, the permit is already released and
     * acquire returns at once.
     */
    private fun refreshToken(thread: WeakReference<Thread>, shutdown: Boolean = true) {
        // Agregar el semaphore a la cola de espera antes de lanzar el refresco
        val semaphore = Semaphore(0)
        tokenExpiredQueue.offer(semaphore)
        // Refresca el token y bloquea el hilo actual hasta que termine el refresco.
        JwtManager.refreshJwtToken {
            // On success every waiter is released. On failure no permit is released, and the
            // interrupt is what ends this thread's wait.
            if (!JwtManager.isTokenExpired()) {
                // El token ya ha sido refrescado con éxito, liberar el Semaphore
                processSemaphoreQueue()
            } else {
                // El token sigue sin ser válido después de intentar actualizarlo
                if (shutdown) {
                    PrefsManager.getInstance(contextContainer.context).editorPersistable.putBoolean("JWT_LOGOUT", true).commit()
                    GlobalScope.launch {
                        closeUserSession(true)
                    }
                    shutDowning = true
                }
                try {
                    // Interrumpir el hilo si no se ha podido refrescar el token
                    thread.get()?.interrupt()
                } catch (ex: Exception) {}
            }
        }
        // Thread.interrupted() also clears the current thread's flag. If the target thread is gone
        // or already interrupted, this thread does not block at all.
        if (!Thread.interrupted() && thread.get()?.isInterrupted == false) {
            try {
                // Bloquear el hilo hasta que el token sea refrescado o el proceso falle
                semaphore.acquire(1)
            } catch (e: Exception) {
                // Si ocurre cualquier error, registrarlo y cerrar la sesión
                errorTrackerComponent.trackError(NonStandardErrorEvent("ApiService:refreshToken() --> ${e.message}"))
                PrefsManager.getInstance(contextContainer.context).editorPersistable.putBoolean("JWT_LOGOUT", true).commit()
                GlobalScope.launch {
                    closeUserSession(true)
                }
            }
        }
    }

    /**
     * Returns false at the first exempt substring, so any one match is enough to skip the expiry
     * check.
     */
    private fun mustValidateJwtExpiration(url: String): Boolean {
        disableJwtRequests.forEach { value ->
            if (url.contains(value)) {
                KLog.i("must Validate jwt expiration? false $url")
                return false
            }
        }
        KLog.i("must Validate jwt expiration? true $url")
        return true
    }

    /**
     * Returns true at the first substring from forceRefreshJwtRequests found in the URL.
     */
    private fun mustRefreshJwtExpiration(url: String): Boolean {
        forceRefreshJwtRequests.forEach { value ->
            if (url.contains(value)) {
                KLog.i("must refresh jwt expiration? true $url")
                return true
            }
        }
        KLog.i("must refresh jwt expiration? false $url")
        return false
    }

    /**
     * Returns true at the first substring from refreshJwtRequests found in the URL. Only "/status"
     * is listed, so any URL containing it matches.
     */
    private fun mustRefreshJwt(url: String): Boolean {
        refreshJwtRequests.forEach { value ->
            if (url.contains(value)) {
                KLog.i("must refresh jwt? true $url")
                return true
            }
        }
        KLog.i("must refresh jwt? false $url")
        return false
    }
}
