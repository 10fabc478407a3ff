/*
 * Gson fills this from JSON, mapping the snake_case keys long_name and short_name onto the
 * properties.
 */
package com.melnemex.core.domain.model.newmodel

import com.google.gson.annotations.SerializedName

data class AddressComponent(
    @SerializedName("long_name")
    val longName: String,
    @SerializedName("short_name")
    val shortName: String,
    val types: List<String>
)
