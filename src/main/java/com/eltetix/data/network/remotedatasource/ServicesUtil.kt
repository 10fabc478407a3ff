/*
 * Wraps backend lookups for provider contact details, provider assignment by address, referral
 * coupon amounts, app update requirements, subscription status and order codes, plus the Firebase
 * instance token, behind callback-style functions. Each function gets a service from
 * ApiService.getService, enqueues the call with an ApiCallback2 and maps success or failure onto
 * the caller's lambda. Many of them turn failures into defaults such as null, false or "0.0.0".
 * The address-based lookups reuse a provider already stored on the Address and only query the
 * availability endpoint when it is missing. The referral and subscription lookups read
 * AccountManager.customer.id, so a customer must be loaded first.
 */
package com.eltetix.data.network.remotedatasource

import android.os.Handler
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.network.dto.CheckProviderVerticalAvailabilityRequestBody
import com.melnemex.core.network.dto.ProviderAssignmentAvailableResponse
import com.melnemex.core.network.services.ProviderAssignmentService
import com.melnemex.generic.util.KLog
import com.eltetix.data.models.Embedded
import com.eltetix.data.models.EmbeddedSusbscriptionsBasic
import com.eltetix.data.models.ProviderContactDetails
import com.eltetix.data.models.Coupon
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.io.responses.OrdersHistoryResponse
import com.eltetix.data.network.io.responses.UpdateRequirementResponse
import com.eltetix.data.network.remote.AdministrativeService
import com.eltetix.data.network.remote.CouponService
import com.eltetix.data.network.remote.OrderService
import com.eltetix.data.network.remote.Projection
import com.eltetix.data.network.remote.ProviderService
import com.eltetix.data.network.remote.SubscriptionService
import com.eltetix.managers.AccountManager
import com.eltetix.utils.extensions.ifIsNotNull
import com.eltetix.utils.extensions.ifNotNull
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * As a singleton object, its one mutable field is shared by every caller in the process.
 */
object ServicesUtil {
    /**
     * onFirebaseInstanceIdSuccess stores the token here on success. A failure leaves the previous
     * value, which is null before any success.
     */
    var firebaseInstanceIdToken: String? = null

    /**
     * On success the lambda gets the response, which may itself be null, and a null error. On
     * failure it gets a null result and the ApiCallback2 error.
     */
    fun providerContactDetailByOrderId(
        orderId: String,
        callback: (ProviderContactDetails?, ApiCallback2.Error?) -> Unit) {

        val service = ApiService.getService(ProviderService::class.java)
        service.getProviderContactDetailByOrderId(orderId)
            .enqueue(object : ApiCallback2<ProviderContactDetails>() {
                override fun onSuccess(response: ProviderContactDetails?) {
                    callback(response, null)
                }

                override fun onError(error: Error) {
                    callback(null, error)
                }
            })
    }

    /**
     * Same contract as the order-id lookup, keyed by the order's code instead.
     */
    fun providerContactDetailByOrderCode(
        orderCode: String,
        callback: (ProviderContactDetails?, ApiCallback2.Error?) -> Unit) {

        val service = ApiService.getService(ProviderService::class.java)
        service.getProviderContactDetailByOrderCode(orderCode)
            .enqueue(object : ApiCallback2<ProviderContactDetails>() {
                override fun onSuccess(response: ProviderContactDetails?) {
                    callback(response, null)
                }

                override fun onError(error: Error) {
                    callback(null, error)
                }
            })
    }

    /**
     * Requests the Projection.BASIC view of the provider. providerContactInfoFromAddress also uses
     * this function for its second request.
     */
    fun providerContactDetailByProviderId(providerId: String,
                                          callback: (ProviderContactDetails?, ApiCallback2.Error?) -> Unit) {

        val service = ApiService.getService(ProviderService::class.java)
        service.getProviderContactDetailByProviderId(providerId, Projection.BASIC)
            .enqueue(object : ApiCallback2<ProviderContactDetails>() {
                override fun onSuccess(response: ProviderContactDetails?) {
                    callback(response, null)
                }

                override fun onError(error: Error) {
                    callback(null, error)
                }
            })
    }

    /**
     * Same success/error mapping as the other contact-detail lookups, keyed by customer id.
     */
    fun providerContactDetailByCustomerId(customerId:String,
                                          callback: (ProviderContactDetails?, ApiCallback2.Error?) -> Unit){
            val service = ApiService.getService(ProviderService::class.java)
            service.getProviderContactDetailByCustomerId(customerId)
                .enqueue(object : ApiCallback2<ProviderContactDetails>(){
                    override fun onSuccess(response: ProviderContactDetails?) {
                        callback(response, null)
                    }

                    override fun onError(error:Error){
                        callback(null, error)
                    }
                })
    }

