/*
 * Exposes a single product lookup to the UI by handing a product id to the products repository and
 * returning its observable resource.
 */
package com.eltetix.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.melnemex.core.domain.repository.AddressRepository
import com.eltetix.data.models.Product
import com.eltetix.data.network.Resource
import com.eltetix.data.repositories.ProductsRepository

import javax.inject.Inject

class ProductDetailViewModel @Inject constructor(
    val productsRepository: ProductsRepository,
    val addressRepository: AddressRepository
) : ViewModel() {

    /**
     * Each call passes straight through, so any caching or reuse of the LiveData is up to the
     * repository.
     */
    fun getProductByProductId(productId: String): LiveData<Resource<Product>> {
        return productsRepository.productByProductId(productId)
    }

}
