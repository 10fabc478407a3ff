// Stand-in for Spotlight 1.x (com.takusemba.spotlight; no version is served), the onboarding
// highlight: an overlay over the activity with a see-through shape at each target in turn.
package com.takusemba.spotlight.target

import android.graphics.PointF
import android.view.View
import com.takusemba.spotlight.shape.Shape

interface Target {
    val point: PointF
    val shape: Shape
    val duration: Long

    /** A view shown over the overlay while this target is highlighted, if any. */
    val overlay: View?

    fun onStarted()

    fun onEnded()
}
