/*
 * Entry screen for the relax business type. It reloads the relax Koin modules, gets a
 * RelaxMainViewModel and asks it which screen to show. The view model answers with ViewEvents, and
 * handleViewEvent turns each one into a launch of onboarding, hub selection, turn detail or a
 * scheduled-turn edit. Onboarding reports back through onActivityResult, while turn detail reports
 * back through the activityResult launcher. Hub selection and turn editing finish this activity
 * once they are launched.
 */
package com.melnemex.relax.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.feature.turndetail.presentation.detail.TurnDetailActivity
import com.melnemex.feature.turnscheduled.presentation.TurnScheduledActivity
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.presentation.old_activity.StatelessJeffViewModelExtActivity
import com.melnemex.library.onboarding.presentation.multistep.MultistepOnboardingActivity
import com.melnemex.library.onboarding.presentation.multistep.vertical.relaxOnboarding
import com.melnemex.relax.R
import com.melnemex.relax.di.relaxModule
import com.melnemex.relax.ui.selecthub.RelaxSelectHubActivity
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.KoinComponent
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class RelaxMainActivity :
    StatelessJeffViewModelExtActivity<RelaxMainViewModel.ViewEvents, RelaxMainViewModel>(),
    KoinComponent {

    override val layoutResId: Int = R.layout.activity_relax_main

    override lateinit var viewModel: RelaxMainViewModel

    /**
     * The launcher is registered when the activity is constructed, because the Activity Result API
     * requires registration before the activity starts. Only navigateToTurnDetail uses it.
     */
    private val activityResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // An OK result from turn detail moves on to editing that turn. Any other result,
            // including back, closes this activity.
            viewModel.navigateToTurnScheduledModifyingTurn()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Unloading first means a later creation of this activity reloads the relax definitions
        // instead of loading them on top of ones already present.
        unloadKoinModules(relaxModule)
        loadKoinModules(relaxModule)
        // The view model is a lateinit property, so it must be assigned here, before
        // super.onCreate or any view event can read it.
        viewModel = lifecycleScope.getViewModel(this, RelaxMainViewModel::class)
        super.onCreate(savedInstanceState)
        setTheme(R.style.AppTheme_Relax)
        // This call always passes false on creation. The call in onActivityResult passes true once
        // onboarding returns.
        viewModel.navigateToCorrespondingScreen(false)
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, RelaxMainActivity::class.java))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the onboarding request code is handled here. Turn detail results arrive through
        // activityResult instead.
        when (requestCode) {
            MultistepOnboardingActivity.REQUEST_CODE -> {
                viewModel.navigateToCorrespondingScreen(true)
            }
        }
    }

    override fun handleViewEvent(viewEvent: RelaxMainViewModel.ViewEvents) {
        // The when is used as an expression with exhaustive, so adding a ViewEvents subtype
        // without a matching branch fails to compile.
        when (viewEvent) {
            RelaxMainViewModel.ViewEvents.NavigateToOnboarding -> navigateToOnboarding()
            is RelaxMainViewModel.ViewEvents.NavigateToSelectHub -> navigateToSelectHub(
                viewEvent.requestGeolocationPermission
            )
            is RelaxMainViewModel.ViewEvents.NavigateToTurnDetail ->
                navigateToTurnDetail(viewEvent.turnModified)
            is RelaxMainViewModel.ViewEvents.NavigateToTurnScheduledModifyingTurn -> navigateToTurnScheduledModifyingTurn(
                viewEvent.providerId, viewEvent.providerCode, viewEvent.customerId
            )
        }.exhaustive
    }

    override fun setupUI() {

    }

    private fun navigateToOnboarding() {
        // The result of this launch is expected in onActivityResult under
        // MultistepOnboardingActivity.REQUEST_CODE.
        MultistepOnboardingActivity.launchForResult(
            activity = this,
            onboarding = relaxOnboarding()
        )
    }

    private fun navigateToTurnDetail(turnModified: Boolean) {
        val intent = TurnDetailActivity.createIntent(
            context = this,
            businessType = BusinessType.RELAX,
            turnJustCreated = false,
            turnModified = turnModified
        )
        // Launching through the result launcher sends the returned result code to the callback
        // registered in activityResult.
        activityResult.launch(intent)
    }

    private fun navigateToSelectHub(requestGeolocationPermission: Boolean) {
        RelaxSelectHubActivity.launch(this, requestGeolocationPermission)
        // Finishing here means back from hub selection does not return to this screen.
        finish()
    }

    private fun navigateToTurnScheduledModifyingTurn(
        providerId: String,
        providerCode: String,
        customerId: String
    ) {
        TurnScheduledActivity.launch(
            this,
            businessType = BusinessType.RELAX,
            providerId = providerId,
            providerCode = providerCode,
            customerId = customerId,
            serviceList = emptyList(),
            modifyingTurn = true
        )
        // The edit starts with an empty service list. Finishing here keeps back from returning to
        // this routing screen.
        finish()
    }

}
