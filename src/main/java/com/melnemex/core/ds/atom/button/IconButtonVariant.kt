package com.melnemex.core.ds.atom.button

/**
 * Determines the IconButton variant type.
 */
enum class IconButtonVariant(val value: Int) {
    /**
     * value must equal the ordinal, because setAttrs indexes values() with the XML integer.
     */
    PRIMARY(0),
    SECONDARY(1)
}
