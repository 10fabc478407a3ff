/*
 * Works version of the shared select-hub screen. It forwards the primary action to the view model
 * and opens workplace details when the view model emits ShowWorkplace. These works-specific events
 * arrive on a channel that is collected in lifecycleScope, starting from onCreate. getIntent
 * reloads the Koin modules before the screen is launched, so the scoped view model and render
 * definitions are registered again for each launch.
 */
package com.melnemex.works.presentation.selecthub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.feature.selecthub.presentation.SelectHubActivity
import com.melnemex.feature.selecthub.presentation.selectHubModule
import com.melnemex.feature.verticalnotavailable.presentation.VerticalNotAvailableDialogFragment
import com.melnemex.works.domain.model.UserStatus
import com.melnemex.works.presentation.selecthub.WorksSelectHubViewModel.ViewEvent
import com.melnemex.works.presentation.workplace_details.WorksWorkplaceDetailsActivity
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

internal class WorksSelectHubActivity : SelectHubActivity<WorksSelectHubViewState>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast works only because the scoped definition builds a WorksSelectHubViewModel.
        // receiveAsFlow hands each event to a single collector, and collection stops when the
        // lifecycle scope is cancelled.
        super.onCreate(savedInstanceState)
        (viewModel as WorksSelectHubViewModel).worksViewEvents.receiveAsFlow()
            .onEach(::handleWorksViewEvent)
            .launchIn(lifecycleScope)
    }

    /**
     * The provider argument is not used. The view model is told only that the button was pressed.
     */
    override fun onPrimaryButtonClicked(provider: FullProvider) {
        viewModel.onPrimaryButtonClicked()
    }

    override fun onSecondaryButtonClicked() {
        // No-op for works
    }

    override fun showVerticalNotAvailable() {
        val dialog = VerticalNotAvailableDialogFragment.newInstance(BusinessType.WORKS)
        // Dismissing the dialog also closes this screen.
        dialog.onDismiss = { finish() }
        dialog.show(supportFragmentManager, "VerticalNotAvailableDialogFragment")
    }

    private fun handleWorksViewEvent(viewEvent: ViewEvent) {
        // ShowWorkplace is the only event handled here.
        when (viewEvent) {
            is ViewEvent.ShowWorkplace -> navigateToWorkplace(viewEvent.workplaceId)
        }
    }

    /**
     * The details screen is always opened with UserStatus.NotSubscribed.
     */
    private fun navigateToWorkplace(workplaceId: String) {
        startActivity(
            WorksWorkplaceDetailsActivity.createIntent(
                this,
                workplaceId,
                UserStatus.NotSubscribed,
            ),
        )
    }

    companion object {
        fun getIntent(context: Context): Intent {
            val intent = Intent(context, WorksSelectHubActivity::class.java)
            // Unloading and then loading resets the definitions, so a launch never reuses the
            // registration from an earlier one. Call this before starting the activity, because
            // its scope resolves from these modules.
            unloadKoinModules(selectHubModule + worksSelectHubModule)
            loadKoinModules(selectHubModule + worksSelectHubModule)
            return intent
        }
    }
}
