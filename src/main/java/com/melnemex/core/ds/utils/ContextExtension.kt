/*
 * Converts dp to pixels from the display density and edits a view's layout params in place, with
 * margins given in dp.
 */
package com.melnemex.core.ds.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import kotlin.math.floor

/**
 * Scales by densityDpi/160 and floors the result: at 420 dpi, 10 dp gives 26.25, so 26 px.
 */
fun Context.dpToPx(dp: Int): Int {
    val displayMetrics = this.resources.displayMetrics
    val dpi = displayMetrics.densityDpi.toFloat()
    val px = dp.toDouble() * (dpi / DisplayMetrics.DENSITY_DEFAULT)
    return floor(px).toInt()
}

fun Context.dip(dp: Int): Int {
    val density = resources.displayMetrics.density
    return floor(dp * density).toInt()
}

fun View.margin(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    // Acts only when the params are MarginLayoutParams; a null argument leaves that side's margin
    // unchanged.
    this.layoutParams<ViewGroup.MarginLayoutParams> {
        left?.run { leftMargin = dpToPx(this) }
        top?.run { topMargin = dpToPx(this) }
        right?.run { rightMargin = dpToPx(this) }
        bottom?.run { bottomMargin = dpToPx(this) }
    }
}

inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
    // A params object of another type is skipped silently.
    if (layoutParams is T) block(layoutParams as T)
}

@Suppress("UNCHECKED_CAST")
inline fun <reified T : ViewGroup.LayoutParams> View.updateLayoutParams(block: T.() -> Unit) {
    // The cast throws if the params are null or not a T; reassigning them afterwards makes the
    // view pick up the change.
    val params = layoutParams as T
    block(params)
    layoutParams = params
}

fun View.dpToPx(dp: Int): Int {
    return this.context.dpToPx(dp)
}
