/*
 * Recommends a pickup visit, and optionally a matching delivery visit, from the customer's earlier
 * orders and the timetables available for an address. recommendFromLastCustomerOrderFinished
 * fetches the order history and picks the first order whose pickup address is usable. It hands
 * that order's pickup visit and address to recommendPickupFromAddressNearPickup, which looks for a
 * slot with the same times or else falls back to another slot. On success, getNearestDeliveryVisit
 * takes the first delivery slot on or after the pickup date plus the pickup provider's minimum
 * days. Every step reports through PickupRecommenderListener or a nullable-Visit callback instead
 * of returning values.
 */
package com.eltetix.managers

import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.eltetix.data.models.order.Visit
import com.eltetix.data.models.order.Visit.VisitTypeCode
import com.eltetix.data.models.timetable.TimeSlot
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.io.responses.OrdersHistoryResponse
import com.eltetix.data.network.remote.OrderService
import com.eltetix.utils.DateTimeUtils
import com.eltetix.utils.TimetableProvider
import org.joda.time.Interval

/**
 * Holds no fields, so calls share no state; each call builds its own TimetableProvider instances.
 */
object PickupRecommender {

    /**
     * Outcome contract for the recommendation methods: each path of a method ends in either a
     * success or a failure call.
     */
    interface PickupRecommenderListener {
        /**
         * The single-step pickup path passes null for deliveryVisit and deliveryAddress and passes
         * the pickup TimetableProvider. The full history path passes a delivery visit and address
         * and a null provider.
         */
        fun onRecommendationSuccess(
            pickupVisit: Visit,
            deliveryVisit: Visit?,
            pickupTimetableProvider: TimetableProvider? = null,
            pickupAddress: Address,
            deliveryAddress: Address?
        )
        fun onRecommendationFailure()
    }

