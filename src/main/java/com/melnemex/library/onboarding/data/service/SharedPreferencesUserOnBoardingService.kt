/*
 * Records, for each onboarding flow, whether the user has finished it, as a boolean flag in the
 * injected SharedPreferences. Each flow has a pair of suspend methods: a query that reads its flag
 * and a completion call that sets it to true. Every call switches to Dispatchers.IO before
 * touching preferences. A key that was never written reads as false, so on a fresh install every
 * flow reports as unseen. Nothing in this class clears a flag, so flags only move from false to
 * true.
 */
package com.melnemex.library.onboarding.data.service

import android.content.SharedPreferences
import com.melnemex.library.onboarding.domain.service.UserOnBoardingService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The class keeps no state of its own, so any instances built on the same SharedPreferences object
 * see the same flags.
 */
class SharedPreferencesUserOnBoardingService @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : UserOnBoardingService {

    override suspend fun hasUserSeenSubscriptionOnboarding(): Boolean {
        // The first getBoolean may wait for the preferences file to load from disk, and running it
        // on Dispatchers.IO keeps that wait off the caller's thread.
        return withContext(Dispatchers.IO) {
            sharedPreferences.getBoolean(SUBSCRIPTION_ONBOARDING_SEEN, false)
        }
    }

    override suspend fun completeSubscriptionOnboarding() {
        withContext(Dispatchers.IO) {
            // apply() updates the in-memory values at once and writes to disk in the background
            // without reporting failure, so a read right after this returns true. Calling it when
            // the flag is already true rewrites the same value.
            sharedPreferences.edit().putBoolean(SUBSCRIPTION_ONBOARDING_SEEN, true).apply()
        }
    }

    /**
     * Each remaining pair repeats the subscription pattern and differs only in its key constant.
     */
    override suspend fun hasUserSeenLaundryOnboarding(): Boolean {
        return withContext(Dispatchers.IO) {
            sharedPreferences.getBoolean(LAUNDRY_ONBOARDING_SEEN, false)
        }
    }

    override suspend fun completeLaundryOnboarding() {
        withContext(Dispatchers.IO) {
            sharedPreferences.edit().putBoolean(LAUNDRY_ONBOARDING_SEEN, true).apply()
        }
    }

    override suspend fun hasUserSeenBeautyOnboarding(): Boolean {
        return withContext(Dispatchers.IO) {
            sharedPreferences.getBoolean(BEAUTY_ONBOARDING_SEEN, false)
        }
    }

    override suspend fun completeBeautyOnboarding() {
        withContext(Dispatchers.IO) {
            sharedPreferences.edit().putBoolean(BEAUTY_ONBOARDING_SEEN, true).apply()
        }
    }

    override suspend fun hasUserSeenFitOnboarding(): Boolean {
        return withContext(Dispatchers.IO) {
            sharedPreferences.getBoolean(FIT_ONBOARDING_SEEN, false)
        }
    }

    override suspend fun completeFitOnboarding() {
        withContext(Dispatchers.IO) {
            sharedPreferences.edit().putBoolean(FIT_ONBOARDING_SEEN, true).apply()
        }
    }

    override suspend fun hasUserSeenRelaxOnboarding(): Boolean {
        return withContext(Dispatchers.IO) {
            sharedPreferences.getBoolean(RELAX_ONBOARDING_SEEN, false)
        }
    }

    override suspend fun completeRelaxOnboarding() {
        withContext(Dispatchers.IO) {
            sharedPreferences.edit().putBoolean(RELAX_ONBOARDING_SEEN, true).apply()
        }
    }

    override suspend fun hasUserSeenWorksOnboarding(): Boolean {
        return withContext(Dispatchers.IO) {
            sharedPreferences.getBoolean(WORKS_ONBOARDING_SEEN, false)
        }
    }

    override suspend fun completeWorksOnboarding() {
        withContext(Dispatchers.IO) {
            sharedPreferences.edit().putBoolean(WORKS_ONBOARDING_SEEN, true).apply()
        }
    }

    override suspend fun hasUserSeenQrPaymentOnboarding(): Boolean {
        return withContext(Dispatchers.IO) {
            sharedPreferences.getBoolean(QR_PAYMENT_ONBOARDING_SEEN, false)
        }
    }

    override suspend fun completeQrPaymentOnboarding() {
        withContext(Dispatchers.IO) {
            sharedPreferences.edit().putBoolean(QR_PAYMENT_ONBOARDING_SEEN, true).apply()
        }
    }

    override suspend fun hasUserSeenJeffLegacyOnboarding(): Boolean {
        return withContext(Dispatchers.IO) {
            sharedPreferences.getBoolean(JEFF_LEGACY_ONBOARDING_SEEN, false)
        }
    }

    override suspend fun completeJeffLegacyOnboarding() {
        withContext(Dispatchers.IO) {
            sharedPreferences.edit().putBoolean(JEFF_LEGACY_ONBOARDING_SEEN, true).apply()
        }
    }

    /**
     * Each key string matches its constant's name. Changing a string leaves the old stored value
     * unread, so users would see that onboarding again.
     */
    companion object {
        private const val SUBSCRIPTION_ONBOARDING_SEEN = "SUBSCRIPTION_ONBOARDING_SEEN"
        private const val LAUNDRY_ONBOARDING_SEEN = "LAUNDRY_ONBOARDING_SEEN"
        private const val BEAUTY_ONBOARDING_SEEN = "BEAUTY_ONBOARDING_SEEN"
        private const val FIT_ONBOARDING_SEEN = "FIT_ONBOARDING_SEEN"
        private const val RELAX_ONBOARDING_SEEN = "RELAX_ONBOARDING_SEEN"
        private const val WORKS_ONBOARDING_SEEN = "WORKS_ONBOARDING_SEEN"
        private const val QR_PAYMENT_ONBOARDING_SEEN = "QR_PAYMENT_ONBOARDING_SEEN"
        /**
         * If other code shares this preferences instance, any key equal to one of these would read
         * and overwrite the same flag.
         */
        private const val JEFF_LEGACY_ONBOARDING_SEEN = "JEFF_LEGACY_ONBOARDING_SEEN"
    }
}
