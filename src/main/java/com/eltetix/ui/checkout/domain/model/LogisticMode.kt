/*
 * Models how a checkout order is fulfilled: the customer collects it (TakeMyself), or a courier
 * picks it up and delivers it in chosen visit slots. Delivery is split by whether it returns to
 * the pickup address or goes to a separate deliveryAddress. getLogisticCode turns each mode into a
 * LogisticsType name.
 */
package com.eltetix.ui.checkout.domain.model

import com.melnemex.core.domain.model.misc.customer.Address
import com.eltetix.data.models.LogisticsType

sealed class LogisticMode {

    object TakeMyself : LogisticMode()

    /**
     * Sealed, so the when in getLogisticCode covers every subtype without an else branch.
     */
    sealed class Delivery(
        val pickupAddress: Address,
        val pickupVisit: SelectedTimeSlot,
        val deliveryVisit: SelectedTimeSlot,
        val isFastDelivery: Boolean = false
    ) : LogisticMode() {

        // 同一收货地址
        class SameAddress(
            pickupAddress: Address,
            pickupVisit: SelectedTimeSlot,
            deliveryVisit: SelectedTimeSlot,
            isFastDelivery: Boolean
        ) : Delivery(
            pickupAddress = pickupAddress,
            pickupVisit = pickupVisit,
            deliveryVisit = deliveryVisit,
            isFastDelivery = isFastDelivery
        )

        // 不同收货地址
        class DifferentAddress(
            pickupAddress: Address,
            pickupVisit: SelectedTimeSlot,
            val deliveryAddress: Address,
            deliveryVisit: SelectedTimeSlot,
            isFastDelivery: Boolean
        ) : Delivery(
            pickupAddress = pickupAddress,
            pickupVisit = pickupVisit,
            deliveryVisit = deliveryVisit,
            isFastDelivery = isFastDelivery
        )
    }

    /**
     * Any fast Delivery gives the express code and any other Delivery gives the pickup-delivery
     * code, so SameAddress and DifferentAddress get the same code.
     */
    val getLogisticCode: String
        get() = when (this) {
            is Delivery -> if (isFastDelivery) LogisticsType.EXPRESS_DELIVERY.realName else LogisticsType.PICKUP_DELIVERY.realName
            TakeMyself -> LogisticsType.LOCAL.realName
        }
}
