/*
 * Holds the ResponseObjectProductById items that a response embeds under products.
 */
package com.eltetix.data.network.remote

data class EmbeddedListOfProducts(
        val products: List<ResponseObjectProductById>
)
