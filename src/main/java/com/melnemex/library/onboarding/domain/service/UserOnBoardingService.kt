/*
 * Declares, for each onboarding kind, a check of whether the user has seen it and a call that
 * marks it complete. All methods are suspend functions, so they must be called from a coroutine;
 * the storage behind these flags is left to implementations.
 */
package com.melnemex.library.onboarding.domain.service

interface UserOnBoardingService {

    suspend fun hasUserSeenJeffLegacyOnboarding(): Boolean
    suspend fun completeJeffLegacyOnboarding()

    suspend fun hasUserSeenQrPaymentOnboarding(): Boolean
    suspend fun completeQrPaymentOnboarding()

    suspend fun hasUserSeenSubscriptionOnboarding(): Boolean
    suspend fun completeSubscriptionOnboarding()

    suspend fun hasUserSeenLaundryOnboarding(): Boolean
    suspend fun completeLaundryOnboarding()

    suspend fun hasUserSeenBeautyOnboarding(): Boolean
    suspend fun completeBeautyOnboarding()

    suspend fun hasUserSeenFitOnboarding(): Boolean
    suspend fun completeFitOnboarding()

    suspend fun hasUserSeenRelaxOnboarding(): Boolean
    suspend fun completeRelaxOnboarding()

    suspend fun hasUserSeenWorksOnboarding(): Boolean
    suspend fun completeWorksOnboarding()

}
