/*
 * Pairs a product id with a quantity, compared by value.
 */
package com.eltetix.data.models

data class AuthorizationProduct(val quantity: Int,
                                val productId: String)
