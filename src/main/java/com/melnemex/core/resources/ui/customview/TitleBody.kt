/*
 * A title-and-body block from custom_title_body whose texts come either from XML attributes or
 * from the setter overloads.
 */
package com.melnemex.core.resources.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnemex.core.resources.R
import com.melnemex.generic.framework.extension.view.inflateCustom

class TitleBody @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    init {
        inflateCustom(R.layout.custom_title_body)
        attrs?.let {
            // Both attribute reads go through the public Int setters, so XML and code share the
            // same zero check.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBody)
            setTvTitle(typedArray.getResourceId(R.styleable.TitleBody_custom_text_title, 0))
            setTvBody(typedArray.getResourceId(R.styleable.TitleBody_custom_text_body, 0))
            typedArray.recycle()
        }
    }


    /**
     * A textId of 0, which is what a missing attribute gives, leaves the title unchanged; for
     * example, setTvTitle(0) does nothing.
     */
    fun setTvTitle(textId: Int) {
        if (textId != 0) { findViewById<TextView>(R.id.tvTitle).text = resources.getText(textId) }
    }
    /**
     * Sets the text directly; null empties the TextView instead of keeping the old text.
     */
    fun setTvTitle(text: String?) { findViewById<TextView>(R.id.tvTitle).text = text }

    fun setTvBody(textId: Int) {
        if (textId != 0) { findViewById<TextView>(R.id.tvBody).text = resources.getText(textId) }
    }
    fun setTvBody(text: String?) { findViewById<TextView>(R.id.tvBody).text = text }

}
