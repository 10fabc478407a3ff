/*
 * Builds a row from a layout with a text, a leading image and a chevron image, configured once
 * from the XML attributes it shares with ImageTextItem. Init reads those attributes, applies the
 * text, the image and an optional image size, then recycles the typed array. setDisabled is the
 * only public call, and it switches the row to a disabled look with a replacement image.
 */
package com.melnemex.core.resources.ui.customview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnemex.core.resources.R
import com.melnemex.generic.framework.extension.view.disable
import com.melnemex.generic.framework.extension.view.inflateCustom
import com.melnemex.generic.framework.extension.view.setHeightLayoutParam
import com.melnemex.generic.framework.extension.view.setVisibleOrGone
import com.melnemex.generic.framework.extension.view.setWidthLayoutParam

class ImageTextBoldItem constructor(
    context: Context,
    attrs: AttributeSet? = null
): ConstraintLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    init {
        // Inflation must come first, because every helper below finds its child views with
        // findViewById.
        inflateCustom(R.layout.custom_image_text_bold_item)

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
        // An id of 0 means the attribute is absent, and the text from the layout is then kept.
        val textId = typedArray.getResourceId(R.styleable.ImageTextItem_custom_text, 0)

        if (textId != 0) {
            findViewById<TextView>(R.id.tv).text = resources.getText(textId)
        }
    }

    private fun initIv(typedArray: TypedArray) {
        // There is no zero check here, so a missing image attribute passes 0 straight to
        // setImageResource.
        setImageResource(
            typedArray.getResourceId(R.styleable.ImageTextItem_custom_image, 0)
        )
    }

    private fun initIvLayoutWidth(typedArray: TypedArray) {
        val width = typedArray.getDimensionPixelSize(
            R.styleable.ImageTextItem_custom_image_layout_width,
            DEFAULT_LAYOUT_WIDTH
        )
        // A size equal to the 24 px default counts as unset. For example, 12dp at density 2.0
        // resolves to 24 px, is skipped, and the image keeps the width from the layout.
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

    /**
     * The caller supplies the disabled image. The chevron is dimmed to half opacity rather than
     * hidden, and the text view is passed true through setVisibleOrGone.
     */
    fun setDisabled(@DrawableRes imageResId: Int) {
        disable()
        setTvVisible(true)
        setChevronDisabled()
        setImageResource(imageResId)
    }

    private fun setTvVisible(isVisible: Boolean) {
        findViewById<TextView>(R.id.tv).setVisibleOrGone(isVisible)
    }

    private fun setChevronDisabled() {
        findViewById<ImageView>(R.id.ivChevron).alpha = 0.5F
    }

    private fun setImageResource(@DrawableRes resId: Int) {
        findViewById<ImageView>(R.id.iv).setImageResource(resId)
    }

    companion object {
        /**
         * These values are compared against pixel sizes, not dp, by the layout-size helpers.
         */
        private const val DEFAULT_LAYOUT_WIDTH = 24
        private const val DEFAULT_LAYOUT_HEIGHT = 24
    }
}
