/*
 * Declares the Koin definitions for the relax services screen. The repositories and the FAQ
 * resource datasource are singletons, and the view model lives only inside the
 * RelaxServicesActivity scope.
 */
package com.melnemex.relax.ui.services.presentation

import com.melnemex.core.domain.repository.FaqsRepository
import com.melnemex.relax.ui.services.data.datasource.RelaxFaqsResourcesDatasource
import com.melnemex.relax.ui.services.data.datasource.RelaxProductNetworkDatasource
import com.melnemex.relax.ui.services.data.repository.DefaultRelaxProductNetworkRepository
import com.melnemex.relax.ui.services.domain.RelaxFaqsRepository
import com.melnemex.relax.ui.services.domain.RelaxProviderServicesRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val relaxServicesModule = module {

    // Product Network
    single<RelaxProviderServicesRepository> {
        // The datasource is not declared in this module, so get resolves it from another loaded
        // module when this repository is first created.
        DefaultRelaxProductNetworkRepository(relaxProductNetworkDatasource = get<RelaxProductNetworkDatasource>())
    }

    // FAQs
    single {
        RelaxFaqsResourcesDatasource(context = androidContext())
    }

    single<FaqsRepository> {
        // Bound only as FaqsRepository, so callers must request that interface. It reuses the
        // datasource singleton above.
        RelaxFaqsRepository(relaxFaqsResourcesDatasource = get())
    }

    // View Model
    scope<RelaxServicesActivity> {
        viewModel {
            RelaxServicesViewModel(
                eventTracker = get(),
            )
        }
    }
}
