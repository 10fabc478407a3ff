/*
 * Holds one entry from the sorted product types endpoint: its code and position.
 */
package com.eltetix.ui.ecommerce.data

data class SortedProductTypesApiResponse(
    val code: String,
    val position: Int,
)
