/*
 * Groups products and subscriptions, each read through an Embedded wrapper from _embedded.
 */
package com.eltetix.data.models

class EmbeddedCustomerSubscription {
    var products: Embedded<EmbeddedProducts>? = null
    var subscriptions: Embedded<EmbeddedSubscriptions>? = null
}
