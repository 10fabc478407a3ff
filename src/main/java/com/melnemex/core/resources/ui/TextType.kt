/*
 * Serializable text weights that renderText maps to styles. Each readResolve returns the existing
 * object, so a deserialized value stays the same instance and still matches in when checks.
 */
package com.melnemex.core.resources.ui

import java.io.Serializable

sealed class TextType : Serializable {
    object Regular : TextType() {
        private fun readResolve(): Any = Regular
    }
    object Bold : TextType() {
        private fun readResolve(): Any = Bold
    }
    object BigBold : TextType() {
        private fun readResolve(): Any = BigBold
    }
}
