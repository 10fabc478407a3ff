/*
 * ViewUtils wires click and touch listeners onto views. addExpandableBehaviour lets several
 * trigger views toggle one expanded state. That state is kept in each trigger's tag and shows or
 * hides the target views. setOnDrawableRightClickListener detects taps near a TextView's right
 * compound drawable.
 */
package com.eltetix.utils

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.melnemex.R
import com.melnemex.generic.framework.extension.view.rotateAnim

object ViewUtils  {

    /**
     * These values match the index order of TextView.compoundDrawables.
     */
    const val DRAWABLE_LEFT = 0
    const val DRAWABLE_TOP = 1
    const val DRAWABLE_RIGHT = 2
    const val DRAWABLE_BOTTOM = 3

    data class TriggerView(val view: View, val applyRotation: Boolean)

    fun addExpandableBehaviour(triggers: List<TriggerView>, targets: List<View>) {

        fun triggerHandler(triggerView: TriggerView) {
            val view = triggerView.view
            // A missing tag counts as collapsed. The tag is read only from the clicked trigger,
            // but every trigger is updated below, so all of them stay in step.
            val isExpanded = view.tag as Boolean? ?: false

            // Expanding rotates to 90 degrees, or to -90 degrees in right-to-left layouts.
            // Collapsing rotates back to 0.
            val rotation = when {
                isExpanded -> 0f
                view.context.resources.getBoolean(R.bool.is_right_to_left) -> -90f
                else -> 90f
            }
            // Only the first trigger with applyRotation is animated, whichever trigger was
            // clicked.
            triggers.find { it.applyRotation }?.view?.rotateAnim(rotation)

            targets.forEach { it.visibility = if (isExpanded) View.GONE else View.VISIBLE }
            triggers.forEach { it.view.tag = !isExpanded }
        }

        triggers.forEach { trigger -> trigger.view.setOnClickListener { triggerHandler(trigger) } }
    }

    fun setOnDrawableRightClickListener(textView: TextView?, onClick: (view: View) -> Unit) {
        textView?.setOnTouchListener { view, event ->
            if (event?.action == MotionEvent.ACTION_UP) {
                // If the click was on the drawable, trigger the listener
                textView.compoundDrawables[2]?.let {
                    // The hit zone is twice the drawable's width, measured from the right edge.
                    // For example, a 24px drawable on a 300px-wide view accepts taps at x ≥ 252.
                    val drawableHit = 2 * it.bounds.width()
                    if (event.x >= textView.width - drawableHit) {
                        onClick(view)
                        return@setOnTouchListener true
                    }
                }
                // Returning false lets the TextView go on handling the touch normally.
                return@setOnTouchListener false
            }
            return@setOnTouchListener false
        }
    }
}
