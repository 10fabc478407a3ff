/*
 * Fetches service providers and their details by combining Retrofit calls to the location and
 * provider services with a provider DAO cache. Nearby searches either post results into a new
 * LiveData that starts in a loading state, or hand them to success and failure lambdas. The
 * vertical search chains two of those lambda calls, laundry first and then beauty, and sorts the
 * merged list by straight-line distance. Lookups by id either go through NetworkBoundResource,
 * which reads the DAO, decides from a saved timestamp whether to refetch and stores fresh results,
 * or go straight to the network with plain callbacks. Providers get createdAt stamped just before
 * they are inserted.
 */
package com.eltetix.data.repositories

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.model.misc.provider.Provider
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.network.util.ApiResponse
import com.melnemex.core.network.util.ApiSuccessResponse
import com.melnemex.core.network.util.NetworkResource
import com.eltetix.data.database.dao.ProviderDao
import com.eltetix.data.network.NetworkBoundResource
import com.eltetix.data.network.Resource
import com.eltetix.data.network.io.responses.ResponseObjectNearbyProvider
import com.eltetix.data.network.remote.LocationService
import com.eltetix.data.network.remote.ProviderService
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Holds no state besides the three injected collaborators, so every call delivers its result
 * through a new LiveData or the caller's own lambda.
 */
