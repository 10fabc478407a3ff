/*
 * A toolbar with a title and a text button, inflated into itself through a generated binding.
 * During construction it reads custom_text for the title and custom_text_btn for the button label.
 * Clicks on the button go to whatever listener was last passed to setBtnClickListener.
 */
package com.melnemex.core.resources.ui.customview.toolbar.child

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.melnemex.core.resources.R
import com.melnemex.core.resources.databinding.CustomToolbarBtnBinding
import com.melnemex.core.resources.ui.customview.toolbar.BaseToolbar

class ToolbarBtn @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    androidx.appcompat.widget.Toolbar(context, attrs), BaseToolbar {

    /**
     * This is inflated before init runs, because the init block calls the setters that use it.
     */
    private val binding: CustomToolbarBtnBinding =
        CustomToolbarBtnBinding.inflate(LayoutInflater.from(context), this)

    init {
        attrs?.let {
            with(context.obtainStyledAttributes(it, R.styleable.ToolbarBtn)) {
                setTvTitle(getResourceId(R.styleable.ToolbarBtn_custom_text, 0))
                // As with the title, an absent attribute gives 0 and leaves the button text
                // unchanged.
                setBtn(getResourceId(R.styleable.ToolbarBtn_custom_text_btn, 0))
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

    fun setBtn(resourceId: Int) {
        // A resource id of 0 leaves the current label as it is.
        if (resourceId != 0) binding.btn.text = resources.getText(resourceId)
    }

    /**
     * Passing null removes any listener set earlier. The run branch is reached only for null,
     * because let on a non-null listener returns Unit.
     */
    fun setBtnClickListener(listener: ((View) -> Unit)?) {
        listener?.let {
            binding.btn.setOnClickListener(it)
        } ?: kotlin.run {
            binding.btn.setOnClickListener(null)
        }
    }

}
