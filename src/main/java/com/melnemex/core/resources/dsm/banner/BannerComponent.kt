/*
 * Exposes the three child views that every banner variant must provide.
 */
package com.melnemex.core.resources.dsm.banner

import android.widget.ImageView
import android.widget.TextView

interface BannerComponent {
    val bannerTitleView: TextView
    val bannerBodyView: TextView
    val bannerIconView: ImageView
}
