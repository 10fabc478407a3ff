/*
 * Declares two Retrofit suspend POST calls to the laundry order endpoints: one asks for
 * fast-delivery logistics prices, the other asks whether fast delivery can apply.
 */
package com.eltetix.ui.checkout.data.network

import com.eltetix.ui.checkout.data.dto.FastDeliveryIsActiveResponse
import com.eltetix.ui.checkout.data.dto.FastDeliveryPricesResponse
import com.eltetix.ui.checkout.data.dto.GetDeliveryPricesBody
import com.eltetix.ui.checkout.data.dto.GetFastDeliveryIsActiveBody
import retrofit2.http.Body
import retrofit2.http.POST

interface FastDeliveryApiService {
    /**
     * The body is serialized, and the response parsed, by whatever converter the Retrofit instance
     * is built with.
     */
    @POST("platform-apps-bff/v1/laundry/order/logisticsPrices")
    suspend fun getFastDeliveryTotalPrice(
        @Body getDeliveryPricesBody: GetDeliveryPricesBody
    ): FastDeliveryPricesResponse

    /**
     * This call returns FastDeliveryIsActiveResponse for the given body.
     */
    @POST("platform-apps-bff/v1/laundry/order/canApplyFastDelivery")
    suspend fun getIsFastDelivery(
        @Body getFastDeliveryisActiveBody: GetFastDeliveryIsActiveBody
    ): FastDeliveryIsActiveResponse

}
