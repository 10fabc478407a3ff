/*
 * Builds a ColorStateList in which the nth state set maps to the nth color.
 */
package com.melnemex.core.ds.utils

import android.content.res.ColorStateList

fun colorStateListOf(vararg mapping: Pair<IntArray, Int>): ColorStateList {
    val (states, colors) = mapping.unzip()
    return ColorStateList(states.toTypedArray(), colors.toIntArray())
}
