/*
 * Chip hue choices; value is the XML attribute integer, equal to position.
 */
package com.melnemex.core.ds.atom.chip

enum class ChipColor(val value: Int) {
    BLUE(0), GREEN(1), PURPLE(2), RED(3), YELLOW(4)
}
