/*
 * Extends MaterialCardView with a ripple foreground and design-system sizes. Construction resolves
 * the theme's selectableItemBackground as the foreground, applies the base corner radius, then
 * reads XML attributes through the public properties, so XML and code go through the same setters.
 * dsVariant picks elevation and corner radius from dimension resources, and dsHasInteraction
 * switches clickability and focusability together.
 */
package com.melnemex.core.ds.atom.card

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.card.MaterialCardView
import com.melnemex.core.ds.R

open class Card @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {

    private var variant: CardVariant = CardVariant.MEDIUM

    init {
        val value = TypedValue()
        // Passing true for resolveRefs makes resourceId point at the final drawable rather than at
        // an intermediate attribute.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
        foreground = AppCompatResources.getDrawable(context, value.resourceId)

        radius = context.resources.getDimensionPixelSize(R.dimen.DS_Card_CornerRadius).toFloat()

        // Without attrs, the dsVariant setter never runs, so the card keeps this radius and the
        // default elevation even though variant reads MEDIUM.
        attrs?.let { setAttrs(it) }
    }

    private fun setAttrs(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.Card)

        dsHasInteraction = array.getBoolean(R.styleable.Card_ds_card_has_interaction, false)
        // The XML integer indexes values() directly, which matches because each value equals its
        // ordinal; an absent attribute gives MEDIUM.
        dsVariant = CardVariant.values()[array.getInt(R.styleable.Card_ds_card_variant, CardVariant.MEDIUM.value)]

        array.recycle()
    }

    private var mHasInteraction = false
    var dsHasInteraction
        get() = mHasInteraction
        set(value) {
            mHasInteraction = value
            isClickable = value
            isFocusable = mHasInteraction
        }

    var dsVariant
        get() = variant
        set(value) {
            variant = value

            when (value) {
                // FLAT sets elevation only, so the radius stays whatever init or the previous
                // variant set.
                CardVariant.FLAT -> {
                    cardElevation = context.resources.getDimension(R.dimen.DS_Card_Elevation_Flat)
                }
                CardVariant.SMALL -> {
                    cardElevation = context.resources.getDimension(R.dimen.DS_Card_Elevation_Small)
                    radius = context.resources.getDimension(R.dimen.DS_Card_CornerRadius_Small)
                }
                CardVariant.MEDIUM -> {
                    cardElevation = context.resources.getDimension(R.dimen.DS_Card_Elevation_Medium)
                    radius = context.resources.getDimension(R.dimen.DS_Card_CornerRadius_Medium)
                }
                CardVariant.LARGE -> {
                    cardElevation = context.resources.getDimension(R.dimen.DS_Card_Elevation_Large)
                    radius = context.resources.getDimension(R.dimen.DS_Card_CornerRadius_Large)
                }
            }
        }

    // The setter form that the screens call.
    @JvmName("writeDsHasInteraction") fun setDsHasInteraction(value: Boolean) { dsHasInteraction = value }
}
