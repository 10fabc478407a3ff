// Stand-in for Spotlight 1.x (com.takusemba.spotlight; no version is served), the onboarding
// highlight: an overlay over the activity with a see-through shape at each target in turn.
package com.takusemba.spotlight.target

import android.app.Activity
import android.graphics.PointF
import android.view.View
import com.takusemba.spotlight.OnTargetStateChangedListener
import com.takusemba.spotlight.shape.Shape

class SimpleTarget private constructor(
    override val point: PointF,
    override val shape: Shape,
    override val duration: Long,
    private val listener: OnTargetStateChangedListener<SimpleTarget>?
) : Target {

    /**
     * Always null in this stub, so no title or description is shown, unlike the library's
     * SimpleTarget, which shows both near the point.
     */
    override val overlay: View? = null

    override fun onStarted() {
        listener?.onStarted(this)
    }

    override fun onEnded() {
        listener?.onEnded(this)
    }

    class Builder(private val activity: Activity) {
        private val point = PointF()
        private var shape: Shape? = null
        private var duration = 1000L
        private var listener: OnTargetStateChangedListener<SimpleTarget>? = null

        fun setPoint(x: Float, y: Float) = apply { point.set(x, y) }

        fun setShape(shape: Shape) = apply { this.shape = shape }

        fun setDuration(duration: Long) = apply { this.duration = duration }

        fun setOnSpotlightStartedListener(listener: OnTargetStateChangedListener<SimpleTarget>) =
            apply { this.listener = listener }

        fun build() = SimpleTarget(point, checkNotNull(shape) { "A target needs a shape" }, duration, listener)
    }
}
