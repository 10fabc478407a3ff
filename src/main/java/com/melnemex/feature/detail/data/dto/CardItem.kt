/*
 * Describes one card with a required title, an optional subtitle and content, a clickable flag and
 * an optional click target, and is assembled through the nested Builder. The Builder takes a
 * Context so each text can be given either as a string resource or as a plain string. A resource
 * is resolved with getString right away, and whichever setter runs last for a field wins.
 */
package com.melnemex.feature.detail.data.dto

import android.content.Context
import androidx.annotation.StringRes
import java.io.Serializable

class CardItem private constructor(
    val title: String,
    val subtitle: String? = null,
    val content: String? = null,
    val isClickable: Boolean = false,
    val clickableItem: DetailBlock.ClickableItem? = null
) : Serializable {

    class Builder(val context: Context) {
        private var titleString: String? = null
        private var subtitleString: String? = null
        private var contentString: String? = null
        /**
         * The flag is stored apart from clickItem, so a card can be marked clickable with no
         * target, or can carry a target while the flag stays false.
         */
        private var isClickable: Boolean = false
        private var clickItem: DetailBlock.ClickableItem? = null

        fun titleRes(@StringRes title: Int) = apply { titleString = context.getString(title) }
        fun title(title: String) = apply { titleString = title }

        fun subtitleRes(@StringRes subtitle: Int) = apply { subtitleString = context.getString(subtitle) }
        fun subtitle(subtitle: String) = apply { subtitleString = subtitle }

        fun contentRes(@StringRes content: Int) = apply { contentString = context.getString(content) }
        fun content(content: String) = apply { contentString = content }

        fun clickable(clickable: Boolean) = apply { isClickable = clickable }
        fun onClick(clickableItem: DetailBlock.ClickableItem) = apply { clickItem = clickableItem }

        fun build(): CardItem {
            // Only the title is required, so build throws IllegalArgumentException if neither
            // titleRes nor title was called.
            requireNotNull(titleString)
            return CardItem(titleString!!, subtitleString, contentString, isClickable, clickItem)
        }
    }
}
