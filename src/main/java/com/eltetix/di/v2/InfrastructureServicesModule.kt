/*
 * Declares a Koin module that wires infrastructure services, notification handling, session and
 * address use cases, and build metadata into the dependency graph. Entries declared with single
 * are built lazily on first lookup and then shared, while factory entries give a new instance on
 * every lookup. Each get() is resolved by type, so every dependency not declared here must come
 * from another module loaded alongside this one. Entries that call androidContext() need the
 * Android context to be registered when Koin starts.
 */
package com.eltetix.di.v2

import android.content.Context
import com.melnemex.R
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.datasource.firebase.RemoteConfigFirebaseDatasource
import com.melnemex.core.data.domain.BeautyProviderUserSession
import com.melnemex.core.domain.model.fit.DayRepresentationRetriever
import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.core.domain.session.UserSession
import com.melnemex.core.session.data.UserAccount
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.feature.verticalnotavailable.domain.repository.VerticalRepository
import com.melnemex.feature.verticalnotavailable.domain.usecase.GetAvailableScalersForCountryUseCase
import com.melnemex.feature.verticalnotavailable.domain.usecase.GetAvailableVerticalsForCountryUseCase
import com.melnemex.generic.data.prefs.PreferencesKeys
import com.melnemex.generic.util.BuildInformation
import com.melnemex.generic.util.BuildSecretKeys
import com.melnemex.infrastructure.localization.FormattedPriceRetriever
import com.melnemex.infrastructure.localization.FormattedPriceRetrieverImpl
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.remote.AggregatorService
import com.eltetix.data.network.remotedatasource.GetDeviceStatusUseCase
import com.eltetix.infrastructure.notification.ActivityExtrasNotificationHandler
import com.eltetix.infrastructure.notification.NotificationAnalyticsTracker
import com.eltetix.infrastructure.notification.NotificationHandler
import com.eltetix.infrastructure.usecases.CheckInternetConnection
import com.eltetix.infrastructure.usecases.CheckLaundryHubAvailabilityUseCase
import com.eltetix.managers.AccountManager
import com.eltetix.ui.alerts.covid.CheckServiceEmergencyForCountry
import com.eltetix.ui.alerts.covid.MainCOVIDDialogService
import com.eltetix.ui.authentication.data.datasource.HubAvailabilityNetworkDatasource
import com.eltetix.ui.authentication.domain.repository.AddressRepository
import com.eltetix.ui.authentication.domain.service.DeviceTokenService
import com.eltetix.ui.authentication.domain.usecase.CloseUserSessionUseCase
import com.eltetix.ui.checkout.domain.service.CartManagerOperationsAdapter
import com.eltetix.ui.laundrymain.domain.GetUserSubscriptionStatus
import com.eltetix.ui.laundrymain.domain.ReloadUserAddress
import com.eltetix.ui.laundrymain.domain.UpdateDefaultUserAddressHub
import com.eltetix.ui.main.welcome.domain.AreSubscriptionsDisabledForCurrentProvider
import com.eltetix.ui.main.welcome.domain.GetUserPendingActions
import com.eltetix.utils.ProductImageUrlRetriever
import com.eltetix.utils.Utils
import com.eltetix.zzz.framework.util.ActivityAtTop
import com.eltetix.zzz.framework.util.AppState
import com.eltetix.zzz.framework.util.ContextContainer
import com.eltetix.zzz.framework.util.TrueTimeRetriever

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Name of the private SharedPreferences file that MainCOVIDDialogService reads and writes.
 * Changing it points that service at a different, empty file.
 */
const val MR_JEFF_SHARED_PREFS = "MrJeff"

