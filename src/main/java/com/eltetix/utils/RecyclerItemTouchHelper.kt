/*
 * Swipe callback in which selection, drawing and reset each go to viewForeground when the holder
 * is an ItemTouchViewHolder with a non-null foreground. Any other holder gets the default
 * whole-row handling, except on selection, where it gets nothing at all. A completed swipe reaches
 * the listener with its direction and position.
 */
package com.eltetix.utils

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe-to-delete for lists whose rows are ItemTouchViewHolders: only the row's viewForeground
 * moves, uncovering its background, and a finished swipe is handed to the listener with the row's
 * position.
 */
class RecyclerItemTouchHelper(
    dragDirs: Int,
    swipeDirs: Int,
    private val listener: RecyclerItemTouchHelperListener
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    interface RecyclerItemTouchHelperListener {
        fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = true

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The position is read when the swipe completes. If the holder no longer maps to an
        // adapter item, RecyclerView's NO_POSITION (-1) is passed on unchanged.
        listener.onSwiped(viewHolder, direction, viewHolder.adapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        (viewHolder as? ItemTouchViewHolder)?.viewForeground?.let { getDefaultUIUtil().onSelected(it) }
    }

    /**
     * With a foreground, let yields Unit and super is skipped. Without one, the chain is null and
     * super resets the whole row.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ItemTouchViewHolder)?.viewForeground?.let { getDefaultUIUtil().clearView(it) }
            ?: super.clearView(recyclerView, viewHolder)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val foreground = (viewHolder as? ItemTouchViewHolder)?.viewForeground
        if (foreground != null) {
            // Only the foreground is offset by dX and dY, so the background underneath stays in
            // place.
            getDefaultUIUtil().onDraw(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive)
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }
}
