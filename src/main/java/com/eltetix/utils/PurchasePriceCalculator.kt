/*
 * Computes the price of a purchase through one of two remote calls and publishes the outcome as a
 * Resource in priceLiveData. calculatePurchasePrice picks the path by purchase type. Subscriptions
 * go to the subscription service, while e-commerce orders build an order-total body from the cart
 * and go to the product service. Both paths post a loading state, then map a non-null response to
 * PurchasePrice, or post an error that keeps the last known price data. The one-click lookup is
 * separate: it answers through a callback and never touches the LiveData.
 */
package com.eltetix.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.melnemex.core.data.errors.ExceptionMessageHelper
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.model.misc.provider.Provider
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.util.KLog
import com.eltetix.data.models.LogisticsType
import com.eltetix.data.models.Purchase
import com.eltetix.data.models.PurchasePrice
import com.eltetix.data.models.PurchaseType
import com.eltetix.data.models.order.Order
import com.eltetix.data.models.order.Visit
import com.eltetix.data.network.Resource
import com.eltetix.data.network.io.requests.OrderTotalRequestBody
import com.eltetix.data.network.io.requests.SubscriptionAmountRequest
import com.eltetix.data.network.io.responses.OrderTotalResponse
import com.eltetix.data.network.io.responses.SubscriptionAmountResponse
import com.eltetix.data.network.remote.ProductService
import com.eltetix.data.network.remote.SubscriptionService
import com.eltetix.managers.AccountManager
import com.eltetix.managers.CartManager
import com.eltetix.utils.extensions.ifIsNotNull
import com.eltetix.utils.extensions.toLower
import org.joda.time.DateTime
import javax.inject.Inject

/**
 * Both calculation paths write the single mutablePrice, so when requests overlap, whichever
 * callback arrives last decides the published value.
 */
