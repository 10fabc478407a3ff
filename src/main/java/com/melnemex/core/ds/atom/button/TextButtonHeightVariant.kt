package com.melnemex.core.ds.atom.button

/**
 * The TextButton height variant type.
 * Determine the button height sizing.
 */
enum class TextButtonHeightVariant(val value: Int) {
    /**
     * value must equal the ordinal, because setAttrs indexes values() with the XML integer.
     */
    BIG(0),
    SMALL(1)
}
