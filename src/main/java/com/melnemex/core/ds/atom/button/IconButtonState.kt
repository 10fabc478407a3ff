package com.melnemex.core.ds.atom.button

/**
 * Determines the button state.
 */
enum class IconButtonState(val value: Int) {
    /**
     * value must equal the ordinal, because setAttrs indexes values() with the XML integer.
     */
    ENABLED(0),
    DISABLED(1)
}