class ProvidersRepository @Inject constructor(
    private val locationService: LocationService,
    private val providerDao: ProviderDao,
    private val providersService: ProviderService,
) {

    /**
     * Finds nearby providers by latitude and longitude using Retrofit.
     */
    fun findNearbyProvidersByLatitudeAndLongitude(
        latitude: Double,
        longitude: Double
    ): LiveData<Resource<List<ResponseObjectNearbyProvider>>> {
        val liveData = MutableLiveData<Resource<List<ResponseObjectNearbyProvider>>>()
        // Loading is set synchronously before enqueue, so an observer of the returned LiveData
        // sees it first. Setting value needs the main thread, and Retrofit on Android delivers
        // enqueue callbacks on the main thread by default.
        liveData.value = Resource.loading(null)
        locationService.findProvidersNearbyByLatitudeAndLongitude(latitude, longitude)
            .enqueue(object : Callback<List<ResponseObjectNearbyProvider>> {
                override fun onFailure(call: Call<List<ResponseObjectNearbyProvider>>?, t: Throwable?) {
                    // A null throwable or null message falls back to the text Unknown, and the
                    // data slot is null on every error.
                    liveData.value = Resource.error(t?.message ?: "Unknown", null)
                }

                override fun onResponse(
                    call: Call<List<ResponseObjectNearbyProvider>>?,
                    response: Response<List<ResponseObjectNearbyProvider>>?
                ) {
                    // Retrofit also calls onResponse for non-2xx replies, which have a null body,
                    // so those post an error instead.
                    val data = response?.body()
                    liveData.value = if (response?.isSuccessful == true) Resource.success(data) else Resource.error(response?.message() ?: "Unknown", null)
                }

            })
        return liveData
    }


    /**
     * Finds nearby laundry and beauty providers, merged and sorted by distance.
     */
    fun findNearbyVerticalProvidersByLatitudeAndLongitude(
        latitude: Double,
        longitude: Double
    ): LiveData<Resource<List<ResponseObjectNearbyProvider>>> {

        val liveData = MutableLiveData<Resource<List<ResponseObjectNearbyProvider>>>()

        liveData.value = Resource.loading(null)

        // The beauty request starts only after the laundry request succeeds. A failure in either
        // step posts that step's error, and the beauty request is skipped when laundry fails.
        findProvidersNearbyByLatLngAndBusinessCode(latitude, longitude, BusinessType.LAUNDRY, onSuccess = { laundryProviders ->
            findProvidersNearbyByLatLngAndBusinessCode(latitude, longitude, BusinessType.BEAUTY, onSuccess = { beautyProviders ->
                var providersList = laundryProviders.data?.toMutableList()
                beautyProviders.data?.toList()?.let {
                    // If the beauty data is null, the laundry list is posted as it is, unsorted.
                    // If the laundry data is null, providersList stays null and success carries
                    // null even when beauty providers came back.
                    providersList?.addAll(it)
                    // Example: with laundry at 500 m and beauty at 120 m from the origin, the
                    // posted list holds the beauty provider first.
                    providersList = sortProvidersByLatLng(latitude, longitude, providersList)
                }
                liveData.value = Resource.success(providersList)
            }, onFailure = {
                liveData.value = it
            })

        }, onFailure = {
            liveData.value = it
        })

        return liveData
    }

    /**
     * Returns null for null input. Otherwise it returns a new list in ascending
     * Location.distanceTo order from the origin, in metres, and ties keep their input order
     * because sortedBy is stable.
     */
    private fun sortProvidersByLatLng(latitude: Double, longitude: Double, data: List<ResponseObjectNearbyProvider>?): MutableList<ResponseObjectNearbyProvider>? {
        val origin = Location("origin")
        origin.latitude = latitude
        origin.longitude = longitude
        return data
            ?.sortedBy {
                // A fresh Location is built for each key evaluation, so no target object is shared
                // between elements.
                Location("target")
                    .also { target ->
                        target.longitude = it.longitude
                        target.latitude = it.latitude
                    }
                    .let { target ->
                        origin.distanceTo(target)
                    }
            }
            ?.toMutableList()
    }


    /**
     * Unlike the callback-based searches, this returns the core library's Resource type rather
     * than the data package's Resource.
     */
    fun findNearbyProviders(latitude: Double, longitude: Double, vertical: BusinessType): LiveData<com.melnemex.core.network.util.Resource<List<ResponseObjectNearbyProvider>>> {
        return object : NetworkResource<List<ResponseObjectNearbyProvider>, List<ResponseObjectNearbyProvider>>() {
            /**
             * Sets the requested vertical on every provider in the successful body, mutating the
             * objects in place, and returns them in the same order.
             */
            override fun processResponse(response: ApiSuccessResponse<List<ResponseObjectNearbyProvider>>): List<ResponseObjectNearbyProvider> {
                return response.body.map {
                    it.businessType = vertical
                    it
                }
            }

            override fun createCall(): LiveData<ApiResponse<List<ResponseObjectNearbyProvider>>> {
                return locationService.findProvidersNearby(latitude, longitude, vertical)
            }
        }.asLiveData()
    }

    /**
     * Each call reports through one of the two lambdas: onFailure for transport errors or non-2xx
     * replies, and onSuccess otherwise.
     */
    fun findProvidersNearbyByLatLngAndBusinessCode(
        latitude: Double,
        longitude: Double,
        businessCode: BusinessType,
        onSuccess: (Resource<List<ResponseObjectNearbyProvider>>) -> Unit,
        onFailure: (Resource<List<ResponseObjectNearbyProvider>>) -> Unit
    ) {
        locationService
            .findProvidersNearbyByLatitudeAndLongitude(latitude, longitude, businessCode)
            .enqueue(object : Callback<List<ResponseObjectNearbyProvider>> {

                override fun onFailure(
                    call: Call<List<ResponseObjectNearbyProvider>>?,
                    t: Throwable?
                ) {
                    onFailure.invoke(Resource.error(t?.message ?: "Unknown", null))
                }

                override fun onResponse(
                    call: Call<List<ResponseObjectNearbyProvider>>?,
                    response: Response<List<ResponseObjectNearbyProvider>>?
                ) {
                    val data = response?.body()
                    // Sets the requested business code on each returned provider in place, so that
                    // after merging, the vertical search can still tell laundry entries from
                    // beauty entries.
                    data?.map {
                        it.businessType = businessCode
                        it
                    }
                    // Non-2xx replies arrive here rather than in onFailure, so they are passed to
                    // onFailure with the HTTP message.
                    if (response?.isSuccessful == true) onSuccess.invoke(Resource.success(data))
                    else onFailure.invoke(Resource.error(response?.message() ?: "Unknown", null))
                }

            })
    }


    fun findProviderById(providerId: String): LiveData<Resource<Provider>> {
        // saveCallResult writes createdAt with this pattern and shouldFetch parses it with the
        // same pattern, so both must change together.
        val timePattern = "YYYY-MM-dd HH:mm:ss"
        return object : NetworkBoundResource<Provider, Provider>() {

            override fun saveCallResult(item: Provider?) {
                if (item != null) {
                    item.createdAt = DateTime.now().toString(timePattern)
                    providerDao.insertProvider(item)
                }
            }

            /**
             * A missing createdAt returns true. Example: a provider saved at 12:00:00 and read at
             * 12:00:20 is served from the DAO, while one read at 12:00:31 triggers a fetch.
             */
            override fun shouldFetch(data: Provider?): Boolean {
                data?.createdAt?.let {
                    try {
                        val dateTime = LocalDateTime.parse(it, DateTimeFormat.forPattern(timePattern)).toDateTime()

                        if (DateTime.now().isBefore(dateTime.plusSeconds(30))) { // Cached data stays valid for 30 seconds
                            return false
                        }
                    } catch (exc: Exception) {
                        // A createdAt that fails to parse counts as stale and falls through to a
                        // fetch.
                        exc.printStackTrace()
                    }
                } ?: return true

                return true
            }

            override fun loadFromDb(): LiveData<Provider> {
                return providerDao.findProviderById(providerId)
            }

            /**
             * Turns the Retrofit callback into LiveData. A transport failure posts null, while any
             * HTTP reply, successful or not, is posted as the raw Response.
             */
            override fun createCall(): LiveData<Response<Provider>> {
                val liveData = MutableLiveData<Response<Provider>>()
                providersService
                    .findProviderById(providerId)
                    .enqueue(object : Callback<Provider> {
                        override fun onFailure(call: Call<Provider>, t: Throwable?) {
                            liveData.value = null
                        }

                        override fun onResponse(call: Call<Provider>, response: Response<Provider>?) {
                            liveData.value = response
                        }

                    })

                return liveData
            }

        }.asLiveData
    }

    /**
     * The callback receives null for both transport failures and replies without a body, so
     * callers cannot tell the two apart.
     */
    fun findProviderByIdService(providerId: String, callback: (Provider?) -> Unit) {
        providersService
            .findProviderById(providerId)
            .enqueue(object : Callback<Provider> {
                override fun onFailure(call: Call<Provider>, t: Throwable?) {
                    callback.invoke(null)
                }

                override fun onResponse(call: Call<Provider>?, response: Response<Provider>?) {
                    // A response without a body reports null, like a transport failure.
                    response?.body()?.let { provider ->
                        callback.invoke(provider)
                    } ?: callback.invoke(null)
                }

            })
    }

    fun findProviderByIdUsingCallbacks(
        providerId: String,
        callback: (Resource<Provider>) -> Unit
    ) {
        // Loading is reported before any lookup, on the caller's thread.
        callback.invoke(Resource.loading(null))
        Executors.newSingleThreadExecutor().let { executor ->

            val localProvider = executor.submit(Callable {
                // The DAO query runs on a dedicated single-thread executor, and get() waits for
                // it, so the cache check finishes before the method decides whether to call the
                // network.
                providerDao.findProviderByIdWithoutLiveData(providerId)
            }).get()

            localProvider?.let {
                // A cached provider is returned with no network call and no freshness check.
                callback.invoke(Resource.success(it))
                // Each path shuts the executor down once its last task has run.
                executor.shutdown()
            } ?: run {
                providersService
                    .findProviderById(providerId)
                    .enqueue(object : Callback<Provider> {
                        override fun onFailure(call: Call<Provider>, t: Throwable?) {
                            callback.invoke(Resource.error(t?.message ?: "Unknown", null))
                            executor.shutdown()
                        }

                        override fun onResponse(call: Call<Provider>?, response: Response<Provider>?) {
                            response?.body()?.let { provider ->
                                executor.submit {
                                    // Only the date is stamped here, not the second-precision
                                    // timestamp that findProviderById writes.
                                    provider.createdAt = DateTime.now().toString("YYYY-MM-dd")
                                    providerDao.insertProvider(provider)
                                    callback.invoke(Resource.success(provider))
                                }.get()
                            } ?: callback.invoke(Resource.error("Unknown", null))
                            executor.shutdown()
                        }
                    })
            }
        }
    }

    /**
     * Passes the address from ApiCallback2's success through unchanged, which may itself be null,
     * and turns any error into null.
     */
    fun findProviderAddressByProviderId(providerId: String, callback: (Address?) -> Unit) {
        providersService
            .findProviderAddressByProviderId(providerId)
            .enqueue(object : ApiCallback2<Address>() {
                override fun onSuccess(response: Address?) {
                    callback.invoke(response)
                }

                override fun onError(error: ApiCallback2.Error) {
                    callback.invoke(null)
                }

            })
    }

}
