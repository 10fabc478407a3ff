/*
 * A banner variant with a primary button whose label comes from XML or from setButtonText. It
 * reads its own BannerWithButton styleable, applies title, body, button text, icon and importance
 * in that order, then recycles the array. Its padding is 16dp horizontal and 24dp vertical, which
 * is the reverse of the base banner. Button clicks are routed to a Kotlin lambda through
 * setOnButtonClickListener.
 */
package com.melnemex.core.resources.dsm.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.melnemex.core.resources.R
import com.melnemex.generic.framework.extension.dpToPx

class BannerWithButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Banner(context, attrs) {

    override val layoutId get() = R.layout.dsm_banner_with_button

    /**
     * Like BannerWithAction, a missing body attribute does not hide the body view; only blank text
     * passed to setBody does.
     */
    override fun setAttrs(attributes: AttributeSet) {
        with(context.obtainStyledAttributes(attributes, R.styleable.BannerWithButton)) {

            getString(R.styleable.BannerWithButton_bannerTitle)
                ?.let { setTitle(it) }
            getString(R.styleable.BannerWithButton_bannerBody)
                ?.let { setBody(it) }
            getString(R.styleable.BannerWithButton_bannerButtonText)
                ?.let { setButtonText(it) }
            getDrawable(R.styleable.BannerWithButton_bannerDrawable)
                ?.let { setIcon(it) }

            setImportance(
                BannerImportance.values()[
                    getInt(
                        R.styleable.BannerWithButton_bannerImportance,
                        0
                    )
                ]
            )

            recycle()
        }
    }

    override fun setPadding() {
        setPadding(
            context.dpToPx(16),
            context.dpToPx(24),
            context.dpToPx(16),
            context.dpToPx(24)
        )
    }

    override val bannerTitleView: TextView get() = findViewById<TextView>(R.id.tvBannerTitle)
    override val bannerBodyView: TextView get() = findViewById<TextView>(R.id.tvBannerBody)
    override val bannerIconView: ImageView get() = findViewById<ImageView>(R.id.ivBannerIcon)

    /**
     * Sets only the label; the button's visibility is left as the layout defines it.
     */
    fun setButtonText(text: String) {
        findViewById<Button>(R.id.btnBannerPrimary).text = text
    }

    /**
     * The lambda is wrapped in a click listener, and setting a new one replaces the earlier
     * listener.
     */
    fun setOnButtonClickListener(listener: () -> Unit) {
        findViewById<Button>(R.id.btnBannerPrimary).setOnClickListener { listener() }
    }
}
