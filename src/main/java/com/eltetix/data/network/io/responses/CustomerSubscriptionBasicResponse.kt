/*
 * Holds subscriptions as one non-null string rather than a list.
 */
package com.eltetix.data.network.io.responses

class CustomerSubscriptionBasicResponse(
    val subscriptions: String
)
