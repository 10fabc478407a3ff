/*
 * Checkbox sizes; each value equals its ordinal, which the XML index lookup depends on.
 */
package com.melnemex.core.ds.atom.checkbox

enum class CheckBoxVariant(val value: Int) {
    LARGE(0),
    LARGE_WITH_SMALL_TITLE(1),
    SMALL(2),
}
