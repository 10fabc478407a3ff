/*
 * Wires the door-access feature into Koin: OpenID sign-in, device data, the signed-in HTTP client
 * and the use cases built on them. One AuthorizationService and one AuthState are kept as
 * singletons, so the auth repository and every network datasource share the same auth state. Both
 * local datasources read the same private preferences file. The HTTP stack is assembled as
 * certificate pinner, then OkHttp client, then Retrofit service, and it feeds the network
 * datasource and the use cases.
 */
package com.melnemex.feature.access.di

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.eltetix.data.network.api.BaseUrlSetting
import com.melnemex.core.session.data.UserAccount
import com.melnemex.feature.access.data.config.SaltoKSOIDConfig
import com.melnemex.feature.access.data.datasource.AccessNetworkDatasource
import com.melnemex.feature.access.data.datasource.AuthLocalDatasource
import com.melnemex.feature.access.data.datasource.AuthLocalDatasourceImpl
import com.melnemex.feature.access.data.datasource.DeviceLocalDatasource
import com.melnemex.feature.access.data.repository.AccessRepositoryImpl
import com.melnemex.feature.access.data.repository.OpenIdAuthRepositoryImpl
import com.melnemex.feature.access.data.service.SaltoksService
import com.melnemex.feature.access.data.service.UAPInterceptor
import com.melnemex.feature.access.data.service.UAPInterceptorImpl
import com.melnemex.feature.access.domain.repository.AccessRepository
import com.melnemex.feature.access.domain.repository.OpenIdAuthRepository
import com.melnemex.feature.access.domain.usecase.GetUserKeyUseCase
import com.melnemex.feature.access.domain.usecase.GetUserKeyUseCaseImpl
import com.melnemex.feature.access.domain.usecase.OpenDoorUseCase
import com.melnemex.feature.access.domain.usecase.OpenDoorUseCaseImpl
import com.melnemex.feature.access.util.DeviceInfoMapper
import com.melnemex.generic.data.prefs.PreferencesKeys
import com.melnemex.generic.util.BuildInformation
import com.elririx.claysdk.api.ClaySDK
import com.elririx.claysdk.api.IClaySDK
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val openIdAuthModule = module {
    single { AuthorizationService(androidContext()) }

    single {
        // A saved auth state is restored if one exists; otherwise a new one is created from the
        // configuration factory. Because this is a single, the state is resolved only once per
        // container.
        get<AuthLocalDatasource>().readAuthState() ?: AuthState(
            get<AuthorizationServiceConfiguration>()
        )
    }

    factory { SaltoKSOIDConfig().configuration }

    factory { DeviceInfoMapper(androidContext()) }

    single<OpenIdAuthRepository> {
        // The OIDC config is constructed directly here rather than resolved through the factory
        // above.
        OpenIdAuthRepositoryImpl(
            get<UserAccount>(),
            get<AuthLocalDatasource>(),
            get<AuthorizationService>(),
            get<AuthState>(),
            SaltoKSOIDConfig()
        )
    }

    single<AccessRepository> {
        AccessRepositoryImpl(
            get<AccessNetworkDatasource>(),
            get<DeviceLocalDatasource>(),
        )
    }

    // This datasource and DeviceLocalDatasource below both open the same preferences file, so a
    // new instance per injection still sees the same stored values.
    factory<AuthLocalDatasource> {
        AuthLocalDatasourceImpl(
            androidContext().getSharedPreferences(
                PreferencesKeys.User.key,
                Context.MODE_PRIVATE
            )
        )
    }

    factory {
        DeviceLocalDatasource(
            androidContext().getSharedPreferences(
                PreferencesKeys.User.key,
                Context.MODE_PRIVATE
            )
        )
    }

    // Each instance gets its own Handler on the main looper, but shares the singleton
    // AuthorizationService and AuthState.
    factory {
        AccessNetworkDatasource(
            get<DeviceInfoMapper>(),
            get<AuthorizationService>(),
            get<AuthState>(),
            Handler(Looper.getMainLooper()),
            get<SaltoksService>(),
        )
    }

    factory<UAPInterceptor> {
        UAPInterceptorImpl(get<BuildInformation>(), get<AuthLocalDatasource>())
    }

    /* Network */
    factory {
        // Connections to hosts matching the wildcard pattern fail unless the server's certificate
        // chain contains a key with this pinned SHA-256 hash.
        CertificatePinner.Builder()
            .add("*.my-clay.com", "sha256/yVro9s/ZvGfUV1VIx86AsxBvVekxFKfpcqOhAjX02RM=")
            .build()
    }

    // Application interceptors run in the order they are added, so the logging interceptor sees
    // the request after the UAP interceptor has changed it.
    factory {
        val client = OkHttpClient.Builder()
            .certificatePinner(get<CertificatePinner>())
            .addInterceptor(get<UAPInterceptor>())
            .addInterceptor(get<HttpLoggingInterceptor>())
            .build()

        Retrofit.Builder()
            .baseUrl(BaseUrlSetting.of("https://connect.my-clay.com"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(SaltoksService::class.java)
    }

    /* Use Case */
    factory<GetUserKeyUseCase> {
        // The last argument is resolved by the constructor's parameter type.
        GetUserKeyUseCaseImpl(get<AccessRepository>(), DeviceInfoMapper(androidContext()), get())
    }
    factory<OpenDoorUseCase> {
        OpenDoorUseCaseImpl(get())
    }

    /* Clay */
    factory<IClaySDK> {
        // Because this is a factory, init runs again with the build's API key and device pseudo ID
        // each time IClaySDK is injected.
        ClaySDK.init(
            androidContext(),
            get<BuildInformation>().buildSecretKeys.clayApiKey,
            DeviceInfoMapper(androidContext()).uniquePseudoID()
        )
    }
}
