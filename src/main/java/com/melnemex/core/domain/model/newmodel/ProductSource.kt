/*
 * Tells products that come from a subscription apart from platform products.
 */
package com.melnemex.core.domain.model.newmodel

enum class ProductSource {
    SUBSCRIPTION,
    PLATFORM
}
