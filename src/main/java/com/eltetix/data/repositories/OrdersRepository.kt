/*
 * Sends a purchase to the backend either as a subscription or as an e-commerce order checkout, and
 * reports progress and outcome through a MutableLiveData<Resource<String>> that the caller
 * supplies. createPurchase branches on the purchase type. Subscriptions first resolve pickup and
 * delivery values and then go to createSubscription. E-commerce purchases go to createOrder, which
 * builds visits, cart items, payment type and marketing fields into a request body. Each path
 * enqueues one network call whose callbacks write either success with an identifier string or
 * error with a JSON-serialized error into that same LiveData, while purchase types other than the
 * two handled leave it untouched.
 */
package com.eltetix.data.repositories

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.data.errors.ExceptionMessageHelper
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.util.KLog
import com.eltetix.data.models.LogisticsType
import com.eltetix.data.models.Purchase
import com.eltetix.data.models.PurchaseType
import com.eltetix.data.models.order.Order
import com.eltetix.data.models.order.OrderTypeCode
import com.eltetix.data.models.order.Visit
import com.eltetix.data.network.Resource
import com.eltetix.data.network.io.requests.CheckoutPaymentRequestBody
import com.eltetix.data.network.io.requests.CheckoutPaymentRequestBody.VisitRequest
import com.eltetix.data.network.io.requests.PaymentData
import com.eltetix.data.network.io.requests.SubscriptionVisitData
import com.eltetix.data.network.io.responses.OrderPaymentCheckoutResponse
import com.eltetix.data.network.remote.OrderService
import com.eltetix.data.network.remote.SubscriptionService
import com.eltetix.managers.AccountManager
import com.eltetix.utils.DateTimeUtils
import com.eltetix.utils.extensions.ifNotNull
import com.eltetix.utils.extensions.toLower
import com.eltetix.utils.extensions.toUpper
import java.util.HashMap
import javax.inject.Inject

