/*
 * Feeds a ViewPager2 one ExplorePageFragment per date. Each page gets the stored provider id, the
 * first date and its own date, and its list-status callback is wired to the constructor lambda.
 * submitList must run first, because createFragment calls dates.first(), which throws on an empty
 * list.
 */
package com.melnemex.fit.presentation.explore

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melnemex.fit.presentation.explore_page.ExplorePageFragment
import org.joda.time.LocalDate

class TimeTabAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val currentFragmentHasClasses: (Boolean?) -> Unit
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val mutableDates = mutableListOf<LocalDate>()
    val dates: List<LocalDate>
        get() = mutableDates
    private var providerId = ""

    override fun createFragment(position: Int): Fragment {
        return ExplorePageFragment.newInstance(providerId, dates.first(), dates[position]).apply {
            onListStatusChangeListener = currentFragmentHasClasses
        }
    }

    override fun getItemCount(): Int = dates.size

    fun submitList(dates: List<LocalDate>, providerId: String) {
        mutableDates.apply {
            clear()
            addAll(dates)
            // The provider id is stored before the refresh below, so pages created afterwards see
            // the new id together with the new dates.
            this@TimeTabAdapter.providerId = providerId
        }
        // Signals a full data change, so the pager rebuilds its pages from the new list.
        notifyDataSetChanged()
    }
}
