/*
 * Writes the reminder-used flag that IsOnlineReminderAvailableUseCase reads; true makes that check
 * return false.
 */
package com.melnemex.fit.domain.usecase

import com.melnemex.fit.domain.repository.UserStatusRepository

class SetOnlineReminderAvailableUseCase(private val userStatusRepository: UserStatusRepository) {
    operator fun invoke(used: Boolean) {
        userStatusRepository.onlineReminderUsed = used
    }
}
