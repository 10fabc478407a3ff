/*
 * A banner view that inflates its layout, adds a ripple foreground, elevation and a white
 * background, then applies title, body, icon, interaction and variant from XML attributes. Each
 * property setter stores its value and updates the bound views at once. The variant setter passes
 * five resource ids to one tint method, which recolors the background, the icon, both texts and
 * the arrow. Because setAttrs always assigns a variant, the white background set in init is then
 * replaced by the variant's color.
 */
package com.melnemex.core.ds.molecules.banner

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.melnemex.core.ds.R
import com.melnemex.core.ds.atom.button.TextButtonVariant
import com.melnemex.core.ds.databinding.BannerLayoutBinding

/**
 * Banner view styled through [R.styleable.Banner].
 */
open class Banner(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private var mDsHasInteraction = false
    private var mDsIcon: Int? = null
    private var mDsTitle: String = ""
    private var mDsBody: String? = ""
    private var mDsVariant: BannerVariant =  BannerVariant.INFORMATION

    private val binding: BannerLayoutBinding

    init {
        inflate(context, R.layout.banner_layout, this)
        binding = BannerLayoutBinding.bind(this)
        // View.setForeground works on every view type only from API 23, so older devices get no
        // ripple.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val outValue = TypedValue()
            context.theme
                .resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            foreground = AppCompatResources.getDrawable(context, outValue.resourceId)
        }
        elevation = context.resources.getDimension(R.dimen.DS_Elevation_Small)
        // Overwritten in setAttrs when the variant setter calls setTintColors.
        setBackgroundColor(ContextCompat.getColor(context, R.color.DS_Color_Neutral_White))
        setAttrs(attrs)
    }

    private fun setAttrs(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.Banner
        )

        dsTitle = typedArray.getString(R.styleable.Banner_ds_banner_title) ?: ""
        dsBody = typedArray.getString(R.styleable.Banner_ds_banner_body)
        dsHasInteraction = typedArray.getBoolean(R.styleable.Banner_ds_banner_has_interaction, false)
        // A missing icon yields 0, not null, so the null check in the dsIcon setter does not skip
        // it.
        dsIcon = typedArray.getResourceId(R.styleable.Banner_ds_banner_icon, 0)
        // The int read here indexes values() directly, so 2 gives WARNING. A number outside 0..3
        // throws ArrayIndexOutOfBoundsException.
        dsVariant = BannerVariant.values()[typedArray.getInt(R.styleable.Banner_ds_banner_variant, TextButtonVariant.PRIMARY.value)]

        typedArray.recycle()
    }

    var dsTitle: String
        get() = mDsTitle
        set(value) {
            mDsTitle = value
            binding.textViewTitle.text = mDsTitle
        }

    var dsBody: String?
        get() = mDsBody
        set(value) {
            mDsBody = value
            binding.textViewBody.text = mDsBody
            // A null or empty body hides the view so it takes no space; the text is still assigned
            // first.
            binding.textViewBody.visibility =
                if (mDsBody?.isNotEmpty() == true) View.VISIBLE
                else View.GONE
        }

    var dsHasInteraction: Boolean
        get() = mDsHasInteraction
        set(value) {
            mDsHasInteraction = value
            // The root takes taps and focus only when the flag is set, and the arrow shows only in
            // that case.
            binding.root.isClickable = mDsHasInteraction
            binding.root.isFocusable = mDsHasInteraction
            binding.imageViewArrow.visibility =
                if (mDsHasInteraction) VISIBLE
                else GONE
        }

    var dsIcon: Int?
        get() = mDsIcon
        set(value) {
            mDsIcon = value
            // Null leaves the current image in place rather than clearing it.
            if (mDsIcon != null) {
                binding.imageViewIcon.setImageResource(mDsIcon!!)
            }
        }

    var dsVariant: BannerVariant
        get() = mDsVariant
        set(value) {
            mDsVariant = value
            // INFORMATION and SUCCESS keep a white card with an outlined icon tinted blue or
            // green. WARNING and ERROR fill the card with yellow or red and put the icon on a
            // white backing. Only ERROR switches the text to white.
            when (mDsVariant) {
                BannerVariant.INFORMATION -> {
                    setTintColors(
                        R.color.DS_Color_Neutral_White,
                        R.drawable.bg_banner_icon_outlined,
                        R.color.DS_Color_Blue_Pure,
                        R.color.DS_Color_Blue_Pure,
                        R.color.DS_Color_Neutral_Black,
                    )
                }

                BannerVariant.SUCCESS -> {
                    setTintColors(
                        R.color.DS_Color_Neutral_White,
                        R.drawable.bg_banner_icon_outlined,
                        R.color.DS_Color_Green_Pure,
                        R.color.DS_Color_Green_Pure,
                        R.color.DS_Color_Neutral_Black,
                    )
                }

                BannerVariant.WARNING -> {
                    setTintColors(
                        R.color.DS_Color_Yellow_Pure,
                        R.drawable.bg_banner_icon,
                        R.color.DS_Color_Neutral_White,
                        R.color.DS_Color_Yellow_Pure,
                        R.color.DS_Color_Neutral_Black,
                    )
                }

                BannerVariant.ERROR -> {
                    setTintColors(
                        R.color.DS_Color_Red_Pure,
                        R.drawable.bg_banner_icon,
                        R.color.DS_Color_Neutral_White,
                        R.color.DS_Color_Red_Pure,
                        R.color.DS_Color_Neutral_White,
                    )
                }
            }
        }

    /**
     * Every argument is a color resource id except iconBackground, which is a drawable id. Each
     * color id is resolved through ContextCompat and wrapped in a single-color ColorStateList for
     * the tints.
     */
    private fun setTintColors(
        viewBackgroundColor: Int,
        iconBackground: Int,
        iconBackgroundColor: Int,
        iconColor: Int,
        textColor: Int,
    ) {
        binding.root.setBackgroundColor(ContextCompat.getColor(context, viewBackgroundColor))
        binding.imageViewIcon.setBackgroundResource(iconBackground)
        binding.imageViewIcon.imageTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    iconColor
                )
            )
        // The icon and its backing shape are tinted separately; for WARNING this gives a yellow
        // icon on a white backing.
        binding.imageViewIcon.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    iconBackgroundColor
                )
            )
        binding.textViewTitle.setTextColor(ContextCompat.getColor(context, textColor))
        // The arrow below uses the same text color, so it matches the title and body.
        binding.textViewBody.setTextColor(ContextCompat.getColor(context, textColor))
        binding.imageViewArrow.imageTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    textColor
                )
            )
    }

    // The setter form that the screens call.
    @JvmName("writeDsTitle") fun setDsTitle(value: String) { dsTitle = value }
    @JvmName("writeDsBody") fun setDsBody(value: String?) { dsBody = value }
    @JvmName("writeDsIcon") fun setDsIcon(value: Int?) { dsIcon = value }
    @JvmName("writeDsHasInteraction") fun setDsHasInteraction(value: Boolean) { dsHasInteraction = value }
    @JvmName("writeDsVariant") fun setDsVariant(value: BannerVariant) { dsVariant = value }
}
