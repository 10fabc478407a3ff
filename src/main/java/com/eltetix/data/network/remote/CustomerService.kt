/*
 * Retrofit calls for customer accounts: signup, profile update and lookup, the profile image,
 * addresses, the preferred provider, device registration, and JWT generation by email, by social
 * source or by refresh. The token calls return a plain string map, so callers read the token
 * fields by key. Methods that return Call<Void> discard any body, and nothing is sent until a Call
 * is executed or enqueued.
 */
package com.eltetix.data.network.remote

import com.melnemex.core.domain.model.misc.customer.Customer
import com.melnemex.core.network.annotation.EmptyResponse
import com.melnemex.core.network.annotation.ServiceName
import com.melnemex.core.network.annotation.ServicePrefix
import com.eltetix.data.network.io.responses.AddressResponse
import com.eltetix.data.network.io.responses.CustomerImageResponse
import com.eltetix.ui.authentication.data.dto.request.CreateNewCustomerRequest
import com.eltetix.ui.authentication.data.dto.request.LoginEmailPasswordRequest
import com.eltetix.ui.authentication.data.dto.request.RegisterDeviceTokenLegacyRequest
import com.eltetix.ui.authentication.data.dto.request.SocialSignUpRequest
import com.eltetix.ui.authentication.domain.model.SocialSignUpSource

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@ServiceName("customer-service")
@ServicePrefix("v1")
interface CustomerService {

    /**
     * This PATCH has no body: both ids travel in the path, and the response body is ignored.
     */
    @PATCH("customers/{customerId}/providers/{providerId}/preferred")
    fun registerPreferredProvider(@Path("customerId") customerId: String, @Path("providerId") providerId: String): Call<Void>

    @PATCH("customers/{customerId}")
    fun updateCustomer(@Path("customerId") customerId: String,
                       @Body customer: Customer): Call<Customer>

    @POST("customers/signup")
    fun register(@Body customer: CreateNewCustomerRequest): Call<Customer>

    @GET("customers/{customerId}/image")
    fun image(@Path("customerId") customerId: String): Call<CustomerImageResponse>

    /**
     * This call is also bodyless and sends only the customer id, unlike image, which reads a
     * CustomerImageResponse from the same path.
     */
    @PATCH("customers/{customerId}/image")
    fun imageRefresh(@Path("customerId") customerId: String): Call<Void>

    @GET("password/reset")
    @EmptyResponse
    fun forgotPassword(@Query("email") email: String): Call<Any>

    @GET("customers/{customerId}/addresses")
    fun getAddresses(@Path("customerId") customerId: String, @Query("countryCode") countryCode: String): Call<AddressResponse>

    /**
     * Registers the device under the customer path, whereas DeviceService registers it through the
     * platform device endpoint.
     */
    @POST("customers/{customerId}/devices")
    fun registerCustomerDevice(@Path("customerId") customerId: String, @Body registerDeviceTokenLegacy: RegisterDeviceTokenLegacyRequest): Call<HashMap<String, String>>

    @DELETE("customers/{customerId}/devices/{firebaseInstanceId}")
    fun unregisterCustomerDevice(@Path("customerId") customerId: String, @Path("firebaseInstanceId") firebaseInstanceId: String): Call<Void>

    @GET("api/customers/{customerId}")
    fun findByCustomerId(@Path("customerId") customerId: String, @Query("projection") projection: Projection): Call<Customer>

    @POST("auth/jwt/generate/mail")
    fun generateToken(@Body loginBody: LoginEmailPasswordRequest): Call<HashMap<String, String>>

    /**
     * Retrofit turns the SocialSignUpSource value into the path segment through its string
     * conversion, which is toString by default.
     */
    @POST("auth/jwt/generate/social/{source}")
    fun generateTokenSocial(@Path("source") source: SocialSignUpSource,
                            @Body signInDetails: SocialSignUpRequest): Call<HashMap<String, String>>

    /**
     * Takes no parameters, so this method adds nothing to the request beyond the fixed path.
     */
    @POST("auth/jwt/refresh")
    fun refreshToken(): Call<HashMap<String, String>>
}
