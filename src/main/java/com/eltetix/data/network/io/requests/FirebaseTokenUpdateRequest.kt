/*
 * Pairs an environment, a token and a customer id with an info map that setInfo fills from a
 * Customer.
 */
package com.eltetix.data.network.io.requests

import com.melnemex.core.domain.model.misc.customer.Customer

data class FirebaseTokenUpdateRequest(
    val env: String,
    val token: String,
    val customerId: String,
) {
    /**
     * Because info is declared in the class body, it is left out of equals, hashCode, toString and
     * copy, and a copy starts with an empty map.
     */
    val info: HashMap<String, String> = hashMapOf()
    /**
     * Overwrites the three keys in place and returns this, so the call can be chained right after
     * the constructor.
     */
    fun setInfo(customer: Customer): FirebaseTokenUpdateRequest {
        info["username"] = customer.fullName
        info["id"] = customer.id
        info["email"] = customer.email
        return this
    }
}
