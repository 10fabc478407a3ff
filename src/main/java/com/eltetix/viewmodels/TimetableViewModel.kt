/*
 * Holds the pickup and delivery addresses and visits and the provider id as LiveData that callers
 * set, and runs network checks from those values. The check methods read the current visit and
 * provider id, ask the timetable service whether the visit's slot is still open, and publish the
 * answer into pickupStatus or deliveryStatus along with a tracking string.
 * restoreSubscriptionTimetables sends both visits' dates and slot codes for a subscription order
 * and reports the outcome through a listener. setProviderId and the matching set*Visit call must
 * come before a check, or the check does nothing.
 */
package com.eltetix.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.repository.AddressRepository
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.generic.util.KLog
import com.eltetix.data.models.SubscriptionOrder
import com.eltetix.data.models.order.Visit
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.io.requests.SubscriptionVisitRestoreData
import com.eltetix.data.network.io.responses.TimetableTimeSlotResponse
import com.eltetix.data.network.remote.AggregatorService
import com.eltetix.data.network.remote.TimetableService
import com.eltetix.data.network.remotedatasource.ServicesUtil
import com.eltetix.utils.TimetableProvider
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import javax.inject.Inject

class TimetableViewModel @Inject constructor(
    val addressRepository: AddressRepository
) : ViewModel() {

    private val mutablePickupAddress = MutableLiveData<Address>()
    fun pickupAddress(): LiveData<Address> {
        return mutablePickupAddress
    }

    private val mutableDeliveryAddress = MutableLiveData<Address>()
    fun deliveryAddress(): LiveData<Address> {
        return mutableDeliveryAddress
    }

    private val mutablePickupVisit = MutableLiveData<Visit>()
    fun pickupVisit(): LiveData<Visit> {
        return mutablePickupVisit
    }

    private val mutableDeliveryVisit = MutableLiveData<Visit>()
    fun deliveryVisit(): LiveData<Visit> {
        return mutableDeliveryVisit
    }

    private val mutableProviderId = MutableLiveData<String>()
    fun providerId(): LiveData<String> {
        return mutableProviderId
    }

    fun setPickupAddress(address: Address) {
        this.mutablePickupAddress.value = address
    }

    fun setDeliveryAddress(address: Address) {
        this.mutableDeliveryAddress.value = address
    }

    /**
     * Resolves the laundry provider for an address through ServicesUtil and hands the result
     * straight to the callback; nothing is stored, so the caller must pass the id to setProviderId
     * itself.
     */
    fun getProviderIdFromAddress(
        address: Address,
        callback: (providerId: String?, providerCode: String?, isFranchise: Boolean) -> Unit
    ) {
        ServicesUtil.providerIdAndCodeFromAddress(address, BusinessType.LAUNDRY, callback)
    }

    fun setPickupVisit(pickupVisit: Visit) {
        this.mutablePickupVisit.value = pickupVisit
    }

    fun setDeliveryVisit(deliveryVisit: Visit) {
        this.mutableDeliveryVisit.value = deliveryVisit
    }

    fun setProviderId(providerId: String) {
        this.mutableProviderId.value = providerId
    }

    private val mutableVisitDataStatus = MutableLiveData<VisitDataStatus>()

    enum class VisitDataStatus {
        INVALID,
        VALID
    }

    init {
        mutableVisitDataStatus.value = VisitDataStatus.INVALID
    }

    /**
     * Both stay null until a successful response for that visit type arrives; afterwards true
     * means the slot is still open and false means it has closed or has no closing time.
     */
    val pickupStatus = MutableLiveData<Boolean?>()
    val deliveryStatus = MutableLiveData<Boolean?>()

    fun checkPickupTimetableTimeSlot() {
        // Does nothing while no pickup visit has been set.
        this.pickupVisit().value?.let {
            checkTimetableTimeSlot(it, Visit.VisitTypeCode.PICKUP)
        }
    }

    fun checkDeliveryTimetableTimeSlot() {
        this.deliveryVisit().value?.let {
            checkTimetableTimeSlot(it, Visit.VisitTypeCode.DELIVERY)
        }
    }

    var providerLatLng: LatLng? = null
    /**
     * Empty until a check for that visit type succeeds.
     */
    var trackAttributeTimetablePickupStatus = ""
    var trackAttributeTimetableDeliveryStatus = ""

    private fun checkTimetableTimeSlot(visit: Visit, visitType: Visit.VisitTypeCode) {
        // Every check queries the logistics timetable, whatever the visit type.
        val timetableType: String = TimetableProvider.TIMETABLE_TYPE_PATH.LOGISTICS.toString()
        val providerId = this.providerId().value
        val date = visit.date
        val timeSlotCode = visit.timeSlotCode()
        // Only the tracking attribute of the checked visit type is cleared.
        when (visitType) {
            Visit.VisitTypeCode.PICKUP -> trackAttributeTimetablePickupStatus = ""
            Visit.VisitTypeCode.DELIVERY -> trackAttributeTimetableDeliveryStatus = ""
            else -> {}
        }

        // This return comes after the tracking attribute has been cleared, so a missing provider
        // id or visit date leaves that attribute empty and the Boolean status at its previous
        // value.
        if (providerId == null || date == null) {
            return
        }

        ApiService.getService(TimetableService::class.java).timetableTimeSlot(
            timetableType,
            providerId,
            visitType.toString(),
            date,
            timeSlotCode
        )
            .enqueue(object : ApiCallback2<TimetableTimeSlotResponse?>() {
                override fun onSuccess(response: TimetableTimeSlotResponse?) {
                    // A null response body changes nothing beyond the clearing already done before
                    // the request.
                    response?.let {
                        // The slot is still open while its closing time lies in the future
                        val isOpen = it.closingDateTime?.let {
                            // If the closing time is an hour from now, isBefore is true and the
                            // pickup reads "Pickup programmed"; once that time has passed it reads
                            // "Picked". A missing closingDateTime counts as closed, and a string
                            // that does not match the pattern makes parseDateTime throw, which
                            // nothing here catches.
                            DateTime().isBefore(
                                DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss")
                                    .parseDateTime(it)
                            )
                        } ?: false

                        // Visit types other than pickup and delivery get a response but update
                        // nothing.
                        when (visitType) {
                            Visit.VisitTypeCode.PICKUP -> {
                                pickupStatus.value = isOpen
                                trackAttributeTimetablePickupStatus =
                                    if (isOpen) "Pickup programmed" else "Picked"

                            }

                            Visit.VisitTypeCode.DELIVERY -> {
                                deliveryStatus.value = isOpen
                                trackAttributeTimetableDeliveryStatus =
                                    if (isOpen) "Delivery programmed" else "Delivered"
                            }

                            else -> {}
                        }

                    }
                }

                // A failed request changes no status and leaves the checked type's tracking attribute empty.
                override fun onError(error: Error) {}
            })

    }

    /**
     * All four values must be set, otherwise the method returns without calling the listener, so
     * the caller gets no answer at all.
     */
    fun restoreSubscriptionTimetables(
        nextSubscriptionOrderId: String,
        listener: (success: Boolean) -> Unit
    ) {
        val pickupDate = this.mutablePickupVisit.value?.date
        val pickupTimeSlot = this.mutablePickupVisit.value?.timeSlotCode()
        val deliveryDate = this.mutableDeliveryVisit.value?.date
        val deliveryTimeSlot = this.mutableDeliveryVisit.value?.timeSlotCode()

        if (
            pickupDate == null ||
            pickupTimeSlot == null ||
            deliveryDate == null ||
            deliveryTimeSlot == null
        ) {
            return
        }
        val body = SubscriptionVisitRestoreData(
            pickupDate,
            pickupTimeSlot,
            deliveryDate,
            deliveryTimeSlot
        )

        ApiService.getService(AggregatorService::class.java)
            .updateSubscriptionVisits(nextSubscriptionOrderId, body)
            .enqueue(object : ApiCallback2<SubscriptionOrder>() {
                // A successful call counts as success even when the returned order is null.
                override fun onSuccess(response: SubscriptionOrder?) {
                    listener.invoke(true)
                    KLog.d(response.toString())
                }

                // A failure reaches the listener as false and is logged.
                override fun onError(error: Error) {
                    listener.invoke(false)
                    KLog.e(error.toString())
                }
            })
    }
}
