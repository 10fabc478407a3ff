// Stand-in for Spotlight 1.x (com.takusemba.spotlight; no version is served), the onboarding
// highlight: an overlay over the activity with a see-through shape at each target in turn.
package com.takusemba.spotlight

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.takusemba.spotlight.target.Target

/**
 * Fades an overlay in over the activity, shows the targets one after another (a touch moves to the
 * next when closedOnTouchedOutside is set) and fades out after the last one or on closeSpotlight.
 */
class Spotlight private constructor(private val activity: Activity) {

    @ColorRes
    private var overlayColor = android.R.color.black
    private var duration = 1000L
    private var targets: List<Target> = emptyList()
    private var closedOnTouchedOutside = false
    private var listener: OnSpotlightStateChangedListener? = null
    private var view: SpotlightView? = null
    private var current = -1

    fun setOverlayColor(@ColorRes overlayColor: Int) = apply { this.overlayColor = overlayColor }

    fun setDuration(duration: Long) = apply { this.duration = duration }

    fun setTargets(vararg targets: Target) = apply { this.targets = targets.toList() }

    fun setClosedOnTouchedOutside(closedOnTouchedOutside: Boolean) =
        apply { this.closedOnTouchedOutside = closedOnTouchedOutside }

    fun setOnSpotlightStateListener(listener: OnSpotlightStateChangedListener) = apply { this.listener = listener }

    fun start() {
        if (view != null) return
        val spotlightView = SpotlightView(ContextCompat.getColor(activity, overlayColor))
        view = spotlightView
        (activity.window.decorView as ViewGroup).addView(
            spotlightView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        spotlightView.alpha = 0f
        spotlightView.animate().alpha(1f).setDuration(duration).start()
        listener?.onStarted()
        nextTarget()
    }

    fun closeSpotlight() {
        val spotlightView = view ?: return
        endCurrentTarget()
        current = targets.size
        view = null
        spotlightView.animate().alpha(0f).setDuration(duration).withEndAction {
            (spotlightView.parent as? ViewGroup)?.removeView(spotlightView)
        }.start()
        listener?.onEnded()
    }

    private fun nextTarget() {
        endCurrentTarget()
        current++
        val target = targets.getOrNull(current) ?: return closeSpotlight()
        target.overlay?.let { view?.addView(it) }
        view?.invalidate()
        target.onStarted()
    }

    private fun endCurrentTarget() {
        val target = targets.getOrNull(current) ?: return
        target.overlay?.let { view?.removeView(it) }
        target.onEnded()
    }

    @SuppressLint("ViewConstructor")
    private inner class SpotlightView(private val color: Int) : FrameLayout(activity) {

        private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        init {
            setWillNotDraw(false)
            setLayerType(LAYER_TYPE_SOFTWARE, null)
            isClickable = true
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawColor(color)
            // The shape is cleared at full size at once, and no target's duration is ever read
            // here, unlike the library, which animates each target's shape open and closed over
            // that target's duration.
            targets.getOrNull(current)?.let { it.shape.draw(canvas, it.point, clearPaint) }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP && closedOnTouchedOutside) nextTarget()
            return true
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = Spotlight(activity)
    }
}
