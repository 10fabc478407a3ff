package com.melnemex.core.data.mapper

import com.melnemex.core.domain.model.fit.AvailableSubscription
import com.melnemex.core.network.dto.AvailableSubscriptionResponse

internal interface AvailableSubscriptionMapper {
  /**
   * price is null when subscriptionType.price equals both priceWithDiscount and price. vat is the
   * charged amount minus priceWithoutVat, for example 12.10 - 10.00 = 2.10.
   */
  fun AvailableSubscriptionResponse.toAvailableSubscription() =
    AvailableSubscription(
      isPreOpening = subscriptionType.preOpening,
      preOpeningDiscount = subscriptionType.preOpeningDiscount,
      scheduleSubscriptionOnCreation = subscriptionType.scheduleSubscriptionOnCreation ?: false,
      price =
        if (subscriptionType.price == subscriptionType.priceWithDiscount &&
            subscriptionType.price == price) null
        else subscriptionType.price,
      priceWithoutVAT = subscriptionType.priceWithoutVat,
      priceWithDiscount =
        if (subscriptionType.preOpening) subscriptionType.priceWithDiscount else price,
      couponCode = couponCode,
      priceWithoutVATWithoutCoupon = priceWithoutVat,
      vat =
        (if (subscriptionType.preOpening) subscriptionType.priceWithDiscount else price) -
          priceWithoutVat,
      taxes = subscriptionType.taxes)
}
