/*
 * Builds a MrJeffAmazonService whose responses are decoded as XML and sent through an OkHttp
 * client backed by the injected Cache.
 */
package com.melnemex.core.network.misc

import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

/**
 * Builds the Retrofit service to interact with Amazon server using Retrofit + OkHttp
 */
class MrJeffAmazonServiceBuilder(
    private val cache: Cache
) {
    /**
     * Each call makes a new Retrofit and OkHttpClient; only the Cache is shared between them.
     */
    fun buildService(): MrJeffAmazonService {
        return Retrofit.Builder()
            .baseUrl(com.eltetix.data.network.api.BaseUrlSetting.of(baseUrl))
            .addConverterFactory(SimpleXmlConverterFactory.create())
            .client(buildOkHttpClient())
            .build()
            .create(MrJeffAmazonService::class.java)
    }



    private fun buildOkHttpClient(): OkHttpClient {
        // The client sets only the cache, so HTTP caching headers decide which responses are
        // reused.
        return OkHttpClient.Builder()
            .cache(cache)
            .build()

    }

    companion object {
        private const val baseUrl = "https://resources.example/"
    }

}
