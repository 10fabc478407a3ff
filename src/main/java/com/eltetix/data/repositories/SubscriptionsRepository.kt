/*
 * Caches subscription types and their products in local DAOs and refreshes them from
 * SubscriptionService once the cache is missing or stale. Each finder returns an anonymous
 * NetworkBoundResource whose hooks supply the cache rule, the DAO read, the Retrofit call wrapped
 * as LiveData and the write of the response, and the finder exposes its asLiveData. Saved rows get
 * createdAt set to now, which is what the shouldFetch hooks later compare against
 * CACHE_TIME_IN_MINUTES.
 */
package com.eltetix.data.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltetix.data.database.dao.SubscriptionsTypeDao
import com.eltetix.data.database.dao.SubscriptionsTypeProductDao
import com.eltetix.data.models.SubscriptionType
import com.eltetix.data.models.SubscriptionsTypeProduct
import com.eltetix.data.network.NetworkBoundResource
import com.eltetix.data.network.Resource
import com.eltetix.data.network.io.responses.ResponseObjectSubscriptionType
import com.eltetix.data.network.io.responses.ResponseObjectSubscriptionTypeProducts
import com.eltetix.data.network.remote.SubscriptionService
import javax.inject.Inject
import org.joda.time.DateTime
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubscriptionsRepository @Inject constructor(
        private val subscriptionService: SubscriptionService,
        private val subscriptionsTypeDao: SubscriptionsTypeDao,
        private val subscriptionsTypeProductDao: SubscriptionsTypeProductDao) {

    companion object {
        /**
         * Both shouldFetch hooks use this limit, added to a row's createdAt with Joda plusMinutes.
         */
        val CACHE_TIME_IN_MINUTES = 30
    }

    fun findSubscriptionTypeByCodeAndCountryCode(
            subscriptionTypeCode: String, countryCode: String): LiveData<Resource<SubscriptionType>> {

        return object : NetworkBoundResource<SubscriptionType, ResponseObjectSubscriptionType>() {
            override fun shouldFetch(data: SubscriptionType?): Boolean {
                // True when nothing is cached or the cached entry is older than CACHE_TIME_IN_MINUTES
                val createdAt = data?.createdAt
                // With createdAt at 10:00 and the limit at 30, a check at 10:31 returns true and
                // a check at 10:29 returns false.
                return createdAt == null || DateTime.now().isAfter(createdAt.plusMinutes(CACHE_TIME_IN_MINUTES));
            }

            override fun saveCallResult(item: ResponseObjectSubscriptionType?) {
                // Only the first subscription type in the embedded list is stored. If the item,
                // embedded or the list is null or empty, nothing is written.
                item?.embedded?.subscriptionTypes?.firstOrNull()
                        ?.let { s ->
                            s.createdAt = DateTime.now()
                            // createdAt is stamped just before the insert so the next shouldFetch
                            // measures the row's age from this save.
                            subscriptionsTypeDao.insert(s);
                        }
            }

            override fun loadFromDb(): LiveData<SubscriptionType> {
                // The cache is looked up by code alone; countryCode only filters the network
                // request.
                return subscriptionsTypeDao.findByCode(subscriptionTypeCode);
            }

            override fun createCall(): LiveData<Response<ResponseObjectSubscriptionType>> {
                // Wraps Retrofit's asynchronous enqueue as LiveData. Setting value rather than
                // posting it relies on Retrofit delivering callbacks on the main thread, its
                // Android default.
                val liveData = MutableLiveData<Response<ResponseObjectSubscriptionType>>();
                subscriptionService.findByCodeAndCountryCodeAndActiveTrue(subscriptionTypeCode,
                        countryCode).enqueue(object : Callback<ResponseObjectSubscriptionType> {
                    override fun onFailure(call: Call<ResponseObjectSubscriptionType>?, t: Throwable?) {
                        // A transport failure is emitted as a null Response rather than an error
                        // object.
                        liveData.value = null
                    }

                    override fun onResponse(call: Call<ResponseObjectSubscriptionType>?, response: Response<ResponseObjectSubscriptionType>) {
                        // Non-2xx replies also arrive here, so the emitted Response may be
                        // unsuccessful.
                        liveData.value = response
                    }
                })
                return liveData;
            }

        }.asLiveData;
    }

    fun findSubscriptionsTypeProductBySubscriptionTypeId(subscriptionTypeId: String):
            LiveData<Resource<List<SubscriptionsTypeProduct>>> {

        return object : NetworkBoundResource<List<SubscriptionsTypeProduct>, ResponseObjectSubscriptionTypeProducts>() {
            override fun saveCallResult(item: ResponseObjectSubscriptionTypeProducts?) {
                item?.embedded?.subscriptionTypeProducts
                        ?.forEach { s ->
                            s.createdAt = DateTime.now()
                            // Tagging each product with the requested id is what lets
                            // findBySubscriptionTypeId in loadFromDb return them later.
                            s.subscriptionTypeId = subscriptionTypeId
                            // The try sits inside the loop so one failed insert does not stop the
                            // remaining products from being saved.
                            try {
                                subscriptionsTypeProductDao.insert(s)
                            } catch (ignored: Exception) {
                                // Insert failures are ignored
                            }
                        }

            }

            override fun shouldFetch(data: List<SubscriptionsTypeProduct>?): Boolean {
                // True when nothing is cached or the first cached product is older than CACHE_TIME_IN_MINUTES
                val createdAt = data?.firstOrNull()?.createdAt
                // Only the first product's age is checked. That works as a proxy for the rest when
                // they all come from the same save, where every product is stamped with
                // DateTime.now().
                return createdAt == null || DateTime.now().isAfter(createdAt.plusMinutes(CACHE_TIME_IN_MINUTES))
            }

            override fun loadFromDb(): LiveData<List<SubscriptionsTypeProduct>> {
                return subscriptionsTypeProductDao.findBySubscriptionTypeId(subscriptionTypeId)
            }

            override fun createCall(): LiveData<Response<ResponseObjectSubscriptionTypeProducts>> {
                // Works the same way as the other createCall: a failure emits null, and any HTTP
                // reply is passed on as it arrives.
                val liveData = MutableLiveData<Response<ResponseObjectSubscriptionTypeProducts>>()

                subscriptionService.findSubscriptionTypeProductsBySubscriptionTypeId(
                        subscriptionTypeId).enqueue(object : Callback<ResponseObjectSubscriptionTypeProducts> {
                    override fun onFailure(call: Call<ResponseObjectSubscriptionTypeProducts>?, t: Throwable?) {
                        liveData.value = null;
                    }

                    override fun onResponse(call: Call<ResponseObjectSubscriptionTypeProducts>?,
                                            response: Response<ResponseObjectSubscriptionTypeProducts>) {
                        liveData.value = response;
                    }

                })
                return liveData;
            }

        }.asLiveData
    }
}
