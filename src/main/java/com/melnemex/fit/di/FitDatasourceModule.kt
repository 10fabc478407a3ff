/*
 * Registers Koin factory definitions for the fit feature's data sources, so each injection creates
 * a fresh instance. Local data sources are built over a private SharedPreferences file named by
 * PreferencesKeys.User.key, while network data sources receive their API service from the Koin
 * graph through get().
 */
package com.melnemex.fit.di

import android.content.Context
import com.melnemex.fit.data.datasource.FitBookingNetworkDatasource
import com.melnemex.fit.data.datasource.FitClassNetworkDatasource
import com.melnemex.fit.data.datasource.FitProviderLocalDatasource
import com.melnemex.fit.data.datasource.FitProviderNetworkDatasource
import com.melnemex.fit.data.datasource.FitSubscriptionNetworkDatasource
import com.melnemex.fit.data.datasource.FitUserStatusLocalDatasource
import com.melnemex.fit.data.datasource.FitUserStatusNetworkDatasource
import com.melnemex.generic.data.prefs.PreferencesKeys
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val fitDatasourceModule: Module = module {
    factory {
        FitUserStatusLocalDatasource(
            sharedPreferences =
                androidContext().getSharedPreferences(
                    PreferencesKeys.User.key,
                    Context.MODE_PRIVATE,
                ),
        )
    }
    // Opens the same preferences file as the user status source above, so both read and write one
    // shared store of keys.
    factory {
        FitProviderLocalDatasource(
            sharedPreferences =
                androidContext().getSharedPreferences(
                    PreferencesKeys.User.key,
                    Context.MODE_PRIVATE,
                ),
        )
    }
    // get() resolves the API service by the parameter's type, so a matching definition must be
    // loaded in some module or Koin fails when this factory runs.
    factory {
        FitUserStatusNetworkDatasource(apiService = get())
    }
    factory {
        FitProviderNetworkDatasource(
            providerApiService = get(),
        )
    }
    factory {
        FitClassNetworkDatasource(
            fitClassApiService = get(),
        )
    }
    factory {
        FitBookingNetworkDatasource(
            fitBFFApiService = get(),
        )
    }
    factory {
        FitSubscriptionNetworkDatasource(
            subscriptionApiService = get(),
        )
    }
}
