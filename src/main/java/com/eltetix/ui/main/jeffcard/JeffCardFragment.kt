/*
 * Shows the card balance above a two-page pager of promotions and transactions, and after a
 * successful recharge shows a completion view instead. onViewCreated starts the view model's loads
 * for recharge packs and card info and observes both. The packs decide the label of the first tab.
 * The card info fills the balance text and is copied into PaymentPreferences. The fragment is
 * registered with EventsManager only between onResume and onPause. A recharge-done event that
 * arrives while resumed reloads the card info and swaps the pager for the done button.
 */
package com.eltetix.ui.main.jeffcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.analytics.track
import com.melnemex.core.network.dto.Resource2
import com.melnemex.core.payments.PaymentPreferences
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.infrastructure.localization.CountryLocale
import com.eltetix.data.models.jeffcard.JeffCard
import com.eltetix.data.models.jeffcard.RechargePack
import com.eltetix.managers.EventsManager
import com.eltetix.managers.SessionManager
import com.eltetix.ui.main.SharedToolbarListener
import com.eltetix.viewmodels.JeffcardViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.koin.core.KoinComponent
import org.koin.core.inject
import androidx.fragment.app.Fragment

/**
 * Hilt injects through the generated Hilt_JeffCardFragment base class, while KoinComponent lets
 * setInfoJeffCard resolve PaymentPreferences through Koin.
 */
@AndroidEntryPoint(Fragment::class)
class JeffCardFragment : Hilt_JeffCardFragment(), SharedToolbarListener, KoinComponent {
    override val title: Int
        get() = R.string.jeffCard

    override val showTitle = true

    override val showAddress: Boolean
        get() = false

    private val vm: JeffcardViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_jeffcard, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loads are started before observing. Results reach the observers bound to
        // viewLifecycleOwner, so delivery stops once the view is destroyed.
        vm.getRechargePacks()
        vm.jeffcardRechargePack.observe(viewLifecycleOwner, ::updateTabTitle)
        vm.getInfoJeffCard()
        vm.infoJeffcard.observe(viewLifecycleOwner, ::setInfoJeffCard)

        // childFragmentManager ties the page fragments to this fragment. If context is null, no
        // adapter is set.
        context?.let { context ->
            val pagerAdapter = JeffCardPagerAdapter(context, childFragmentManager)

            view.findViewById<ViewPager>(R.id.viewpagerjeffcard).adapter = pagerAdapter
            view.findViewById<ViewPager>(R.id.viewpagerjeffcard)
                .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int, positionOffset: Float, positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        // Page 1 is the transactions page in JeffCardPagerAdapter, so only
                        // selecting it logs the transactions click. Returning to page 0 logs
                        // nothing.
                        if (position == 1) {
                            AnalyticsManager.trackEvent(
                                AnalyticEvent(AnalyticEvent.EVENT_ID.ACTION_CLICK_TRANSACTIONS_JEFF_CARD)
                            )
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
        }
    }

    override fun onResume() {
        super.onResume()
        EventsManager.subscribe(this)
    }

    override fun onPause() {
        // Paired with the subscribe in onResume, so events are not delivered while paused.
        // Unsubscribing comes before super.onPause.
        EventsManager.unsubscribe(this)
        super.onPause()
    }

    private fun updateTabTitle(rechargePacksResource: Resource2<List<RechargePack>>) {
        when (rechargePacksResource) {
            is Resource2.Success -> {
                val rechargePacks = rechargePacksResource.data
                // Only the first pack is checked. An empty or null list gives null.
                val freeMoney = rechargePacks?.firstOrNull()?.freeBalance
                // Only exactly 0f selects the recharge label. Any other value picks the promotions
                // label, e.g. freeBalance 5f, or null from an empty list.
                if (freeMoney == 0f) {
                    //Recharge text
                    requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)?.apply {
                        setText(R.string.recharge)
                    }
                } else {
                    //Promo text
                    requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)?.apply {
                        setText(R.string.jeffCard_promotionsText)
                    }
                }
            }

            is Resource2.Loading -> {}

            is Resource2.Error -> {}
        }
    }

    private fun setInfoJeffCard(jeffcard: Resource2<JeffCard>) {
        when (jeffcard) {
            is Resource2.Success -> jeffcard.data?.let { jeffcardData ->
                requireView().findViewById<TextView>(R.id.textBalanceJeffcard).text =
                    CountryLocale.getFormattedPriceWithCurrency(jeffcardData.balance)

                // Resolved through Koin as a local delegate each time a Success arrives.
                val paymentPreferences: PaymentPreferences by inject()
                with(paymentPreferences) {
                    // Keeps the stored card balance in step with the value just displayed.
                    setBalanceJeffCard(jeffcardData.balance.toFloat())
                }
            }
            is Resource2.Loading -> {}
            is Resource2.Error -> {}
        }
    }

    private fun showRechargeDone() {
        // Hides the pager. The done button's own visibility is not changed here.
        requireView().findViewById<View>(R.id.viewpagerjeffcard).gone()
        requireView().findViewById<Button>(R.id.rechargeDoneButton)
            .also { buttonDone ->
                buttonDone.setOnClickListener {
                    // Leaves the screen first and then tracks the click. The return-to-checkout
                    // event fires only when SessionManager recorded CHECKOUT as the origin.
                    activity?.onBackPressed()
                    AnalyticEvent.EVENT_ID.ACTION_CLICK_COMPLETED_PURCHASE_OKEY_JEFF_CARD.track()
                    if (SessionManager.lastJeffCardSourceTracked == AnalyticEvent.ORIGIN_JEFFCARD.CHECKOUT.name) {
                        AnalyticEvent.EVENT_ID.ACTION_CLICK_RETURN_TOPUP_CHECKOUT.track(
                            hashMapOf(AnalyticEvent.EVENT_ATTRIBUTES.TYPE to "CTA")
                        )
                    }
                }
            }
        // Logged when the done view is shown, independent of any click.
        AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_TOPUP_COMPLETED_CHECKOUT.track()
    }

    @Subscribe
    fun onEvent(event: EventsManager.EventRechargeDone) {
        // Failed recharges are ignored. On success, the refetch updates the balance text through
        // the setInfoJeffCard observer.
        if (event.success) {
            vm.getInfoJeffCard()
            showRechargeDone()
        }
    }
}
