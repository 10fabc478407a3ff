/*
 * Chip style variants; value is the XML attribute integer, equal to position.
 */
package com.melnemex.core.ds.atom.chip

enum class ChipVariant(val value: Int) {
    LIGHT(0), XLIGHT(1), OUTLINE(2)
}
