/*
 * A radio-button view that inflates its layout into itself and reads title, subtitle, size,
 * checked and enabled from XML attributes. Each value lives in a backing field, and its property
 * setter also updates the bound child views. A click on the root flips the checked state only
 * while the button is enabled, then notifies the listener. Setting dsChecked directly redraws the
 * image but calls no listener.
 */
package com.melnemex.core.ds.atom.radio_button

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnemex.core.ds.R
import com.melnemex.core.ds.databinding.RadioButtonLayoutBinding

open class RadioButton(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private var mDsChecked = false
    private var mDsSubtitle: String? = null
    private var mDsSize: RadioButtonSize = RadioButtonSize.LARGE
    private var mDsTitle: String = ""
    private var mDsEnabled = true
    /**
     * Defaults to a no-op, so toggle can call it before any listener is registered.
     */
    private var onCheckChangeListener: (view: View, isChecked: Boolean) -> Unit =
        { _: View, _: Boolean -> }

    private val binding: RadioButtonLayoutBinding

    init {
        inflate(context, R.layout.radio_button_layout, this)
        // Bind must follow inflate, because it looks up the children just added to this view.
        binding = RadioButtonLayoutBinding.bind(this)
        binding.root.setOnClickListener {
            toggle()
        }
        // Runs last because every property setter it triggers writes into the views held by
        // binding.
        setAttrs(attrs)
    }

    private fun setAttrs(attrs: AttributeSet) {
        val styledResources = context.obtainStyledAttributes(
            attrs,
            R.styleable.RadioButton
        )

        // The stored int indexes values() directly, so 0 gives SMALL and 1 gives LARGE; any other
        // number throws ArrayIndexOutOfBoundsException.
        dsSize = RadioButtonSize.values()[styledResources.getInt(
            R.styleable.RadioButton_ds_radio_button_size,
            RadioButtonSize.LARGE.value
        )]
        // A missing title falls back to an empty string, while a missing subtitle stays null and
        // so hides the subtitle view.
        dsTitle = styledResources.getString(R.styleable.RadioButton_ds_radio_button_title) ?: ""
        dsSubtitle = styledResources.getString(R.styleable.RadioButton_ds_radio_button_subtitle)
        dsChecked = styledResources.getBoolean(R.styleable.RadioButton_ds_radio_button_checked, false)
        dsEnabled = styledResources.getBoolean(R.styleable.RadioButton_ds_radio_button_enabled, true)

        updateRadioButtonImageWithState()

        styledResources.recycle()
    }

    fun setOnCheckedChangeListener(onCheckChangeListener: (View, isChecked: Boolean) -> Unit) {
        this.onCheckChangeListener = onCheckChangeListener
    }

    /**
     * Only a click on the root reaches this; while disabled the click changes neither the state
     * nor the listener.
     */
    private fun toggle() {
        if (dsEnabled) {
            dsChecked = !dsChecked
            // The listener gets the root view and the new state after the dsChecked setter has
            // already redrawn the image.
            onCheckChangeListener(binding.root, dsChecked)
        }
    }

    var dsSize: RadioButtonSize
        get() = mDsSize
        set(value) {
            mDsSize = value
            // Both cases give width and height the same dimension, so the image stays square. The
            // cast assumes ConstraintLayout.LayoutParams on the image.
            when (mDsSize) {
                RadioButtonSize.SMALL -> {
                    binding.imageView.layoutParams = (binding.imageView.layoutParams as LayoutParams).apply {
                        height = context.resources.getDimensionPixelSize(R.dimen.DS_RadioButton_Small)
                        width = context.resources.getDimensionPixelSize(R.dimen.DS_RadioButton_Small)
                    }
                }
                RadioButtonSize.LARGE -> {
                    binding.imageView.layoutParams = (binding.imageView.layoutParams as LayoutParams).apply {
                        height = context.resources.getDimensionPixelSize(R.dimen.DS_RadioButton_Large)
                        width = context.resources.getDimensionPixelSize(R.dimen.DS_RadioButton_Large)
                    }
                }
            }
        }

    var dsTitle: String
        get() = mDsTitle
        set(value) {
            mDsTitle = value
            binding.textViewTitle.setText(mDsTitle)
        }

    var dsSubtitle: String?
        get() = mDsSubtitle
        set(value) {
            mDsSubtitle = value
            // True only for a non-null, non-empty string. For "", takeIf yields null, so the view
            // goes GONE instead of showing blank.
            if (mDsSubtitle?.takeIf { it.isNotEmpty() }.let { it != null }) {
                binding.textViewSubtitle.setText(mDsSubtitle)
                binding.textViewSubtitle.setVisibility(View.VISIBLE)
            } else {
                binding.textViewSubtitle.setVisibility(View.GONE)
            }
        }

    var dsChecked: Boolean
        get() = mDsChecked
        set(value) {
            mDsChecked = value
            updateRadioButtonImageWithState()
        }

    var dsEnabled: Boolean
        get() = mDsEnabled
        set(value) {
            mDsEnabled = value
            updateRadioButtonImageWithState()
        }

    private fun updateRadioButtonImageWithState() {
        // Picks one of four drawables from the checked and enabled pair; for example, checked but
        // disabled gives bg_radio_button_checked_disabled.
        val background = if (dsEnabled && dsChecked) R.drawable.bg_radio_button_checked_enabled else if (!dsEnabled && dsChecked) R.drawable.bg_radio_button_checked_disabled else if (dsEnabled && !dsChecked) R.drawable.bg_radio_button_unchecked_enabled else if (!dsEnabled && !dsChecked) R.drawable.bg_radio_button_unchecked_disabled else R.drawable.bg_radio_button_unchecked_enabled
        binding.imageView.setImageResource(background)
    }

    // The setter form that the screens call.
    @JvmName("writeDsTitle") fun setDsTitle(value: String) { dsTitle = value }
    @JvmName("writeDsSubtitle") fun setDsSubtitle(value: String?) { dsSubtitle = value }
    @JvmName("writeDsChecked") fun setDsChecked(value: Boolean) { dsChecked = value }
}
