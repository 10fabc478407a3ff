/*
 * Declares the subscription operations: quote an available subscription for a provider and payment
 * method, create or renew one, and read the user's current subscription. Each result carries
 * failures as a Throwable on Either's left. The coupon code always defaults to null, and so does
 * the payment token on creation, so callers can leave them out. On renewal, the payment token has
 * no default and must be passed.
 */
package com.melnemex.fit.domain.repository

import arrow.core.Either
import com.melnemex.core.domain.model.fit.AvailableSubscription
import com.melnemex.core.domain.model.misc.subscription.Subscription
import com.melnemex.fit.domain.model.CurrentSubscription

interface SubscriptionRepository {
    suspend fun getAvailableSubscription(providerId: String, paymentMethodCode: String, couponCode: String? = null): Either<Throwable, AvailableSubscription>

    suspend fun createSubscription(providerId: String, paymentMethodCode: String, paymentToken: String? = null, couponCode: String? = null): Either<Throwable, Subscription>

    suspend fun getCurrentSubscription(forceRefresh: Boolean = false): Either<Throwable, CurrentSubscription>

    /**
     * Unlike createSubscription, the existing subscription id is needed.
     */
    suspend fun renewSubscription(subscriptionId: String, providerId: String, paymentMethodCode: String, paymentToken: String?, couponCode: String? = null): Either<Throwable, Subscription>
}
