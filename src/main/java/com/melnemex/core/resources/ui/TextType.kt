package com.melnemex.core.resources.ui

/**
 * Adding a subtype requires a new branch in renderText's exhaustive when.
 */
sealed class TextType {
    object Regular : TextType()
    object Bold : TextType()
    object BigBold : TextType()
}
