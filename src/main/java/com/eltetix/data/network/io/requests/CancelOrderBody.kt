/*
 * Immutable payload holding a free-text cancel message and a list of cancellationCategories
 * strings.
 */
package com.eltetix.data.network.io.requests

data class CancelOrderBody(
    val message: String,
    val cancellationCategories: List<String>
)
