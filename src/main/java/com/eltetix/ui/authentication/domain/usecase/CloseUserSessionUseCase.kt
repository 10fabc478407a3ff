/*
 * Logs the current user out by notifying the COVID dialog service, recording a logout analytics
 * event, unregistering the device token, resetting the cart, and then clearing shared preferences
 * and calling AccountManager.executeLogout. Once handleLogout returns, the preference wipe and
 * executeLogout run whether the first try block succeeds or throws.
 */
package com.eltetix.ui.authentication.domain.usecase

import android.content.Context
import android.content.SharedPreferences
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.eltetix.managers.AccountManager
import com.eltetix.ui.alerts.covid.MainCOVIDDialogService
import com.eltetix.ui.authentication.domain.service.DeviceTokenService
import com.eltetix.ui.checkout.domain.service.CartManagerOperationsAdapter

class CloseUserSessionUseCase(
    private val mainCOVIDDialogService: MainCOVIDDialogService,
    private val deviceTokenService: DeviceTokenService,
    private val eventTracker: AnalyticsTrackerComponent,
    private val cartManagerOperationsAdapter: CartManagerOperationsAdapter,
    private val sharedPreferences: SharedPreferences,
    private val context: Context
) {
    /**
     * isJwtExpired separates a forced logout from a manual one and is passed to both the analytics
     * event and AccountManager.
     */
    suspend operator fun invoke(isJwtExpired: Boolean = false) {
        mainCOVIDDialogService.handleLogout()
        try {
            val customer = AccountManager.customer
            eventTracker.trackEvent(CustomerLogoutEvent(isJwtExpired, customer))
            // Unregistering happens only after a successful retrieval, and a Left from either call
            // is ignored rather than thrown, so it does not skip the cart reset.
            deviceTokenService.retrieveToken()
                .map { deviceTokenService.unregisterToken(it, customer) }
        } catch (exception: Exception) {
            // If reading the customer, tracking the event or handling the token throws, the cart
            // reset is skipped, but the session is still cleared.
            sharedPreferences.edit().clear().apply()
            AccountManager.executeLogout(context, isJwtExpired)
            return
        }

        try {
            cartManagerOperationsAdapter.resetCart()
        } catch (exception: Exception) {
            // A failed cart reset must not prevent the logout
        }
        sharedPreferences.edit().clear().apply()
        AccountManager.executeLogout(context, isJwtExpired)
    }
}
