/*
 * Fetches pickup or delivery visit slots for one address and date from the gateway and passes them
 * to a caller's callback. provide makes sure the address has a provider id, looking it up and
 * retrying if it is missing. It then builds the request body and calls getTimetableProxy, which
 * picks the pickup or delivery endpoint and turns the response into Timetable objects through
 * integratePickupAndDeliveryTimetables. The last non-empty response is kept in timetables, so
 * getMinTimingForDate gives a real answer only after a provide call has succeeded.
 */
package com.eltetix.utils

import com.google.gson.Gson
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.util.KLog
import com.eltetix.data.models.timetable.DateTimeSlot
import com.eltetix.data.models.timetable.Timetable
import com.eltetix.data.models.timetable.VisitSlot
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.io.requests.TimetableNewRequestBody
import com.eltetix.data.network.remote.GatewayService
import com.eltetix.data.network.remotedatasource.ServicesUtil
import com.eltetix.utils.extensions.ifIsNotNull
import com.eltetix.utils.extensions.toLower
import org.joda.time.DateTime

/**
 * The constructor is internal, so outside callers create instances through forAddressAndDate.
 */
class TimetableProvider internal constructor(internal val address: Address,
                                             var date: String?,
                                             internal val slotType: SLOT_TYPE,
                                             private val timetableTypeCode: TIMETABLE_TYPE_CODE) {

    enum class SLOT_TYPE {
        PICKUP,
        DELIVERY
    }

    /**
     * Sent in the request body. Delivery requests are made only when this is non-empty, so it has
     * to be set before provide for DELIVERY providers.
     */
    var initialTimeSlot: String? = null
    var productsId: List<String> = listOf()

    /**
     * Replaced only when a response holds at least one day. The accessors log every read and write
     * with the instance hash.
     */
    private var timetables: List<Timetable>? = null
        set(value) {
            KLog.d("[${hashCode()}] setting timetable: $slotType, timetables old: ${field ?: "null"}, new: ${value ?: "null"}")
            field = value
        }
        get() {
            KLog.d("[${hashCode()}] getting timetable: $slotType, timetables: ${field?.size ?: 0}")
            return field
        }

    /**
     * Returns this at once, and results arrive later through the callback. retryNumber counts
     * provider-id lookups. A missing providerId triggers the second lambda. The first lambda sends
     * the request with the id as `it`.
     */
    fun provide(callback: (List<VisitSlot>?, ApiCallback2.Error?) -> Unit, retryNumber: Int? = 0): TimetableProvider {
        address.providerId.ifIsNotNull({
            if ((retryNumber ?: 0) > 2) {
                callback(null, null)
                return@ifIsNotNull
            }

            // timetable request start
            val date = date ?: DateTime.now().toString("YYYY-MM-dd")
            val countryCode = SessionPrefs.getCountryCode()
            val postalCode = address.postalCode
            val requestBody = TimetableNewRequestBody(it, countryCode, postalCode, date, initialTimeSlot, productsId)
            KLog.d("requesting timetables with body: " + Gson().toJson(requestBody))
            val timetableType = getTimetableType()
            getTimetableProxy(requestBody, timetableType, {
                val result: MutableList<VisitSlot> = mutableListOf()
                if (it != null && it.isNotEmpty()) {
                    it.forEach {
                        // Days with no slots of the requested type are dropped. For example, if
                        // two days come back and only one has pickup slots, a PICKUP provider
                        // yields one VisitSlot.
                        val slots = if (slotType == SLOT_TYPE.PICKUP) it.pickup else it.delivery
                        if (slots.isNotEmpty()) {
                            result.add(VisitSlot(it.date, slots))
                        }
                    }
                    timetables = it
                }

                // No usable slots is reported as (null, null), which the caller can tell apart
                // from a request failure, where the error is passed instead.
                if (result.isNotEmpty()) {
                    callback(result, null)
                } else {
                    callback(null, null)
                }
            }, {
                callback(null, it)
            })
        }, {
            // Starting from 0, lookups run at 0, 1 and 2, and the call at 3 gives up with (null,
            // null) if the id is still missing.
            if ((retryNumber ?: 0) > 2) {
                callback(null, null)
                return@ifIsNotNull
            }
            // The lookup writes providerId and franchise into the shared address object, so the
            // recursive provide call takes the first branch when an id was found.
            ServicesUtil.providerIdAndCodeFromAddress(address) { providerId, _, isFranchise ->
                address.providerId = providerId
                address.franchise = isFranchise
                provide(callback, retryNumber?.plus(1))
            }
        })

        return this
    }

    enum class TIMETABLE_TYPE_CODE {
        B2C,
        DELIVERY,
        LOCAL,
    }

    enum class TIMETABLE_TYPE_PATH {
        B2C,
        LOGISTICS,
        OPENING,
    }

    companion object {
        private val logTag = "TimeTableProv"

        fun forAddressAndDate(address: Address, date: String?, slotType: SLOT_TYPE, timetableTypeCode: TIMETABLE_TYPE_CODE): TimetableProvider {
            return TimetableProvider(address, date, slotType, timetableTypeCode).apply {
                KLog.d("[${hashCode()}] new instance of TimetableProvider $slotType")
            }
        }
    }

    /**
     * Maps each code to a TIMETABLE_TYPE_PATH constant, converted by toLower, and uses the result
     * as the endpoint's type argument. For example, DELIVERY maps to LOGISTICS.
     */
    internal fun getTimetableType(): String {
        return when (timetableTypeCode) {
            TIMETABLE_TYPE_CODE.B2C -> TIMETABLE_TYPE_PATH.B2C.toLower()
            TIMETABLE_TYPE_CODE.DELIVERY -> TIMETABLE_TYPE_PATH.LOGISTICS.toLower()
            TIMETABLE_TYPE_CODE.LOCAL -> TIMETABLE_TYPE_PATH.OPENING.toLower()
        }
    }

    internal fun getTimetableProxy(bodyProxy: TimetableNewRequestBody, timetableType: String, callback: (List<Timetable>?) -> Unit, callbackError: (ApiCallback2.Error) -> Unit) {
        if (slotType == SLOT_TYPE.PICKUP) {
            ApiService.getService(GatewayService::class.java).getTimetablePickup(timetableType, bodyProxy).enqueue(object : ApiCallback2<List<DateTimeSlot>>() {
                override fun onSuccess(response: List<DateTimeSlot>?) {
                    val data = integratePickupAndDeliveryTimetables(response, null, timetableType)
                    callback(data)
                }

                override fun onError(error: Error) {
                    callbackError(error)
                }
            })
        } else if (initialTimeSlot?.isNotEmpty() == true) {
            ApiService.getService(GatewayService::class.java).getTimetableDelivery(timetableType, bodyProxy).enqueue(object : ApiCallback2<List<DateTimeSlot>>() {
                override fun onSuccess(response: List<DateTimeSlot>?) {
                    val data = integratePickupAndDeliveryTimetables(null, response, timetableType)
                    callback(data)
                }

                override fun onError(error: Error) {
                    callbackError(error)
                }
            })
        } else {
            callback(null)
        }
    }

    /**
     * Pickup days are added first. A delivery day with the same date then fills that entry's
     * delivery list; otherwise it becomes a new entry. timingDaysVisits is always 0 here.
     */
    private fun integratePickupAndDeliveryTimetables(responsePickup: List<DateTimeSlot>?, responseDelivery: List<DateTimeSlot>?, timetableType: String): List<Timetable> {
        val data: MutableList<Timetable> = mutableListOf()
        responsePickup?.forEach {
            data.add(Timetable(timetableType, it.date, 0, it.getTimeSlotCodesAsTimeSlot(), listOf()))
        }
        responseDelivery?.forEach {
            val timetable = data.firstOrNull { timetable -> timetable.date == it.date }
            if (timetable != null) {
                timetable.delivery = it.getTimeSlotCodesAsTimeSlot()
            } else {
                data.add(Timetable(timetableType, it.date, 0, listOf(), it.getTimeSlotCodesAsTimeSlot()))
            }
        }
        return data
    }

    /**
     * Returns -1 when no timetables are stored or none match the date. Days built by
     * integratePickupAndDeliveryTimetables give 0.
     */
    fun getMinTimingForDate(date: String): Int {
        return timetables?.firstOrNull {
            it.date == date
        }?.timingDaysVisits ?: -1
    }
}
