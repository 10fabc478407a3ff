package com.eltetix.ui.checkout.presentation.visit

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.eltetix.ui.checkout.presentation.visit.delivery.CheckoutDeliveryVisitFragment
import com.eltetix.ui.checkout.presentation.visit.takeMyself.CheckoutTakeMyselfVisitFragment

/**
 * Two pages: position 0 is delivery, and any other position is take-myself.
 */
class CheckoutVisitViewPagerAdapter(private val activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * Fragments are built once per adapter, so onTabChanged reaches the same instances
     * createFragment returns. A pager restored with its activity shows the fragments the system
     * restored instead, which onTabChanged finds under the pager's tag "f" + position.
     */
    private val deliveryFragment = CheckoutDeliveryVisitFragment.newInstance()
    private val takeMyselfFragment = CheckoutTakeMyselfVisitFragment.newInstance()

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) deliveryFragment else takeMyselfFragment
    }

    /**
     * Any index other than 0 activates the take-myself tab.
     */
    fun onTabChanged(index: Int) {
        if (index == 0){
            (activity.supportFragmentManager.findFragmentByTag("f0") as CheckoutDeliveryVisitFragment? ?: deliveryFragment).onTabIsActive()
        } else {
            (activity.supportFragmentManager.findFragmentByTag("f1") as CheckoutTakeMyselfVisitFragment? ?: takeMyselfFragment).onTabIsActive()
        }
    }
}
