package com.eltetix.data.network.api.firebaseapp

import com.melnemex.core.domain.adapter.JsonBuilder
import com.eltetix.data.network.api.BaseUrlSetting
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit services for the JSON files of the app's Firebase hosting (Countries.json,
 * UrgencyConfiguration.json). These are public files, so no token or client headers are sent.
 */
object ApiServiceFirebaseApp {
    private const val BASE_URL = "https://firebaseapp.example/"

    private val retrofitInstances = HashMap<String, Retrofit>()

    @Synchronized
    fun <T> getService(serviceClass: Class<T>): T {
        val baseUrl = BaseUrlSetting.of(BASE_URL)
        val retrofit = retrofitInstances.getOrPut(baseUrl) {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(JsonBuilder.gson))
                .client(
                    OkHttpClient.Builder()
                        .readTimeout(15, TimeUnit.SECONDS)
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .build()
                )
                .build()
        }
        return retrofit.create(serviceClass)
    }
}
