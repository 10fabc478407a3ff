/*
 * Declares the Retrofit endpoint that fetches a customer's JeffCard, with the customer id in the
 * URL path and the country as a query parameter.
 */
package com.eltetix.ui.jeffmain.data

import com.eltetix.data.models.jeffcard.JeffCard
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface JeffCardApiService {
    @GET("jeff-card-service/v1/customers/{customerId}/jeffcard")
    suspend fun getInfoJeffCard(
        @Path("customerId") customerId: String,
        @Query("countryCode") countryCode:String
    ): JeffCard


}
