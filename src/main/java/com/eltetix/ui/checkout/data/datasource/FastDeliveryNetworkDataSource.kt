/*
 * Wraps the two fast-delivery calls of FastDeliveryApiService so that each suspending request
 * returns an Either, holding the response as Right or a thrown exception as Left instead of
 * letting it propagate.
 */
package com.eltetix.ui.checkout.data.datasource

import arrow.core.Either
import com.eltetix.ui.checkout.data.dto.FastDeliveryIsActiveResponse
import com.eltetix.ui.checkout.data.dto.FastDeliveryPricesResponse
import com.eltetix.ui.checkout.data.dto.GetDeliveryPricesBody
import com.eltetix.ui.checkout.data.dto.GetFastDeliveryIsActiveBody
import com.eltetix.ui.checkout.data.network.FastDeliveryApiService

class FastDeliveryNetworkDataSource(
    private val apiService: FastDeliveryApiService
) {
    /**
     * The request body goes to the service unchanged, so a caller must handle Left before reading
     * hasFastDelivery.
     */
    suspend fun getFastDeliveryActive(
        getFastDeliveryIsActiveBody: GetFastDeliveryIsActiveBody
    ): Either<Throwable, FastDeliveryIsActiveResponse> =
        Either.catch { apiService.getIsFastDelivery(getFastDeliveryIsActiveBody) }

    suspend fun getFastDeliveryTotalPrice(
        getDeliveryPricesBody: GetDeliveryPricesBody
    ): Either<Throwable, FastDeliveryPricesResponse> =
        Either.catch { apiService.getFastDeliveryTotalPrice(getDeliveryPricesBody) }
}
