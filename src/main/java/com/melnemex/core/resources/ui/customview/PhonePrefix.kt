/*
 * Shows a title, country and dialing prefix in custom_phone_prefix, taking the starting texts from
 * XML attributes and letting callers change the country and prefix, read the prefix back and react
 * to taps on the inner cl container.
 */
package com.melnemex.core.resources.ui.customview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnemex.core.resources.R
import com.melnemex.generic.framework.extension.view.inflateCustom

class PhonePrefix @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    init {
        inflateCustom(R.layout.custom_phone_prefix)
        // Without attributes, as when built from code, all three texts keep the layout's values.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PhonePrefix)
            initTvTitle(typedArray)
            initTvCountry(typedArray)
            initTvPrefix(typedArray)
            typedArray.recycle()
        }
    }

    private fun initTvTitle(typedArray: TypedArray) {
        // A missing attribute yields 0, and each init step then leaves its TextView as it is.
        val textId = typedArray.getResourceId(R.styleable.PhonePrefix_custom_text_title, 0)
        if (textId != 0) {
            findViewById<TextView>(R.id.tvTitle).text = resources.getText(textId)
        }
    }

    private fun initTvCountry(typedArray: TypedArray) {
        val textId = typedArray.getResourceId(R.styleable.PhonePrefix_custom_text_country, 0)
        if (textId != 0) {
            findViewById<TextView>(R.id.tvCountry).text = resources.getText(textId)
        }
    }

    private fun initTvPrefix(typedArray: TypedArray) {
        val textId = typedArray.getResourceId(R.styleable.PhonePrefix_custom_text_prefix, 0)
        if (textId != 0) {
            findViewById<TextView>(R.id.tvPrefix).text = resources.getText(textId)
        }
    }


    /**
     * A null action passes null to setOnClickListener, which removes any earlier listener;
     * otherwise the lambda is wrapped in a View.OnClickListener.
     */
    fun setClClickListener(action: ((view: View) -> Unit)?) {
        findViewById<ConstraintLayout>(R.id.cl).setOnClickListener(action?.let { View.OnClickListener { view -> action.invoke(view) } })
    }

    fun setTvCountryText(text: String) { findViewById<TextView>(R.id.tvCountry).text = text }
    fun setTvPrefixText(text: String?) { findViewById<TextView>(R.id.tvPrefix).text = text }

    /**
     * Returns whatever the prefix TextView shows, whether it was set from XML or through
     * setTvPrefixText.
     */
    fun getPrefixText(): CharSequence = findViewById<TextView>(R.id.tvPrefix).text


}
