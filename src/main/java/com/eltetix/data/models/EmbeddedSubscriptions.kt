/*
 * Holds a nullable list of Subscription values; toString prints it, or null when unset.
 */
package com.eltetix.data.models

class EmbeddedSubscriptions {
    var subscriptions: ArrayList<Subscription>? = null

    override fun toString(): String {
        return "EmbeddedSubscriptions(subscriptions=$subscriptions)"
    }
}
