/*
 * Shows a list of openings from a Resource, switching between a spinner, the data group and an
 * empty state by status. On success it inflates one row per opening, up to six, but shows only the
 * first. A Boolean kept in the view's tag records whether the list is expanded. Clicking the
 * component flips that flag, shows or hides every row after the first, and swaps the arrow icon.
 * Every view is found by id inside the layout inflated in init.
 */
package com.eltetix.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.invisible
import com.melnemex.generic.framework.extension.view.visible
import com.eltetix.data.models.Opening
import com.eltetix.data.network.Resource
import com.eltetix.utils.DateTimeUtils

import org.joda.time.format.DateTimeFormat

class OpeningsViewComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * The null initializer sets the backing field without running this setter, so the component is
     * only changed once a value is first assigned.
     */
    var resource: Resource<List<Opening>>? = null
        set(value) {
            // This runs on every assignment, even one whose status is null, which leaves the rest
            // unchanged.
            visible()
            when (value?.status) {
                Resource.Status.SUCCESS -> {
                    findViewById<Group>(R.id.groupOpeningsData)?.visible()
                    findViewById<ProgressBar>(R.id.progressBarOpenings)?.gone()

                    val openings = value.data.orEmpty()
                    if (openings.isEmpty()) {
                        findViewById<Group>(R.id.groupOpeningsData)?.invisible()
                        findViewById<LinearLayout>(R.id.openingsContainer)?.removeAllViews()
                        // Returning here skips building rows and setting up the arrow and click
                        // handling.
                        return
                    }

                    // Earlier rows are removed first, so assigning a new success does not stack
                    // rows on top of old ones.
                    findViewById<LinearLayout>(R.id.openingsContainer)?.removeAllViews()
                    // At most six rows are built. The arrow check below uses the full list size,
                    // not this capped count.
                    openings.take(6).forEachIndexed { index, opening ->
                        val openingView = LayoutInflater.from(context).inflate(
                            R.layout.opening_slot_cell,
                            findViewById<LinearLayout>(R.id.openingsContainer),
                            false
                        )
                        // The date becomes its full weekday name plus a colon, for example
                        // "Monday:". It is capitalised for locales that give weekday names in
                        // lower case.
                        openingView.findViewById<TextView>(R.id.openingDateName).text =
                            DateTimeUtils.localDateFromString(opening.date)
                                .toString("EEEE").capitalize() + ":"
                        val slotSpanBuilder = StringBuilder()
                        // Each "HH:mm" slot keeps only its hours. For example, "09:00"–"13:00" and
                        // "15:00"–"19:00" become "09h-13h, 15h-19h".
                        opening.slots.forEach { slot ->
                            val openTime = DateTimeFormat.forPattern("HH:mm")
                                .parseDateTime(slot.dateStart)
                                .toString("HH") + "h"
                            val closeTime = DateTimeFormat.forPattern("HH:mm")
                                .parseDateTime(slot.dateEnd)
                                .toString("HH") + "h"
                            if (slotSpanBuilder.isNotEmpty()) slotSpanBuilder.append(", ")
                            slotSpanBuilder.append("$openTime-$closeTime")
                        }
                        openingView.findViewById<TextView>(R.id.openingTimeRange)
                            .setText(slotSpanBuilder.toString())
                        // Only the first opening starts visible, which is the collapsed state that
                        // the tag below records.
                        openingView.visibility = if (index == 0) VISIBLE else GONE
                        findViewById<LinearLayout>(R.id.openingsContainer)?.addView(openingView)
                    }

                    // The tag holds whether the full list of openings is expanded
                    tag = false
                    findViewById<ImageView>(R.id.openingsExpandArrow)
                        ?.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp)
                    findViewById<ImageView>(R.id.openingsExpandArrow)?.visibility = if(openings.size > 1) VISIBLE else GONE

                    // The listener is set on the component itself, so it.tag below reads the same
                    // flag written here and at the end of each click.
                    setOnClickListener {
                        AnalyticsManager.trackEvent(AnalyticEvent(AnalyticEvent.EVENT_ID.NAVIGATION_CLICK_OPENINGS))
                        // A missing or non-Boolean tag counts as collapsed.
                        val openingsExpanded = (it.tag as? Boolean) ?: false
                        if (openingsExpanded) {
                            // The loop starts at 1, so the first row stays visible whether the
                            // list is expanded or collapsed.
                            for (childIdx in 1..(findViewById<LinearLayout>(R.id.openingsContainer)?.childCount
                                ?: 0)) {
                                findViewById<LinearLayout>(R.id.openingsContainer)?.getChildAt(
                                    childIdx
                                )?.gone()
                            }
                            findViewById<ImageView>(R.id.openingsExpandArrow)?.setImageResource(
                                R.drawable.ic_keyboard_arrow_right_black_24dp
                            )
                        } else {
                            for (childIdx in 1..(findViewById<LinearLayout>(R.id.openingsContainer)?.childCount
                                ?: 0)) {
                                findViewById<LinearLayout>(R.id.openingsContainer)?.getChildAt(
                                    childIdx
                                )?.visible()
                            }
                            findViewById<ImageView>(R.id.openingsExpandArrow)?.setImageResource(
                                R.drawable.ic_keyboard_arrow_down_black_24dp
                            )
                        }
                        // The flag is flipped only after the rows and the arrow have been updated
                        // for the old state.
                        tag = !openingsExpanded
                    }
                    isClickable = true
                }
                Resource.Status.LOADING -> {
                    // The data group is made invisible rather than gone, so it keeps its space
                    // while the spinner shows.
                    findViewById<Group>(R.id.groupOpeningsData)?.invisible()
                    findViewById<ProgressBar>(R.id.progressBarOpenings)?.visible()
                }
                Resource.Status.ERROR -> {
                    // An error hides both the data and the spinner. No message is shown by this
                    // component.
                    findViewById<Group>(R.id.groupOpeningsData)?.invisible()
                    findViewById<ProgressBar>(R.id.progressBarOpenings)?.gone()
                }
                null -> {}
            }
        }

    init {
        // The layout is inflated without attaching to this view and then added as its child. All
        // the findViewById calls in the setter look inside it.
        addView(
            LayoutInflater.from(context).inflate(
                R.layout.openings_view_component_layout,
                this,
                false
            )
        )
    }
}
