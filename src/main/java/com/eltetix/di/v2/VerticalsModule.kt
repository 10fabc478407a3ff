/*
 * Registers Koin singletons for the relax and beauty verticals. Network datasources and the rating
 * service wrap interfaces that ApiService.getServiceFromNetworkModule builds from a class. User
 * sessions are backed by a private SharedPreferences file, and a bottom-sheet fragment serves as
 * the country phone prefix picker. androidApplication() only resolves when Koin was started with
 * an Android context.
 */
package com.eltetix.di.v2

import android.content.Context
import com.melnemex.beauty.ui.services.data.datasource.BeautyOrderNetworkDatasource
import com.melnemex.beauty.ui.services.data.datasource.BeautyProductNetworkDatasource
import com.melnemex.core.data.domain.BeautyProviderUserSession
import com.melnemex.core.data.domain.ProviderUserSession
import com.melnemex.core.network.services.RatingService
import com.melnemex.core.network.services.vertical.BeautyOrderService
import com.melnemex.core.network.services.vertical.BeautyProductService
import com.melnemex.core.network.services.vertical.RelaxProductService
import com.melnemex.core.resources.interfaces.SearchCountryPhonePrefix
import com.melnemex.generic.data.prefs.PreferencesKeys
import com.melnemex.relax.ui.services.data.datasource.RelaxProductNetworkDatasource
import com.eltetix.data.network.api.ApiService
import com.eltetix.ui.authentication.presentation.searchcountryprefix.SearchCountryPhonePrefixBottomSheetDialogFragment
import com.eltetix.zzz.session.SharedPreferencesBeautyUserSession
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val verticalsModule = module {

    // Each single is built lazily on first lookup and then reused, so the network service is
    // requested once per datasource.
    single<RelaxProductNetworkDatasource> {
        RelaxProductNetworkDatasource(ApiService.getServiceFromNetworkModule(RelaxProductService::class.java))
    }

    // This and the BeautyProviderUserSession definition below are separate singles, so the two
    // types resolve to two different session objects. Both read the same preferences file name,
    // and Android returns one SharedPreferences per name in a process, so they see the same stored
    // values.
    single<ProviderUserSession> {
        SharedPreferencesBeautyUserSession(
            sharedPreferences = androidApplication().getSharedPreferences(
                PreferencesKeys.Beauty.key,
                Context.MODE_PRIVATE,
            ),
        )
    }

    single<BeautyProviderUserSession> {
        SharedPreferencesBeautyUserSession(
            sharedPreferences = androidApplication().getSharedPreferences(
                PreferencesKeys.Beauty.key,
                Context.MODE_PRIVATE,
            ),
        )
    }

    single<BeautyOrderNetworkDatasource> {
        BeautyOrderNetworkDatasource(ApiService.getServiceFromNetworkModule(BeautyOrderService::class.java))
    }

    single<BeautyProductNetworkDatasource> {
        BeautyProductNetworkDatasource(ApiService.getServiceFromNetworkModule(BeautyProductService::class.java))
    }

    single<RatingService> {
        ApiService.getServiceFromNetworkModule(RatingService::class.java)
    }

    // As a single, one fragment instance is returned to every caller asking for
    // SearchCountryPhonePrefix.
    single<SearchCountryPhonePrefix> { SearchCountryPhonePrefixBottomSheetDialogFragment() }
}
