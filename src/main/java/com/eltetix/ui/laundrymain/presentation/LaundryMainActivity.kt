/*
 * Hosts the laundry main flow. It reloads the laundry Koin module and takes the view model from
 * the Koin lifecycle scope before the superclass onCreate runs. It then turns each ViewEvents into
 * navigation, a fragment swap or an alert dialog. Every resume asks the view model to refresh the
 * hub status, and onboarding results go back to the view model so it can pick the main screen.
 */
package com.eltetix.ui.laundrymain.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melnemex.R
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.generic.util.KLog
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.onboarding.presentation.multistep.MultistepOnboardingActivity
import com.melnemex.library.onboarding.presentation.multistep.vertical.laundryOnboarding
import com.eltetix.di.v2.laundryScreensModule
import com.eltetix.ui.activesubscription.ActiveSubscriptionActivity
import com.eltetix.ui.jeffmain.presentation.JeffMainActivity
import com.eltetix.ui.laundrymain.presentation.LaundryMainViewModel.ViewEvents
import com.eltetix.ui.laundrymain.presentation.redesign.TabbedLaundryFragment
import com.eltetix.ui.subscription.presentation.SubscriptionActivity
import dagger.hilt.android.AndroidEntryPoint
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

@AndroidEntryPoint(MVVMActivity::class)
@SuppressWarnings("all")
class LaundryMainActivity :
    Hilt_LaundryMainActivity() {
    /**
     * Represents the layout that will be shown
     */
    override val layoutResId: Int
        get() = R.layout.test_activity_empty

    override lateinit var viewModel: LaundryMainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Unloading first means a module already registered by an earlier instance is replaced,
        // not loaded on top of itself.
        unloadKoinModules(laundryScreensModule)
        loadKoinModules(laundryScreensModule)
        // viewModel is lateinit and is set ahead of super.onCreate, so it is already initialised
        // if the superclass reads it there.
        viewModel = lifecycleScope.viewModel<LaundryMainViewModel>(this).value

        super.onCreate(savedInstanceState)
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, LaundryMainActivity::class.java))
        }
    }

    override fun setupUI() {
    }

    /**
     * exhaustive makes the when an expression, so adding a ViewEvents case without a branch here
     * fails to compile.
     */
    override fun handleViewEvent(viewEvent: ViewEvents) {
        when (viewEvent) {
            ViewEvents.ShowLaundryOnboarding -> showLaundryOnboarding()
            ViewEvents.ShowRedesignedLaundryMainScreen -> loadRedesignedMainFragment()
            ViewEvents.NavigateToSubscriptionPlans -> navigateToSubscriptionPlans()
            ViewEvents.NavigateToCustomerSubscription -> navigateToCustomerSubscription()
            ViewEvents.ShowNoServiceAvailableMessage -> showNoAvailableHubMessageAndExit()
            ViewEvents.ShowHubChangedMessage -> showHubChangedMessage()
        }.exhaustive
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // FLAG_ACTIVITY_CLEAR_TOP brings an existing JeffMainActivity in the task forward and
        // clears the activities above it, instead of stacking a new copy.
        startActivity(Intent(this, JeffMainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        })
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, including returns from the subscription screens and the
        // onboarding flow, so hub changes made meanwhile are picked up.
        viewModel.refreshAssignedLaundryHubStatus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        return when (requestCode) {
            // The onboarding result is forwarded whatever its resultCode, so the view model
            // decides the next screen even if onboarding was cancelled. Request code 1111 is only
            // logged.
            MultistepOnboardingActivity.REQUEST_CODE -> viewModel.handleRequestMainScreenNavigation()
            1111 -> {
                KLog.d("requestCode: $requestCode")
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * replace keeps a single fragment in the container. commitAllowingStateLoss lets the swap run
     * after state has been saved, but the change may then be lost on restore.
     */
    private fun loadRedesignedMainFragment() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.flTestEmptyActivityFragmentContainer,
                TabbedLaundryFragment.newInstance()
            )
            .commitAllowingStateLoss()
    }

    private fun showLaundryOnboarding() {
        MultistepOnboardingActivity.launchForResult(this, laundryOnboarding())
    }

    private fun navigateToSubscriptionPlans() {
        SubscriptionActivity.launch(this)
    }

    private fun navigateToCustomerSubscription() {
        ActiveSubscriptionActivity.launch(this)
    }

    /**
     * Both confirming and cancelling finish the activity, so the user cannot stay on the screen
     * without a hub.
     */
    private fun showNoAvailableHubMessageAndExit() {
        CustomizableAlertDialog.Builder(this)
            .title(R.string.laundry_hubClosedAlert_title)
            .description(R.string.laundry_hubClosedAlert_message)
            .onPrimary { finish() }
            .onCancel { finish() }
            .buildAndShow()
    }

    /**
     * No handlers are set, so dismissing this dialog leaves the activity open.
     */
    private fun showHubChangedMessage() {
        CustomizableAlertDialog.Builder(this)
            .title(R.string.laundry_hubChangedAlert_title)
            .description(R.string.laundry_hubChangedAlert_message)
            .buildAndShow()
    }
}
