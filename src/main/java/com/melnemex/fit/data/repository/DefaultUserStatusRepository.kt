/*
 * Exposes the fit user status and two stored flags. The flags are kept only in the local
 * datasource, and the status is read locally first with a network fallback.
 */
package com.melnemex.fit.data.repository

import arrow.core.Either
import arrow.core.right
import com.melnemex.core.domain.model.fit.FitUserStatus
import com.melnemex.fit.data.datasource.FitUserStatusLocalDatasource
import com.melnemex.fit.data.datasource.FitUserStatusNetworkDatasource
import com.melnemex.fit.domain.repository.UserStatusRepository

internal class DefaultUserStatusRepository(
    val networkDatasource: FitUserStatusNetworkDatasource,
    val localDatasource: FitUserStatusLocalDatasource
) : UserStatusRepository {

    /**
     * Network results are not written back here, unlike in the subscription repository, so callers
     * must use setUserStatus to fill the local copy that later non-forced reads return.
     */
    override suspend fun getUserStatus(forceRefresh: Boolean) =
        when {
            forceRefresh -> {
                networkDatasource.getUserStatus()
            }
            else -> {
                when (val userStatus = localDatasource.getUserStatus()) {
                    is Either.Right -> userStatus.b.right()
                    is Either.Left -> {
                        networkDatasource.getUserStatus()
                    }
                }
            }
        }

    override suspend fun setUserStatus(userStatus: FitUserStatus) {
        localDatasource.setUserStatus(userStatus)
    }

    /**
     * Each read and write of this property goes straight to local storage, with no in-memory copy.
     */
    override var subscribed: Boolean
        get() = localDatasource.getSubscribed()
        set(value) {
            localDatasource.setSubscribed(value)
        }

    override fun clearSubscribed() {
        localDatasource.clearSubscribed()
    }

    override var onlineReminderUsed: Boolean
        get() = localDatasource.getOnlineReminderUsed()
        set(value) {
            localDatasource.setOnlineReminderUsed(value)
        }
}
