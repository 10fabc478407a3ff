/*
 * Declares the fast delivery data contract: two suspending requests, each sending a request body
 * and returning Either a Throwable on failure or the decoded response.
 */
package com.eltetix.ui.checkout.domain.repository

import arrow.core.Either

import com.eltetix.ui.checkout.data.dto.FastDeliveryIsActiveResponse
import com.eltetix.ui.checkout.data.dto.FastDeliveryPricesResponse
import com.eltetix.ui.checkout.data.dto.GetDeliveryPricesBody
import com.eltetix.ui.checkout.data.dto.GetFastDeliveryIsActiveBody

interface FastDeliveryRepository {

    suspend fun getFastDeliveryActive(
        getFastDeliveryIsActiveBody: GetFastDeliveryIsActiveBody
    ): Either<Throwable, FastDeliveryIsActiveResponse>

    /**
     * Price lookup for a delivery, with FastDeliveryPricesResponse on the Right side.
     */
    suspend fun getDeliveryPrices(
        getDeliveryPricesBody: GetDeliveryPricesBody
    ): Either<Throwable, FastDeliveryPricesResponse>
}
