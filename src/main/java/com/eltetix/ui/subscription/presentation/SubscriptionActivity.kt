/*
 * Hosts the subscription flow in one fragment container, swapping between the plan list, plan
 * details and plan FAQs, and leaving the screen for checkout, onboarding or address input. The
 * list is shown on creation without a back-stack entry, while details and FAQs are pushed onto the
 * back stack so that back and up pop them in turn. Checkout is started for a result with request
 * code 365, and a RESULT_OK on that code closes the whole flow. The view model comes from the Koin
 * scope tied to this activity, and its ShowUserOnboarding event opens a three-step onboarding. The
 * toolbar title is switched to the FAQ label when FAQs open and reset on every back press.
 */
package com.eltetix.ui.subscription.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.melnemex.R
import com.melnemex.core.domain.model.newmodel.faq.child.Faq
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.laundry.presentation.MapAddressActivity
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.onboarding.data.dto.MultistepOnboarding
import com.melnemex.library.onboarding.data.dto.OnboardingStep
import com.melnemex.library.onboarding.presentation.multistep.MultistepOnboardingActivity
import com.eltetix.data.models.LogisticsType
import com.eltetix.data.models.PurchaseType
import com.eltetix.ui.main.shop.checkout.CheckoutActivity
import com.eltetix.ui.subscription.data.analytics.SubscriptionOnboardingEvents
import com.eltetix.ui.subscription.domain.model.SubscriptionPlan
import com.eltetix.ui.subscription.presentation.detail.SubscriptionDetailFragment
import com.eltetix.ui.subscription.presentation.detail.SubscriptionDetailsNavigator
import com.eltetix.ui.subscription.presentation.list.SubscriptionListFragment
import com.eltetix.ui.subscription.presentation.list.SubscriptionListNavigator
import com.eltetix.ui.subscription.presentation.planfaqs.SubscriptionPlanFaqsFragment

import com.melnemex.library.base.presentation.old_activity.StatelessJeffViewModelExtActivity
import dagger.hilt.android.AndroidEntryPoint

import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel

@AndroidEntryPoint(StatelessJeffViewModelExtActivity::class)
class SubscriptionActivity : Hilt_SubscriptionActivity(), SubscriptionListNavigator, SubscriptionDetailsNavigator {
    override val layoutResId = R.layout.activity_subscription

    /**
     * Resolved from the lifecycle-bound Koin scope, which matches the scope<SubscriptionActivity>
     * declaration in subscriptionModule.
     */
    override val viewModel: SubscriptionViewModel by lifecycleScope.viewModel(this)

