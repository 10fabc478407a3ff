/*
 * Fetches the user status from the API service and maps it to FitUserStatus, with any exception
 * from the call or the mapping captured as Left.
 */
package com.melnemex.fit.data.datasource

import arrow.core.Either
import com.melnemex.core.network.fit.api.service.FitClassApiService
import com.melnemex.fit.data.mappers.UserStatusApiResponseMapper

internal class FitUserStatusNetworkDatasource(
    private val apiService: FitClassApiService
) : UserStatusApiResponseMapper {

    suspend fun getUserStatus() = Either.catch {
        val userStatusResponse = apiService.getUserStatus()
        userStatusResponse.toUserStatus()
    }
}
