/*
 * Prices an e-commerce order by building a request body from the cart, the chosen logistic mode
 * and the current session, sending it to the product API, and mapping the response into a
 * PurchasePrice. The session's customer and hub are turned into Either values first, so a missing
 * one ends the chain as a Left before any network call. All pickup, delivery, slot and address
 * fields are derived up front for each logistic mode. TakeMyself blanks the delivery-side strings
 * and uses the order date as the pickup date.
 */
package com.eltetix.ui.checkout.data.service

import arrow.core.Either
import arrow.core.extensions.either.applicative.applicative
import arrow.core.flatMap
import com.melnemex.core.domain.session.UserSession
import com.eltetix.data.models.PurchasePrice
import com.eltetix.data.models.order.Order
import com.eltetix.data.network.io.responses.OrderTotalResponse
import com.eltetix.ui.checkout.data.dto.CalculateOrderTotalRequestBody
import com.eltetix.ui.checkout.data.dto.ProductCodeQuantity
import com.eltetix.ui.checkout.data.network.ProductApiService
import com.eltetix.ui.checkout.domain.model.Cart
import com.eltetix.ui.checkout.domain.model.LogisticMode
import com.eltetix.ui.checkout.domain.service.CheckoutService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NetworkCheckoutService(
    private val userSession: UserSession,
    private val productApiService: ProductApiService
) : CheckoutService {

  /**
   * Shared formatter for every date in the request body, producing four-digit year, two-digit
   * month and two-digit day joined by hyphens, with US locale so digits do not vary with the
   * device language.
   */
  private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

  override suspend fun getTotalPriceForEcommerceOrder(
      order: Cart,
      logisticMode: LogisticMode,
      orderDate: Date
  ): Either<Throwable, PurchasePrice> {
    // An absent customer or hub becomes a Left carrying an IllegalStateException, which the
    // combination below propagates instead of building a request.
    val customer = userSession.customer.toEither { IllegalStateException("No customer configured") }
    val hub = userSession.laundryBestHub.toEither { IllegalStateException("No hub configured") }

    // The API always receives a pickup date: a delivery uses its pickup visit's date, while
    // collecting in person reuses the order date.
    val pickupDate =
        when (logisticMode) {
          is LogisticMode.Delivery -> logisticMode.pickupVisit.date
          LogisticMode.TakeMyself -> orderDate
        }

    val pickupDateStr = simpleDateFormat.format(pickupDate)
    val pickupTimeSlot =
        when (logisticMode) {
          is LogisticMode.Delivery -> logisticMode.pickupVisit.timeSlot.toString()
          // Collecting in person has no visits, so the slot, delivery date and address fields
          // below are sent as empty strings rather than null.
          LogisticMode.TakeMyself -> ""
        }

    val deliveryDateStr =
        when (logisticMode) {
          is LogisticMode.Delivery -> simpleDateFormat.format(logisticMode.deliveryVisit.date)
          LogisticMode.TakeMyself -> ""
        }
    val deliveryTimeSlot =
        when (logisticMode) {
          is LogisticMode.Delivery -> logisticMode.deliveryVisit.timeSlot.toString()
          LogisticMode.TakeMyself -> ""
        }
    val pickupAddressId =
        when (logisticMode) {
          is LogisticMode.Delivery -> logisticMode.pickupAddress.id ?: ""
          LogisticMode.TakeMyself -> ""
        }
    val deliveryAddressId =
        when (logisticMode) {
          is LogisticMode.Delivery.SameAddress -> logisticMode.pickupAddress.id ?: ""
          is LogisticMode.Delivery.DifferentAddress -> logisticMode.deliveryAddress.id ?: ""
          LogisticMode.TakeMyself -> ""
        }

    // Combines both session values: only when customer and hub are both present is the body built,
    // otherwise the Left passes through flatMap and map untouched.
    return Either.applicative<Throwable>()
        .map(customer, hub) { (customer, hub) ->
          CalculateOrderTotalRequestBody(
              customerId = customer.id,
              countryCode = userSession.countryCode,
              paymentMethodCode = null,
              orderDate = simpleDateFormat.format(orderDate),
              pickupDate = pickupDateStr,
              deliveryDate = deliveryDateStr,
              pickupTimeSlotCode = pickupTimeSlot,
              deliveryTimeSlotCode = deliveryTimeSlot,
              pickupAddressId = pickupAddressId,
              deliveryAddressId = deliveryAddressId,
              channelCode = "Android",
              products =
                  order.products.map {
                    // Each cart line contributes only its product code and quantity; prices are
                    // computed by the server.
                    ProductCodeQuantity(code = it.product.code, quantity = it.quantity)
                  },
              providerId = hub.provider.id,
              couponCode = ""
          )
        }
        .flatMap {
          // Either.catch turns any exception thrown by the API call into a Left, so callers see
          // network errors as values.
          Either.catch {
            productApiService.calculateOrderTotal(
                orderType = Order.OrderCategory.PRODUCT,
                logisticType = logisticMode.getLogisticCode,
                body = it
            )
          }
        }
        .map {
          // Several fields share a source: logisticCost mirrors deliveryAmount,
          // logisticCostWithoutVat mirrors deliveryAmountWithoutVat, and orderAmountWithoutVat
          // repeats totalAmountWithoutVat.
          PurchasePrice(
              totalAmount = it.orderAmount,
              totalAmountWithoutVat = it.orderAmountWithoutVat,
              deliveryAmount = it.deliveryAmount,
              deliveryAmountWithoutVat = it.deliveryAmountWithoutVat,
              discountAmount = it.discountAmount,
              couponRestriction = it.couponRestrictionCodeNotValid,
              couponValid = it.couponValid,
              orderAmountIncrement = it.orderAmountIncrement,
              productsAmount = it.productsAmount,
              productsAmountWithoutVat = it.productsAmountWithoutVat,
              productsAmountWithMinimum = it.productsAmountWithMinimum,
              logisticCost = it.deliveryAmount,
              originalDeliveryAmount = it.originalDeliveryAmount,
              freeShippingApplicable = it.freeShippingApplicable,
              freeShippingCode = it.freeShippingCode,
              orderAmountWithoutVat = it.orderAmountWithoutVat,
              logisticCostWithoutVat = it.deliveryAmountWithoutVat,
              taxes = it.taxes
          )
        }
  }

}
