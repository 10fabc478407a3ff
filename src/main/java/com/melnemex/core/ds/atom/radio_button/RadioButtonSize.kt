/*
 * The value of each size equals its ordinal, which RadioButton uses to look it up.
 */
package com.melnemex.core.ds.atom.radio_button

enum class RadioButtonSize (val value: Int) {
    SMALL(0),
    LARGE(1)
}
