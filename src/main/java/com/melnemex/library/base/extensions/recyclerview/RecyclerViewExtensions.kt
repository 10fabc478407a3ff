/*
 * Adds a RecyclerView helper that runs a callback each time scrolling settles into the idle state.
 */
package com.melnemex.library.base.extensions.recyclerview

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.onStopScrollListener(listener: () -> Unit) {
  addOnScrollListener(object : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      super.onScrollStateChanged(recyclerView, newState)
      // Dragging and settling states are ignored.
      if (newState == RecyclerView.SCROLL_STATE_IDLE) {
        listener()
      }
    }
  })
}
