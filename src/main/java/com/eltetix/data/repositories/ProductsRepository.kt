/*
 * Supplies product data to callers as LiveData or callbacks, combining a local database, reached
 * through two DAOs, with two remote services. The two LiveData methods each build an anonymous
 * NetworkBoundResource whose hooks read cached rows, decide whether a refresh is due, start an
 * asynchronous Retrofit call and write the response into the product and FAQ tables, exposing the
 * result through asLiveData. Product lists are keyed by product type, country and provider code,
 * and single products by id. Name search goes straight to the gateway and hands the raw response
 * items to a callback without touching the database.
 */
package com.eltetix.data.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melnemex.generic.util.KLog
import com.eltetix.data.database.dao.ProductDao
import com.eltetix.data.database.dao.ProductFaqsDao
import com.eltetix.data.models.Product
import com.eltetix.data.network.NetworkBoundResource
import com.eltetix.data.network.Resource
import com.eltetix.data.network.io.responses.ResponseObjectProductById
import com.eltetix.data.network.io.responses.ResponseObjectProductsByProductTypeCode
import com.eltetix.data.network.remote.GatewayService
import com.eltetix.data.network.remote.ProductService
import javax.inject.Inject
import org.joda.time.DateTime
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductsRepository @Inject constructor(
    private val productsDao: ProductDao,
    private val faqsDao: ProductFaqsDao,
    private val productWebService: ProductService,
    private val gatewayService: GatewayService
) {

    fun productsByProductTypeCodeAndCountryCode(
        productTypeCode: String,
        countryCode: String,
        providerCode: String
    ): LiveData<Resource<List<Product>>> {
        KLog.i("productsByProductTypeCodeAndCountryCode($productTypeCode, $countryCode)")
        return object : NetworkBoundResource<
                List<Product>, ResponseObjectProductsByProductTypeCode>() {
            override fun saveCallResult(item: ResponseObjectProductsByProductTypeCode?) {
                // Deleting before inserting replaces the whole cached list for this type, country
                // and provider triple, so products missing from the new response disappear; a null
                // item or a missing embedded list leaves that triple with no rows.
                productsDao.deleteByProductTypeCodeAndCountryCodeAndProviderCode(
                    productTypeCode,
                    countryCode,
                    providerCode
                )
                KLog.i("saveCallResult($item)")
                // Country, type and provider codes come from the request arguments, not the
                // response, so the saved rows match the key loadFromDb queries; createdAt is
                // stamped now for the expiry check in shouldFetch.
                item?.embedded?.products?.forEach { responseProduct ->
                    val product = Product(
                        id = responseProduct.id,
                        code = responseProduct.code,
                        countryCode = countryCode,
                        name = responseProduct.name,
                        description = responseProduct.description,
                        price = responseProduct.price,
                        priceWithoutVat = responseProduct.priceWithoutVat,
                        priceType = responseProduct.priceType,
                        priceBanner = responseProduct.priceBanner,
                        imageId = responseProduct.imageId,
                        productTypeCode = productTypeCode,
                        providerCode = providerCode,
                        createdAt = DateTime.now(),
                        translations = responseProduct.translations
                    )
                    productsDao.insert(product)
                    // Each FAQ is tied to its product by overwriting productId before insertion;
                    // this method deletes no FAQ rows beforehand.
                    responseProduct.faqs?.forEach { faq ->
                        faq.productId = product.id
                        faqsDao.insert(faq)
                    }
                }
            }

            override fun shouldFetch(data: List<Product>?): Boolean {
                KLog.i("shouldFetch(?)")
                // Freshness is judged only from the first cached row, so an empty list, null data
                // or a null createdAt always leads to a fetch.
                val firstProduct = data?.firstOrNull()
                if (firstProduct != null && firstProduct.createdAt != null) {
                    // Rows expire 30 seconds after saving: saved at 10:00:00 and checked at
                    // 10:00:31 gives true, while at exactly 10:00:30 isAfter is false and the
                    // cache is used.
                    val isExpired = DateTime.now().isAfter(firstProduct.createdAt!!.plusSeconds(30))
                    KLog.i("shouldFetch($isExpired)")
                    return isExpired
                }
                KLog.i("shouldFetch(true)")
                return true
            }

            override fun loadFromDb(): LiveData<List<Product>> {
                KLog.i("loadFromDb(true)")
                return productsDao.findByProductTypeCodeAndCountryCodeAndProviderCode(
                    productTypeCode,
                    countryCode,
                    providerCode
                )
            }

            override fun createCall(): LiveData<Response<ResponseObjectProductsByProductTypeCode>> {
                val liveData =
                    MutableLiveData<Response<ResponseObjectProductsByProductTypeCode>>()
                KLog.i("createCall")
                gatewayService.findByProductTypeCode(
                    productTypeCode,
                    "Android",
                    countryCode,
                    providerCode,
                    200
                ).enqueue(object : Callback<ResponseObjectProductsByProductTypeCode> {
                    override fun onResponse(
                        call: Call<ResponseObjectProductsByProductTypeCode>,
                        response: Response<ResponseObjectProductsByProductTypeCode>?
                    ) {
                        KLog.i("createCall::onResponse: $response")
                        if (response != null) liveData.setValue(response)
                    }

                    override fun onFailure(
                        call: Call<ResponseObjectProductsByProductTypeCode>,
                        t: Throwable?
                    ) {
                        KLog.e("createCall::onFailure: ${t?.message}")
                        liveData.value = null
                    }
                })
                return liveData
            }
        }.asLiveData
    }

    /**
     * Unlike the list query, a cached product is never refreshed: shouldFetch asks for the network
     * only when the database has no row for this id.
     */
    fun productByProductId(productId: String): LiveData<Resource<Product>> {
        return object : NetworkBoundResource<Product, Product>() {
            override fun saveCallResult(item: Product?) {
                // Inside run, item and this are the same object, so the timestamp set here is
                // stored by the insert.
                item?.run {
                    item.createdAt = DateTime.now()
                    productsDao.insert(this)
                }
                // FAQs are given this productId whatever the response carried, and those with a
                // null id are skipped rather than inserted.
                item?.faqs?.forEach { faq ->
                    faq.productId = productId
                    faq.id?.let { faqsDao.insert(faq) }
                }
            }

            override fun loadFromDb(): LiveData<Product> {
                return productsDao.findById(productId)
            }

            override fun createCall(): LiveData<Response<Product>> {
                val liveData = MutableLiveData<Response<Product>>()
                productWebService.findProductById(productId)
                    .enqueue(object : Callback<Product> {
                        override fun onFailure(call: Call<Product>, t: Throwable?) {
                            liveData.value = null
                        }
                        override fun onResponse(
                            call: Call<Product>,
                            response: Response<Product>?
                        ) {
                            if (response != null) liveData.setValue(response)
                        }
                    })
                return liveData
            }

            override fun shouldFetch(data: Product?): Boolean = data == null
        }.asLiveData
    }


    /**
     * Search bypasses the database; the callback gets null on network failure and also when the
     * response, its body or its embedded product list is missing, which covers non-2xx responses
     * because Retrofit returns no body for them.
     */
    fun findProductsByName(
        query: String,
        countryCode: String,
        providerCode: String,
        callback: (List<ResponseObjectProductById>?) -> Unit
    ) {
        gatewayService.findByProductName(
            "Android",
            countryCode,
            providerCode,
            query,
            200
        ).enqueue(object : Callback<ResponseObjectProductsByProductTypeCode> {
            override fun onFailure(
                call: Call<ResponseObjectProductsByProductTypeCode>,
                t: Throwable
            ) {
                callback(null)
            }

            override fun onResponse(
                call: Call<ResponseObjectProductsByProductTypeCode>,
                response: Response<ResponseObjectProductsByProductTypeCode>?
            ) {
                callback(
                    response?.body()?.embedded?.products
                )
            }
        })
    }


}
