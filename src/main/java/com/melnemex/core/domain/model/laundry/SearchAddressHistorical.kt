/*
 * Carries one address entry with a row id, a string id, a title and subtitle, and a thoroughfare
 * flag.
 */
package com.melnemex.core.domain.model.laundry

data class SearchAddressHistorical(
    val rowId: Long,
    val id: String,
    val title: String,
    val subTitle: String,
    val isThoroughfare: Boolean
)
