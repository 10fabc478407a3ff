package com.melnemex.core.resources.ui.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view whose elevation is set in dp, e.g. to lift a map marker while the map moves.
 */
class ElevationImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    fun setElevationDp(elevationDp: Float) {
        elevation = elevationDp * resources.displayMetrics.density
    }
}
