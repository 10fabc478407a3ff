/*
 * Shows an image with a title and a body text, set from XML attributes in init and later from code
 * through the public text setters. Each text has an Int overload that ignores 0 and a String
 * overload that writes whatever it gets, including null.
 */
package com.melnemex.core.resources.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnemex.core.resources.R
import com.melnemex.generic.framework.extension.view.inflateCustom

class ImageTitleBody constructor(
    context: Context,
    attrs: AttributeSet? = null
): ConstraintLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    init {
        inflateCustom(R.layout.custom_image_title_body)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.ImageTitleBody
            )

            // The image is set without any check, so a missing attribute passes 0 to
            // setImageResource.
            setIv(typedArray.getResourceId(R.styleable.ImageTitleBody_custom_image, 0))
            setTvTitle(typedArray.getResourceId(R.styleable.ImageTitleBody_custom_text_title, 0))
            setTvBody(typedArray.getResourceId(R.styleable.ImageTitleBody_custom_text_body, 0))

            typedArray.recycle()
        }
    }

    private fun setIv(resId: Int) {
        findViewById<ImageView>(R.id.iv).setImageResource(resId)
    }

    /**
     * An id of 0, as returned for a missing XML attribute, leaves the title unchanged.
     */
    fun setTvTitle(@StringRes resId: Int) {
        if (resId != 0) {
            findViewById<TextView>(R.id.tvTitle).text = resources.getText(resId)
        }
    }

    /**
     * Unlike the resource overload, a null value here replaces the current title.
     */
    fun setTvTitle(string: String?) {
        findViewById<TextView>(R.id.tvTitle).text = string
    }

    fun setTvBody(@StringRes resId: Int) {
        if (resId != 0) {
            findViewById<TextView>(R.id.tvBody).text = resources.getText(resId)
        }
    }

    fun setTvBody(string: String?) {
        findViewById<TextView>(R.id.tvBody).text = string
    }
}