    /**
     * Reuses only the start and end times of visitPickup, not its date, to choose a pickup slot
     * for pickupAddress. An exact time match wins; otherwise the slot kept by the
     * earliest-interval comparison is used.
     */
    fun recommendPickupFromAddressNearPickup(
        pickupAddress: Address,
        visitPickup: Visit,
        listener: PickupRecommenderListener
    ) {
        // Passes no start date, unlike the delivery provider in getNearestDeliveryVisit. The same
        // instance is later handed to the listener so getNearestDeliveryVisit can query its
        // minimum timing.
        val timetableProvider = TimetableProvider(
            pickupAddress,
            null,
            TimetableProvider.SLOT_TYPE.PICKUP,
            TimetableProvider.TIMETABLE_TYPE_CODE.DELIVERY
        )
        timetableProvider.provide(
            { timetableList, _ ->
                val visitMocked: TimeSlot? =
                    if (visitPickup.timeSlotStart != null &&
                        visitPickup.timeSlotEnd != null &&
                        visitPickup.date != null
                    ) {
                        // The label, start and end come from the old visit. The date is required
                        // above but is never used for matching.
                        TimeSlot(
                            "${visitPickup.timeSlotStart}-${visitPickup.timeSlotEnd}",
                            visitPickup.timeSlotStart,
                            visitPickup.timeSlotEnd,
                            false
                        )
                    } else {
                        null
                    }

                // A missing start, end or date skips the timetable scan and ends in failure.
                if (visitMocked != null) {
                    var nearestVisit: Visit? = null
                    var nearestInterval: Interval? = null

                    // A null timetable list skips both loops, so nearestVisit stays null and the
                    // method reports failure.
                    timetableList?.forEach { timetable ->
                        timetable.slots.forEach { timeSlot ->
                            val timeSlotInterval = timeSlot.interval(timetable.date)
                            // Both intervals use the same timetable date, so equality compares
                            // only times of day. For example, an old pickup at 09:00-11:00 matches
                            // the first timetable, in list order, that offers a 09:00-11:00 slot.
                            val visitMockedInterval = visitMocked.interval(timetable.date)

                            if (visitMockedInterval == timeSlotInterval) {
                                listener.onRecommendationSuccess(
                                    Visit(
                                        null,
                                        timetable.date,
                                        timeSlot.start,
                                        timeSlot.end,
                                        timeSlot.isBusySlot,
                                        pickupAddress.id,
                                        VisitTypeCode.PICKUP,
                                        pickupAddress.postalCodeId,
                                        timeSlot.timeSlotCode,
                                        TimetableProvider.TIMETABLE_TYPE_CODE.DELIVERY
                                    ),
                                    deliveryVisit = null,
                                    pickupTimetableProvider = timetableProvider,
                                    pickupAddress,
                                    deliveryAddress = null
                                )
                                // Leaves the provide lambda at once, so no other slot is checked
                                // and the fallback below is never reported as a second result.
                                return@provide
                            } else {
                                // CALCULATE THE NEAREST SLOT IN CASE THERE IS NO EXAXT MATCH
                                if (nearestVisit == null && nearestInterval == null) {
                                    // The first non-matching slot seeds the candidate.
                                    // nearestVisit and nearestInterval are always set together, so
                                    // the else branch sees both as non-null.
                                    nearestInterval =
                                        DateTimeUtils.intervalFromStringAndTimeSlot(timetable.date, timeSlot)
                                    nearestVisit = Visit(
                                        null,
                                        timetable.date,
                                        timeSlot.start,
                                        timeSlot.end,
                                        timeSlot.isBusySlot,
                                        pickupAddress.id,
                                        VisitTypeCode.PICKUP,
                                        pickupAddress.postalCodeId,
                                        timeTableTimeSlotId = timeSlot.timeSlotCode,
                                        timeTableTypeCode = TimetableProvider.TIMETABLE_TYPE_CODE.DELIVERY
                                    )
                                } else {
                                    // THERE IS A NEAREST VISIT CALCULATED, COMPARE INTERVALS
                                    val intervalToEvaluate =
                                        DateTimeUtils.intervalFromStringAndTimeSlot(timetable.date, timeSlot)
                                    // Joda's isBefore is true only when this interval ends at or
                                    // before the other one starts. An overlapping slot never
                                    // replaces the candidate, so the loop keeps the earliest slot,
                                    // not the one closest to the old visit's time.
                                    if (intervalToEvaluate.isBefore(nearestInterval)) {
                                        nearestInterval = intervalToEvaluate
                                        nearestVisit = Visit(
                                            null,
                                            timetable.date,
                                            timeSlot.start,
                                            timeSlot.end,
                                            timeSlot.isBusySlot,
                                            pickupAddress.id,
                                            VisitTypeCode.PICKUP,
                                            pickupAddress.postalCodeId,
                                            timeSlot.timeSlotCode,
                                            TimetableProvider.TIMETABLE_TYPE_CODE.DELIVERY
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // Reached only when no slot matched exactly. Any slot at all in the timetables
                    // gives a fallback success.
                    nearestVisit?.let { visit ->
                        listener.onRecommendationSuccess(
                            visit,
                            deliveryVisit = null,
                            pickupTimetableProvider = timetableProvider,
                            pickupAddress,
                            deliveryAddress = null
                        )
                        return@provide
                    }
                    // Reached when the timetables held no slots.
                    listener.onRecommendationFailure()
                } else {
                    listener.onRecommendationFailure()
                }
            }
        )
    }

    /**
     * Produces through callback the first delivery slot available after the pickup, or null.
     * Returns nothing and may finish asynchronously.
     */
    fun getNearestDeliveryVisit(
        deliveryAddress: Address,
        visitPickup: Visit,
        pickupTimetableProvider: TimetableProvider,
        callback: (Visit?) -> Unit
    ) {
        // A pickup without a date cannot anchor the delivery search.
        if (visitPickup.date == null) {
            callback(null)
            return
        }
        visitPickup.date?.let { date ->
            val minDays = pickupTimetableProvider.getMinTimingForDate(date)
            // A negative minimum timing from the pickup provider means no delivery can be
            // scheduled for that date.
            if (minDays < 0) {
                callback(null)
                return
            }
            // The delivery timetable starts minDays after the pickup date. For example, with
            // minDays 2 the search starts two days after the pickup day.
            val deliveryTimetableProvider = TimetableProvider(
                deliveryAddress,
                DateTimeUtils.datePlusDays(date, minDays),
                TimetableProvider.SLOT_TYPE.DELIVERY,
                TimetableProvider.TIMETABLE_TYPE_CODE.DELIVERY
            )
            // Must be assigned before provide runs, so the delivery timetable is built with the
            // pickup's slot code.
            deliveryTimetableProvider.initialTimeSlot = visitPickup.timeSlotCode()
            // Only the first slot of the first timetable is used, with no time comparison.
            deliveryTimetableProvider.provide({ timetableList, _ ->
                timetableList?.firstOrNull()?.let { firstTimetable ->
                    firstTimetable.slots.firstOrNull()?.let { firstTimeSlot ->
                        val deliveryVisit = Visit(
                            null,
                            firstTimetable.date,
                            firstTimeSlot.start,
                            firstTimeSlot.end,
                            firstTimeSlot.isBusySlot,
                            deliveryAddress.id,
                            VisitTypeCode.DELIVERY,
                            deliveryAddress.postalCodeId,
                            firstTimeSlot.timeSlotCode,
                            TimetableProvider.TIMETABLE_TYPE_CODE.DELIVERY
                        )
                        callback(deliveryVisit)
                        return@provide
                    }
                }
                // Reached when the list is null or empty, or when the first timetable has no
                // slots.
                callback(null)
            })
        }
    }

    /**
     * Builds a full pickup-and-delivery recommendation from the customer's order history. It needs
     * AccountManager.customer to be set and SessionPrefs.countryCode to be known.
     */
    fun recommendFromLastCustomerOrderFinished(listener: PickupRecommenderListener) {
        // Requests the history of the current customer with the listed status codes. The result
        // arrives asynchronously in the callback below.
        ApiService.getService(OrderService::class.java)
            .getOrdersHistory(
                AccountManager.customer.id,
                "CREATED,PICKUP,WASHING,WASHED,DELIVERY,DELIVERED",
                8
            )
            .enqueue(object : ApiCallback2<OrdersHistoryResponse>() {
                override fun onSuccess(historyResponse: OrdersHistoryResponse?) {
                    try {
                        // Takes the first order, in response order, whose pickup address is in the
                        // session's country and has both coordinates. A missing address makes the
                        // run block null, which is not equal to true, so that order is skipped.
                        val order =
                            historyResponse?.orders?.firstOrNull { historyOrder ->
                                historyResponse.getAddress(historyOrder, VisitTypeCode.PICKUP)
                                    ?.run {
                                        this.countryCode == SessionPrefs.countryCode &&
                                        this.latitude != null && this.longitude != null
                                    } == true
                            }
                        // Pickup visit and address come from the chosen order. The delivery
                        // address is later read from that same order's delivery visit.
                        order?.let { lastOrderWithValidAddress ->
                            historyResponse.getVisit(lastOrderWithValidAddress, VisitTypeCode.PICKUP)
                                ?.let { lastVisitPickup ->
                                    historyResponse.getAddress(lastVisitPickup)?.let { lastPickupAddress ->
                                        recommendPickupFromAddressNearPickup(
                                            lastPickupAddress,
                                            lastVisitPickup,
                                            object : PickupRecommenderListener {
                                                // Second stage: the pickup is chosen. This adds a
                                                // delivery visit before reporting to the outer
                                                // listener.
                                                override fun onRecommendationSuccess(
                                                    pickupVisit: Visit,
                                                    deliveryVisit: Visit?,
                                                    pickupTimetableProvider: TimetableProvider?,
                                                    pickupAddress: Address,
                                                    deliveryAddress: Address?
                                                ) {
                                                    historyResponse.getVisit(
                                                        order, VisitTypeCode.DELIVERY
                                                    )?.let { lastVisitDelivery ->
                                                        historyResponse
                                                            .getAddress(lastVisitDelivery)
                                                            ?.let { lastAddress ->
                                                                if (pickupTimetableProvider != null) {
                                                                    // Needs the pickup provider, because the delivery
                                                                    // start date depends on its minimum timing.
                                                                    getNearestDeliveryVisit(
                                                                        lastAddress,
                                                                        pickupVisit,
                                                                        pickupTimetableProvider
                                                                    ) { deliveryVisit ->
                                                                        if (deliveryVisit == null) {
                                                                            listener.onRecommendationFailure()
                                                                            return@getNearestDeliveryVisit
                                                                        }
                                                                        // Reports the recommended pickup together with the
                                                                        // delivery slot found for the last order's delivery
                                                                        // address. The provider argument is null here.
                                                                        listener.onRecommendationSuccess(
                                                                            pickupVisit,
                                                                            deliveryVisit,
                                                                            null,
                                                                            pickupAddress,
                                                                            lastAddress
                                                                        )
                                                                    }
                                                                } else {
                                                                    listener.onRecommendationFailure()
                                                                }
                                                            } ?: listener.onRecommendationFailure()
                                                    } ?: listener.onRecommendationFailure()
                                                }

                                                // A pickup failure passes straight through to the
                                                // caller's listener.
                                                override fun onRecommendationFailure() {
                                                    listener.onRecommendationFailure()
                                                }
                                            }
                                        )
                                    }
                                }
                            return
                        }
                        // No order in the history met the address conditions.
                        listener.onRecommendationFailure()
                    } catch (e: Exception) {
                        // Any exception thrown while choosing the order and starting the
                        // recommendation becomes a plain failure.
                        listener.onRecommendationFailure()
                    }
                }

                override fun onError(error: ApiCallback2.Error) {
                    // Network or API errors are reduced to a failure with no detail.
                    listener.onRecommendationFailure()
                }
            })
    }

}
