/*
 * Declares one Retrofit suspend call that posts an order body to the product service and gets back
 * the order total.
 */
package com.eltetix.ui.checkout.data.network

import com.eltetix.data.models.order.Order
import com.eltetix.data.network.io.responses.OrderTotalResponse
import com.eltetix.ui.checkout.data.dto.CalculateOrderTotalRequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ProductApiService {
    /**
     * Both path segments come from the arguments; the orderType enum is written into the URL
     * through its string form.
     */
    @POST("product-service/v1/order/{orderType}/{logisticType}/total")
    suspend fun calculateOrderTotal(
        @Path("orderType") orderType: Order.OrderCategory,
        @Path("logisticType") logisticType: String,
        @Body body: CalculateOrderTotalRequestBody
    ): OrderTotalResponse
}
