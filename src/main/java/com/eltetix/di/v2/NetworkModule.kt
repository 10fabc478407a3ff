/*
 * Koin module that wires the app's networking graph. A 50 MiB disk cache, the logging interceptor
 * and the exception checker are singletons. The OkHttpClient, the Retrofit instance and every
 * service interface are factories, so each lookup builds a new object. The client starts from
 * ApiService's base builder and adds the phone-verification interceptor and then the logger.
 * Retrofit uses that client with the shared Gson, and the services are taken from ApiService
 * rather than from this Retrofit binding.
 */
package com.eltetix.di.v2

import android.util.Log
import com.melnemex.core.domain.adapter.JsonBuilder
import com.melnemex.core.network.api.service.ProviderApiService
import com.melnemex.core.network.api.service.SubscriptionApiService
import com.melnemex.core.network.api.service.thirdparty.GoogleApiService
import com.melnemex.core.network.error.ExceptionChecker
import com.melnemex.core.network.fit.api.service.FitBFFApiService
import com.melnemex.core.network.fit.api.service.FitClassApiService
import com.melnemex.core.network.misc.MrJeffAmazonService
import com.melnemex.core.network.misc.MrJeffAmazonServiceBuilder
import com.melnemex.core.network.services.ProviderAssignmentService
import com.melnemex.core.network.services.TaxesApiService
import com.melnemex.generic.util.LogStatus
import com.melnemex.works.data.service.WorkspaceService
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.api.BaseUrlSetting
import com.eltetix.ui.authentication.data.network.PhoneVerificationSecretInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val networkModule = module {

    single<Cache> {

        // 50 * 1024 * 1024 = 52,428,800 bytes, which fits in an Int before it is widened to Long
        // for Cache.
        val cacheSize = (50 * 1024 * 1024)
        Cache(androidContext().cacheDir, cacheSize.toLong())
    }

    single<MrJeffAmazonService> { MrJeffAmazonServiceBuilder(get()).buildService() }
    single<HttpLoggingInterceptor> {
        // Every log line goes to Log.d under the network tag.
        HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
            Log.d(LogStatus.Network.tag, message)
        }).also {
            // The level is read only once, when this single is first created. Toggling LogStatus
            // later does not change it.
            it.level =
                if (LogStatus.Network.isLogEnabled()) HttpLoggingInterceptor.Level.BODY
                else HttpLoggingInterceptor.Level.NONE
        }
    }



    // Interceptors run in the order they are added. The logger therefore sees requests after the
    // phone-verification interceptor has changed them.
    factory<OkHttpClient> {
        ApiService.instance.getBaseOkHttpBuilder()
            .addInterceptor(
                PhoneVerificationSecretInterceptor(
                    get(), get(), get()
                )
            )
            .addInterceptor(get<HttpLoggingInterceptor>())
            .build()
    }
    // get() resolves the OkHttpClient factory above, so each Retrofit gets its own client.
    factory<Retrofit> {
        Retrofit.Builder()
            .baseUrl(BaseUrlSetting.of("https://apps.v1.backend.example/"))
            .addConverterFactory(GsonConverterFactory.create(JsonBuilder.gson))
            .client(get())
            .build()
    }

    factory<GoogleApiService> {
        ApiService.instance.getService(
            GoogleApiService::class.java
        )
    }

    factory<ProviderAssignmentService> {
        ApiService.getService(ProviderAssignmentService::class.java)
    }
    factory<FitClassApiService> {
        ApiService.getServiceFromNetworkModule(
            FitClassApiService::class.java
        )
    }
    factory<FitBFFApiService> {
        ApiService.getServiceFromNetworkModule(
            FitBFFApiService::class.java
        )
    }
    factory<ProviderApiService> {
        ApiService.getServiceFromNetworkModule(
            ProviderApiService::class.java
        )
    }

    factory<WorkspaceService> {
        ApiService.getService(
            WorkspaceService::class.java
        )
    }
    factory<SubscriptionApiService> {
        ApiService.getService(
            SubscriptionApiService::class.java
        )
    }
    factory<TaxesApiService> {
        ApiService.getService(
            TaxesApiService::class.java
        )
    }

    // One shared ExceptionChecker serves the whole app.
    single<ExceptionChecker>{
        ExceptionChecker()
    }
}
