/*
 * Routes the user on from the home screen; it builds no UI of its own. It turns WorksHomeViewModel
 * view events into navigation to onboarding, hub selection or a workplace's details. Onboarding is
 * started for a result so that its return hands control back to the view model, which then picks
 * the next screen. The other two routes finish this activity, so Back does not come back to this
 * empty screen.
 */
package com.melnemex.works.presentation.home

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.melnemex.library.base.presentation.old_activity.StatelessJeffViewModelActivity
import com.melnemex.library.onboarding.presentation.multistep.MultistepOnboardingActivity
import com.melnemex.library.onboarding.presentation.multistep.vertical.worksOnboarding
import com.melnemex.works.databinding.ActivityWorksHomeBinding
import com.melnemex.works.domain.model.UserStatus
import com.melnemex.works.presentation.selecthub.WorksSelectHubActivity
import com.melnemex.works.presentation.workplace_details.WorksWorkplaceDetailsActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(StatelessJeffViewModelActivity::class)
class WorksHomeActivity : Hilt_WorksHomeActivity() {
    override val viewBinding: (LayoutInflater) -> ActivityWorksHomeBinding =
        ActivityWorksHomeBinding::inflate
    override val viewModel: WorksHomeViewModel by viewModels()

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. The callback ignores the result code, so closing or cancelling
     * onboarding still moves on to the next screen.
     */
    private val launchOnboardingActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.onOnboardingShown()
    }

    /**
     * Left empty because this screen only reacts to navigation events.
     */
    override fun setupUI() {

    }

    override fun handleViewEvent(viewEvents: WorksHomeViewModel.ViewEvents) {
        when (viewEvents) {
            is WorksHomeViewModel.ViewEvents.NavigateToOnboarding ->
                navigateToOnboarding()
            is WorksHomeViewModel.ViewEvents.NavigateToSelectHub ->
                navigateToSelectHub()
            is WorksHomeViewModel.ViewEvents.NavigateToWorkspace ->
                navigateToWorkspace(viewEvents.workspaceId, viewEvents.userStatus)
        }
    }

    /**
     * Unlike the other routes, this one does not call finish. The activity must stay alive below
     * onboarding for the result callback to run.
     */
    private fun navigateToOnboarding() {
        launchOnboardingActivityResult.launch(
            MultistepOnboardingActivity.getIntent(
                this,
                worksOnboarding()
            )
        )
    }

    private fun navigateToSelectHub() {
        startActivity(WorksSelectHubActivity.getIntent(this))
        finish()
    }

    /**
     * The whole userStatus goes along with its workspaceId, so the details screen gets both a
     * Subscribed and a PaymentError state.
     */
    private fun navigateToWorkspace(workspaceId: String, userStatus: UserStatus) {
        startActivity(
            WorksWorkplaceDetailsActivity.createIntent(this, workspaceId, userStatus)
        )
        finish()
    }

    companion object {
        fun getIntent(context: Context): Intent =
            Intent(context, WorksHomeActivity::class.java)
    }

}
