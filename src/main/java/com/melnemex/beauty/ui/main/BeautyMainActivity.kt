/*
 * Routes the user into the beauty flow. It re-registers the beauty Koin definitions, takes a view
 * model from the activity's Koin scope, and turns each emitted view event into a screen launch. On
 * creation it asks the model for the right screen. Onboarding comes back through onActivityResult
 * and asks again. Turn detail comes back through the result launcher: OK leads to scheduling in
 * modify mode, and anything else closes this activity. Launching select hub or scheduling also
 * finishes this activity, so it only stays open while it waits for a result.
 */
package com.melnemex.beauty.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.melnemex.beauty.R
import com.melnemex.beauty.di.beautyModule
import com.melnemex.beauty.ui.selecthub.BeautySelectHubActivity
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.feature.turndetail.presentation.detail.TurnDetailActivity
import com.melnemex.feature.turnscheduled.presentation.TurnScheduledActivity
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.presentation.old_activity.StatelessJeffViewModelExtActivity
import com.melnemex.library.onboarding.presentation.multistep.MultistepOnboardingActivity
import com.melnemex.library.onboarding.presentation.multistep.vertical.beautyOnboarding
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.KoinComponent
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class BeautyMainActivity : StatelessJeffViewModelExtActivity<BeautyMainViewModel.ViewEvents, BeautyMainViewModel>(),
    KoinComponent {

    companion object {
        /**
         * Starts the activity with a plain intent, so any context can call this without extras or
         * a result.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, BeautyMainActivity::class.java))
        }
    }

    /**
     * Assigned in onCreate before super.onCreate, so it is ready if the base class's onCreate
     * reads it. Any read before that assignment throws.
     */
    override lateinit var viewModel: BeautyMainViewModel

    override val layoutResId: Int = R.layout.activity_beauty_main

    /**
     * Registered as a field initializer because the Activity Result API needs launchers registered
     * before the activity reaches STARTED. A cancelled or non-OK turn detail result ends this
     * activity.
     */
    private val activityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            viewModel.navigateToTurnScheduledModifyingTurn()
        } else {
            finish()
        }
    }

    override fun setupUI() { }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reload the beauty modules so their definitions are registered afresh
        unloadKoinModules(beautyModule)
        loadKoinModules(beautyModule)
        // Resolved from lifecycleScope, so it uses the scope<BeautyMainActivity> definition in
        // beautyMainModule.
        viewModel = lifecycleScope.getViewModel(this)
        super.onCreate(savedInstanceState)
        setTheme(R.style.AppTheme_Beauty)
        // The first request passes false. After onboarding, onActivityResult repeats the request
        // with true.
        viewModel.navigateToCorrespondingScreen(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches only the onboarding request code and ignores the result code, so a cancelled
        // onboarding still triggers routing again.
        if (requestCode == MultistepOnboardingActivity.REQUEST_CODE) {
            viewModel.navigateToCorrespondingScreen(true)
        }
    }

    override fun handleViewEvent(viewEvent: BeautyMainViewModel.ViewEvents) {
        // Because of exhaustive, adding a ViewEvents subtype without a branch here fails to
        // compile.
        when (viewEvent) {
            BeautyMainViewModel.ViewEvents.NavigateToOnboarding -> navigateToOnboarding()
            is BeautyMainViewModel.ViewEvents.NavigateToSelectHub -> navigateToSelectHub(viewEvent.requestGeolocationPermission)
            is BeautyMainViewModel.ViewEvents.NavigateToTurnDetail -> navigateToTurnDetail(viewEvent.turnModified)
            is BeautyMainViewModel.ViewEvents.NavigateToTurnScheduledModifyingTurn -> navigateToTurnScheduledModifyingTurn(viewEvent.providerId, viewEvent.providerCode, viewEvent.customerId)
        }.exhaustive
    }

    private fun navigateToOnboarding() {
        MultistepOnboardingActivity.launchForResult(this, beautyOnboarding())
    }

    private fun navigateToTurnDetail(turnModified:Boolean) {
        activityResult.launch(TurnDetailActivity.createIntent(this, BusinessType.BEAUTY, false, turnModified))
    }

    private fun navigateToSelectHub(requestGeolocationPermission: Boolean) {
        BeautySelectHubActivity.launch(this, requestGeolocationPermission)
        // Finishing after the launch removes this activity from the back stack.
        finish()
    }

    private fun navigateToTurnScheduledModifyingTurn(providerId: String, providerCode: String, customerId: String) {
        TurnScheduledActivity.launch(this, BusinessType.BEAUTY, providerId, providerCode, customerId, modifyingTurn = true)
        finish()
    }
}
