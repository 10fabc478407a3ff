/*
 * Koin module that wires the checkout visit screens. Root-level singles build a chain from the
 * fast-delivery API service through a network data source and a repository to two use cases. These
 * single instances, including one LogisticModeStateHolder, are shared by every screen that
 * resolves them. Each scope block is keyed by a fragment class, and its view models draw first on
 * that scope and then on the root singles. Every get() is resolved by the type of the constructor
 * parameter it fills, so each needed type must be defined here or in another loaded module.
 */
package com.eltetix.ui.checkout.presentation.visit

import com.melnemex.core.data.mapper.TaxesRowHelper
import com.eltetix.data.network.api.ApiService
import com.eltetix.ui.checkout.data.datasource.FastDeliveryNetworkDataSource
import com.eltetix.ui.checkout.data.network.FastDeliveryApiService
import com.eltetix.ui.checkout.data.repository.DefaultFastDeliveryRepository
import com.eltetix.ui.checkout.domain.model.LogisticModeStateHolder
import com.eltetix.ui.checkout.domain.repository.FastDeliveryRepository
import com.eltetix.ui.checkout.domain.usecase.DeliveryPricesUseCase
import com.eltetix.ui.checkout.domain.usecase.FastDeliveryIsActiveUseCase
import com.eltetix.ui.checkout.domain.usecase.GetAddressForProvider
import com.eltetix.ui.checkout.domain.usecase.IsServiceRestrictedToDelivery
import com.eltetix.ui.checkout.presentation.visit.chooseTimeSlot.ChooseTimeSlotDialogFragment
import com.eltetix.ui.checkout.presentation.visit.chooseTimeSlot.ChooseTimeSlotMode
import com.eltetix.ui.checkout.presentation.visit.chooseTimeSlot.ChooseTimeSlotViewModel
import com.eltetix.ui.checkout.presentation.visit.delivery.CheckoutDeliveryVisitFragment
import com.eltetix.ui.checkout.presentation.visit.delivery.CheckoutDeliveryVisitViewModel
import com.eltetix.ui.checkout.presentation.visit.takeMyself.CheckoutTakeMyselfVisitFragment
import com.eltetix.ui.checkout.presentation.visit.takeMyself.CheckoutTakeMyselfVisitViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module

val checkoutVisitModule = module {

    // -- Global -- //
    single { LogisticModeStateHolder() }
    // Created once through ApiService.getService and bound to the FastDeliveryApiService type,
    // which is how the data source below receives it.
    single<FastDeliveryApiService> { ApiService.getService(FastDeliveryApiService::class.java) }
    single { FastDeliveryNetworkDataSource(get()) }
    // Bound to the repository interface, so the use cases below get it by that type, while its
    // get() resolves the data source above.
    single<FastDeliveryRepository> { DefaultFastDeliveryRepository(get()) }
    single { FastDeliveryIsActiveUseCase(get()) }
    single { DeliveryPricesUseCase(get()) }
    single { TaxesRowHelper() }

    // -- Checkout Visit -- //
    scope(TypeQualifier(CheckoutVisitFragment::class)) {

        // Scoped, so one instance lives while the CheckoutVisitFragment scope is open and goes
        // away when it closes; the other fragment scopes here do not see it.
        scoped {
            IsServiceRestrictedToDelivery(
                get(),
                get()
            )
        }

        viewModel {
            CheckoutVisitViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

    }

    // Delivery
    scope(TypeQualifier(CheckoutDeliveryVisitFragment::class)) {

        scoped {
            GetAddressForProvider(
                get()
            )
        }

        viewModel {
            CheckoutDeliveryVisitViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

    }

    // ChooseTimeSlot
    scope(TypeQualifier(ChooseTimeSlotDialogFragment::class)) {

        // The dialog must pass a ChooseTimeSlotMode as an injection parameter, or resolving this
        // view model fails.
        viewModel { (mode: ChooseTimeSlotMode) ->
            ChooseTimeSlotViewModel(
                mode,
                get(),
                get()
            )
        }

    }

    // Take Myself
    scope(TypeQualifier(CheckoutTakeMyselfVisitFragment::class)) {

        // This scope declares nothing of its own, so all five arguments come from root singles or
        // other modules.
        viewModel {
            CheckoutTakeMyselfVisitViewModel(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

    }

}
