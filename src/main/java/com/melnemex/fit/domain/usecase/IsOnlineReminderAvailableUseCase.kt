/*
 * Decides whether to offer the online-class reminder: the user must have a free class, must not
 * have used the reminder, and must have a non-empty online link.
 */
package com.melnemex.fit.domain.usecase

import com.melnemex.core.domain.model.fit.FitSubscriptionStatus
import com.melnemex.fit.domain.repository.UserStatusRepository

class IsOnlineReminderAvailableUseCase(
    private val userStatusRepository: UserStatusRepository,
    private val getOnlineClassesLinkUseCase: GetOnlineClassesLinkUseCase
) {
    suspend operator fun invoke(): Boolean {
        // A failed status read becomes null, so the comparison below is false.
        val userStatus = userStatusRepository.getUserStatus(false).orNull()?.subscriptionStatus
        val onlineClassesHasLink = getOnlineClassesLinkUseCase.invoke().orNull()
            ?.isNotEmpty() ?: false
        return userStatus == FitSubscriptionStatus.HAS_FREE_CLASS && !userStatusRepository.onlineReminderUsed && onlineClassesHasLink
    }
}
