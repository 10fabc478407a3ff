/*
 * A toolbar with a title and an image button, inflated into itself through a generated binding.
 * During construction it reads custom_text for the title and custom_image for the button drawable.
 * Clicks on the image button go to whatever listener was last passed to setIbClickListener.
 */
package com.melnemex.core.resources.ui.customview.toolbar.child

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.melnemex.core.resources.R
import com.melnemex.core.resources.databinding.CustomToolbarIbBinding
import com.melnemex.core.resources.ui.customview.toolbar.BaseToolbar

class ToolbarIb @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    androidx.appcompat.widget.Toolbar(context, attrs), BaseToolbar {

    /**
     * This is created before init runs, because init's calls to setTvTitle and setIb read it.
     */
    private val binding: CustomToolbarIbBinding =
        CustomToolbarIbBinding.inflate(LayoutInflater.from(context), this)

    init {
        attrs?.let {
            with(context.obtainStyledAttributes(it, R.styleable.ToolbarIb)) {
                setTvTitle(getResourceId(R.styleable.ToolbarIb_custom_text, 0))
                // A missing image attribute gives 0, which setIb skips, so the layout's drawable
                // stays.
                setIb(getResourceId(R.styleable.ToolbarIb_custom_image, 0))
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

    fun setIb(resourceId: Int) {
        // A resource id of 0 keeps whatever image the button already shows.
        if (resourceId != 0) binding.ib.setImageResource(resourceId)
    }

    /**
     * Passing null clears the click listener. Otherwise the lambda becomes the button's listener,
     * replacing any earlier one.
     */
    fun setIbClickListener(listener: ((View) -> Unit)?) {
        listener?.let {
            binding.ib.setOnClickListener(it)
        } ?: kotlin.run {
            binding.ib.setOnClickListener(null)
        }
    }

}
