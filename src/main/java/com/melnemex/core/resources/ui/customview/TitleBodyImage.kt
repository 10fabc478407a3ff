/*
 * A title-and-body block with an image, built from custom_title_body_image; XML attributes and the
 * public setters fill the same three views.
 */
package com.melnemex.core.resources.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnemex.core.resources.R
import com.melnemex.generic.framework.extension.view.inflateCustom

class TitleBodyImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    init {
        inflateCustom(R.layout.custom_title_body_image)
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBodyImage)
            setTvTitle(typedArray.getResourceId(R.styleable.TitleBodyImage_custom_text_title, 0))
            setTvBody(typedArray.getResourceId(R.styleable.TitleBodyImage_custom_text_body, 0))
            // Unlike the text setters, setIv receives 0 when the attribute is missing and passes
            // it straight on.
            setIv(typedArray.getResourceId(R.styleable.TitleBodyImage_custom_image, 0))
            typedArray.recycle()
        }
    }

    fun setTvTitle(textId: Int) {
        if (textId != 0) { findViewById<TextView>(R.id.tvTitle).text = resources.getText(textId) }
    }
    fun setTvTitle(text: String?) { findViewById<TextView>(R.id.tvTitle).text = text }

    /**
     * Ignores 0, so a body left out in XML keeps the layout text.
     */
    fun setTvBody(textId: Int) {
        if (textId != 0) { findViewById<TextView>(R.id.tvBody).text = resources.getText(textId) }
    }
    /**
     * Passing null clears the body text.
     */
    fun setTvBody(text: String?) { findViewById<TextView>(R.id.tvBody).text = text }

    /**
     * There is no zero check here: setIv(0) leaves the ImageView with no drawable.
     */
    fun setIv(imageResId: Int) { findViewById<ImageView>(R.id.iv).setImageResource(imageResId) }
}
