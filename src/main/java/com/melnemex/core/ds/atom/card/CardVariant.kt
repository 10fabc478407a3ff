/*
 * Card styles; each value equals its ordinal, as Card's XML index lookup requires.
 */
package com.melnemex.core.ds.atom.card

enum class CardVariant(val value: Int) {
    FLAT(0),
    SMALL(1),
    MEDIUM(2),
    LARGE(3)
}
