/*
 * Exposes mutable subscribed and onlineReminderUsed flags and a clearSubscribed call, plus
 * suspending reads and writes of the user's status, where reads return Either.
 */
package com.melnemex.fit.domain.repository

import arrow.core.Either
import com.melnemex.core.domain.model.fit.FitUserStatus

interface UserStatusRepository {
    var subscribed: Boolean

    var onlineReminderUsed: Boolean

    fun clearSubscribed()

    suspend fun getUserStatus(forceRefresh: Boolean): Either<Throwable, FitUserStatus>

    suspend fun setUserStatus(userStatus: FitUserStatus)
}
