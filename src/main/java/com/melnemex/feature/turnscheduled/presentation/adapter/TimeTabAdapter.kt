/*
 * Gives a ViewPager2 one TurnScheduledPageFragment per entry of dates, which also sets the page
 * count and the stable ids. submitList redraws all pages only when the date sequence changes. The
 * details flag and the callbacks are handed over when each fragment is created, so a flag change
 * reaches only pages built later.
 */
package com.melnemex.feature.turnscheduled.presentation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import arrow.core.extensions.list.foldable.exists
import com.melnemex.feature.turnscheduled.presentation.page.TurnScheduledPageFragment
import org.joda.time.LocalDate

class TimeTabAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val onBookedDateUpdated: (String) -> Unit,
    private val onTurnForNowClicked: () -> Unit
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    private var shouldShowDetails = true
    val dates = mutableListOf<LocalDate>()
    val turnScheduledPageFragments = mutableListOf<TurnScheduledPageFragment>()

    override fun createFragment(position: Int): Fragment {
        val date = dates[position]
        val shouldEnableTurnNow = position == 0
        return TurnScheduledPageFragment.newInstance(
            date,
            shouldEnableTurnNow,
            shouldShowDetails,
            onBookedDateUpdated,
            onTurnForNowClicked
        ).also { turnScheduledPageFragments.add(it) }
    }

    override fun getItemCount(): Int = dates.size

    /**
     * The id is the epoch milliseconds of the date's midnight in the default time zone.
     * containsItem derives it the same way, so the pager recognizes pages it has kept.
     */
    override fun getItemId(position: Int): Long = dates[position].toDate().time

    override fun containsItem(itemId: Long): Boolean = dates.any { it.toDate().time == itemId }

    fun submitList(dates: List<LocalDate>, shouldShowDetails: Boolean) {
        this.shouldShowDetails = shouldShowDetails
        // Replace the dates only when some position differs from the current one
        if (dates.size != this.dates.size || dates.mapIndexed { index, date -> this.dates.getOrNull(index)?.let { date.isEqual(it) } == true }.exists { !it }) {
            this.dates.clear()
            this.dates.addAll(dates)
            notifyDataSetChanged()
        }
    }
}
