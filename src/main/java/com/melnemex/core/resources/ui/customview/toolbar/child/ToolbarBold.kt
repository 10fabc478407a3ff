/*
 * A toolbar that inflates the bold title layout into itself through a generated binding, then sets
 * the title from the custom_text attribute during construction. Both setters write to the same
 * title view.
 */
package com.melnemex.core.resources.ui.customview.toolbar.child

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.melnemex.core.resources.R
import com.melnemex.core.resources.databinding.CustomToolbarBoldBinding
import com.melnemex.core.resources.ui.customview.toolbar.BaseToolbar

class ToolbarBold @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    androidx.appcompat.widget.Toolbar(context, attrs), BaseToolbar {

    /**
     * The property is declared above init, so it is inflated before init calls setTvTitle; if the
     * two were swapped, init would run while binding is still null.
     */
    private val binding: CustomToolbarBoldBinding =
        CustomToolbarBoldBinding.inflate(LayoutInflater.from(context), this)

    init {
        attrs?.let {
            with(context.obtainStyledAttributes(it, R.styleable.ToolbarBold)) {
                // A missing attribute gives 0, which leaves the layout's default title untouched.
                setTvTitle(getResourceId(R.styleable.ToolbarBold_custom_text, 0))
                recycle()
            }
        }
    }

    override fun setTvTitle(resourceId: Int) {
        if (resourceId != 0) binding.tv.text = resources.getText(resourceId)
    }

    override fun setTvTitle(str: String) {
        binding.tv.text = str
    }
}
