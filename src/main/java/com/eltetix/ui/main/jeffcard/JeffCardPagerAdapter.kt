/*
 * Supplies the card screen's two pager pages, promotions at position 0 and transactions at
 * position 1, with matching titles. FragmentStatePagerAdapter asks getItem for a new fragment when
 * a page is needed. Because getCount fixes the size at two, the else branches only act as
 * promotion fallbacks.
 */
package com.eltetix.ui.main.jeffcard

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.melnemex.R

class JeffCardPagerAdapter(
    val context: Context,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm) {

    override fun getItem(i: Int): Fragment {
        return when (i) {
            0 -> {
                JeffCardPromoFragment()
            }
            1 -> {
                JeffCardTransFragment()
            }
            else -> {
                JeffCardPromoFragment()
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> context.getString(R.string.jeffCard_promotionsText)

            1 -> context.getString(R.string.jeffCard_transactionsText)

            else -> context.getString(R.string.jeffCard_promotionsText)
        }
    }

    override fun getCount(): Int {
        // Must match the cases handled in getItem and getPageTitle.
        return 2
    }
}
