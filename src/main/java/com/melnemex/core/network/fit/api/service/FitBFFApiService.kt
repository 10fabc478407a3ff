/*
 * Declares one suspending Retrofit call that fetches a class's attendants; the proxy returns the
 * decoded list or throws HttpException on a non-2xx status.
 */
package com.melnemex.core.network.fit.api.service

import com.melnemex.core.domain.model.fit.response.AttendantResponse
import com.melnemex.core.network.annotation.ServiceName
import com.melnemex.core.network.annotation.ServicePrefix
import retrofit2.http.GET
import retrofit2.http.Path

@ServiceName("platform-apps-bff")
@ServicePrefix("v1")
interface FitBFFApiService {

    /**
     * classId is URL-encoded into the {id} segment.
     */
    @GET("classes/{id}/attendants")
    suspend fun getClassAttendants(@Path("id") classId: String): List<AttendantResponse>
}
