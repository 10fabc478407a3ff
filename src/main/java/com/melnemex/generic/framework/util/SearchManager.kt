package com.melnemex.generic.framework.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import java.util.Timer
import kotlin.concurrent.schedule

/**
 * Watches a search field and reports its text once the user has stopped typing for
 * [delayMillis]. Both callbacks run on a background timer thread.
 */
class SearchManager(
    textView: TextView,
    private val listener: Listener,
    private val delayMillis: Long = DEFAULT_DELAY_MILLIS,
) {

    interface Listener {
        /**
         * The text typed, when it is not blank.
         */
        fun onComplete(text: String)

        /**
         * The field was emptied (or holds only spaces).
         */
        fun onTextBlanked() {}
    }

    private var timer: Timer? = null

    init {
        textView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke restarts the wait, so only the last text is searched.
                timer?.cancel()
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                timer = Timer().apply {
                    schedule(delayMillis) {
                        try {
                            if (text.isBlank()) listener.onTextBlanked() else listener.onComplete(text)
                        } finally {
                            // Ends the timer's thread once its one task has run.
                            this@apply.cancel()
                        }
                    }
                }
            }
        })
    }

    companion object {
        const val DEFAULT_DELAY_MILLIS = 500L
    }
}
