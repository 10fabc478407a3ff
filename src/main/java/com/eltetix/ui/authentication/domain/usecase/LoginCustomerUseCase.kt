/*
 * Completes a customer login or registration by fetching the device push token, registering it for
 * the customer, then sending the customer's identity, locale, country, notification setting and
 * registration flag to analytics. Any Left from the token steps skips the rest and is returned; on
 * success the customer passed in is returned.
 */
package com.eltetix.ui.authentication.domain.usecase

import androidx.core.app.NotificationManagerCompat
import arrow.core.Either
import arrow.core.flatMap
import arrow.core.extensions.either.monad.flatTap
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.domain.model.misc.customer.Customer
import com.melnemex.core.domain.model.newmodel.LocaleTag
import com.melnemex.core.domain.session.UserSession
import com.melnemex.library.localization.LocalizationService
import com.eltetix.ui.authentication.domain.service.DeviceTokenService
import com.eltetix.zzz.framework.util.ContextContainer
import org.koin.core.KoinComponent
import org.koin.core.inject

class LoginCustomerUseCase(
    private val deviceTokenService: DeviceTokenService,
    private val localizationService: LocalizationService,
    private val userSession: UserSession
) : KoinComponent {
    suspend operator fun invoke(
        customer: Customer,
        isRegistration: Boolean
    ): Either<Throwable, Customer> {
        val localeTag: LocaleTag = localizationService.getLocaleTagForCurrentLanguage()
        // A lazy Koin delegate, so it is only resolved when the analytics step reads it, and only
        // after both token steps succeed.
        val contextContainer: ContextContainer by inject()
        // flatTap runs the analytics call but keeps the registration result as the value, which
        // the final map then replaces with the customer.
        return deviceTokenService.retrieveToken()
            .flatMap { token -> deviceTokenService.registerToken(token, customer) }
            .flatTap { token ->
                AnalyticsManager.identifyCustomer(
                    customer.id,
                    customer.fullName,
                    customer.email,
                    customer.phoneNumber ?: "",
                    localeTag.toString(),
                    userSession.countryCode,
                    NotificationManagerCompat.from(contextContainer.context)
                        .areNotificationsEnabled(),
                    isRegistration,
                    token
                )

                // The analytics step never produces a Left itself.
                Either.right(Unit)
            }.flatTap {
                Either.right(Unit)
            }.map { customer }
    }
}
