/*
 * Routes the user into the fit section and shows no UI of its own. onCreate reloads the
 * fitHomeModule Koin module and takes FitHomeViewModel from the activity's scope. The view model
 * then drives navigation through view events: onboarding opens for a result, and hub selection or
 * the main screen opens in place of this activity. When onboarding returns, the view model is told
 * through onOnboardingShown. A boolean extra set by launch decides whether the main screen opens
 * on Subscription or Explore.
 */
package com.melnemex.fit.presentation.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import com.melnemex.fit.R
import com.melnemex.fit.databinding.ActivityFitHomeBinding
import com.melnemex.fit.di.fitHomeModule
import com.melnemex.fit.presentation.home.FitHomeViewModel.ViewEvents
import com.melnemex.fit.presentation.main.FitMainActivity
import com.melnemex.fit.presentation.selecthub.FitSelectHubActivity
import com.melnemex.library.base.presentation.old_activity.StatelessJeffViewModelActivity
import com.melnemex.library.onboarding.presentation.multistep.MultistepOnboardingActivity
import com.melnemex.library.onboarding.presentation.multistep.vertical.fitOnboarding

import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class FitHomeActivity :
    StatelessJeffViewModelActivity<ActivityFitHomeBinding, ViewEvents, FitHomeViewModel>() {

    companion object {
        /**
         * Extra key read only in navigateToFitHubExplore. An intent from getIntent alone lacks it,
         * so it reads as false.
         */
        private const val SHOW_SUBSCRIPTION = "SHOW_SUBSCRIPTION"

        fun getIntent(context: Context): Intent {
            return Intent(context, FitHomeActivity::class.java)
        }

        fun launch(
            context: Context,
            showSubscription: Boolean = false
        ) {
            val intent = getIntent(context)
            intent.putExtra(SHOW_SUBSCRIPTION, showSubscription)

            context.startActivity(intent)
        }
    }

    override val viewBinding: (LayoutInflater) -> ActivityFitHomeBinding = {
        ActivityFitHomeBinding.inflate(it)
    }
    override lateinit var viewModel: FitHomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Unloading first means a module still registered from an earlier instance is replaced
        // rather than loaded on top of itself.
        unloadKoinModules(fitHomeModule)
        loadKoinModules(fitHomeModule)

        // Assigned before super.onCreate so the lateinit property is already set when the base
        // class's onCreate runs.
        viewModel = lifecycleScope.viewModel<FitHomeViewModel>(this).value

        super.onCreate(savedInstanceState)
        setTheme(R.style.AppTheme_Fit)
    }

    override fun setupUI() {

    }

    override fun handleViewEvent(viewEvents: ViewEvents) {
        when (viewEvents) {
            is ViewEvents.NavigateToOnboarding -> navigateToOnboarding()
            is ViewEvents.NavigateToSelectHub -> navigateToSelectHub()
            is ViewEvents.NavigateToHubExplore -> navigateToFitHubExplore(viewEvents.providerId)
        }
    }

    private fun navigateToOnboarding() {
        MultistepOnboardingActivity.launchForResult(
            this,
            fitOnboarding()
        )
    }

    private fun navigateToSelectHub() {
        FitSelectHubActivity.launch(this)
        // Finishing here drops this activity from the back stack, so back from hub selection does
        // not return to it.
        finish()
    }

    private fun navigateToFitHubExplore(providerId: String) {
        // Missing extra defaults to false, so the main screen opens on Explore. Only
        // launch(context, true) leads to Subscription.
        val showSubscription = intent.getBooleanExtra(SHOW_SUBSCRIPTION, false)
        FitMainActivity.launch(
            this,
            providerId,
            if (showSubscription) FitMainActivity.ScreenType.Subscription else FitMainActivity.ScreenType.Explore
        )

        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code used when the onboarding screen is launched for result
        if (requestCode == MultistepOnboardingActivity.REQUEST_CODE) {
            viewModel.onOnboardingShown()
        }
    }

}
