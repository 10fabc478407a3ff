/*
 * Holds a nullable list of SubscriptionType values; toString prints the list, or null when unset.
 */
package com.eltetix.data.models

class EmbeddedSubscriptionTypes {
    var subscriptionTypes: ArrayList<SubscriptionType>? = null

    override fun toString(): String {
        return "EmbeddedSubscriptionTypes(subscriptionTypes=$subscriptionTypes)"
    }
}
