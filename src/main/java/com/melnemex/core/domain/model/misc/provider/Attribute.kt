/*
 * Holds one attribute as a name and a string value, with value defaulting to "1".
 */
package com.melnemex.core.domain.model.misc.provider

data class Attribute(
    val attribute: String = "",
    val value: String = "1"
)
