/*
 * Holds one address search result, and is Serializable so Java serialization can write it.
 */
package com.melnemex.laundry.domain.model

import java.io.Serializable

data class SearchAddressModel(
    val id: String,
    val title: String?,
    val subTitle: String,
    val isThoroughfare: Boolean
) : Serializable
