/*
 * Builds one custom tab view from the custom_tab_day layout. The day-of-month and day-of-week
 * texts are filled in once, at construction, and get returns that same view instance on every
 * call.
 */
package com.melnemex.core.resources.ui.customview.tab

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.melnemex.core.resources.R

/**
 * 自訂 Tab
 */
class TabDay(activity: Activity, dayOfMonth: String, dayOfWeek: String) {
    private var tabView: View

    init {
        val inflater = LayoutInflater.from(activity)
        // With a null parent, the layout's root parameters are not applied until the caller adds
        // the view to a container.
        tabView = inflater.inflate(R.layout.custom_tab_day, null)
        tabView.findViewById<TextView>(R.id.tvDayOfMonth).text = dayOfMonth
        tabView.findViewById<TextView>(R.id.tvDayOfWeek).text = dayOfWeek
    }

    fun get(): View {
        return tabView
    }

}
