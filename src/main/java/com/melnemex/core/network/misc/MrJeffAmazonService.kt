/*
 * Declares one suspending Retrofit call that fetches a ResourceStrings document addressed by build
 * version, build type and language.
 */
package com.melnemex.core.network.misc

import com.melnemex.core.network.dto.ResourceStrings
import retrofit2.http.GET
import retrofit2.http.Path

interface MrJeffAmazonService {

    /**
     * Parameter order differs from path order: languageStrings comes first here but last in the
     * URL.
     */
    @GET("android/{buildVersion}/{buildType}/{languageStrings}")
    suspend fun getRemoteResourceStrings(
        @Path("languageStrings") languageStrings: String,
        @Path("buildVersion") buildVersion: String,
        @Path("buildType") buildType: String
    ): ResourceStrings
}