    companion object {
        // Passes no extras, so the flow always starts at the plan list.
        fun launch(context: Context) {
            context.startActivity(Intent(context, SubscriptionActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, so after recreation the list replaces whatever fragment sits in
        // the container, and it never adds a back-stack entry.
        navigateToSubscriptionList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Close once the subscription checkout completed successfully
        if (resultCode == RESULT_OK && requestCode == 365) {
            // The code 365 is the one passed in navigateToSubscriptionCheckout; a cancelled
            // checkout or any other request leaves the screen open.
            finish()
        }
    }

    override fun setupUI() {
        setSupportActionBar(findViewById<Toolbar>(R.id.tbSubscription))
        // The toolbar is looked up again after becoming the action bar so that the custom back
        // arrow replaces the default icon.
        findViewById<Toolbar>(R.id.tbSubscription).navigationIcon = getDrawable(R.drawable.ic_arrow_left_black)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            // The action bar title is cleared so only tvSubscriptionToolbarTitle shows a heading,
            // which navigateToPlanFAQs and onBackPressed set.
            title = null
        }
    }

    override fun handleViewEvent(viewEvent: SubscriptionViewModel.ViewEvents) {
        when (viewEvent) {
            // ShowUserOnboarding is the only event handled here; it leaves this screen for the
            // onboarding activity.
            SubscriptionViewModel.ViewEvents.ShowUserOnboarding -> navigateToSubscriptionOnboarding()
        }.exhaustive
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up goes through onBackPressed, so it pops fragments and resets the title exactly like
        // the system back button.
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // The title is reset before the stack check on every press, because only the FAQ screen
        // changes it. For example, with list → details → FAQs, the first press pops FAQs (2 → 1
        // entries), the second pops details, and the third, with 0 entries, closes the activity.
        findViewById<TextView>(R.id.tvSubscriptionToolbarTitle).text = getString(R.string.suscriptions)
        if (supportFragmentManager.backStackEntryCount > 0)
            supportFragmentManager.popBackStack()
        else
            super.onBackPressed()
    }

    override fun navigateBackToHome() {
        finish()
    }

    private fun navigateToSubscriptionList() {
        // The list receives callbacks for opening address input and for rebuilding itself, which
        // replaces it with a fresh instance.
        val fragment = SubscriptionListFragment.newInstance(
            this,
            navigateToAddressInput = { navigateToAddressInput() },
            navigateToSubscriptionList = { navigateToSubscriptionList() })
        supportFragmentManager.beginTransaction()
            .replace(R.id.flSubscriptionFragmentContainer, fragment)
            .commit()
    }

    override fun navigateToPlanDetails(plan: SubscriptionPlan) {
        val fragment = SubscriptionDetailFragment.newInstance(plan, this)
        // Added to the back stack so that back returns to the list.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flSubscriptionFragmentContainer, fragment)
            .addToBackStack("SubscriptionDetailFragment")
            .commit()
    }

    override fun navigateToPlanFAQs(faqs: List<Faq>) {
        // Set before the transaction. onBackPressed restores the default title when this fragment
        // is popped.
        findViewById<TextView>(R.id.tvSubscriptionToolbarTitle).text = getString(R.string.question_how_it_works)
        val fragment = SubscriptionPlanFaqsFragment.newInstance(faqs)
        supportFragmentManager.beginTransaction()
            .replace(R.id.flSubscriptionFragmentContainer, fragment)
            .addToBackStack("SubscriptionPlanFaqsFragment")
            .commit()
    }

    override fun navigateToSubscriptionCheckout(subscriptionPlan: SubscriptionPlan) {
        val intent = Intent(this, CheckoutActivity::class.java)
        intent.putExtra("PURCHASE_TYPE", PurchaseType.SUBSCRIPTION.name)
        intent.putExtra(
            "LOGISTIC_TYPE",
            if (SessionPrefs.isLogisticsMode()) LogisticsType.PICKUP_DELIVERY.name else LogisticsType.LOCAL.name
        )
        intent.putExtra("SUBSCRIPTION_TYPE_CODE", subscriptionPlan.code)
        // If a CheckoutActivity is already in the task, the activities above it are cleared
        // instead of a second instance being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivityForResult(intent, 365)
    }

    private fun navigateToSubscriptionOnboarding() {
        // Each step reports its own visit event, and the steps appear in the order they are added
        // below.
        val onBoardingStep1 = OnboardingStep.Builder()
            .icon(R.drawable.il_subscription_onboarding_step_1)
            .title(R.string.laundrySubscriptionOnBoarding_title_step1_label)
            .description(R.string.laundrySubscriptionOnBoarding_message_step1_label)
            .onVisitAnalyticEvent(SubscriptionOnboardingEvents.NavigationViewOnboardingSubscriptionFirstStep)
            .build()

        val onBoardingStep2 = OnboardingStep.Builder()
            .icon(R.drawable.il_subscription_onboarding_step_2)
            .title(R.string.laundrySubscriptionOnBoarding_title_step2_label)
            .description(R.string.laundrySubscriptionOnBoarding_message_step2_label)
            .onVisitAnalyticEvent(SubscriptionOnboardingEvents.NavigationViewOnboardingSubscriptionSecondStep)
            .build()

        val onBoardingStep3 = OnboardingStep.Builder()
            .icon(R.drawable.il_subscription_onboarding_step_3)
            .title(R.string.laundrySubscriptionOnBoarding_title_step3_label)
            .description(R.string.laundrySubscriptionOnBoarding_message_step3_label)
            .onVisitAnalyticEvent(SubscriptionOnboardingEvents.NavigationViewOnboardingSubscriptionThirdStep)
            .build()

        val onBoarding = MultistepOnboarding.Builder()
            .addStep(onBoardingStep1)
            .addStep(onBoardingStep2)
            .addStep(onBoardingStep3)
            .primaryActionText(R.string.laundrySubscriptions_onBoarding_done_button)
            .primaryClickEvent(SubscriptionOnboardingEvents.ActionClickSubscriptionPlans)
            .closeEvent(SubscriptionOnboardingEvents.ActionClickSkipSubscriptionOnboarding)
            .build()

        MultistepOnboardingActivity.launch(this, onBoarding)
    }

    private fun navigateToAddressInput() {
        // Reached only through the callback handed to the list fragment.
        MapAddressActivity.launch(this, true)
    }
}
