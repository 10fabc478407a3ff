/*
 * Runs the beauty flow of the hub selection screen on top of SelectHubActivity. The screen is
 * started through launch, which passes the geolocation flag as an extra. onCreate collects the
 * view model's beautyViewEvents, and each event either opens another screen or shows a dialog. The
 * turn detail screen is started for a result. RESULT_OK sends control back into the view model,
 * and any other result closes this screen. Clicks on the primary button are also sent to the view
 * model.
 */
package com.melnemex.beauty.ui.selecthub

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.melnemex.beauty.R
import com.melnemex.beauty.legacy.RatingDialog
import com.melnemex.beauty.ui.services.presentation.BeautyServicesActivity
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.feature.selecthub.presentation.SelectHubActivity
import com.melnemex.feature.turndetail.presentation.detail.TurnDetailActivity
import com.melnemex.feature.turnscheduled.presentation.TurnScheduledActivity
import com.melnemex.feature.verticalnotavailable.presentation.VerticalNotAvailableDialogFragment
import com.melnemex.library.base.extensions.kotlin.exhaustive
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.melnemex.core.resources.R as CoreResourcesR

class BeautySelectHubActivity: SelectHubActivity<BeautySelectHubViewState>() {
    /**
     * This is registered while fields are set up, because registerForActivityResult must be called
     * before the activity reaches STARTED. For example, RESULT_OK calls
     * navigateToTurnScheduledModifyingTurn, and a back press (RESULT_CANCELED) calls finish.
     */
    private val activityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                (viewModel as BeautySelectHubViewModel).navigateToTurnScheduledModifyingTurn()
            } else {
                finish()
            }
        }

    companion object {
        fun launch(context: Context, requestGeolocationPermission: Boolean) {
            val intent = Intent(context, BeautySelectHubActivity::class.java)
            // Whatever reads this extra must use the same literal key.
            intent.putExtra("EXTRA_REQUEST_GEOLOCATION_PERMISSION", requestGeolocationPermission)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Events are handled only while lifecycleScope is active. receiveAsFlow leaves the channel
        // open, so the activity recreated with the same view model collects it again.
        super.onCreate(savedInstanceState)
        (viewModel as BeautySelectHubViewModel).beautyViewEvents
            .receiveAsFlow()
            .onEach { handleBeautyViewEvent(it) }
            .launchIn(lifecycleScope)
    }

    /**
     * The selected provider is ignored here, and the view model decides what happens next.
     * viewModel is cast to BeautySelectHubViewModel, as it is throughout the class, so any other
     * view model type would throw ClassCastException.
     */
    override fun onPrimaryButtonClicked(provider: FullProvider) {
        (viewModel as BeautySelectHubViewModel).handleSeeServicesClicked()
    }

    override fun onSecondaryButtonClicked() {
        // Not implemented
    }

    override fun showVerticalNotAvailable() {
        val fragment = VerticalNotAvailableDialogFragment.newInstance(BusinessType.BEAUTY)
        // onDismiss is set before show, so closing the dialog in any way also closes this
        // activity.
        fragment.onDismiss = {
            finish()
        }
        fragment.show(supportFragmentManager, "VerticalNotAvailableDialogFragment")
    }

    private fun handleBeautyViewEvent(viewEvent: BeautySelectHubViewModel.ViewEvents) {
        // .exhaustive makes this when an expression, so each ViewEvents case needs a branch.
        when(viewEvent) {
            BeautySelectHubViewModel.ViewEvents.NavigateToServices ->
                navigateToServices()
            is BeautySelectHubViewModel.ViewEvents.NavigateToTurnScheduled ->
                navigateToTurnScheduled(
                    viewEvent.providerId,
                    viewEvent.providerCode,
                    viewEvent.customerId,
                    viewEvent.modifyingTurn
                )
            is BeautySelectHubViewModel.ViewEvents.NavigateToTurnDetail ->
                navigateToTurnDetail(
                    viewEvent.turnModified
                )
            // Both errors show the same generic network-error dialog.
            BeautySelectHubViewModel.ViewEvents.ErrorNoProvider,
            BeautySelectHubViewModel.ViewEvents.ErrorCreatingNewTurn ->
                handleErrorPerform()
            BeautySelectHubViewModel.ViewEvents.ErrorCreatingNewTurnByWorkingHour ->
                handleWorkingHourError()
            BeautySelectHubViewModel.ViewEvents.ShowOrderRating -> showOrderRating()
        }.exhaustive
    }

    private fun navigateToServices() {
        BeautyServicesActivity.launch(this)
    }

    private fun navigateToTurnScheduled(
        providerId: String,
        providerCode: String,
        customerId: String,
        modifyingTurn: Boolean
    ) {
        TurnScheduledActivity.launch(
            this, BusinessType.BEAUTY, providerId, providerCode,
            customerId, modifyingTurn = modifyingTurn
        )
        // Finishing right after the launch takes this screen off the back stack. Back from
        // TurnScheduledActivity therefore does not return here.
        finish()
    }

    private fun navigateToTurnDetail(turnModified: Boolean) {
        val intent = TurnDetailActivity.createIntent(this, BusinessType.BEAUTY, true, turnModified)
        // The result from this screen arrives in activityResult.
        activityResult.launch(intent)
    }

    private fun handleErrorPerform() {
        // The dialog has only an accept button, and no action is attached here. The user stays on
        // this screen.
        CustomizableAlertDialog.Builder(this)
            .drawable(CoreResourcesR.drawable.ill_sincro)
            .title(CoreResourcesR.string.beautyCancelTurn_createTurnAlert_label)
            .description(CoreResourcesR.string.network_error_body)
            .primaryText(CoreResourcesR.string.accept)
            .buildAndShow()
    }

    private fun handleWorkingHourError() {
        // This shares the layout of handleErrorPerform but uses the blocked-calendar illustration
        // and the no-turns texts.
        CustomizableAlertDialog.Builder(this)
            .drawable(CoreResourcesR.drawable.ill_calendar_blocked)
            .title(CoreResourcesR.string.beautyConfirmSaloon_noTurns_title)
            .description(CoreResourcesR.string.beautyConfirmSaloon_noTurns_label)
            .primaryText(CoreResourcesR.string.accept)
            .buildAndShow()
    }

    private fun showOrderRating() {
        val fragment = RatingDialog.newInstance(true)
        // The rating fragment replaces whatever is in flContainer within this activity. It is not
        // shown as a separate dialog window.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContainer, fragment)
            .commit()
    }
}
