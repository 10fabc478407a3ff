/*
 * Immutable country record with its phone prefix and flag, Java-serializable.
 */
package com.melnemex.core.domain.model.misc

import java.io.Serializable

data class CountryPhonePrefix(
    val id: String,
    val nameCountry: String,
    val phonePrefix: String,
    val flag: String
) : Serializable
