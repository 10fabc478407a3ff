/*
 * Helpers for text and image views: they set text while toggling visibility, strike text through
 * and load an image URL with Glide.
 */
package com.melnemex.core.ds.utils

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget

/**
 * INVISIBLE keeps the view's space in layout; null hides it and leaves the old text in place,
 * while an empty string is still shown.
 */
fun TextView.setTextOrInvisible(text: String?): TextView {
    if (text == null) {
        visibility = View.INVISIBLE
    } else {
        visibility = View.VISIBLE
        this.text = text
    }
    return this
}

/**
 * GONE drops the view from layout as well.
 */
fun TextView.setTextOrGone(text: String?): TextView {
    if (text == null) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        this.text = text
    }
    return this
}

fun TextView.strikeText() {
    // ORs the flag in, so other paint flags are kept.
    this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

fun ImageView.loadUrl(context: Context, url: String): ViewTarget<ImageView, Drawable> =
    Glide.with(context)
        .load(url)
        .into(this)
