/*
 * Holds one past address search entry, with a numeric rowId beside its string id and a
 * thoroughfare flag.
 */
package com.melnemex.core.data.dto

data class SearchAddressHistoricalDto (
    val rowId: Long,
    val id: String,
    val title: String,
    val subTitle: String,
    val isThoroughfare: Boolean
)
