/*
 * Wraps a non-nullable list of product-by-id response objects in one response.
 */
package com.eltetix.data.network.io.responses

data class EmbeddedListOfProducts(val products: List<ResponseObjectProductById>)
