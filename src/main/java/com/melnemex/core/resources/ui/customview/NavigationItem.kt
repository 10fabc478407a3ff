/*
 * Builds a navigation row from custom_navigation_item, filling its text and icon from XML
 * attributes and giving it a locked, grayed look when disabled. init reads the attributes into one
 * TypedArray, passes it to each init step, then recycles it.
 */
package com.melnemex.core.resources.ui.customview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melnemex.core.resources.R
import com.melnemex.generic.framework.extension.view.disable
import com.melnemex.generic.framework.extension.view.inflateCustom

class NavigationItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        inflateCustom(R.layout.custom_navigation_item)
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NavigationItem)
            initTv(typedArray)
            // initIv must run before initEnabled, or the chosen image would replace the lock icon
            // that disablePerform sets.
            initIv(typedArray)
            initEnabled(typedArray)
            typedArray.recycle()
        }
    }

    private fun initTv(typedArray: TypedArray) {
        val textId = typedArray.getResourceId(R.styleable.NavigationItem_custom_text, 0)
        // A missing custom_text gives 0, which leaves the layout text unchanged.
        if (textId != 0) {
            findViewById<TextView>(R.id.tv).text = resources.getText(textId)
        }
    }

    private fun initIv(typedArray: TypedArray) {
        findViewById<ImageView>(R.id.iv).setImageResource(typedArray.getResourceId(R.styleable.NavigationItem_custom_image, 0))
    }

    private fun initEnabled(typedArray: TypedArray) {
        // Defaults to true, so only an explicit false locks the row.
        val enabled = typedArray.getBoolean(R.styleable.NavigationItem_custom_enabled, true)
        if (!enabled) {
            disablePerform()
        }
    }

    /**
     * Swaps the icon for ic_lock and paints the text and chevron in DS_Color_Neutral_GrayDark;
     * nothing in this class undoes these changes.
     */
    fun disablePerform() {
        disable()
        findViewById<ImageView>(R.id.iv).setImageResource(R.drawable.ic_lock)
        findViewById<TextView>(R.id.tv).setTextColor(ContextCompat.getColor(context, R.color.DS_Color_Neutral_GrayDark))
        // SRC_IN keeps the chevron's shape and replaces its colours with the gray.
        findViewById<ImageView>(R.id.ivChevron).setColorFilter(
            PorterDuffColorFilter(ContextCompat.getColor(context, R.color.DS_Color_Neutral_GrayDark), PorterDuff.Mode.SRC_IN)
        )
    }

}
