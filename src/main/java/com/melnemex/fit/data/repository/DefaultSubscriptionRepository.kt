/*
 * Handles subscription queries and purchases for the signed-in customer, reading the customer id
 * from UserAccount on each call so callers never pass it. The current subscription uses the local
 * store as a cache in front of the network, while the other operations go straight to the network
 * datasource.
 */
package com.melnemex.fit.data.repository

import arrow.core.Either
import arrow.core.right
import com.melnemex.core.session.data.UserAccount
import com.melnemex.fit.data.datasource.FitSubscriptionNetworkDatasource
import com.melnemex.fit.data.datasource.FitUserStatusLocalDatasource
import com.melnemex.fit.domain.model.CurrentSubscription
import com.melnemex.fit.domain.repository.SubscriptionRepository

internal class DefaultSubscriptionRepository(
    private val networkDatasource: FitSubscriptionNetworkDatasource,
    private val localDatasource: FitUserStatusLocalDatasource,
    private val userAccount: UserAccount
) : SubscriptionRepository {

    override suspend fun getAvailableSubscription(
        providerId: String,
        paymentMethodCode: String,
        couponCode: String?
    ) = networkDatasource.getAvailableSubscription(
        userAccount.customer.id,
        providerId,
        paymentMethodCode,
        couponCode
    )

    /**
     * With forceRefresh false, a local hit returns early and skips the write-back below. A local
     * miss or a forced refresh goes to the network, and a successful network result is saved
     * locally before it is returned.
     */
    override suspend fun getCurrentSubscription(forceRefresh: Boolean): Either<Throwable, CurrentSubscription> {
        return when {
            forceRefresh -> {
                networkDatasource.getCurrentSubscription(userAccount.customer.id)
            }
            else -> {
                when (val subscription = localDatasource.getCurrentSubscription()) {
                    is Either.Right -> return subscription.b.right()
                    is Either.Left -> {
                        networkDatasource.getCurrentSubscription(userAccount.customer.id)
                    }
                }
            }
        }.let { subscription ->
            when (subscription) {
                is Either.Right -> subscription.b.also {
                    // Saving happens only on Right, so a Left is passed through untouched and
                    // leaves the cached value as it was.
                    localDatasource.setCurrentSubscription(it)
                }.right()
                else -> subscription
            }
        }

    }

    override suspend fun createSubscription(
        providerId: String,
        paymentMethodCode: String,
        paymentToken: String?,
        couponCode: String?
    ) = networkDatasource.createSubscription(
        userAccount.customer.id,
        providerId,
        paymentMethodCode,
        paymentToken,
        couponCode
    )

    /**
     * Unlike createSubscription, renewal also sends the existing subscription id ahead of the
     * customer id.
     */
    override suspend fun renewSubscription(
        subscriptionId: String,
        providerId: String,
        paymentMethodCode: String,
        paymentToken: String?,
        couponCode: String?
    ) = networkDatasource.renewSubscription(
        subscriptionId,
        userAccount.customer.id,
        providerId,
        paymentMethodCode,
        paymentToken,
        couponCode
    )
}
