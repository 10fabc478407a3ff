/*
 * TextView helpers for watching text, applying styles and intercepting link taps.
 * setOnTextChangedListener and textChangesFlow both observe edits with a TextWatcher. The first
 * keeps its watcher for the life of the view; the flow adds its watcher on collection and removes
 * it on cancellation. handleUrlClicks rewrites the current text's link spans, so it has to run
 * after the text is set.
 */
package com.melnemex.generic.framework.extension.view

import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Calls the listener with the new text on every change.
 */
fun TextView.setOnTextChangedListener(listener: (CharSequence?) -> Unit) {
    // The watcher is never removed, so each call adds another one, and they all fire on every
    // edit.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // s is the whole new text, not only the changed range.
            listener(s)
        }

        override fun afterTextChanged(s: Editable?) = Unit
    })
}

/**
 * Emits the current text, then the text after each change, while collected.
 */
fun TextView.textChangesFlow(): Flow<String> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Emits the full new text, turning a null text into an empty string.
            offer(s?.toString().orEmpty())
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }
    // The current text goes out before the watcher is added, so a collector gets a starting value
    // even if nothing is typed.
    offer(text?.toString().orEmpty())
    addTextChangedListener(watcher)
    // Keeps the flow open while it is collected. On cancellation the watcher is removed, so the
    // view stops calling into a closed channel.
    awaitClose { removeTextChangedListener(watcher) }
}

fun TextView.setTextStyle(@StyleRes textStyle: Int) {
    TextViewCompat.setTextAppearance(this, textStyle)
}

/**
 * Makes the links in the text clickable and sends each tapped link's URL to onUrlClicked
 * instead of opening it.
 */
fun TextView.handleUrlClicks(onUrlClicked: (String) -> Unit) {
    // The copy keeps the existing spans. If the text has no URL spans, the loop does nothing and
    // only the text and movement method are reset.
    val spannable = SpannableString(text)
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { urlSpan ->
        val start = spannable.getSpanStart(urlSpan)
        val end = spannable.getSpanEnd(urlSpan)
        val flags = spannable.getSpanFlags(urlSpan)
        spannable.removeSpan(urlSpan)
        // The replacement reuses the link's start, end and flags, so the tappable range and its
        // styling match the original link.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // urlSpan is the loop variable, so each replacement span reports its own link's
                // URL.
                onUrlClicked(urlSpan.url)
            }
        }, start, end, flags)
    }
    text = spannable
    // Without LinkMovementMethod, a TextView does not pass taps to ClickableSpans.
    movementMethod = LinkMovementMethod.getInstance()
}

