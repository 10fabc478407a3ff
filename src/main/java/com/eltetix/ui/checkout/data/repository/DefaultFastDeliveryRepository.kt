/*
 * Implements the checkout fast-delivery repository by passing each request body unchanged to the
 * network data source and returning its Either result as is, so failures reach callers as a
 * Throwable on the left side without any mapping, retry or caching in between.
 */
package com.eltetix.ui.checkout.data.repository

import arrow.core.Either
import com.eltetix.ui.checkout.data.datasource.FastDeliveryNetworkDataSource
import com.eltetix.ui.checkout.data.dto.FastDeliveryIsActiveResponse
import com.eltetix.ui.checkout.data.dto.FastDeliveryPricesResponse
import com.eltetix.ui.checkout.data.dto.GetDeliveryPricesBody
import com.eltetix.ui.checkout.data.dto.GetFastDeliveryIsActiveBody
import com.eltetix.ui.checkout.domain.repository.FastDeliveryRepository

internal class DefaultFastDeliveryRepository(
  private val networkDataSource: FastDeliveryNetworkDataSource,
) : FastDeliveryRepository {

  override suspend fun getFastDeliveryActive(
    getFastDeliveryIsActiveBody: GetFastDeliveryIsActiveBody,
  ): Either<Throwable, FastDeliveryIsActiveResponse> {
    return networkDataSource.getFastDeliveryActive(getFastDeliveryIsActiveBody)
  }

  override suspend fun getDeliveryPrices(getDeliveryPricesBody: GetDeliveryPricesBody): Either<Throwable, FastDeliveryPricesResponse> {
    // The delivery-price query is served by the data source's total-price call, with the same body
    // and result types passed straight through.
    return networkDataSource.getFastDeliveryTotalPrice(getDeliveryPricesBody)
  }
}
