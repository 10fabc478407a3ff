/*
 * Declares a Retrofit GET that pages through one customer's orders, filtered by status. Callers
 * pass the customer id, page and page size, while the status filter and the newest-first sort on
 * creationDate have defaults.
 */
package com.eltetix.ui.orderhistory.data.network

import com.eltetix.ui.orderhistory.data.dto.OrderHistoryApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface OrderApiService {
    /**
     * The default status filter goes out as one comma-separated string that includes spaces, not
     * as repeated query parameters, so overriding it means passing the whole list in the same
     * form.
     */
    @GET("apps/orders/search/findByCustomerIdAndOrderStatusCodes")
    suspend fun getOrderHistoryForUserId(
        @Query("id") customerId: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("orderStatusCodes") statusCodes: String =
            "CREATED, WAITING_PICKUP, PICKED_UP, WASHING, WASHED, WAITING_DELIVERY, DELIVERY, DELIVERED, CANCELLED, ABSENT, ABSENT_DELIVERY, ABSENT_PICKUP",
        @Query("sort") sort: String = "creationDate,desc"
    ): OrderHistoryApiResponse
}
