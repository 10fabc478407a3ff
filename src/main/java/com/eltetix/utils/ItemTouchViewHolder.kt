/*
 * Row holder that exposes a foreground and a background layout for the item view.
 */
package com.eltetix.utils

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.eltetix.app.R

open class ItemTouchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var viewBackground: RelativeLayout? = null
    /**
     * Looked up once by id when the holder is built.
     */
    var viewForeground = view.findViewById<RelativeLayout>(R.id.viewForeground)
}
