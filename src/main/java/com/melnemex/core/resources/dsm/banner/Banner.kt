/*
 * A ConstraintLayout message banner with a title, optional body and icon, colored by an importance
 * level. The constructor inflates the layout named by layoutId, applies XML attributes through
 * setAttrs, then sets the padding. Subclasses change the layout, the attribute set and the padding
 * by overriding those three members, and reuse the setters here. Child views are looked up with
 * findViewById on each access, so the layout must contain the ids these getters use.
 */
package com.melnemex.core.resources.dsm.banner

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.melnemex.core.resources.R
import com.melnemex.generic.framework.extension.dpToPx
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.inflateCustom
import com.melnemex.generic.framework.extension.view.setVisibleOrGone

open class Banner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), BannerComponent {

    /**
     * Inflation must come first, because setAttrs and the setters look up child views that exist
     * only after the layout is inflated.
     */
    init {
        inflateCustom(layoutId)
        attrs?.let {
            setAttrs(it)
        }
        setPadding()
    }

    /**
     * A plain getter with no backing field, so a subclass override already returns its own layout
     * while this superclass init runs.
     */
    open val layoutId get() = R.layout.dsm_banner

    /**
     * Reads the DSM_Banner styleable; any attribute that is missing leaves the matching view as
     * the layout defines it, except the body.
     */
    open fun setAttrs(attributes: AttributeSet) {
        with(context.obtainStyledAttributes(attributes, R.styleable.DSM_Banner)) {

            getString(R.styleable.DSM_Banner_bannerTitle)
                ?.let { setTitle(it) }

            // A missing body attribute hides the body view, so a title-only banner takes no space
            // for it.
            if (getString(R.styleable.DSM_Banner_bannerBody) == null) {
                bannerBodyView.gone()
            }else{
                getString(R.styleable.DSM_Banner_bannerBody)
                    ?.let { setBody(it) }
            }



            getDrawable(R.styleable.DSM_Banner_bannerDrawable)
                ?.let { setIcon(it) }

            // The integer is used as an index into values(), so 0 is DANGER, 1 is WARNING and 2 is
            // INFO; an absent attribute gives DANGER.
            setImportance(
                BannerImportance.values()[
                    getInt(
                        R.styleable.DSM_Banner_bannerImportance,
                        0
                    )
                ]
            )

            // The TypedArray must be recycled after reading; no getter may be called on it after
            // this.
            recycle()
        }
    }

    /**
     * Adds 24dp of horizontal and 16dp of vertical padding, converted to pixels for the current
     * density.
     */
    open fun setPadding() {
        setPadding(
            context.dpToPx(24),
            context.dpToPx(16),
            context.dpToPx(24),
            context.dpToPx(16)
        )
    }

    override val bannerTitleView: TextView get() = findViewById<TextView>(R.id.tvBannerTitle)
    override val bannerBodyView: TextView get() = findViewById<TextView>(R.id.tvBannerBody)
    override val bannerIconView: ImageView get() = findViewById<ImageView>(R.id.ivBannerIcon)

    /**
     * Blank text hides the title view, and non-blank text shows it again, so the setter can be
     * called repeatedly.
     */
    fun setTitle(title: String) {
        with(bannerTitleView) {
            setVisibleOrGone(title.isNotBlank())
            text = title
        }
    }

    /**
     * A null drawable is ignored, keeping whatever icon the view already shows.
     */
    fun setIcon(drawable: Drawable?) {
        drawable?.let {
            bannerIconView.setImageDrawable(it)
        }
    }

    fun setBody(body: String) {
        with(bannerBodyView) {
            setVisibleOrGone(body.isNotBlank())
            text = body
        }
    }

    /**
     * The dark shade tints the icon through SRC_IN and colors the title, while the light shade
     * fills the whole banner background; the body color is left unchanged.
     */
    fun setImportance(importance: BannerImportance) {
        val (darkColor, lightColor) = when (importance) {
            BannerImportance.DANGER -> {
                R.color.DSM_Color_Error_Dark to R.color.DSM_Color_Error_Light
            }
            BannerImportance.WARNING -> {
                R.color.DSM_Color_Warning_Dark to R.color.DSM_Color_Warning_Light
            }
            BannerImportance.INFO -> {
                R.color.DSM_Color_Info_Primary_Dark to R.color.DSM_Color_Info_Primary_Light
            }
        }
        val darkResolvedColor = ContextCompat.getColor(context, darkColor)
        val lightResolvedColor = ContextCompat.getColor(context, lightColor)

        bannerIconView.setColorFilter(darkResolvedColor, PorterDuff.Mode.SRC_IN)
        bannerTitleView.setTextColor(darkResolvedColor)
        setBackgroundColor(lightResolvedColor)
    }
}
