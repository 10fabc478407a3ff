/*
 * Maps a user status response to FitUserStatus, taking the provider id and status from its user.
 */
package com.melnemex.fit.data.mappers

import com.melnemex.core.domain.model.fit.FitSubscriptionStatus
import com.melnemex.core.domain.model.fit.FitUserStatus
import com.melnemex.core.domain.model.fit.response.UserStatusResponse

internal interface UserStatusApiResponseMapper {

    /**
     * valueOf throws for a status with no matching constant; the network datasource's Either.catch
     * turns that into Left.
     */
    fun UserStatusResponse.toUserStatus() = FitUserStatus(
        providerId = user.providerId,
        subscriptionStatus = FitSubscriptionStatus.valueOf(user.status)
    )
}
