// Stand-in for Spotlight 1.x (com.takusemba.spotlight; no version is served), the onboarding
// highlight: an overlay over the activity with a see-through shape at each target in turn.
package com.takusemba.spotlight.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF

class RoundedRectangle(private val height: Float, private val width: Float, private val radius: Float) : Shape {

    override fun draw(canvas: Canvas, point: PointF, paint: Paint) {
        val rect = RectF(point.x - width / 2, point.y - height / 2, point.x + width / 2, point.y + height / 2)
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
