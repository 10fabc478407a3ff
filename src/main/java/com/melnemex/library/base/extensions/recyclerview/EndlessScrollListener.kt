/*
 * Calls loadMore on each scroll callback while the last visible item is within visibleThreshold
 * positions of the end of the list.
 */
package com.melnemex.library.base.extensions.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessScrollListener(
    private val visibleThreshold: Int = 3,
    private val loadMore: () -> Unit,
) : RecyclerView.OnScrollListener() {
    private var lastVisibleItemPosition = 0
    private var totalItemCount = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The cast throws if the RecyclerView uses any layout manager other than a
        // LinearLayoutManager.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        totalItemCount = linearLayoutManager.itemCount
        lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
        // With 20 items and a threshold of 3, this fires once the last visible position reaches 18
        // or 19, because 18 + 3 > 20.
        if (lastVisibleItemPosition + visibleThreshold > totalItemCount)
            loadMore()
    }
}