    /**
     * If the address already carries a providerId, no request is made. For example, a set
     * providerId with isFranchise null yields (providerId, providerCode, false) immediately.
     */
    fun providerIdAndCodeFromAddress(address: Address, businessCode : BusinessType = BusinessType.LAUNDRY, callback: (String?, String?, Boolean) -> Unit){
        if(address.providerId != null) {
            callback(address.providerId, address.providerCode, address.isFranchise ?: false)
            return
        }

        // Missing address fields are replaced with "" or 0.0, so the request is always sent and
        // the server decides availability.
        val body = CheckProviderVerticalAvailabilityRequestBody(
            countryCode = address.countryCode ?: "",
            postalCode = address.postalCode ?: "",
            latitude = address.latitude ?: 0.0,
            longitude =  address.longitude ?: 0.0,
            businessType = businessCode
        )
        KLog.i("providerIdFromAddress body: ${Gson().toJson(body)}")

        ApiService.getService(ProviderAssignmentService::class.java)
            .checkProviderVerticalAvailability(body)
            .enqueue(object : ApiCallback2<ProviderAssignmentAvailableResponse?>() {
                override fun onSuccess(response: ProviderAssignmentAvailableResponse?) {
                    // Both conditions must hold: a response marked available but with a null
                    // providerId is treated as no provider.
                    if (response?.available == true && response?.providerId != null) {
                        callback(response?.providerId, response?.providerCode, response.providerFranchise)
                        return
                    }
                    // To the caller, an unavailable area looks the same as a network failure: both
                    // deliver (null, null, false).
                    callback(null, null, false)
                }

                override fun onError(error: Error) {
                    callback(null, null, false)
                }
            })
    }

