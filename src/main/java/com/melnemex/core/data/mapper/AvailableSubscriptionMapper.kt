/*
 * Turns an available-subscription response into the domain AvailableSubscription, taking pricing
 * and tax fields from both the response and its nested subscriptionType.
 */
package com.melnemex.core.data.mapper

import com.melnemex.core.domain.model.fit.AvailableSubscription
import com.melnemex.core.network.dto.AvailableSubscriptionResponse

/**
 * For a pre-opening subscription, priceWithDiscount replaces the response price in both price and
 * vatAmount. For example, priceWithDiscount 9.00 with priceWithoutVat 7.44 gives price 9.00 and
 * VAT 1.56. A missing scheduleSubscriptionOnCreation counts as false.
 */
interface AvailableSubscriptionMapper {
  /**
   * previousPrice is null when subscriptionType.price equals both priceWithDiscount and price.
   * vatAmount is the charged amount minus priceWithoutVat, for example 12.10 - 10.00 = 2.10.
   */
  fun AvailableSubscriptionResponse.toAvailableSubscription() =
    AvailableSubscription(
      isPreOpening = subscriptionType.preOpening,
      preOpeningDiscountPercentage = subscriptionType.preOpeningDiscount,
      scheduleSubscriptionOnCreation = subscriptionType.scheduleSubscriptionOnCreation ?: false,
      previousPrice =
        if (subscriptionType.price == subscriptionType.priceWithDiscount &&
            subscriptionType.price == price) null
        else subscriptionType.price,
      previousPriceWithoutVat = subscriptionType.priceWithoutVat,
      price =
        if (subscriptionType.preOpening) subscriptionType.priceWithDiscount else price,
      couponCode = couponCode,
      netAmount = priceWithoutVat,
      vatAmount =
        (if (subscriptionType.preOpening) subscriptionType.priceWithDiscount else price) -
          priceWithoutVat,
      taxes = subscriptionType.taxes)
}
