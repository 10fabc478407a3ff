/*
 * A text span that applies one typeface to the text it covers, both when the text is measured and
 * when it is drawn.
 */
package com.melnemex.core.resources.adapters

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * A null typeface is assigned as is, which leaves the paint without an explicit typeface.
 */
class CustomTypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {
    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.typeface = typeface
    }

    override fun updateDrawState(tp: TextPaint) {
        tp.typeface = typeface
    }
}
