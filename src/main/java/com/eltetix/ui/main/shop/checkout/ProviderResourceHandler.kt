/*
 * On a successful provider load that carries data, looks up that provider's address through the
 * fragment's view model repository and passes a ProviderMarkerAddressUpdater for the same
 * fragment. Otherwise, it does nothing.
 */
package com.eltetix.ui.main.shop.checkout

import com.melnemex.core.domain.model.misc.provider.Provider
import com.eltetix.data.network.Resource

internal class ProviderResourceHandler(private val fragment: CheckoutVisitFragment) : (Resource<Provider>?) -> Unit {
        override fun invoke(providerResource: Resource<Provider>?) {
            if (providerResource?.status == Resource.Status.SUCCESS) {
                providerResource.data?.let {
                    fragment.viewModel.providersRepository.findProviderAddressByProviderId(it.id, ProviderMarkerAddressUpdater(fragment))
                }
            }
        }
}
