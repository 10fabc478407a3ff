/*
 * Declares Koin singletons for the localization datasources, LocalizationService and
 * SetNewLanguageUseCase. RemoteLocalizationConfigDatasource is resolved here but not declared, so
 * another loaded module must provide it.
 */
package com.melnemex.library.localization

import android.content.Context
import com.melnemex.library.localization.data.NetworkTextOverTheFlyDatasource
import com.melnemex.library.localization.data.RemoteLocalizationConfigDatasource
import com.melnemex.library.localization.data.UserLocalizationPreferencesDatasource
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

const val MR_JEFF_SHARED_PREFS = "MrJeff"

val localizationModule = module {
    // The constructor argument is whatever single binding of its type the graph holds.
    single { NetworkTextOverTheFlyDatasource(get()) }

    // User preferences live in an app-private SharedPreferences file named by the constant above.
    single {
        UserLocalizationPreferencesDatasource(
            androidContext().getSharedPreferences(
                MR_JEFF_SHARED_PREFS,
                Context.MODE_PRIVATE
            )
        )
    }

    single {
        LocalizationService(
            remoteConfiguration = get<RemoteLocalizationConfigDatasource>(),
            userPreferences = get<UserLocalizationPreferencesDatasource>()
        )
    }

    // androidContext() only works if the application context was supplied when Koin was started.
    single {
        SetNewLanguageUseCase(
            applicationContext = androidContext(),
            userPreferences = get<UserLocalizationPreferencesDatasource>()
        )
    }
}
