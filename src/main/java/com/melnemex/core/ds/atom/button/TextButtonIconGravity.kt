package com.melnemex.core.ds.atom.button

/**
 * The TextButton gravity type.
 * Determine the button icon gravity:
 *  - START defines by default the value 1.
 *  - END defines by default the value 3.
 */
enum class TextButtonIconGravity(val value: Int) {
    /**
     * value is only the XML index. The actual gravity comes from ICON_GRAVITY_START or
     * ICON_GRAVITY_END in TextButton.
     */
    START(0),
    END(1)
}
