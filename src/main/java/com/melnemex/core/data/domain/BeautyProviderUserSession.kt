/*
 * Adds a show-order-rating Boolean, with a setter and a getter, to the provider session contract.
 */
package com.melnemex.core.data.domain

interface BeautyProviderUserSession : ProviderUserSession {
    fun setShowOrderRating(show: Boolean)
    fun showOrderRating(): Boolean
}
