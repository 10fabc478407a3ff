/*
 * An item from custom_titled_item with a title, an image and an optional subtitle, all set from
 * XML attributes in init; after construction, only the subtitle can be changed, through
 * setTvSubtitle.
 */
package com.melnemex.core.resources.ui.customview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnemex.core.resources.R
import com.melnemex.generic.framework.extension.view.inflateCustom

class TitledItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {

    init {
        inflateCustom(R.layout.custom_titled_item)
        attrs?.let {
            // The three init steps share one TypedArray, which is recycled only after all of them
            // have read it.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitledItem)
            initTvTitle(typedArray)
            initIv(typedArray)
            initTvSubtitle(typedArray)
            typedArray.recycle()
        }
    }

    private fun initTvTitle(typedArray: TypedArray) {
        val textId = typedArray.getResourceId(R.styleable.TitledItem_custom_text_title, 0)
        findViewById<TextView>(R.id.tvTitle).text = resources.getText(textId)
    }

    private fun initIv(typedArray: TypedArray) {
        // A missing custom_image gives 0, and setImageResource(0) shows no image.
        findViewById<ImageView>(R.id.iv).setImageResource(typedArray.getResourceId(R.styleable.TitledItem_custom_image, 0))
    }

    private fun initTvSubtitle(typedArray: TypedArray) {
        val textId = typedArray.getResourceId(R.styleable.TitledItem_custom_text_subtitle, 0)
        // The subtitle is optional: 0 leaves the layout text in place.
        if (textId != 0) findViewById<TextView>(R.id.tvSubtitle).text = resources.getText(textId)
    }

    /**
     * null clears the subtitle text.
     */
    fun setTvSubtitle(text: String?) { findViewById<TextView>(R.id.tvSubtitle).text = text }

}
