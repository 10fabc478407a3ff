// Stand-in for Spotlight 1.x (com.takusemba.spotlight; no version is served), the onboarding
// highlight: an overlay over the activity with a see-through shape at each target in turn.
package com.takusemba.spotlight.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

interface Shape {
    /** Draws the see-through shape centred on point. */
    fun draw(canvas: Canvas, point: PointF, paint: Paint)
}
