/*
 * Checks minimum text length; a zero or negative length always passes.
 */
package com.melnemex.generic.util.validator

object LengthValidator {
    fun hasAtLeast(text: String, length: Int): Boolean {
        return text.length >= length
    }
}
