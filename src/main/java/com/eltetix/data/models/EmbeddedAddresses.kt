/*
 * Holds a nullable list of Address objects, null until something assigns it.
 */
package com.eltetix.data.models

import com.melnemex.core.domain.model.misc.customer.Address

class EmbeddedAddresses {
    var addresses: ArrayList<Address>? = null
}
