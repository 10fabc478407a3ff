/*
 * Fetches a provider's timetables from the gateway and turns the returned date slots into
 * Timetable entries, reporting progress as Resource loading, success or error values.
 * findByMonthRange builds a request, picks a path type from the franchise flag and the logistics
 * mode, and runs getTimetableProxy: it calls pickup first, then delivery only when a pickup time
 * slot is given. integratePickupAndDeliveryTimetables merges both lists by date. setLogisticsType
 * and the companion's product ids are stored state, so they must be set before a search to affect
 * it. findTimetablesByAddressAndDate can first resolve a missing provider from the address and
 * then repeat itself.
 */
package com.eltetix.data.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.util.KLog
import com.eltetix.data.models.LogisticsType
import com.eltetix.data.models.timetable.DateTimeSlot
import com.eltetix.data.models.timetable.Timetable
import com.eltetix.data.network.Resource
import com.eltetix.data.network.io.requests.TimetableNewRequestBody
import com.eltetix.data.network.io.requests.TimetablesRequestBody
import com.eltetix.data.network.remote.AdministrativeService
import com.eltetix.data.network.remote.GatewayService
import com.eltetix.data.network.remotedatasource.ServicesUtil
import com.eltetix.managers.CartManager
import com.eltetix.utils.TimetableProvider.TIMETABLE_TYPE_PATH
import com.eltetix.utils.extensions.ifNotNull
import com.eltetix.utils.extensions.toLower

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TimetablesRepository @Inject constructor(
    val gatewayService: GatewayService,
    val administrativeService: AdministrativeService
) {

    /**
     * Defaults send franchise requests to the LOGISTICS path until setLogisticsType is called.
     */
    private var logisticsTypePickupDelivery = true;
    private var logisticsTypeOpening = false


    fun findByMonthRange(
        providerId: String,
        isFranchise: Boolean,
        countryCode: String,
        postalCode: String?,
        date: String,
        pickupTimeSlot: String?,
        latitude: Double,
        longitude: Double
    ): LiveData<Resource<List<Timetable>>> {

        val liveData = MutableLiveData<Resource<List<Timetable>>>()
        // Loading is set synchronously, before the network call is queued, so observers see it
        // before any result.
        liveData.value = Resource.loading(null)

        val timetablesRequestBody = TimetablesRequestBody(
            providerId, isFranchise, countryCode, postalCode, date, latitude, longitude
        )
        KLog.i("body: " + Gson().toJson(timetablesRequestBody))

        // Product ids stored in the companion take precedence; only when they are null are the
        // cart's ids read through a new CartManager.
        val productIds = sProductIds ?: CartManager().getProductIds()

        val timetableType = getTimetableType(isFranchise)
        // Opening timetables are requested without a time slot
        val timetableRequestBody = TimetableNewRequestBody(
            providerId,
            countryCode,
            postalCode,
            date,
            if (timetableType == TIMETABLE_TYPE_PATH.OPENING.toLower()) "" else pickupTimeSlot,
            productIds
        )
        getTimetableProxy(timetableRequestBody, timetableType, liveData)
        return liveData
    }

    /**
     * Non-franchise always maps to B2C. For a franchise, pickup-delivery wins, then LOCAL maps to
     * OPENING, and anything else falls back to LOGISTICS. Example: franchise after
     * setLogisticsType(LOCAL) gives pickupDelivery false and opening true, so the result is the
     * lowercased OPENING path.
     */
    private fun getTimetableType(isFranchise: Boolean): String {
        return if (isFranchise.not()) {
            return TIMETABLE_TYPE_PATH.B2C.toLower()
        } else if (logisticsTypePickupDelivery) {
            TIMETABLE_TYPE_PATH.LOGISTICS.toLower()
        } else if (logisticsTypeOpening) {
            TIMETABLE_TYPE_PATH.OPENING.toLower()
        } else {
            TIMETABLE_TYPE_PATH.LOGISTICS.toLower()
        }
    }

    /**
     * Both flags are recomputed on each call, so at most one is true; a type that is neither value
     * clears both, which leads getTimetableType to LOGISTICS.
     */
    fun setLogisticsType(logisticsType: LogisticsType) {
        logisticsTypePickupDelivery = logisticsType == LogisticsType.PICKUP_DELIVERY
        logisticsTypeOpening = logisticsType == LogisticsType.LOCAL
    }

    /**
     * Chains at most two calls and writes exactly one final Resource to liveData. A null or empty
     * pickup body is an error. An empty pickup time slot gives pickups only. Otherwise delivery is
     * requested with the same body, and both lists are merged only if it is non-empty.
     */
    private fun getTimetableProxy(
        timetableRequestBody: TimetableNewRequestBody,
        timetableType: String,
        liveData: MutableLiveData<Resource<List<Timetable>>>
    ) {
        gatewayService.getTimetablePickup(
            timetableType, timetableRequestBody
        ).enqueue(object : Callback<List<DateTimeSlot>> {
            override fun onFailure(callPickup: Call<List<DateTimeSlot>>, t: Throwable?) {
                val str = t?.message ?: "Unknown"
                liveData.value = Resource.error(str, null)
            }

            override fun onResponse(
                callPickup: Call<List<DateTimeSlot>>,
                responsePickup: Response<List<DateTimeSlot>>
            ) {
                // Retrofit's body() is null for a non-2xx response, so an HTTP error is reported
                // here as "No pickup timetables" rather than as a failure.
                if (!responsePickup.body().isNullOrEmpty()) {
                    // Opening requests had their slot set to "" in findByMonthRange, so they
                    // always take this pickup-only branch.
                    if (timetableRequestBody.pickupTimeSlotCode.isNullOrEmpty()) {
                        val list = integratePickupAndDeliveryTimetables(
                            responsePickup, null, timetableType
                        )

                        liveData.value = Resource.success(list)
                    } else {
                        // Delivery is queued from inside the pickup callback, so it runs only
                        // after pickups succeed; responsePickup is captured for the merge.
                        gatewayService.getTimetableDelivery(
                            timetableType, timetableRequestBody
                        ).enqueue(object : Callback<List<DateTimeSlot>> {
                            override fun onFailure(
                                callDelivery: Call<List<DateTimeSlot>>, t: Throwable?
                            ) {
                                val tMessage = t?.message ?: "Unknown"
                                liveData.value =
                                    Resource.error(tMessage, null)
                            }

                            override fun onResponse(
                                callDelivery: Call<List<DateTimeSlot>>,
                                responseDelivery: Response<List<DateTimeSlot>>
                            ) {
                                if (!responseDelivery.body().isNullOrEmpty()) {
                                    val list = integratePickupAndDeliveryTimetables(
                                        responsePickup, responseDelivery, timetableType
                                    )
                                    liveData.value = Resource.success(list)

                                } else {
                                    liveData.value =
                                        Resource.error("No delivery timetables", null)
                                }
                            }
                        })
                    }
                } else {
                    liveData.value = Resource.error("No pickup timetables", null)
                }
            }
        })
    }

    /**
     * Each pickup slot becomes an entry with an empty delivery list. Each delivery slot then fills
     * the first entry with the same date, or is appended as a new delivery-only entry. Example:
     * pickups on A and B, deliveries on B and C give [A(pickup), B(pickup, delivery),
     * C(delivery)]. Null responses or bodies add nothing, so an empty list is returned.
     */
    fun integratePickupAndDeliveryTimetables(
        responsePickup: Response<List<DateTimeSlot>>?,
        responseDelivery: Response<List<DateTimeSlot>>?,
        timetableType: String
    ): List<Timetable> {
        val pickups: List<DateTimeSlot>? = responsePickup?.body()
        val deliveries: List<DateTimeSlot>? = responseDelivery?.body()

        val list: MutableList<Timetable> = emptyList<Timetable>().toMutableList()

        // Pickups
        pickups?.forEach { dateTimeSlot ->
            val newTimetable = Timetable(
                timetableType,
                dateTimeSlot.date,
                0,
                dateTimeSlot.getTimeSlotCodesAsTimeSlot(),
                listOf()
            )

            list.add(newTimetable)
        }


        // Deliveries
        deliveries?.forEach { dateTimeSlot ->
            val timetableItem = list.firstOrNull { timetableItem: Timetable ->
                timetableItem.date == dateTimeSlot.date
            }

            // Existing date
            if (timetableItem != null) {
                // This assignment replaces the entry's delivery list, so a later delivery slot
                // with the same date overwrites an earlier one. If pickup dates repeat, only the
                // first matching entry is updated.
                timetableItem.delivery = dateTimeSlot.getTimeSlotCodesAsTimeSlot()
            } else {
                // New date
                list += Timetable(
                    timetableType,
                    dateTimeSlot.date,
                    0,
                    listOf(),
                    dateTimeSlot.getTimeSlotCodesAsTimeSlot()
                )
            }
        }
        return list
    }

    /**
     * Callback-based variant that always uses the OPENING path with empty postal code, date and
     * slot and null product ids. It makes only the pickup call, so entries carry no delivery
     * slots. Loading is invoked synchronously before the request.
     */
    fun findOpeningsForProviderAndDate(
        countryCode: String,
        providerId: String,
        callback: (Resource<List<Timetable>>) -> Unit
    ) {
        callback(Resource.loading(null))

        val timetableRequestBody = TimetableNewRequestBody(
            providerId,
            countryCode,
            "",
            "",
            "",
            null
        )

        val timetableType = TIMETABLE_TYPE_PATH.OPENING.toLower()
        gatewayService.getTimetablePickup(
            timetableType, timetableRequestBody
        ).enqueue(object : Callback<List<DateTimeSlot>> {
            override fun onFailure(callPickup: Call<List<DateTimeSlot>>, t: Throwable?) {
                val str = t?.message ?: "Unknown"
                callback(Resource.error(str, null))
            }

            override fun onResponse(
                callPickup: Call<List<DateTimeSlot>>,
                responsePickup: Response<List<DateTimeSlot>>
            ) {
                if (!responsePickup.body().isNullOrEmpty()) {
                    val list = integratePickupAndDeliveryTimetables(
                        responsePickup, null, timetableType
                    )
                    callback(Resource.success(list))
                } else {
                    callback(Resource.error("No opening timetables", null))
                }
            }
        })
    }

    /**
     * @param address If it has no providerId, the provider is resolved from the address first.
     */
    fun findTimetablesByAddressAndDate(
        address: Address,
        date: String,
        timeSlotCode: String?
    ): LiveData<Resource<List<Timetable>>> {

        // A mediator is used so results from findByMonthRange, or from a recursive call after
        // provider resolution, can be forwarded into one LiveData.
        val liveData = MediatorLiveData<Resource<List<Timetable>>>()

        // ifNotNull receives five values and two lambdas; the first takes them all as non-null
        // types, and the second handles the other case with the raw values.
        ifNotNull(
            address.providerId,
            address.isFranchise,
            address.countryCode,
            address.latitude,
            address.longitude,
            { providerId: String, isFranchise: Boolean, countryCode: String, latitude: Double, longitude: Double ->

                val source = findByMonthRange(
                    providerId,
                    isFranchise,
                    countryCode,
                    address.postalCode,
                    date,
                    timeSlotCode,
                    latitude,
                    longitude
                )

                // Every emission of the source is forwarded, including its initial loading.
                liveData.addSource(source) { result: Resource<List<Timetable>> ->
                    liveData.value = result
                }
            }
        ) { providerId, isFranchise, postalCode, latitude, longitude ->
            if (providerId == null) {

                // The lookup is asynchronous and nothing is emitted on liveData until it answers.
                // On success it writes providerId and isFranchise into the caller's Address, then
                // recurses. If latitude, longitude or country code is still null, the recursive
                // call reaches the error branch below, since providerId is no longer null.
                ServicesUtil.providerIdAndCodeFromAddress(address) { resolvedProviderId: String?, providerCode: String?, isFranchisee: Boolean ->

                    if (resolvedProviderId != null) {
                        address.providerId = resolvedProviderId
                        address.isFranchise = isFranchisee
                        val source = findTimetablesByAddressAndDate(
                            address, date, timeSlotCode
                        )
                        // Results pass through two mediators: the recursive call's and this one.
                        liveData.addSource(source) { resource: Resource<List<Timetable>> ->
                            liveData.value = resource
                        }
                    } else {
                        liveData.value = Resource.error("provider not found", null)
                    }
                }
            } else {
                // Reached when a provider id exists but another required value is null; the
                // message lists the values so the missing one is visible.
                liveData.value = Resource.error(
                    "something is null: " + "providerId(" + providerId + "), " + "isFranchise(" + isFranchise + "), " + "countryCode(" + SessionPrefs.countryCode + "), " + "postalCode(" + postalCode + "), " + "latitude(" + latitude + "), " + "longitude(" + longitude + ")",
                    null
                )
            }
        }

        return liveData
    }

    companion object {
        /**
         * Process-wide and shared by all repository instances. findByMonthRange reads it at call
         * time, so it must be set before a search.
         */
        private var sProductIds: List<String>? = null

        fun setProductsId(productIds: List<String>?) {
            sProductIds = productIds
        }

        /**
         * Resetting to null makes later searches fall back to the cart's product ids.
         */
        fun clearProductsId() {
            sProductIds = null
        }
    }
}
