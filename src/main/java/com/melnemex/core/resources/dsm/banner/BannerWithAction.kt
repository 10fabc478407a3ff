/*
 * A banner variant with a tappable action icon, built on a layout that always carries a body view.
 * It reads its own BannerWithAction styleable instead of DSM_Banner but uses the same setters,
 * importance mapping and padding as Banner. The click handler is attached after construction
 * through setOnActionClickListener.
 */
package com.melnemex.core.resources.dsm.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import com.melnemex.core.resources.R
import com.melnemex.generic.framework.extension.dpToPx

class BannerWithAction @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Banner(context, attrs) {

    override val layoutId get() = R.layout.dsm_banner_with_body

    /**
     * Called from Banner's init before this class's constructor body runs; it touches only
     * inflated views. A missing body attribute leaves the body view as the layout defines it
     * rather than hiding it.
     */
    override fun setAttrs(attributes: AttributeSet) {
        with(context.obtainStyledAttributes(attributes, R.styleable.BannerWithAction)) {

            getString(R.styleable.BannerWithAction_bannerTitle)
                ?.let { setTitle(it) }
            getString(R.styleable.BannerWithAction_bannerBody)
                ?.let { setBody(it) }
            getDrawable(R.styleable.BannerWithAction_bannerDrawable)
                ?.let { setIcon(it) }

            setImportance(
                BannerImportance.values()[
                    getInt(
                        R.styleable.BannerWithAction_bannerImportance,
                        0
                    )
                ]
            )

            recycle()
        }
    }

    /**
     * Uses the same 24dp horizontal and 16dp vertical padding as Banner.
     */
    override fun setPadding() {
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
     * Each call replaces the previous listener on the action icon; the view is looked up again
     * every time.
     */
    fun setOnActionClickListener(listener: () -> Unit) {
        findViewById<ImageView>(R.id.ivBannerAction).setOnClickListener {
            listener()
        }
    }
}
