/*
 * Supplies a constant empty customer id and takes no input.
 */
package com.melnemex.fit.presentation.subscription

internal object CreateSubscriptionDefaultCustomerId : () -> String {
    override fun invoke() = ""
}
