/*
 * Registers Koin bindings for beauty services: three singletons and a view model scoped to the
 * services activity. Every get() call needs a matching definition in the loaded modules.
 */
package com.melnemex.beauty.ui.services.presentation

import com.melnemex.beauty.ui.services.data.datasource.BeautyFaqsResourcesDatasource
import com.melnemex.beauty.ui.services.data.repository.DefaultBeautyProductNetworkRepository
import com.melnemex.beauty.ui.services.domain.BeautyFaqsRepository
import com.melnemex.beauty.ui.services.domain.BeautyProviderServicesRepository
import com.melnemex.core.domain.repository.FaqsRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val beautyServicesModule = module {
    // Because this is bound to the interface type, the view model's repository get() resolves to
    // this network implementation.
    single<BeautyProviderServicesRepository> {
        DefaultBeautyProductNetworkRepository(
            beautyProductNetworkDatasource = get(),
        )
    }
    single {
        // androidContext() needs startKoin to have been given an Android context.
        BeautyFaqsResourcesDatasource(
            context = androidContext(),
        )
    }
    single<FaqsRepository> {
        BeautyFaqsRepository(
            beautyFaqsResourcesDatasource = get(),
        )
    }

    scope<BeautyServicesActivity> {
        // countryCode is not resolved from the graph; the caller must supply it as a parameter
        // when requesting the view model.
        viewModel { (countryCode: String) ->
            BeautyServicesViewModel(
                beautyProviderUserSession = get(),
                beautyProviderServicesRepository = get(),
                eventTracker = get(),
                errorTrackerComponent = get(),
                localizationService = get(),
                countryCode = countryCode,
            )
        }
    }
}
