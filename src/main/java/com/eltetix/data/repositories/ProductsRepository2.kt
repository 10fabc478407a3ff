/*
 * Callback-based product lookups backed by DatabaseManager, where only getProduct falls back to
 * the network.
 */
package com.eltetix.data.repositories

import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.generic.util.KLog
import com.eltetix.data.models.Product
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.remote.ProductService
import com.eltetix.managers.DatabaseManager
import com.eltetix.utils.FutureTask

object ProductsRepository2 {
    fun getProduct(id: String, callback: (Product?) -> Unit){
        // Database first: when nothing is cached, ProductService is asked, and a non-null result
        // is added to the database before the callback, so later calls for that id are served
        // locally.
        DatabaseManager.findProductById(id) { product->
            if(product == null) {
                ApiService.getService(ProductService::class.java).findProductById(id).enqueue(object:
                    ApiCallback2<Product>() {
                    override fun onSuccess(product: Product?) {
                        KLog.i("returning product using network strategy")
                        if(product != null) DatabaseManager.addProduct(product)
                        callback(product)
                    }

                    override fun onError(error: ApiCallback2.Error) {
                        KLog.e("returning NULL product using network strategy")
                        callback(null)
                    }

                })
            } else {
                callback(product)
                KLog.d("returning product using database strategy")
            }
        }
    }

    fun getProducts(productIds: List<String>, callback: (List<Product?>) -> Unit){
        val products = mutableListOf<Product?>()
        FutureTask(productIds.size, object: FutureTask.FutureTaskListener {
            override fun onNext(step: Int, next: () -> Unit) {
                // Each step appends exactly one entry, null when the product is not found or the
                // request fails, before calling next, so with steps run in order the list given to
                // onCompleted lines up with productIds.
                getProduct(productIds[step]) { product->
                    products.add(product)
                    next()
                }
            }

            override fun onCompleted() { callback(products) }

            override fun onError(step: Int) {

            }
        })
    }

    fun getProductByCode(code: String, callback: (Product?) -> Unit){
        // Database only: unlike getProduct there is no network fallback, so an uncached code
        // yields null.
        DatabaseManager.findProductByCode(code) { product->
            if(product == null) {
                callback(null)
            } else {
                callback(product)
                KLog.i("returning product using database strategy")
            }
        }
    }
}
