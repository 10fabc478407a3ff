/*
 * Declares Retrofit calls for a customer's addresses and profile. The address calls return Call
 * objects that send nothing until the caller runs execute or enqueue. updateCustomer is a suspend
 * function that returns the decoded Customer or throws.
 */
package com.melnemex.core.network.services

import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.model.misc.customer.Customer
import com.melnemex.core.network.annotation.ServiceName
import com.melnemex.core.network.annotation.ServicePrefix
import com.melnemex.core.network.dto.AddressResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

@ServiceName("customer-service")
@ServicePrefix("v1")
interface CustomerService {
    /**
     * countryCode is sent as a query parameter alongside the customerId path segment.
     */
    @GET("customers/{customerId}/addresses")
    fun getAddresses(
        @Path("customerId") customerId: String,
        @Query("countryCode") countryCode: String
    ): Call<AddressResponse>

    @POST("customers/{customerId}/addresses")
    fun createAddress(
        @Path("customerId") customerId: String,
        @Body address: Address
    ): Call<Address>

    /**
     * Targets a path keyed only by addressId, unlike updateAddress, which also needs the
     * customerId and uses PUT.
     */
    @PATCH("api/addresses/{addressId}")
    fun updateAddressOld(@Path("addressId") addressId: String, @Body address: Address): Call<Address>

    @PUT("customers/{customerId}/addresses/{addressId}")
    fun updateAddress(
        @Path("customerId") customerId: String,
        @Path("addressId") addressId: String,
        @Body address: Address
    ): Call<Address>

    /**
     * Call<Void> discards any body, so success is read from the response status alone.
     */
    @DELETE("customers/{customerId}/addresses/{addressId}")
    fun deleteAddress(
        @Path("customerId") customerId: String,
        @Path("addressId") addressId: String
    ): Call<Void>

    @PATCH("customers/{customerId}/addresses/{addressId}/default")
    fun setDefaultAddress(
        @Path("customerId") customerId: String,
        @Path("addressId") addressId: String
    ): Call<Void>

    /**
     * PATCH sends the whole Customer object as the body and returns the decoded Customer.
     */
    @PATCH("customers/{customerId}")
    suspend fun updateCustomer(
        @Path("customerId") customerId: String,
        @Body customer: Customer
    ): Customer
}
