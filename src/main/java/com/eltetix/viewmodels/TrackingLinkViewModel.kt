/*
 * Looks up order data for a tracking screen: the order code, the logistics tracking link and a
 * contact name and phone. Each method starts one asynchronous request and reports through its
 * callback; the class keeps no state between calls.
 */
package com.eltetix.viewmodels

import androidx.lifecycle.ViewModel
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.generic.util.KLog
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.io.requests.LogisticsTrackingBody
import com.eltetix.data.network.io.responses.OrderContactDetailsResponse
import com.eltetix.data.network.remote.AggregatorService
import com.eltetix.data.network.remote.LogisticsTrackingLinkService
import com.eltetix.data.network.remotedatasource.ServicesUtil

class TrackingLinkViewModel : ViewModel() {

    fun getOrderCodeById(
        orderId: String,
        callback: (orderCode: String?) -> Unit
    ) {
        // Delegates entirely to ServicesUtil; the callback receives whatever code it resolves.
        ServicesUtil.orderCodeByOrderId(orderId, callback)
    }

    fun getTrackingLinkId(
        orderId: String,
        callback: (linkId: String?, trackingLinkIsActive: Boolean) -> Unit
    ) {
        ApiService.getService(LogisticsTrackingLinkService::class.java)
            .tracking(orderId)
            .enqueue(object : ApiCallback2<LogisticsTrackingBody?>() {
                override fun onSuccess(response: LogisticsTrackingBody?) {
                    // A null body reports no link id and an inactive link.
                    callback(response?.id, response?.active ?: false)
                }

                override fun onError(error: Error) {
                    // Failure reports the same result as an inactive link, so callers cannot tell
                    // the two apart.
                    callback(null, false)
                    KLog.d(error.message)
                }
            })
    }

    fun getContact(orderId: String, providerId: String,
                   callback: (callCenterPickupContact: String?, callCenterPhone: String?) -> Unit) {
        ApiService.getService(AggregatorService::class.java).contactDetails(
            orderId,
            providerId
        )
            .enqueue(object : ApiCallback2<OrderContactDetailsResponse?>() {
                // The name and the phone fall back separately: if the first driver entry has a
                // name but no phone, the callback gets the driver's name together with the
                // provider's phone number. Only the first driver entry is considered.
                override fun onSuccess(response: OrderContactDetailsResponse?) {
                    // Driver details take precedence over the provider's contact
                    val callCenterPickupContact = response?.driverTaskContactDetails?.firstOrNull()?.driverName
                        ?: response?.providerContact?.mobilePhoneContactName
                    val callCenterPhone = response?.driverTaskContactDetails?.firstOrNull()?.driverPhone
                        ?: response?.providerContact?.phoneNumber
                    callback(callCenterPickupContact, callCenterPhone)
                }

                // On failure the callback is never invoked; the error is only logged.
                override fun onError(error: Error) {
                    KLog.d(error.message)
                }
            })
    }
}
