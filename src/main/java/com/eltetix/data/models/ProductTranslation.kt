/*
 * A product's localized name and description, where every field defaults to an empty string.
 */
package com.eltetix.data.models

import java.io.Serializable

data class ProductTranslation(
    val id: String = "",
    val name: String = "",
    val description: String = "",
    val locale: String = ""
) : Serializable
