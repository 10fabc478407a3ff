/*
 * Smooth scroller that aligns the target item with the list's top edge.
 */
package com.eltetix.utils

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class SmoothScrollerTop(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
