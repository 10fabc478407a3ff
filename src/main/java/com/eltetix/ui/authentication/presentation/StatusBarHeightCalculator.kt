package com.eltetix.ui.authentication.presentation

import android.content.res.Resources

/**
 * For screens that draw under a transparent status bar and size a spacer view to it.
 */
interface StatusBarHeightCalculator {

    /**
     * The status bar height in pixels, or 0 when the system declares none.
     */
    fun getStatusBarHeight(resources: Resources): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }
}