class OrdersRepository @Inject constructor(
    private val orderService: OrderService,
    private val subscriptionService: SubscriptionService,
    internal val exceptionMessageHelper: ExceptionMessageHelper
) {
    /**
     * Entry point for checkout, and it writes LiveData.value directly, so it must be called on the
     * main thread. currency is "USD" only when withUSDCurrency is true and null otherwise.
     * isFastDelivery and the address and visit objects reach createOrder unchanged, but on the
     * subscription path only their ids, dates and slot ranges are passed on.
     */
    fun createPurchase(
        liveData: MutableLiveData<Resource<String>>,
        purchase: Purchase,
        logisticsType: LogisticsType,
        pickupAddress: Address?,
        deliveryAddress: Address?,
        pickupVisit: Visit?,
        deliveryVisit: Visit?,
        firstOpeningTimeSlotAvailable: String?,
        paymentMethod: String,
        paymentToken: String?,
        providerId: String?,
        paymentData: PaymentData? = null,
        withUSDCurrency: Boolean = false,
        isFastDelivery: Boolean = false
    ) {
        val currency = if (withUSDCurrency) "USD" else null
        when (purchase.purchaseType) {
            PurchaseType.SUBSCRIPTION -> {
                // The subscription path sets loading here, before validation, so a failed check
                // below replaces it with an error. The e-commerce path sets loading inside
                // createOrder instead.
                liveData.value = Resource.loading(null)
                // When the delivery visit has a date, deliveryDate holds the string
                // rangeFromTimeSlot produces for that visit. Otherwise it falls back to
                // firstOpeningTimeSlotAvailable, which may itself be null.
                val deliveryDate = if (deliveryVisit?.date != null) {
                    DateTimeUtils.rangeFromTimeSlot(deliveryVisit)
                } else {
                    firstOpeningTimeSlotAvailable
                }

                // The fallback branch logs both values and reports the default error message. In
                // the code branch, the delivery time sent is deliveryDate itself, and the weekday
                // is still derived from deliveryVisit?.date even when deliveryDate came from the
                // fallback slot.
                ifNotNull(
                    pickupVisit?.date,
                    deliveryDate,
                    fallback = { pickupVisitDate, deliveryVisitDate ->
                        KLog.e("Error trying to create subscription, pickupVisitDate was: $pickupVisitDate, deliveryVisitDate was: $deliveryVisitDate")
                        liveData.value = Resource.error(exceptionMessageHelper.defaultErrorMessage, null)
                    },
                    code = { pickupVisitDate, deliveryVisitDate ->
                        val pickupVisitTime = DateTimeUtils.rangeFromTimeSlot(pickupVisit) ?: ""
                        val deliveryVisitTime = deliveryDate ?: ""
                        val deliveryVisitWeekDay =
                            DateTimeUtils.dayFromDateEnglish(deliveryVisit?.date).toUpper()
                        val pickupAddressId = pickupAddress?.id
                        val deliveryAddressId = deliveryAddress?.id

                        createSubscription(
                            liveData,
                            purchase,
                            logisticsType,
                            pickupVisitDate,
                            pickupVisitTime,
                            deliveryVisitTime,
                            deliveryVisitWeekDay,
                            pickupAddressId,
                            deliveryAddressId,
                            paymentMethod,
                            paymentToken,
                            providerId,
                            paymentData,
                            currency
                        )
                    }
                )
            }

            // E-commerce passes the raw addresses and visits, and createOrder decides from the
            // logistics type which of them are sent.
            PurchaseType.ECOMMERCE -> createOrder(
                liveData,
                purchase,
                logisticsType,
                pickupAddress,
                deliveryAddress,
                pickupVisit,
                deliveryVisit,
                paymentMethod,
                paymentToken,
                providerId,
                paymentData,
                currency,
                isFastDelivery
            )

            else -> {}
        }
    }

    private fun createOrder(
        liveData: MutableLiveData<Resource<String>>,
        purchase: Purchase,
        logisticType: LogisticsType,
        pickupAddress: Address?,
        deliveryAddress: Address?,
        pickupVisit: Visit?,
        deliveryVisit: Visit?,
        paymentMethod: String,
        paymentToken: String? = null,
        providerId: String?,
        paymentData: PaymentData? = null,
        currency: String?,
        isFastDelivery: Boolean
    ) {
        // This is a var because LOCAL logistics clears it below, while every other type keeps the
        // pickup address id even when no visits are sent.
        var pickupAddressId: String? = pickupAddress?.id
        // Visits are built only for PICKUP_DELIVERY and EXPRESS_DELIVERY, with pickup added before
        // delivery. A null visit is simply omitted, so the list may hold zero, one or two entries.
        // Null dates, slots or address ids inside a present visit are sent as empty strings.
        var visits: ArrayList<VisitRequest>? =
            if (logisticType == LogisticsType.PICKUP_DELIVERY || logisticType == LogisticsType.EXPRESS_DELIVERY) {
                val visits = arrayListOf<VisitRequest>()
                if (pickupVisit != null) {
                    val date = pickupVisit.date ?: ""
                    val timeSlot = DateTimeUtils.rangeFromTimeSlot(pickupVisit) ?: ""
                    val addressId = pickupAddress?.id ?: ""
                    visits.add(VisitRequest(date, "PICKUP", timeSlot, addressId))
                }

                if (deliveryVisit != null) {
                    val date = deliveryVisit.date ?: ""
                    val timeSlot = DateTimeUtils.rangeFromTimeSlot(deliveryVisit) ?: ""
                    val addressId = deliveryAddress?.id ?: ""
                    visits.add(
                        VisitRequest(
                            date,
                            "DELIVERY",
                            timeSlot,
                            addressId
                        )
                    )
                }
                visits
            } else {
                if (logisticType == LogisticsType.LOCAL) {
                    pickupAddressId = null
                }
                null
            }


        // Each cart entry becomes a map with only its product code and quantity. A null
        // cartEntries list yields an empty products list rather than null.
        val cartItems: ArrayList<HashMap<String, Any?>> = ArrayList()
        purchase.cartEntries?.forEach {
            val entry = hashMapOf<String, Any?>(
                "code" to it.product.code,
                "quantity" to it.quantity
            )
            cartItems.add(entry)
        }

        // Only the exact string "CASH" gives DEFERRED. Every other method, including one with
        // different casing, is sent as UPFRONT.
        val orderPaymentType =
            if (paymentMethod == "CASH") {
                Order.OrderPaymentType.DEFERRED
            } else {
                Order.OrderPaymentType.UPFRONT
            }

        val orderPaymentTypeString = orderPaymentType.toString()
        val customerId = AccountManager.getCustomer().id
        val comment = purchase.comment ?: ""
        val couponCode = purchase.couponCode
        // utmSource defaults to "organic" when unset, while medium and campaign are sent as they
        // are, null included.
        val utm = hashMapOf(
            Pair("utmSource", AnalyticsManager.utmSource ?: "organic"),
            Pair("utmMedium", AnalyticsManager.utmMedium),
            Pair("utmCampaign", AnalyticsManager.utmCampaign)
        )
        // Fast delivery changes the order type to B2C_EXD and, below, forces the PICKUP_DELIVERY
        // path segment. The visits and pickup address above still follow logisticType.
        val orderTypeCode = if (isFastDelivery) OrderTypeCode.B2C_EXD.name else OrderTypeCode.B2C.name
        val checkoutPaymentRequestBody = CheckoutPaymentRequestBody(
            customerId,
            "Android",
            paymentMethod,
            paymentToken,
            comment,
            couponCode,
            pickupAddressId,
            orderTypeCode = orderTypeCode,
            contactDetails = null,
            visits = visits,
            products = cartItems,
            marketingCampaign = utm,
            providerId = providerId,
            paymentData = paymentData,
            paymentType = orderPaymentTypeString,
            currency = currency
        )

        KLog.i("Data for create an order: ${Gson().toJson(checkoutPaymentRequestBody)}")
        // The endpoint is chosen by two path segments. For example, an order with no category
        // under LOCAL logistics and no fast delivery goes to "b2c" plus LOCAL's realName in lower
        // case.
        val orderCategoryCode = purchase.orderCategory?.name?.lowercase() ?: "b2c"
        val logisticsTypeCode = (if (isFastDelivery) LogisticsType.PICKUP_DELIVERY else logisticType).realName.toLower()
        val call = orderService.paymentCheckout(orderCategoryCode, logisticsTypeCode, checkoutPaymentRequestBody)
        // Loading is published before enqueue, so any callback result always overwrites it.
        liveData.value = Resource.loading(null)

        call.enqueue(object : ApiCallback2<OrderPaymentCheckoutResponse>() {
            // A null body counts as failure with the default message. Otherwise the response code
            // is the success payload observers receive.
            override fun onSuccess(response: OrderPaymentCheckoutResponse?) {
                if (response == null) {
                    liveData.value = Resource.error(exceptionMessageHelper.defaultErrorMessage, null)
                } else {
                    liveData.value = Resource.success(response.code)
                }
            }

            // userMessage is replaced with the parsed message before serialization, so observers
            // get the whole error object as JSON in the Resource message. The subscription error
            // handler works the same way.
            override fun onError(error: ApiCallback2.Error) {
                error.userMessage = exceptionMessageHelper.parseErrorFromApiResponseError(error)
                val errorJson = Gson().toJson(error)
                liveData.value = Resource.error(errorJson, null)
            }
        })
    }

    private fun createSubscription(
        liveData: MutableLiveData<Resource<String>>,
        purchase: Purchase,
        logisticsType: LogisticsType,
        startDate: String,
        pickupTimeSlotCode: String,
        deliveryTimeSlotCode: String,
        deliveryVisitWeekDayCode: String,
        pickupAddressId: String?,
        deliveryAddressId: String?,
        paymentMethod: String,
        paymentToken: String?,
        providerId: String?,
        paymentData: PaymentData?,
        currency: String? = null
    ) {
        // Without a subscription type code this returns silently, with no request and no error, so
        // the LiveData keeps the loading state set in createPurchase.
        val subscriptionTypeCode = purchase.subscriptionTypeCode ?: return
        val clientId = AccountManager.getCustomer().id
        val countryCode = SessionPrefs.countryCode
        val couponCode = purchase.couponCode
        // Arguments are positional, so their order must match SubscriptionVisitData's constructor.
        // The seventh slot is always null here.
        val data = SubscriptionVisitData(
            startDate,
            subscriptionTypeCode,
            clientId,
            pickupTimeSlotCode,
            deliveryTimeSlotCode,
            deliveryVisitWeekDayCode,
            null,
            pickupAddressId,
            deliveryAddressId,
            countryCode,
            "Android",
            logisticsType,
            couponCode,
            paymentMethod,
            paymentToken,
            paymentData,
            providerId,
            currency
        )

        KLog.i("Data for create a subscription: ${Gson().toJson(data)}")
        val call = subscriptionService.createSubscription(data)
        // The response is an untyped map, and the success payload is its "id" entry only when that
        // entry is a String, otherwise null.
        call.enqueue(object : ApiCallback2<HashMap<String, Any>>() {
            override fun onSuccess(response: HashMap<String, Any>?) {
                // Success is written only from inside the lambda given to
                // updateCustomerSubscriptionStatus, so observers receive it only if and when that
                // lambda runs.
                AccountManager.updateCustomerSubscriptionStatus {
                    liveData.value = Resource.success(response?.get("id") as? String)
                }
            }

            override fun onError(error: ApiCallback2.Error) {
                error.userMessage = exceptionMessageHelper.parseErrorFromApiResponseError(error)
                val errorJson = Gson().toJson(error)
                liveData.value = Resource.error(errorJson, null)
            }
        })
    }
}
