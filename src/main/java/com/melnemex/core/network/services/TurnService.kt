/*
 * Declares the suspend Retrofit endpoints for a customer's turns with a provider: creating,
 * reading the current turn or waiting time, cancelling and rescheduling. Every call except the two
 * waiting-time reads returns the resulting Turn. A non-2xx reply surfaces as an exception thrown
 * from the suspend call, not as a returned value.
 */
package com.melnemex.core.network.services

import com.melnemex.core.domain.model.beauty.turn.CancelTurn
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.turn.Turn
import com.melnemex.core.network.dto.TurnWaitingTimeResponse
import com.melnemex.core.network.dto.TurnWithServicesRequest
import com.melnemex.core.network.dto.UpdateTurnForLaterBody
import com.melnemex.core.network.dto.UpdateTurnForNowBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TurnService {

    /**
     * Unlike the other endpoints, this one goes to platform-apps-bff and sends the chosen services
     * as a JSON body. Retrofit leaves a null bookedDate out of the query string.
     */
    @POST("platform-apps-bff/v1/turns/{customerId}/{providerId}")
    suspend fun createTurnWithBody(@Path("customerId") customerId: String,
                                   @Path("providerId") providerId: String,
                                   @Query("bookedDate") bookedDate: String?,
                                   @Body turn: TurnWithServicesRequest): Turn

    /**
     * Same path shape as createTurnWithBody but on platform-turn-service, with no body, and
     * bookedDate is always sent.
     */
    @POST("platform-turn-service/v1/turns/{customerId}/{providerId}")
    suspend fun createTurn(@Path("customerId") customerId: String,
                                   @Path("providerId") providerId: String,
                                   @Query("bookedDate") bookedDate: String): Turn

    /**
     * businessCode is written from the BusinessType value through Retrofit's string conversion.
     */
    @GET("platform-turn-service/v1/turns/current/provider/{providerId}")
    suspend fun getCurrentTurn(@Path("providerId") providerId: String,
                               @Query("businessCode") business: BusinessType): Turn

    @GET("platform-turn-service/v1/turns/current/customer/me")
    suspend fun getMyTurn(@Query("businessCode") business: BusinessType): Turn

    @GET("platform-turn-service/v1/turns/remaining-time/customer/me/{providerId}")
    suspend fun getCustomerWaitingTime(@Path("providerId") providerId: String): TurnWaitingTimeResponse

    // Remaining waiting time at the provider
    @GET("platform-turn-service/v1/turns/remaining-time/provider/{providerId}")
    suspend fun getProviderWaitingTime(@Path("providerId") providerId: String): TurnWaitingTimeResponse

    @POST("platform-turn-service/v1/turns/cancel/{turnId}")
    suspend fun cancelTurn(@Path("turnId") turnId: String,
                                   @Body cancelTurn: CancelTurn): Turn

    /**
     * Shares its path with cancelTurn; the only difference is that no CancelTurn body is sent.
     */
    @POST("platform-turn-service/v1/turns/cancel/{turnId}")
    suspend fun cancelTurnWithoutBody(@Path("turnId") turnId: String): Turn

    @POST("platform-turn-service/v1/turns/update/{turnId}")
    suspend fun updateTurnForNow(@Path("turnId") turnId: String,
                                 @Body updateTurnForNowBody: UpdateTurnForNowBody): Turn

    /**
     * Same path as updateTurnForNow, but sent as PUT with the later-booking body.
     */
    @PUT("platform-turn-service/v1/turns/update/{turnId}")
    suspend fun updateTurnForLater(@Path("turnId") turnId: String,
                                   @Body updateTurnForLaterBody: UpdateTurnForLaterBody): Turn

}
