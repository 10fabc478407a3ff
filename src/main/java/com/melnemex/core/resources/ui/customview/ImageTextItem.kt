/*
 * Lays out a text and an image from a layout and sets them from XML attributes read through the
 * ImageTextItem styleable. Init reads the typed array only when attributes are present: it applies
 * the text, then the image, then the image width and height, and recycles the array. A view built
 * in code keeps the defaults from the layout.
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
import com.melnemex.generic.framework.extension.view.setHeightLayoutParam
import com.melnemex.generic.framework.extension.view.setWidthLayoutParam

class ImageTextItem constructor(
    context: Context,
    attrs: AttributeSet? = null
): ConstraintLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    init {
        inflateCustom(R.layout.custom_image_text_item)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.ImageTextItem
            )

            initTv(typedArray)
            initIv(typedArray)
            initIvLayoutWidth(typedArray)
            initIvLayoutHeight(typedArray)

            typedArray.recycle()
        }
    }

    private fun initTv(typedArray: TypedArray) {
        val textId = typedArray.getResourceId(R.styleable.ImageTextItem_custom_text, 0)

        // An id of 0 means no text was given, so the text from the layout stays.
        if (textId != 0) {
            findViewById<TextView>(R.id.tv).text = resources.getText(textId)
        }
    }

    private fun initIv(typedArray: TypedArray) {
        // Unlike the text, the image is set even when the id is 0.
        findViewById<ImageView>(R.id.iv).setImageResource(
            typedArray.getResourceId(R.styleable.ImageTextItem_custom_image, 0)
        )
    }

    private fun initIvLayoutWidth(typedArray: TypedArray) {
        val width = typedArray.getDimensionPixelSize(
            R.styleable.ImageTextItem_custom_image_layout_width,
            DEFAULT_LAYOUT_WIDTH
        )
        // The sentinel is 24 px, so an explicit value that resolves to exactly 24 px, such as
        // 24px, is ignored and the size from the layout remains.
        if (width != DEFAULT_LAYOUT_WIDTH) {
            findViewById<ImageView>(R.id.iv).setWidthLayoutParam(width)
        }
    }

    private fun initIvLayoutHeight(typedArray: TypedArray) {
        val height = typedArray.getDimensionPixelSize(
            R.styleable.ImageTextItem_custom_image_layout_height,
            DEFAULT_LAYOUT_HEIGHT
        )
        if (height != DEFAULT_LAYOUT_HEIGHT) {
            findViewById<ImageView>(R.id.iv).setHeightLayoutParam(height)
        }
    }

    companion object {
        /**
         * Both defaults double as "not set" markers for the pixel sizes read in init.
         */
        private const val DEFAULT_LAYOUT_WIDTH = 24
        private const val DEFAULT_LAYOUT_HEIGHT = 24
    }
}
