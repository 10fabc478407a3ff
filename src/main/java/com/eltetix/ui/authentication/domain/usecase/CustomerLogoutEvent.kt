/*
 * Builds the CUSTOMER_LOGOUT analytics event, whose Source parameter is JWT for an expired-token
 * logout and MANUAL otherwise, alongside the customer's id.
 */
package com.eltetix.ui.authentication.domain.usecase

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent
import com.melnemex.core.domain.model.misc.customer.Customer

internal class CustomerLogoutEvent(isJwtExpired: Boolean, customer: Customer) : SegmentAndFirebaseEvent {
    override val name: String = "CUSTOMER_LOGOUT"
    override val parameters: Map<String, Any> = mapOf(
        "Source" to if (isJwtExpired) "JWT" else "MANUAL",
        "Customer Id" to customer.id
    )
}
