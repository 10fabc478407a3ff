/*
 * Compound view that inflates a layout holding a subtitle and a body TextView, then fills them
 * from XML attributes at construction or later through the two setters. The init block must call
 * inflateCustom with the layout before reading attributes, because the attribute readers find
 * tvSubtitle and tvBody by id. If no AttributeSet is given, both texts keep whatever the layout
 * supplies.
 */
package com.melnemex.core.resources.ui.customview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.melnemex.core.resources.R
import com.melnemex.generic.framework.extension.view.inflateCustom

/**
 * 如果有新的屬性，需要到 values 裡自定義
 */
class Bullet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * 與 setXXX 效果相同
     */
    init {
        inflateCustom(R.layout.custom_bullet)

        attrs?.let {
            with(context.obtainStyledAttributes(attrs, R.styleable.Bullet)) {
                initTvSubtitle(this)
                initTvBody(this)

                recycle()
            }
        }
    }

    private fun initTvSubtitle(attrs: TypedArray) {
        val resTvSubtitle = attrs.getResourceId(R.styleable.Bullet_custom_text_subtitle, 0)
        // A result of 0 is the default passed to getResourceId and means the attribute was not
        // set, so the layout's own text is left in place.
        if(resTvSubtitle != 0) {
            findViewById<TextView>(R.id.tvSubtitle).text = resources.getText(resTvSubtitle)
        }
    }

    private fun initTvBody(attrs: TypedArray) {
        val resTvBody = attrs.getResourceId(R.styleable.Bullet_custom_text_body, 0)
        if(resTvBody != 0) {
            findViewById<TextView>(R.id.tvBody).text = resources.getText(resTvBody)
        }
    }

    /**
     * Can be called at any time after construction and overrides any text set from XML.
     */
    fun setTvSubtitleText(@StringRes res: Int) {
        findViewById<TextView>(R.id.tvSubtitle).setText(res)
    }

    fun setTvBodyText(@StringRes res: Int) {
        findViewById<TextView>(R.id.tvBody).setText(res)
    }
}
