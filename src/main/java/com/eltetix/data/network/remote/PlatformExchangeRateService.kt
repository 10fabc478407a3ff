/*
 * Declares one Retrofit POST that sends an ExchangeRateBody to convert and parses the reply into
 * the same ExchangeRateBody type.
 */
package com.eltetix.data.network.remote

import com.melnemex.core.network.annotation.ServiceName
import com.melnemex.core.network.annotation.ServicePrefix
import com.eltetix.data.network.io.requests.ExchangeRateBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

@ServiceName("platform-exchange-rate-service")
@ServicePrefix("v1")
interface PlatformExchangeRateService {
    @POST("convert")
    fun convert(@Body body: ExchangeRateBody) : Call<ExchangeRateBody>
}
