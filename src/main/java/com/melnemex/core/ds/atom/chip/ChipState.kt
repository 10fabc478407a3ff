/*
 * Chip interaction modes; value is the XML attribute integer, equal to position.
 */
package com.melnemex.core.ds.atom.chip

enum class ChipState(val value: Int) {
    NOT_INTERACTIVE(0),
    INTERACTIVE(1),
    DISABLED(2)
}