val infrastructureServiceModule = module {
    // The country code is read from SessionPrefs only once, when this single is first resolved. If
    // the user's country changes later, this instance keeps the locale it was built with.
    single {
        DayRepresentationRetriever(
            CountryType.getEnum(SessionPrefs.getCountryCode()).countryLocale
        )
    }
    // Utils is used as an expression, so it is a Kotlin object, and every lookup returns that same
    // object.
    single<ProductImageUrlRetriever> { Utils }
    single<FormattedPriceRetriever> { FormattedPriceRetrieverImpl() }
    single { TrueTimeRetriever() }
    single { AppState() }
    single { ActivityAtTop() }
    // Wraps the context registered with Koin. Resolving this entry fails if no context was
    // supplied at startup.
    single { ContextContainer(androidContext()) }
    single {
        NotificationAnalyticsTracker(
            appState = get(),
            analyticsTrackerComponent = get(),
            errorTrackerComponent = get()
        )
    }
    // AppState and ActivityAtTop are singles, so this handler sees the same instances as
    // NotificationAnalyticsTracker and every other consumer.
    single {
        NotificationHandler(
            appState = get(),
            activityAtTop = get(),
            beautyProviderUserSession = get(),
            notificationAnalyticsTracker = get(),
            eventTracker = get(),
            errorTrackerComponent = get(),
            remoteConfigFirebaseDatasource = get()
        )
    }
    single {
        ActivityExtrasNotificationHandler(
            remoteConfigFirebaseDatasource = get(),
            analyticsTrackerComponent = get()
        )
    }
    // Because this is a factory, ReloadUserAddress receives a fresh UpdateDefaultUserAddressHub
    // each time it is itself created.
    factory {
        UpdateDefaultUserAddressHub(
            userSession = get(),
            verticalRepository = get()
        )
    }
    factory {
        CheckServiceEmergencyForCountry(
            remoteConfigDatasource = get()
        )
    }
    factory {
        AreSubscriptionsDisabledForCurrentProvider(
            userSession = get(),
            remoteConfigFirebaseDatasource = get()
        )
    }
    factory {
        // Android returns the same SharedPreferences instance for a given file name within the
        // process, so every instance built by this factory shares stored state.
        MainCOVIDDialogService(
            checkServiceEmergencyForCountry = get(),
            sharedPreferences = androidContext()
                .getSharedPreferences(MR_JEFF_SHARED_PREFS, Context.MODE_PRIVATE)
        )
    }

    single {
        GetDeviceStatusUseCase()
    }
    // This is a single built on top of the factory-scoped MainCOVIDDialogService. It keeps the one
    // service instance it captured when it was first resolved, for the rest of the container's
    // life.
    single {
        CloseUserSessionUseCase(
            mainCOVIDDialogService = get(),
            deviceTokenService = get(),
            eventTracker = get(),
            cartManagerOperationsAdapter = get(),
            sharedPreferences = androidContext().getSharedPreferences(
                PreferencesKeys.User.key,
                Context.MODE_PRIVATE
            ),
            context = androidContext()
        )
    }
    single {
        CheckLaundryHubAvailabilityUseCase(
            userSession = get(),
            hubAvailabilityDatasource = get()
        )
    }
    single {
        GetAvailableVerticalsForCountryUseCase(
            verticalRepository = get()
        )
    }
    single {
        GetAvailableScalersForCountryUseCase(
            verticalRepository = get()
        )
    }
    factory {
        ReloadUserAddress(
            userSession = get(),
            addressRepository = get(),
            updateDefaultUserAddressHub = get()
        )
    }
    factory {
        GetUserSubscriptionStatus()
    }
    // The ApiService is built by calling getService directly rather than through get(). Replacing
    // it in tests therefore means changing this line, not overriding a Koin binding.
    single {
        GetUserPendingActions(
            apiService = ApiService.getService(AggregatorService::class.java)
        )
    }
    factory {
        CheckInternetConnection(androidContext())
    }
    // Exposes the AccountManager object under its UserAccount interface, so consumers depend only
    // on that interface.
    single<UserAccount> {
        AccountManager
    }
    // Because this is a factory, every lookup builds a new anonymous object. All fields are fixed
    // literals except appName, which is read from string resources at creation time and so follows
    // the context's current configuration.
    factory<BuildInformation> {
        object : BuildInformation {
            override val isDebug: Boolean = false
            override val applicationId: String = "com.eltetix.app"
            override val buildType: String = "release"
            override val versionCode: Int = 63900
            override val versionName: String = "6.39.0"
            override val timeStamp: Long = 1643616675660L
            override val appName: String = androidContext().getString(R.string.app_name)
            override val buildSecretKeys: BuildSecretKeys = object : BuildSecretKeys {
                override val clayApiKey: String = "YOUR_CLAY_API_KEY"
            }
        }
    }
}
