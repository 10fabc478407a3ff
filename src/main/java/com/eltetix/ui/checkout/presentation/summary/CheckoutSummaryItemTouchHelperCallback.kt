/*
 * ItemTouchHelper callback for the checkout summary list that allows left swipes only and no
 * dragging. onSwiped hands the row's adapter position to the caller's lambda. onChildDraw paints
 * the error-colour background under the exposed part of the row before the default drawing moves
 * the row itself.
 */
package com.eltetix.ui.checkout.presentation.summary

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.melnemex.R

/**
 * Swiping a summary row to the left hands its adapter position to [onSwipedAt]; the row is drawn
 * over a red background while it moves.
 */
class CheckoutSummaryItemTouchHelperCallback(
    context: Context,
    private val onSwipedAt: (Int) -> Unit
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * Created once and given new bounds on every frame, so drawing does not allocate.
     */
    private val background = ColorDrawable(ContextCompat.getColor(context, R.color.DSM_Color_Error_Medium))

    /**
     * No drag directions were registered, so returning false only refuses any move.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // adapterPosition can be RecyclerView.NO_POSITION (-1) if the row leaves the adapter
        // during the animation; the lambda receives it unchanged.
        onSwipedAt(viewHolder.adapterPosition)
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
        val itemView = viewHolder.itemView
        // dX is negative for a left swipe, so the left edge is right + dX: for a row ending at
        // x=1000 and dX=-300, the background fills x 700 to 1000.
        background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
        background.draw(c)
        // Called after the background is drawn, so the row is painted on top of it.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