    /**
     * Unlike providerIdAndCodeFromAddress, the cached isFranchise is passed through unchanged, so
     * the callback may receive null for it.
     */
    fun providerAvailabilityForAllVerticals(address: Address, callback: (String?, String?, Boolean?) -> Unit){
        if(address.providerId != null) {
            callback(address.providerId, address.providerCode, address.isFranchise)
            return
        }

        // Builds one body per BusinessType in declaration order. That order decides which provider
        // is reported when several business types are available.
        var bodys = BusinessType.values().map { code ->
            CheckProviderVerticalAvailabilityRequestBody(
                countryCode = address.countryCode ?: "",
                postalCode = address.postalCode ?: "",
                latitude = address.latitude ?: 0.0,
                longitude = address.longitude ?: 0.0,
                businessType = code
            )
        }

        val responses = mutableListOf<ProviderAssignmentAvailableResponse?>()

        KLog.i("providerIdFromAddress body: ${Gson().toJson(bodys)}")

        // The callback runs on a Dispatchers.IO thread, so a caller touching UI must switch
        // threads itself.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                // Queries each business type in turn; the first available provider wins
                bodys.forEach { body -> responses.add(checkAvailability(body)) }

                // Example: if three business types give [null, response, null], filterNotNull()
                // leaves one element and its provider is reported. If all are null, the callback
                // gets (null, null, false).
                if (responses.filterNotNull().isEmpty()) {
                    return@withContext callback(null, null, false)
                } else {
                    val responseAvailable = responses.filterNotNull()[0]
                    callback(responseAvailable?.providerId, responseAvailable?.providerCode, responseAvailable.providerFranchise)
                }
            }
        }

    }

    /**
     * suspendCoroutine turns the enqueued call into a suspending one. Each request finishes before
     * the next body is sent.
     */
    private suspend fun checkAvailability(body: CheckProviderVerticalAvailabilityRequestBody) : ProviderAssignmentAvailableResponse? = suspendCoroutine { continuation ->
        ApiService.getService(ProviderAssignmentService::class.java)
            .checkProviderVerticalAvailability(body)
            .enqueue(object : ApiCallback2<ProviderAssignmentAvailableResponse?>() {
                override fun onSuccess(response: ProviderAssignmentAvailableResponse?) {
                    if (response?.available == true && response?.providerId != null) {
                        continuation.resume(response)
                    } else {
                        // An unavailable answer is routed through onError so that it resumes with
                        // null. The Error built from the business type's ordinal and name is never
                        // read.
                        onError(Error(body.businessType.ordinal, body.businessType.name))
                    }
                }

                override fun onError(error: Error) {
                    continuation.resume(null)
                }
            })
    }

    /**
     * The callback receives providerId, providerCode, franchise flag, available flag, showTaxes
     * and isExemptFromTaxes, in that order.
     */
    fun checkProviderAvailability(address: Address, businessType: BusinessType, callback: (String?, String?, Boolean?, Boolean?, Boolean?, Boolean?) -> Unit) {
        val body = CheckProviderVerticalAvailabilityRequestBody(
            countryCode = address.countryCode ?: "",
            postalCode = address.postalCode ?: "",
            latitude = address.latitude ?: 0.0,
            longitude =  address.longitude ?: 0.0,
            businessType = businessType
        )
        KLog.i("providerIdFromAddress body: ${Gson().toJson(body)}")

        ApiService.getService(ProviderAssignmentService::class.java)
            .checkProviderVerticalAvailability(body)
            .enqueue(object : ApiCallback2<ProviderAssignmentAvailableResponse?>() {
                override fun onSuccess(response: ProviderAssignmentAvailableResponse?) {
                    if (response?.available == true && response?.providerId != null) {
                        // The tax flags come from response.taxes, which is read only in this
                        // branch, after availability and providerId are confirmed.
                        callback(response?.providerId,
                                 response?.providerCode,
                                 response.providerFranchise,
                                 response.available,
                                 response.taxes.showTaxes,
                                 response.taxes.isExemptFromTaxes)
                    } else {
                        // Example: an answer of available=false gives (null, null, false, false,
                        // false, true). The fourth value then still reports the server's
                        // availability.
                        callback(null, null, false, response?.available, false, true)
                    }
                }

                override fun onError(error: Error) {
                    // A null fourth value marks a request failure, as opposed to the false or null
                    // availability passed in the branch above.
                    callback(null, null, false, null, false, true)
                }
            })
    }

    /**
     * Chains two requests: the availability check finds a providerId, then
     * providerContactDetailByProviderId fetches that provider's contact details.
     */
    fun providerContactInfoFromAddress(
        address: Address, businessType: BusinessType, callback: (ProviderContactDetails?, ApiCallback2.Error?) -> Unit) {

        // The first lambda receives the four address values and builds the request from them. The
        // second lambda reports an error message that lists all four values, so the caller can see
        // which one was missing.
        ifNotNull(address.countryCode,
            address.postalCode,
            address.latitude,
            address.longitude,
            { countryCode, postalCode, latitude, longitude ->
                val body = CheckProviderVerticalAvailabilityRequestBody(
                    countryCode = countryCode,
                    postalCode = postalCode,
                    latitude = latitude,
                    longitude = longitude,
                    businessType = businessType
                )

                ApiService.getService(ProviderAssignmentService::class.java)
                    .checkProviderVerticalAvailability(body)
                    .enqueue(object : ApiCallback2<ProviderAssignmentAvailableResponse?>() {
                        override fun onSuccess(response: ProviderAssignmentAvailableResponse?) {
                            // When the response carries no providerId, the callback gets an error.
                            response?.providerId?.let { providerId ->
                                providerContactDetailByProviderId(providerId){ providerContactDetail, error ->
                                    callback(providerContactDetail, error)
                                }
                            } ?: callback(null, ApiCallback2.Error(-1, "No provider available for address"))
                        }

                        // Errors from the availability request are passed through unchanged.
                        // Errors from the second request reach the caller through the nested
                        // callback.
                        override fun onError(error: Error) {
                            callback(null, error)
                        }
                    })

            },{ countryCode, postalCode, latitude, longitude ->
                callback(null, ApiCallback2.Error(-1, "Any address parameter is null at: countryCode: $countryCode, postalCode: $postalCode, latitude: $latitude, longitude: $longitude"))
            })
    }

    /**
     * A successful reply with no coupon gives null, while a request error gives 0.0, so callers
     * can tell the two cases apart.
     */
    fun getReferralAmountByCountryCode(countryCode : String, callback: (Double?) -> Unit){
        ApiService.getService(CouponService::class.java).findReferralByCountryCodeAndCustomerId(countryCode,
            AccountManager.customer.id, Projection.FULL)
            .enqueue(object: ApiCallback2<Coupon?>() {
                override fun onSuccess(response: Coupon?) {
                    callback(response?.amount)
                }

                override fun onError(error: Error) {
                    callback(0.0)
                }
            })
    }

    /**
     * Reports whether an update is required and the minimum version, giving up after 3000 ms.
     */
    fun hasUpdateApp(appVersion: String, callback: (Boolean?, String?) -> Unit) {
        val getUpdateRequirementCall = ApiService.getService(AdministrativeService::class.java)
            .getUpdateRequirement(appVersion)

        // This flag is shared by the timeout and error paths, so each of them can deliver its
        // default result only if nothing was delivered yet.
        var isResponseReceived = false
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one, such as the main thread.
        val handler = Handler()

        // Gives up on the request after a timeout and reports no update
        val callToCancel = {
            getUpdateRequirementCall.cancel()
            if(!isResponseReceived){
                isResponseReceived = true
                callback(false, "0.0.0")
            }
        }
        val timeoutRunnable = Runnable { callToCancel() }

        handler.postDelayed(timeoutRunnable, 3000)

        getUpdateRequirementCall
            .enqueue(object : ApiCallback2<UpdateRequirementResponse?>() {
                override fun onSuccess(response: UpdateRequirementResponse?) {
                    isResponseReceived = true
                    // Removing the pending runnable stops the timeout from cancelling a call that
                    // has already answered.
                    handler.removeCallbacks(timeoutRunnable)
                    // Only an explicit update == true counts. A null response yields (false,
                    // "0.0.0").
                    callback(response?.update == true, response?.minimumVersion ?: "0.0.0")
                }

                override fun onError(error: Error) {
                    // The timeout cancels the call. If that cancellation is then reported here as
                    // an error, this check stops the callback from firing a second time.
                    if (isResponseReceived) return
                    isResponseReceived = true
                    handler.removeCallbacks(timeoutRunnable)
                    callback(false, "0.0.0")
                }
            })

    }

    /**
     * Registers success and failure listeners on two separate getInstance().instanceId reads. The
     * callback gets the token on success or null on failure.
     */
    fun onFirebaseInstanceIdSuccess(callback: (String?) -> Unit) {
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener {
            this.firebaseInstanceIdToken = it.token
            callback(it.token)
        }

        FirebaseInstanceId.getInstance().instanceId.addOnFailureListener {
            callback(null)
        }
    }

    /**
     * Uses the same 3000 ms timeout and single-delivery flag as hasUpdateApp, with false as the
     * default answer.
     */
    fun customerHasSubscription(callback: (Boolean) -> Unit) {
        // Uses AccountManager.customer.id, so this needs a loaded customer.
        val call = ApiService.getService(SubscriptionService::class.java)
            .customerSubscriptionBasic(AccountManager.customer.id, Projection.BASIC)
        var isResponseReceived = false
        val handler = Handler()

        // Gives up on the request after a timeout and reports no subscription
        val callToCancel = {
            call.cancel()
            if(!isResponseReceived){
                isResponseReceived = true
                callback(false)
            }
        }
        val timeoutRunnable = Runnable { callToCancel() }

        handler.postDelayed(timeoutRunnable, 3000)

        call.enqueue(object : ApiCallback2<Embedded<EmbeddedSusbscriptionsBasic>>() {
            override fun onSuccess(response: Embedded<EmbeddedSusbscriptionsBasic>?) {
                isResponseReceived = true
                handler.removeCallbacks(timeoutRunnable)
                // Only the first subscription in the embedded list is checked. Its
                // "subscriptionStatus" entry must be exactly the string "ACTIVE": a value such as
                // "CANCELLED", a missing key or a non-string value all give false.
                ifIsNotNull(
                    response?.embedded?.subscriptions?.firstOrNull(),
                    { subscription ->
                        callback(
                            subscription.containsKey("subscriptionStatus") && subscription["subscriptionStatus"] as? String == "ACTIVE"
                        )
                    },
                    {
                        // An empty or missing subscription list is reported as no subscription.
                        callback(false)
                    })
            }

            override fun onError(error: Error) {
                if (isResponseReceived) return
                isResponseReceived = true
                handler.removeCallbacks(timeoutRunnable)
                callback(false)
            }
        })
    }

    /**
     * A missing order, a missing code and a request error all yield null.
     */
    fun orderCodeByOrderId(orderId: String, callback: (String?) -> Unit){
            ApiService.getService(OrderService::class.java).getOrderById(orderId)
                    .enqueue(object : ApiCallback2<OrdersHistoryResponse?>() {
                        override fun onSuccess(response: OrdersHistoryResponse?) {
                            callback(response?.order?.code)
                        }
                        override fun onError(error: Error) {
                            callback(null)
                        }
            })
        }
}
