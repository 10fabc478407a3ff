/*
 * A toolbar that inflates custom_toolbar into itself and then reaches the title view through a
 * lazily created binding. While it is being built, the custom_text attribute, if present, sets the
 * title. Both setters write to the same title view.
 */
package com.melnemex.core.resources.ui.customview.toolbar.child

import android.content.Context
import android.util.AttributeSet
import com.melnemex.core.resources.R
import com.melnemex.core.resources.databinding.CustomToolbarBinding
import com.melnemex.core.resources.ui.customview.toolbar.BaseToolbar
import com.melnemex.generic.framework.extension.view.inflateCustom

class Toolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    androidx.appcompat.widget.Toolbar(context, attrs), BaseToolbar {

    /**
     * Bound on first use to the views that init inflates into this toolbar, so the title view
     * exists when attributes are read.
     */
    private val binding: CustomToolbarBinding by lazy {
        CustomToolbarBinding.bind(this)
    }

    init {
        // This must run before anything touches binding, because the lazy bind looks up the title
        // view among the children added here.
        inflateCustom(R.layout.custom_toolbar)

        attrs?.let {
            with(context.obtainStyledAttributes(it, R.styleable.Toolbar)) {
                // A missing attribute yields 0, which setTvTitle ignores, so the layout's own
                // title text stays in place.
                setTvTitle(getResourceId(R.styleable.Toolbar_custom_text, 0))
                recycle()
            }
        }
    }

    override fun setTvTitle(resourceId: Int) {
        // A resource id of 0 is skipped rather than resolved.
        if (resourceId != 0) binding.tv.text = resources.getText(resourceId)
    }

    override fun setTvTitle(str: String) {
        binding.tv.text = str
    }
}
