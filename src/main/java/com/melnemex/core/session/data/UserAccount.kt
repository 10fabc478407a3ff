package com.melnemex.core.session.data

import com.melnemex.core.domain.model.misc.customer.Customer

interface UserAccount {
    /**
     * Nullable and mutable, so readers must handle a missing customer.
     */
    var customer: Customer?
}
