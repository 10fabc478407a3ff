/*
 * Wraps a non-nullable list of subscription types in one response object.
 */
package com.eltetix.data.network.io.responses

import com.eltetix.data.models.SubscriptionType

data class EmbeddedListOfSubscriptionType(val subscriptionTypes: List<SubscriptionType>)
