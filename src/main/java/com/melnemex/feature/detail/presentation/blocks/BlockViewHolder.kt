/*
 * Base holder for the detail block rows; each subclass calls this bind before its own content, so
 * every row gets its background from the block.
 */
package com.melnemex.feature.detail.presentation.blocks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melnemex.feature.detail.R
import com.melnemex.feature.detail.data.dto.DetailBlock

open class BlockViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    fun bind(block: DetailBlock) {
        view.setBackgroundResource(
            if (block.contentBackground == DetailBlock.ContentBackground.Accent) {
                R.color.DS_Color_Neutral_GrayXLight
            } else {
                R.color.DS_Color_Neutral_GrayXXLight
            }
        )
    }
}
