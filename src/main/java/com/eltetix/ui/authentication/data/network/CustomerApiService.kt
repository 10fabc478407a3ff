/*
 * Retrofit endpoints that create a customer at sign-up, partially update one by id, and fetch one
 * by id.
 */
package com.eltetix.ui.authentication.data.network

import com.melnemex.core.domain.model.misc.customer.Customer
import com.melnemex.core.network.dto.CustomerResponse
import com.eltetix.ui.authentication.data.dto.request.CreateNewCustomerRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface CustomerApiService {

    @POST("customer-service/v1/customers/signup")
    suspend fun createNewCustomer(@Body body: CreateNewCustomerRequest): Customer

    /**
     * The PATCH sends the whole Customer object as its body and returns the updated customer.
     */
    @PATCH("customer-service/v1/customers/{customerId}")
    suspend fun updateCustomer(@Path("customerId") customerId: String, @Body customer: Customer): Customer

    /**
     * Fetching uses a different path prefix from the other calls and returns a response DTO, not
     * the Customer model.
     */
    @GET("customer-service/v1/api/customers/{customerId}")
    suspend fun findByCustomerId(@Path("customerId") customerId: String): CustomerResponse
}
