/*
 * Wraps a non-nullable list of subscription-type products in one response object.
 */
package com.eltetix.data.network.io.responses

import com.eltetix.data.models.SubscriptionsTypeProduct

data class EmbeddedListOfSubscriptionTypeProducts(val subscriptionTypeProducts: List<SubscriptionsTypeProduct>)
