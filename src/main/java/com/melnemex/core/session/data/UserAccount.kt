package com.melnemex.core.session.data

import com.melnemex.core.domain.model.misc.customer.Customer

interface UserAccount {
    /**
     * The logged customer; mutable, so a login or profile update replaces it.
     */
    var customer: Customer
}