class PurchasePriceCalculator @Inject constructor(
    private val subscriptionService: SubscriptionService,
    private val productService: ProductService,
    private val exceptionMessageHelper: ExceptionMessageHelper
) {
    //region Members
    private val mutablePrice = MutableLiveData<Resource<PurchasePrice>>()
    /**
     * Read-only view of mutablePrice for observers. Error states copy the data of the current
     * value, so a screen can keep showing the previous price next to the error message.
     */
    val priceLiveData: LiveData<Resource<PurchasePrice>> = mutablePrice
    //endregion

    //region Methods
    fun calculatePurchasePrice(
        logisticType: LogisticsType,
        purchase: Purchase,
        countryCode: String,
        pickupAddress: Address?,
        deliveryAddress: Address?,
        pickupVisit: Visit?,
        deliveryVisit: Visit?,
        provider: Provider?
    ) {
        // Only SUBSCRIPTION and ECOMMERCE start a request; any other type leaves the LiveData
        // unchanged and posts no loading state.
        when (purchase.purchaseType) {
            PurchaseType.SUBSCRIPTION -> {
                // With a null subscriptionTypeCode nothing is requested and observers receive no
                // new state. The customer id is read from AccountManager at call time.
                purchase.subscriptionTypeCode?.let {
                    calculatePurchasePriceForSubscription(
                        customerId = AccountManager.customer.id,
                        countryCode = countryCode,
                        couponCode = purchase.couponCode,
                        pickupAddressId = pickupAddress?.id,
                        subscriptionTypeCode = it,
                        logisticTypeCode = logisticType.realName.toLower(),
                        providerId = provider?.id,
                        paymentMethodCode = purchase.paymentMethodCode
                    )
                }
            }

            PurchaseType.ECOMMERCE -> {
                // With a null orderCategory nothing is requested, just as on the subscription
                // branch. Both branches pass the logistic type's realName lowercased as its code.
                purchase.orderCategory?.let {
                    calculatePurchasePriceForOrderWithProducts(
                        customerId = AccountManager.customer.id,
                        countryCode = countryCode,
                        couponCode = purchase.couponCode,
                        pickupAddress = pickupAddress,
                        deliveryAddress = deliveryAddress,
                        logisticTypeCode = logisticType.realName.toLower(),
                        pickupVisit = pickupVisit,
                        deliveryVisit = deliveryVisit,
                        orderCategory = it,
                        cartProducts = purchase.cartEntries,
                        paymentMethodCode = purchase.paymentMethodCode,
                        provider = provider
                    )
                }
            }

            else -> Unit
        }
    }

    /**
     * Builds the order-total request from the cart, visits and addresses, and sends it to one of
     * two product endpoints depending on the provider.
     */
    private fun calculatePurchasePriceForOrderWithProducts(
        customerId: String,
        countryCode: String,
        couponCode: String?,
        pickupAddress: Address?,
        deliveryAddress: Address?,
        logisticTypeCode: String,
        pickupVisit: Visit?,
        deliveryVisit: Visit?,
        orderCategory: Order.OrderCategory,
        cartProducts: List<CartManager.CartEntry>? = emptyList(),
        paymentMethodCode: String?,
        provider: Provider?
    ) {
        // Unlike the subscription path, loading carries null data here, so observers lose the
        // previous price while this request runs.
        mutablePrice.value = Resource.loading(null)
        // Today's date is the order date and also the fallback pickup and delivery date when the
        // matching visit is null.
        val today = DateTime.now().toString("YYYY-MM-dd")
        val productsParams: MutableList<HashMap<String, Any>> = mutableListOf()
        // Each cart entry becomes one map with its product code and quantity, so two entries give
        // two maps. A null cart leaves products as an empty list.
        cartProducts?.forEach { entry ->
            productsParams.add(
                hashMapOf(
                    "code" to entry.product.code,
                    "quantity" to entry.quantity
                )
            )
        }

        // Missing addresses and time slots are sent as empty strings through orEmpty, while
        // provider id, coupon and payment method stay null when absent.
        val body = OrderTotalRequestBody(
            customerId = customerId,
            countryCode = countryCode,
            couponCode = couponCode,
            orderDate = today,
            pickupDate = pickupVisit?.date ?: today,
            deliveryDate = deliveryVisit?.date ?: today,
            pickupTimeSlotCode = DateTimeUtils.rangeFromTimeSlot(pickupVisit).orEmpty(),
            deliveryTimeSlotCode = DateTimeUtils.rangeFromTimeSlot(deliveryVisit).orEmpty(),
            pickupAddressId = pickupAddress?.id.orEmpty(),
            deliveryAddressId = deliveryAddress?.id.orEmpty(),
            channelCode = "Android",
            products = productsParams,
            providerId = provider?.id,
            paymentMethodCode = paymentMethodCode
        )

        KLog.i("Products - Request: ${Gson().toJson(body)}")
        // Only a provider whose franchise flag is true uses the endpoint that takes orderCategory
        // and the logistic code. A null provider or a non-franchise provider goes to the B2C
        // endpoint, which receives only the body.
        if (provider?.franchise == true) {
            productService.calculateOrderTotal(
                orderType = orderCategory,
                logisticType = logisticTypeCode,
                body = body
            )
        } else {
            productService.calculateOrderTotalB2C(body)
        }.enqueue(object : ApiCallback2<OrderTotalResponse>() {
            // A null response counts as failure and goes to the fallback block below instead of
            // producing a price.
            override fun onSuccess(response: OrderTotalResponse?) {
                KLog.i("Products - Response: ${Gson().toJson(response)}")
                response.ifIsNotNull({
                    // Fields map one to one, except that deliveryAmount fills both logisticCost
                    // and deliveryAmount.
                    mutablePrice.value = Resource.success(
                        PurchasePrice(
                            totalAmount = it.orderAmount,
                            totalAmountWithoutVat = it.orderAmountWithoutVat,
                            logisticCost = it.deliveryAmount,
                            logisticCostWithoutVat = it.deliveryAmountWithoutVat,
                            discountAmount = it.discountAmount,
                            couponRestriction = it.couponRestrictionCodeNotValid,
                            couponValid = it.couponValid,
                            orderAmountIncrement = it.orderAmountIncrement,
                            productsAmount = it.productsAmount,
                            productsAmountWithoutVat = it.productsAmountWithoutVat,
                            productsAmountWithMinimum = it.productsAmountWithMinimum,
                            deliveryAmount = it.deliveryAmount,
                            originalDeliveryAmount = it.originalDeliveryAmount,
                            freeShippingApplicable = it.freeShippingApplicable,
                            freeShippingCode = it.freeShippingCode,
                            orderAmountWithoutVat = it.orderAmountWithoutVat,
                            deliveryAmountWithoutVat = it.deliveryAmountWithoutVat,
                            taxes = it.taxes
                        )
                    )
                }) {
                    // No server message exists here, so the helper's default message is used and
                    // the previous price data is kept.
                    mutablePrice.value =
                        Resource.error(
                            errorMessage = exceptionMessageHelper.defaultErrorMessage,
                            data = priceLiveData.value?.data
                        )
                }
            }

            // The message is parsed from the API error, and the last published price data is
            // carried into the error state.
            override fun onError(error: ApiCallback2.Error) {
                val errorMessage = exceptionMessageHelper.parseErrorFromApiResponseError(error)
                mutablePrice.value = Resource.error(
                    errorMessage = errorMessage,
                    data = priceLiveData.value?.data
                )
            }
        })
    }

    /**
     * Requests the amount for a subscription type and publishes it the same way as the order path.
     */
    private fun calculatePurchasePriceForSubscription(
        customerId: String,
        countryCode: String,
        couponCode: String?,
        pickupAddressId: String?,
        subscriptionTypeCode: String,
        logisticTypeCode: String,
        providerId: String?,
        paymentMethodCode: String?
    ) {
        // Arguments are positional, so their order must match SubscriptionAmountRequest's
        // constructor. The channel is fixed to "Android".
        val body = SubscriptionAmountRequest(customerId, "Android", couponCode, pickupAddressId, providerId, paymentMethodCode)
        KLog.i("Subscription - Request: ${Gson().toJson(body)}")
        // Loading keeps the previous price data, so observers can go on showing the last
        // subscription amount during the call.
        mutablePrice.value = Resource.loading(priceLiveData.value?.data)

        // Country, subscription type and logistic code are passed as separate arguments, apart
        // from the request body.
        subscriptionService.calculateAmount(
            countryCode, subscriptionTypeCode, logisticTypeCode, body
        ).enqueue(object : ApiCallback2<SubscriptionAmountResponse>() {
            override fun onSuccess(response: SubscriptionAmountResponse?) {
                KLog.i("Subscription - Response: ${Gson().toJson(response)}")
                response.ifIsNotNull({
                    // The logistic cost is defaulted to 0.0 when absent, while deliveryAmount keeps
                    // the raw value. productsAmountWithMinimum reuses productsAmount.
                    mutablePrice.value = Resource.success(
                        PurchasePrice(
                            totalAmount = it.orderAmount,
                            totalAmountWithoutVat = it.orderAmountWithoutVat,
                            logisticCost = it.deliveryAmount ?: 0.0,
                            logisticCostWithoutVat = it.deliveryAmountWithoutVat,
                            discountAmount = it.discountAmount,
                            couponRestriction = it.couponRestrictionCodeNotValid,
                            couponValid = it.couponValid,
                            productsAmount = it.productsAmount,
                            productsAmountWithoutVat = it.productsAmountWithoutVat,
                            productsAmountWithMinimum = it.productsAmount,
                            deliveryAmount = it.deliveryAmount,
                            originalDeliveryAmount = it.originalDeliveryAmount,
                            freeShippingApplicable = it.freeShippingApplicable,
                            freeShippingCode = it.freeShippingCode,
                            orderAmountWithoutVat = it.orderAmountWithoutVat,
                            deliveryAmountWithoutVat = it.deliveryAmountWithoutVat,
                            taxes = it.taxes
                        )
                    )
                }) {
                    // A null response is published as an error with the default message and the
                    // previous data.
                    mutablePrice.value =
                        Resource.error(
                            errorMessage = exceptionMessageHelper.defaultErrorMessage,
                            data = priceLiveData.value?.data
                        )
                }
            }

            // Failures follow the same pattern as the order path: a parsed message, with the last
            // price data kept.
            override fun onError(error: ApiCallback2.Error) {
                val errorMessage = exceptionMessageHelper.parseErrorFromApiResponseError(error)
                mutablePrice.value = Resource.error(
                    errorMessage = errorMessage,
                    data = priceLiveData.value?.data
                )
            }
        })
    }

    /**
     * Fetches the active one-click price for a country and hands it to the callback. This neither
     * reads nor writes priceLiveData.
     */
    fun findPriceForOneClickFromCountryCode(countryCode: String, callback: (Double?) -> Unit) {
        productService.oneClickAmountByCountryCodeAndActiveTrue(countryCode)
            .enqueue(object : ApiCallback2<HashMap<String, Any>>() {
                override fun onSuccess(response: HashMap<String, Any>?) {
                    // The response must contain both "price" and "countryCode". Even then, a price
                    // value that is not a Double reaches the callback as null.
                    if (response != null && response.containsKey("price") && response.containsKey("countryCode")) {
                        callback(response["price"] as? Double)
                    } else {
                        callback(null)
                    }
                }

                override fun onError(error: ApiCallback2.Error) {
                    // Network or API errors also give null, so a caller cannot tell a failure from
                    // a missing price.
                    callback(null)
                }
            })
    }
    //endregion
}
