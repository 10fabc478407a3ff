/*
 * Compound view that inflates the empty-agenda layout into itself and forwards taps on its button
 * to a listener that can be replaced at any time.
 */
package com.eltetix.ui.jeffmain.presentation.agenda

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnemex.databinding.LayoutAgendaEmptyViewBinding

class AgendaEmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Defaults to a no-op, so a tap before any listener is set does nothing. The click handler
     * reads this field when tapped, so a later replacement takes effect without re-registering.
     */
    private var onButtonClickListener: () -> Unit = {}

    init {
        LayoutAgendaEmptyViewBinding.inflate(LayoutInflater.from(context), this, true).run {
            btnAgendaEmpty.setOnClickListener {
                onButtonClickListener.invoke()
            }
        }
    }

    fun setOnButtonClickListener(onButtonClickListener: () -> Unit) {
        this.onButtonClickListener = onButtonClickListener
    }
}
