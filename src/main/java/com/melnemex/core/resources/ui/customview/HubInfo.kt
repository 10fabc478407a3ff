/*
 * Shows a white card with a title, a body text, an icon and two icon buttons, inflated from a
 * layout and driven through a view binding. The public properties write straight into the bound
 * views, and the XML attributes go through those same setters once the binding exists. Each
 * button's listener is registered once in init and calls whichever lambda is stored at click time,
 * so a handler set later takes effect without registering again.
 */
package com.melnemex.core.resources.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.melnemex.core.resources.R
import com.melnemex.core.resources.databinding.CustomHubInfoBinding

class HubInfo constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {
    private val binding: CustomHubInfoBinding
    /**
     * Both defaults are no-op lambdas, so a click before a handler is set does nothing.
     */
    private var onPrimaryButtonClick: () -> Unit = { }
    private var onSecondaryButtonClick: () -> Unit = { }

    var title: String = ""
        set(value) {
            field = value
            binding.textViewTitle.text = value
        }

    var body: String? = ""
        set(value) {
            field = value
            binding.textViewSubtitle.text = value
        }

    /**
     * Holds the last value assigned to icon, and the getter reports it; assigning null changes
     * only this value and leaves the displayed image as it was.
     */
    private var mIcon: Int? = null
    var icon: Int?
        get() = mIcon
        set(value) {
            mIcon = value
            value?.let {
                binding.imageViewIcon.setImageResource(it)
            }
        }

    private var mFirstButtonIcon: Int? = null
    var firstButtonIcon: Int?
        get() = mFirstButtonIcon
        set(value) {
            mFirstButtonIcon = value
            value?.let {
                binding.iconButtonFirst.setImageResource(it)
            }
        }

    private var mSecondButtonIcon: Int? = null
    var secondButtonIcon: Int?
        get() = mSecondButtonIcon
        set(value) {
            mSecondButtonIcon = value
            value?.let {
                binding.iconButtonSecond.setImageResource(it)
            }
        }

    init {
        View.inflate(context, R.layout.custom_hub_info, this)
        binding = CustomHubInfoBinding.bind(this)

        setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.DS_Color_Neutral_White
            )
        )

        binding.iconButtonFirst.setOnClickListener {
            onPrimaryButtonClick()
        }

        binding.iconButtonSecond.setOnClickListener {
            onSecondaryButtonClick()
        }

        // setAttrs must run after binding is assigned, because the setters it calls write into the
        // bound views.
        if (attrs != null) {
            setAttrs(attrs)
        }
    }

    private fun setAttrs(attrs: AttributeSet) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.HubInfo)
        title = attributes.getString(R.styleable.HubInfo_hub_info_title) ?: ""
        // getString returns null for a missing body, and that null is stored and passed to the
        // text view; a missing title falls back to an empty string instead.
        body = attributes.getString(R.styleable.HubInfo_hub_info_body)
        // A missing icon attribute yields 0, which is not null, so the setter still passes it to
        // setImageResource.
        icon = attributes.getResourceId(R.styleable.HubInfo_hub_info_icon, 0)
        firstButtonIcon = attributes.getResourceId(R.styleable.HubInfo_hub_info_first_button_icon, 0)
        secondButtonIcon = attributes.getResourceId(R.styleable.HubInfo_hub_info_second_button_icon, 0)

        attributes.recycle()
    }

    fun setOnFirstButtonClick(onButtonClick: () -> Unit) {
        onPrimaryButtonClick = onButtonClick
    }

    fun setOnSecondButtonClick(onButtonClick: () -> Unit) {
        onSecondaryButtonClick = onButtonClick
    }
}
