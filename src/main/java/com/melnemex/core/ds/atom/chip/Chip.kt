/*
 * Builds a pill-shaped chip view from chip_layout, holding an ImageView and a TextView whose look
 * is driven by the ds* properties. Each styling setter stores its value and reruns
 * updateWithConfig. That method picks the background drawable from state and variant, and picks
 * the content and background colors from state, color, variant and selection. XML attributes are
 * read once in init through those same setters, so inflating from XML and setting from code follow
 * one path. dsIcon and dsImage exclude each other, and setImageUrl loads a remote image through
 * Glide and writes it back into dsImage via ChipTarget.
 */
package com.melnemex.core.ds.atom.chip

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.melnemex.core.ds.R
import com.melnemex.core.ds.utils.dpToPx

/**
 * Only the two-argument constructor exists, so the chip is created from XML or with an explicit
 * AttributeSet.
 */
class Chip(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * Backing values for dsImage and dsIcon; each of those setters nulls the other one, so after
     * any assignment at most one is set.
     */
    private var dsImageValue: Drawable? = null
    private var dsIconValue: Int? = 0

    var dsIsSelected = false
        set(value) {
            field = value

            updateWithConfig()
        }

    var dsState: ChipState = ChipState.NOT_INTERACTIVE
        set(value) {
            field = value

            // Only INTERACTIVE enables the view, raises elevation to DS_Chip_Elevation and adds
            // the ripple foreground. NOT_INTERACTIVE and DISABLED share base settings here and
            // differ only in the colors that updateWithConfig picks.
            when (value) {
                ChipState.NOT_INTERACTIVE -> {
                    isEnabled = false
                    elevation = context.resources.getDimension(R.dimen.DS_Elevation_Base)

                    // View.foreground can only be set from API 23, so older devices get no ripple
                    // foreground.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        foreground = null
                    }
                }
                ChipState.INTERACTIVE -> {
                    isEnabled = true
                    elevation = context.resources.getDimension(R.dimen.DS_Chip_Elevation)

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        foreground = AppCompatResources.getDrawable(context, R.drawable.bg_chip_ripple)
                    }
                }
                ChipState.DISABLED -> {
                    isEnabled = false
                    elevation = context.resources.getDimension(R.dimen.DS_Elevation_Base)

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        foreground = null
                    }
                }
            }

            updateWithConfig()
        }

    var dsVariant: ChipVariant = ChipVariant.LIGHT
        set(value) {
            field = value

            updateWithConfig()
        }

    var dsColor: ChipColor = ChipColor.BLUE
        set(value) {
            field = value

            updateWithConfig()
        }

    var dsIcon: Int?
        get() = dsIconValue
        set(value) {
            dsIconValue = value
            // Clearing the image lets updateIconWithConfig show the resource icon and lets
            // updateWithConfig tint it.
            dsImageValue = null

            // The icon is placed first; updateWithConfig then reads dsImage to decide whether to
            // apply a tint.
            updateIconWithConfig()
            updateWithConfig()
        }

    var dsImage: Drawable?
        get() = dsImageValue
        set(value) {
            dsImageValue = value
            // Clearing the icon makes the image win, and updateWithConfig leaves the image
            // untinted.
            dsIconValue = null

            updateIconWithConfig()
            updateWithConfig()
        }

    var dsText = ""
        set(value) {
            field = value
            // Only the text changes here; its color comes from updateWithConfig.
            textView.text = value
        }

    private lateinit var imageView: ImageView

    private lateinit var textView: TextView

    init {
        inflate(context, R.layout.chip_layout, this)

        // Both views must be bound before setAttrs, because its setters write to them and lateinit
        // access any earlier would throw.
        imageView = findViewById(R.id.imageChip) as ImageView
        textView = findViewById(R.id.textChip) as TextView

        setLayout()

        setAttrs(attrs)
    }

    private fun setAttrs(attributes: AttributeSet) {
        val array = context.obtainStyledAttributes(attributes, R.styleable.Chip)

        // Attribute integers index each enum by position, so XML values must stay within the
        // enum's range; each enum's value equals its position.
        dsState = ChipState.values()[array.getInt(
            R.styleable.Chip_ds_chip_state,
            ChipState.NOT_INTERACTIVE.value
        )]

        dsColor = ChipColor.values()[array.getInt(
            R.styleable.Chip_ds_chip_color,
            ChipColor.BLUE.value
        )]

        dsIsSelected = array.getBoolean(
            R.styleable.Chip_ds_chip_is_selected,
            false
        )

        dsVariant = ChipVariant.values()[array.getInt(
            R.styleable.Chip_ds_chip_variant,
            ChipVariant.LIGHT.value
        )]

        val icon = array.getResourceId(
            R.styleable.Chip_ds_chip_icon,
            0
        )

        // A resource id of 0 means the attribute was absent, and null hides the image view. This
        // assignment also clears dsImage.
        dsIcon = if (icon == 0) null else icon

        dsText = array.getString(
            R.styleable.Chip_ds_chip_text
        ) ?: ""

        // Recycle only after the last read; the array must not be used afterwards.
        array.recycle()
    }

    private fun setLayout() {
        background = AppCompatResources.getDrawable(context, R.drawable.bg_chip)
        // Equal minimum and maximum heights pin the chip to DS_Chip_Height.
        minHeight = context.resources.getDimension(R.dimen.DS_Chip_Height).toInt()
        maxHeight = context.resources.getDimension(R.dimen.DS_Chip_Height).toInt()
        elevation = context.resources.getDimension(R.dimen.DS_Chip_Elevation)
    }

    fun setImageUrl(url: String) {
        // Memory and disk caches are both skipped, so each call downloads again. The
        // circle-cropped result, sized to 24dp by ChipTarget, ends up in dsImage.
        Glide.with(this)
            .load(url)
            .circleCrop()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(ChipTarget(this))
    }

    private fun updateIconWithConfig() {
        val icon = dsIcon
        val image = dsImage

        // An image takes priority over an icon. Images get no padding, while icons get a 4dp inset
        // on the left, top and bottom but none on the right.
        if (image != null) {
            imageView.setImageDrawable(image)
            val padding = context.dpToPx(0)
            imageView.setPadding(padding, padding, padding, padding)
            imageView.isVisible = true
        } else if (icon != null) {
            imageView.setImageResource(icon)
            val padding = context.dpToPx(4)
            imageView.setPadding(padding, padding, context.dpToPx(0), padding)
            imageView.isVisible = true
        } else {
            imageView.isVisible = false
        }
    }

    /**
     * Example: NOT_INTERACTIVE with XLIGHT gives bg_chip_xlight, INTERACTIVE with any variant
     * falls through to bg_chip, and DISABLED uses bg_chip_light.
     */
    private fun updateWithConfig() {
        background = AppCompatResources.getDrawable(
            context,
            when {
                dsState == ChipState.NOT_INTERACTIVE && dsVariant == ChipVariant.OUTLINE -> R.drawable.bg_chip_outline
                dsState == ChipState.NOT_INTERACTIVE && dsVariant == ChipVariant.XLIGHT -> R.drawable.bg_chip_xlight
                dsState == ChipState.NOT_INTERACTIVE && dsVariant == ChipVariant.LIGHT -> R.drawable.bg_chip_light
                dsState == ChipState.DISABLED -> R.drawable.bg_chip_light
                else -> R.drawable.bg_chip
            }
        )

        val contentColor = getContentColor()

        // Images from dsImage keep their own colors; only resource icons are tinted to the content
        // color.
        if (dsImage != null) {
            imageView.clearColorFilter()
        } else {
            imageView.setColorFilter(contentColor)
        }

        textView.setTextColor(contentColor)

        val backgroundColor = getBackgroundColor()
        // SRC_ATOP paints the color over the drawable's opaque pixels, keeping its shape, and the
        // tint list applies the same color through the view's background tint.
        background.colorFilter = PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP)
        backgroundTintList = ColorStateList.valueOf(backgroundColor)
    }

    @ColorInt
    private fun getContentColor(): Int {
        // Example: an INTERACTIVE, selected chip gets white content over the black background
        // chosen by getInteractiveBackgroundColor, and an unselected one gets black over white.
        val colorId = when (dsState) {
            ChipState.NOT_INTERACTIVE -> getNonInteractiveContentColor()
            ChipState.INTERACTIVE -> getInteractiveContentColor()
            ChipState.DISABLED -> R.color.DS_Color_Neutral_White
        }

        return ContextCompat.getColor(context, colorId)
    }

    /**
     * Only XLIGHT non-interactive chips use the pure hue for content. For example, GREEN with
     * XLIGHT gives green content, while GREEN with LIGHT or OUTLINE gives black.
     */
    @ColorRes
    private fun getNonInteractiveContentColor() = when {
        (dsColor == ChipColor.BLUE && dsVariant == ChipVariant.XLIGHT) -> R.color.DS_Color_Blue_Pure
        (dsColor == ChipColor.GREEN && dsVariant == ChipVariant.XLIGHT) -> R.color.DS_Color_Green_Pure
        (dsColor == ChipColor.PURPLE && dsVariant == ChipVariant.XLIGHT) -> R.color.DS_Color_Purple_Pure
        (dsColor == ChipColor.RED && dsVariant == ChipVariant.XLIGHT) -> R.color.DS_Color_Red_Pure
        (dsColor == ChipColor.YELLOW && dsVariant == ChipVariant.XLIGHT) -> R.color.DS_Color_Yellow_Pure

        else -> R.color.DS_Color_Neutral_Black
    }

    @ColorRes
    private fun getInteractiveContentColor() = when (dsIsSelected) {
        true -> R.color.DS_Color_Neutral_White
        else -> R.color.DS_Color_Neutral_Black
    }

    @ColorInt
    private fun getBackgroundColor(): Int {
        val colorId = when (dsState) {
            ChipState.NOT_INTERACTIVE -> getNonInteractiveBackgroundColor()
            ChipState.INTERACTIVE -> getInteractiveBackgroundColor()
            ChipState.DISABLED -> R.color.DS_Color_Neutral_Gray
        }

        return ContextCompat.getColor(context, colorId)
    }

    /**
     * The non-interactive background follows dsColor alone; the variant changes only the drawable
     * and the content color.
     */
    @ColorRes
    private fun getNonInteractiveBackgroundColor() = when (dsColor) {
        ChipColor.BLUE -> R.color.DS_Color_Blue_Pure
        ChipColor.GREEN -> R.color.DS_Color_Green_Pure
        ChipColor.PURPLE -> R.color.DS_Color_Purple_Pure
        ChipColor.RED -> R.color.DS_Color_Red_Pure
        ChipColor.YELLOW -> R.color.DS_Color_Yellow_Pure
    }

    @ColorRes
    private fun getInteractiveBackgroundColor() = when (dsIsSelected) {
        true -> R.color.DS_Color_Neutral_Black
        else -> R.color.DS_Color_Neutral_White
    }

    /**
     * Asks Glide for a fixed 24dp square and forwards each result into the chip's dsImage setter.
     */
    class ChipTarget(private val chip: Chip) : CustomTarget<Drawable>(
        chip.context.dpToPx(24),
        chip.context.dpToPx(24)
    ) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            chip.dsImage = resource
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // A null placeholder leaves both dsImage and dsIcon null, so the image view is hidden.
            chip.dsImage = placeholder
        }
    }

    // The setter form that the screens call.
    @JvmName("writeDsText") fun setDsText(value: String) { dsText = value }
    /**
     * JvmName keeps these functions from clashing with the JVM setters that the dsText and dsIcon
     * properties already have. Java callers see writeDsText and writeDsIcon, and each call behaves
     * the same as assigning the property.
     */
    @JvmName("writeDsIcon") fun setDsIcon(value: Int?) { dsIcon = value }
}
