/*
 * Declares the Koin wiring for the authentication data layer. Each API service feeds one
 * datasource, and the datasources feed the repositories and services that are bound to domain
 * interfaces. Every definition except the last is a single, so consumers share one instance per
 * Koin container, and the use case is rebuilt on every request. The Koin graph is resolved lazily
 * by type, so the order of declarations does not matter.
 */
package com.eltetix.ui.authentication.data

import com.google.firebase.iid.FirebaseInstanceId
import com.melnemex.core.data.datasource.CountryPhonePrefixLocalXmlDatasource
import com.melnemex.core.domain.repository.CountryPhonePrefixRepository
import com.melnemex.core.domain.session.UserSession
import com.melnemex.library.localization.LocalizationService
import com.eltetix.data.network.api.ApiService
import com.eltetix.ui.authentication.data.datasource.AddressNetworkDatasource
import com.eltetix.ui.authentication.data.datasource.AuthenticationNetworkDatasource
import com.eltetix.ui.authentication.data.datasource.CustomerLocalDatasource
import com.eltetix.ui.authentication.data.datasource.CustomerNetworkDatasource
import com.eltetix.ui.authentication.data.datasource.DeviceTokenNetworkDatasource
import com.eltetix.ui.authentication.data.datasource.PhoneVerificationNetworkDatasource
import com.eltetix.ui.authentication.data.datasource.ProfileNetworkDatasource
import com.eltetix.ui.authentication.data.network.AddressApiService
import com.eltetix.ui.authentication.data.network.AuthenticationApiService
import com.eltetix.ui.authentication.data.network.CustomerApiService
import com.eltetix.ui.authentication.data.network.DeviceTokenApiService
import com.eltetix.ui.authentication.data.network.PhoneVerificationApiService
import com.eltetix.ui.authentication.data.network.ProfileApiService
import com.eltetix.ui.authentication.data.repository.DefaultAddressRepository
import com.eltetix.ui.authentication.data.repository.DefaultCustomerRepository
import com.eltetix.ui.authentication.data.service.DefaultAuthenticationService
import com.eltetix.ui.authentication.data.service.DefaultPhoneVerificationService
import com.eltetix.ui.authentication.data.service.FirebaseDeviceTokenService
import com.eltetix.ui.authentication.data.service.LegacyUserSession
import com.eltetix.ui.authentication.domain.repository.AddressRepository
import com.eltetix.ui.authentication.domain.repository.CustomerRepository
import com.eltetix.ui.authentication.domain.service.AuthenticationService
import com.eltetix.ui.authentication.domain.service.DeviceTokenService
import com.eltetix.ui.authentication.domain.service.PhoneVerificationService
import com.eltetix.ui.authentication.domain.usecase.UpdateCurrentCustomerAddressIfChangedUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Singles are built on their first lookup, not when the module loads, so a broken dependency only
 * fails when something first asks for it.
 */
val authenticationDataModule = module {
    single { ApiService.getService(AddressApiService::class.java) }
    single { ApiService.getService(CustomerApiService::class.java) }
    single { ApiService.getService(AuthenticationApiService::class.java) }
    single { ApiService.getService(ProfileApiService::class.java) }
    single { ApiService.getService(DeviceTokenApiService::class.java) }
    // This service is obtained through its own newInstance() rather than ApiService.getService
    // like the five above.
    single { PhoneVerificationApiService.newInstance() }

    single<UserSession> { LegacyUserSession(get<ProfileNetworkDatasource>()) }

    single { AddressNetworkDatasource(get<AddressApiService>()) }
    single { CustomerNetworkDatasource(get<CustomerApiService>()) }
    single { CustomerLocalDatasource(get<UserSession>()) }
    single { AuthenticationNetworkDatasource(get<AuthenticationApiService>()) }
    single { ProfileNetworkDatasource(get<ProfileApiService>()) }
    single { DeviceTokenNetworkDatasource(get<DeviceTokenApiService>()) }
    single { PhoneVerificationNetworkDatasource(get<PhoneVerificationApiService>()) }

    single<AddressRepository> { DefaultAddressRepository(get<AddressNetworkDatasource>()) }
    single<CustomerRepository> { DefaultCustomerRepository(get<CustomerNetworkDatasource>(), get<CustomerLocalDatasource>()) }
    // LocalizationService has no definition in this module, so the Koin setup must load one
    // alongside it, or creating this single throws.
    single<AuthenticationService> { DefaultAuthenticationService(get<LocalizationService>(), get<AuthenticationNetworkDatasource>(), get<UserSession>()) }
    // FirebaseInstanceId.getInstance() runs once, when this single is first resolved, and the
    // instance is then kept for the container's lifetime.
    single<DeviceTokenService> { FirebaseDeviceTokenService(FirebaseInstanceId.getInstance(), get<DeviceTokenNetworkDatasource>()) }
    // androidContext() only works if Koin was started with an Android context, and otherwise
    // resolving this single fails.
    single<CountryPhonePrefixRepository> { CountryPhonePrefixLocalXmlDatasource(androidContext()) }

    single<PhoneVerificationService> { DefaultPhoneVerificationService(get<PhoneVerificationNetworkDatasource>(), get<LocalizationService>()) }

    // Using factory gives each injection site a fresh use case. The untyped third get() infers its
    // type from the constructor parameter.
    factory { UpdateCurrentCustomerAddressIfChangedUseCase(get<CustomerRepository>(), get<AddressRepository>(), get()) }
}
