/*
 * A ScrollView that will not take over touches landing inside any registered view, so those views
 * get the gesture instead of the scroll. Views are added or removed through the two methods, and
 * the list is checked on every intercept decision.
 */
package com.eltetix.utils.customviews

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView

class InterceptableScrollView(context: Context, attributeSet: AttributeSet) :
    ScrollView(context, attributeSet) {

    private val interceptScrollViews: MutableList<View> = mutableListOf()

    fun addInterceptScrollView(view: View) {
        interceptScrollViews.add(view)
    }

    fun removeInterceptScrollView(view: View) {
        interceptScrollViews.remove(view)
    }

    // Touches landing on a registered view are left to that view instead of scrolling
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && interceptScrollViews.isNotEmpty()) {
            // One Rect is reused for each registered view.
            val rect = Rect()
            for (view in interceptScrollViews) {
                view.getHitRect(rect)
                // The hit rect is in the view's parent coordinates, while ev.y is relative to the
                // visible top, so scrollY is added; with scrollY 300, a touch at y 50 is tested at
                // 350.
                if (rect.contains(ev.x.toInt(), ev.y.toInt() + this.scrollY)) {
                    return false
                }
            }
        }
        // Touches outside every registered view, or with an empty list, get the normal ScrollView
        // decision.
        return super.onInterceptTouchEvent(ev)
    }

}
