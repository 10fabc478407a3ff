/*
 * Adds a decoration to a RecyclerView that reserves space for the theme's listDivider drawable and
 * paints it below each item except the adapter's last one. getItemOffsets and onDraw use the same
 * last-item test, so the reserved gap and the drawn line stay in step.
 */
package com.melnemex.core.resources.framework

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the theme's list divider under every item of a vertical list except the last one.
 */
fun RecyclerView.addItemDecorationWithoutLastDivider() {
    val attributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
    val divider = attributes.getDrawable(0)
    // The typed array must be recycled after the drawable is read.
    attributes.recycle()
    // If the theme defines no listDivider, no decoration is added.
    divider?.let { addItemDecoration(DividerWithoutLastItemDecoration(it)) }
}

private class DividerWithoutLastItemDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    private fun isLast(view: View, parent: RecyclerView): Boolean =
        parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isLast(view, parent)) outRect.setEmpty() else outRect.set(0, 0, 0, divider.intrinsicHeight)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (isLast(child, parent)) continue
            // The line starts below the child's bottom margin and is intrinsicHeight tall,
            // matching the gap reserved in getItemOffsets.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
