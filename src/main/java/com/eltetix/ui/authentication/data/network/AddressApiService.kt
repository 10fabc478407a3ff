/*
 * Retrofit endpoint that lists a customer's addresses filtered by country code, with the customer
 * id filling the URL path segment.
 */
package com.eltetix.ui.authentication.data.network

import com.eltetix.data.network.io.responses.AddressResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AddressApiService {

    @GET("customer-service/v1/customers/{customerId}/addresses")
    suspend fun getAddresses(
        @Path("customerId") customerId: String,
        @Query("countryCode") countryCode: String
    ): AddressResponse
}
