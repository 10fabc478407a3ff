/*
 * Sets a single text from the custom_text attribute of the Info styleable when the view is
 * inflated from XML. The class has no setter for this text.
 */
package com.melnemex.core.resources.ui.customview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnemex.core.resources.R
import com.melnemex.generic.framework.extension.view.inflateCustom

class Info constructor(
    context: Context,
    attrs: AttributeSet? = null
): ConstraintLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    init {
        inflateCustom(R.layout.custom_info)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.Info
            )

            initTvTitle(typedArray)

            typedArray.recycle()
        }
    }

    private fun initTvTitle(typedArray: TypedArray) {
        val textId = typedArray.getResourceId(R.styleable.Info_custom_text, 0)
        // An absent attribute gives 0, which skips the assignment and keeps the text from the
        // layout.
        if (textId != 0) findViewById<TextView>(R.id.tv).text = resources.getText(textId)
    }
}
