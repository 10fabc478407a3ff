/*
 * Caps the measured height of a LinearLayout at a dp limit, taken from the maxHeight attribute or
 * set in code. onMeasure converts the limit to pixels and passes the parent class an AT_MOST spec
 * in place of the one it received.
 */
package com.melnemex.core.resources.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.melnemex.core.resources.R
import com.melnemex.generic.framework.extension.dpToPx

class MaxHeightLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * A value of zero or less turns the cap off, and an absent attribute leaves it at 0.
     */
    var maxHeightDp: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    init {
        with(context.theme.obtainStyledAttributes(attrs, R.styleable.MaxHeightLinearLayout, 0, 0)) {
            try {
                // getDimension gives pixels; the cap is kept in dp, as onMeasure and callers use it.
                maxHeightDp = getDimension(R.styleable.MaxHeightLinearLayout_maxHeight, 0f) / resources.displayMetrics.density
            } finally {
                recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpecModified = heightMeasureSpec
        if (this.maxHeightDp > 0) {
            val mode = View.MeasureSpec.AT_MOST
            // The dp value is truncated before conversion, so 150.9 dp is capped as 150 dp.
            val maxHeight = context.dpToPx(this.maxHeightDp.toInt())
            // The incoming height spec is dropped entirely, including an EXACTLY size from the
            // parent.
            heightMeasureSpecModified = View.MeasureSpec.makeMeasureSpec(maxHeight, mode)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpecModified)
    }
}
