/*
 * Retrofit endpoint that fetches a customer's image data by customer id.
 */
package com.eltetix.ui.authentication.data.network

import com.eltetix.data.network.io.responses.CustomerImageResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface ProfileApiService {

    @GET("customer-service/v1/customers/{customerId}/image")
    suspend fun image(@Path("customerId") customerId: String): CustomerImageResponse
}
