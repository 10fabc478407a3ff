/*
 * Hosts the subscription plan screens in one toolbar-and-container layout, showing a plan's detail
 * fragment first and acting as that fragment's navigator. A caller starts it through one of the
 * two launch helpers, which put either a plan code or a whole serialized plan into the intent. The
 * detail fragment then calls back into navigateToPlanFAQs or navigateToSubscriptionCheckout. The
 * FAQ fragment goes onto the back stack and changes the toolbar title, and onBackPressed pops it
 * and restores the title.
 */
package com.eltetix.ui.subscription.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.melnemex.R
import com.melnemex.core.domain.model.newmodel.faq.child.Faq
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.eltetix.data.models.LogisticsType
import com.eltetix.data.models.PurchaseType
import com.eltetix.di.v2.laundryScreensModule
import com.eltetix.ui.main.shop.checkout.CheckoutActivity
import com.eltetix.ui.subscription.domain.model.SubscriptionPlan
import com.eltetix.ui.subscription.presentation.detail.SubscriptionDetailFragment
import com.eltetix.ui.subscription.presentation.detail.SubscriptionDetailsNavigator
import com.eltetix.ui.subscription.presentation.planfaqs.SubscriptionPlanFaqsFragment
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import java.io.Serializable

class SubscriptionPlanDetailsActivity : AppCompatActivity(), SubscriptionDetailsNavigator {

    companion object {

        /**
         * Each launch writes only one of these two extras, and navigateToPlanDetails checks PLAN
         * first.
         */
        private const val PLAN_CODE = "PLAN_CODE"
        private const val PLAN = "PLAN"

        fun launch(context: Context, subscriptionPlanCode: String) {
            val intent = Intent(context, SubscriptionPlanDetailsActivity::class.java)
            intent.putExtra(PLAN_CODE, subscriptionPlanCode)
            context.startActivity(intent)
        }

        fun launch(context: Context, subscriptionPlan: SubscriptionPlan) {
            val intent = Intent(context, SubscriptionPlanDetailsActivity::class.java)
            // The explicit cast selects the Serializable overload of putExtra, which matches the
            // getSerializableExtra read in navigateToPlanDetails.
            intent.putExtra(PLAN, subscriptionPlan as Serializable)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unloading before loading means the module's definitions are registered anew each time
        // the activity is created, rather than loaded on top of an existing copy.
        unloadKoinModules(laundryScreensModule)
        loadKoinModules(laundryScreensModule)
        setContentView(R.layout.activity_fragment_and_toolbar)
        findViewById<TextView>(R.id.tvEmptyToolbarTitle).text = getString(R.string.suscriptions)
        // The toolbar's back arrow goes through onBackPressed, so it closes the FAQ fragment
        // before it leaves the activity.
        findViewById<Toolbar>(R.id.tbEmpty).setNavigationOnClickListener { onBackPressed() }
        navigateToPlanDetails()
    }

    override fun onBackPressed() {
        // Puts back the title that navigateToPlanFAQs replaced.
        findViewById<TextView>(R.id.tvEmptyToolbarTitle).text = getString(R.string.suscriptions)
        // Only the FAQ fragment is added to the back stack, so a count above zero means FAQs are
        // showing; with zero, the activity finishes.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    private fun navigateToPlanDetails() {
        val fragment: SubscriptionDetailFragment =
            if (intent.hasExtra(PLAN)) {
                SubscriptionDetailFragment.newInstance(
                    intent.getSerializableExtra(PLAN) as SubscriptionPlan, this
                )
            } else {
                SubscriptionDetailFragment.newInstance(
                    intent.getStringExtra(PLAN_CODE) as String, this
                )
            }

        // No back stack entry is added here, so back from the detail fragment ends the activity.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flEmptyFragmentContainer, fragment)
            .commit()
    }

    override fun navigateToSubscriptionCheckout(plan: SubscriptionPlan) {
        val intent = Intent(this, CheckoutActivity::class.java)
        intent.putExtra("PURCHASE_TYPE", PurchaseType.SUBSCRIPTION.name)
        // The checkout gets the logistics type from the session setting: PICKUP_DELIVERY when
        // logistics mode is on, LOCAL otherwise.
        val logisticsMode = if (SessionPrefs.isLogisticsMode()) LogisticsType.PICKUP_DELIVERY else LogisticsType.LOCAL
        intent.putExtra("LOGISTIC_TYPE", logisticsMode.name)
        intent.putExtra("SUBSCRIPTION_TYPE_CODE", plan.code)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivityForResult(intent, 365)
    }

    override fun navigateToPlanFAQs(faqs: List<Faq>) {
        findViewById<TextView>(R.id.tvEmptyToolbarTitle).text = getString(R.string.question_how_it_works)
        val fragment = SubscriptionPlanFaqsFragment.newInstance(faqs)
        // Adding this to the back stack lets onBackPressed pop back to the detail fragment.
        supportFragmentManager.beginTransaction()
                .replace(R.id.flEmptyFragmentContainer, fragment)
                .addToBackStack("SubscriptionPlanFaqsFragment")
                .commit()
    }

}
