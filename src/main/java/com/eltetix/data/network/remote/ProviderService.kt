/*
 * Declares Retrofit calls for provider records, provider notification contacts and order
 * authorizations. This interface has no service-name or prefix annotations, so each path spells
 * out its own leading segments, and these differ: provider-service/v1, apps/providers and
 * ecommerce. Contact details can be looked up by order code, order id, a customer's last order or
 * provider id, and all are parsed into ProviderContactDetails.
 */
package com.eltetix.data.network.remote

import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.model.misc.provider.Provider
import com.melnemex.core.network.annotation.EmptyResponse
import com.eltetix.data.models.AUTHORIZATION_STATE
import com.eltetix.data.models.ProviderContactDetails
import com.eltetix.data.network.io.requests.AuthorizationConfirmRequestBody
import com.eltetix.data.network.io.responses.AuthorizationsOrderResponse
import com.eltetix.data.network.io.responses.AuthorizationsResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProviderService {

    @GET("provider-service/v1/api/providers/{providerId}")
    fun findProviderById(@Path("providerId") providerId: String): Call<Provider>

    @GET("provider-service/v1/api/providers/{providerId}/address")
    fun findProviderAddressByProviderId(@Path("providerId") providerId: String): Call<Address>

    @GET("apps/providers/notificationContactDetails/search/findByOrderCode")
    fun getProviderContactDetailByOrderCode(@Query("orderCode") orderCode: String): Call<ProviderContactDetails>

    @GET("apps/providers/notificationContactDetails/search/findByOrderId")
    fun getProviderContactDetailByOrderId(@Query("orderId") orderId: String): Call<ProviderContactDetails>

    @GET("apps/providers/notificationContactDetails/search/findByCustomerLastOrder")
    fun getProviderContactDetailByCustomerId(@Query("customerId") customerId: String): Call<ProviderContactDetails>

    /**
     * The first argument fills the orderId query parameter. Status and projection are sent as text
     * through Retrofit's default toString conversion.
     */
    @GET("ecommerce/authorizations/findAuthorizationsByOrderIdAndStatus")
    fun findAuthorizationsByOrderIdAndStatus(
        @Query("orderId") customerId: String,
        @Query("status") authorizationStatus: AUTHORIZATION_STATE,
        @Query("projection") projection: Projection
    ): Call<AuthorizationsResponse>

    /**
     * Unlike the other contact lookups, this one takes the provider id in the path and adds a
     * projection query.
     */
    @GET("provider-service/v1/api/providers/{providerId}/providerNotificationContactDetails")
    fun getProviderContactDetailByProviderId(
        @Path("providerId") providerId: String,
        @Query("projection") projection: Projection
    ): Call<ProviderContactDetails>

    @GET("provider-service/v1/api/authorizations/search/findAuthorizationsByCustomer")
    fun findAuthorizationsByCustomer(@Query("customerId") customerId: String): Call<AuthorizationsOrderResponse>

    /**
     * Authorizing and denying post the same body type and differ only in the final path segment.
     * Neither declares a response model, hence Call<Any>.
     */
    @POST("provider-service/v1/authorizations/authorized")
    @EmptyResponse
    fun authorizeAuthorization(@Body body: AuthorizationConfirmRequestBody): Call<Any>

    @POST("provider-service/v1/authorizations/noauthorized")
    @EmptyResponse
    fun denyAuthorization(@Body body: AuthorizationConfirmRequestBody): Call<Any>
}
