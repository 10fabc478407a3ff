/*
 * Hosts the fit variant of the shared hub picker: a companion reloads the picker's Koin modules
 * before starting the screen, optionally flagged as result mode. After creation, the activity
 * collects navigation events from FitSelectHubViewModel's channel and either opens FitMainActivity
 * for the chosen provider or, in result mode, simply finishes. Button callbacks from the render
 * flow back into the view model, which decides which event to emit.
 */
package com.melnemex.fit.presentation.selecthub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.feature.selecthub.presentation.SelectHubActivity
import com.melnemex.feature.selecthub.presentation.selectHubModule
import com.melnemex.feature.verticalnotavailable.presentation.VerticalNotAvailableDialogFragment
import com.melnemex.fit.di.fitSelectHubModule
import com.melnemex.fit.presentation.main.FitMainActivity
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

internal class FitSelectHubActivity : SelectHubActivity<FitSelectHubViewState>() {

    companion object {

        const val ARG_IS_RESULT_MODE = "ARG_IS_RESULT_MODE"

        fun getIntent(context: Context): Intent {
            return Intent(context, FitSelectHubActivity::class.java)
        }

        fun launch(context: Context) {
            val intent = getIntent(
                context
            )

            // Unloading both modules before loading them again resets their definitions, so the
            // screen about to start resolves its view model and dependencies from freshly loaded
            // modules rather than ones left from an earlier launch.
            unloadKoinModules(selectHubModule + fitSelectHubModule)
            loadKoinModules(selectHubModule + fitSelectHubModule)
            context.startActivity(intent)
        }

        fun launchInResultMode(context: Context): Intent {
            val intent = getIntent(
                context
            ).apply {
                // Without this extra, isResultMode reads false and a hub choice opens
                // FitMainActivity instead of just closing the picker.
                putExtra(ARG_IS_RESULT_MODE, true)
            }

            // Same unload-then-load reset as in launch; the intent is also returned to the caller
            // after the activity has been started.
            unloadKoinModules(selectHubModule + fitSelectHubModule)
            loadKoinModules(selectHubModule + fitSelectHubModule)
            context.startActivity(intent)

            return intent
        }

    }

    /**
     * Lazy, so the intent is read only on first use, after the activity has its intent; missing
     * extras or a missing key both give false.
     */
    private val isResultMode: Boolean by lazy {
        intent.extras?.getBoolean(ARG_IS_RESULT_MODE, false) ?: false
    }

    /**
     * The view model cast assumes the injected instance is FitSelectHubViewModel; events are
     * collected in lifecycleScope, so collection stops when the activity is destroyed, and
     * receiveAsFlow hands each event to this single collector once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (viewModel as FitSelectHubViewModel)
            .fitViewEvents
            .receiveAsFlow()
            .onEach(::handleFitViewEvent)
            .launchIn(lifecycleScope)
    }

    /**
     * Dismissing the dialog also finishes the activity, so the user is never left on a picker for
     * an unavailable vertical.
     */
    override fun showVerticalNotAvailable() {

        VerticalNotAvailableDialogFragment
            .newInstance(BusinessType.FIT)
            .also { dialog ->
                dialog.onDismiss = {
                    finish()
                }
                dialog.show(supportFragmentManager, "VerticalNotAvailableDialogFragment")
            }

    }

    override fun onPrimaryButtonClicked(provider: FullProvider) {

    }

    /**
     * The sealed FitViewEvent has only these two subclasses, so every event reaches one of the two
     * branches.
     */
    private fun handleFitViewEvent(event: FitSelectHubViewModel.FitViewEvent) {
        if (event is FitSelectHubViewModel.FitViewEvent.ShowHub) {
            showFitHub(event.providerId)
        } else if (event is FitSelectHubViewModel.FitViewEvent.ShowHubSubscription) {
            showHubSubscription(event.providerId)
        }
    }

    /**
     * Routed to the view model's primary handler, which checks the selected hub's isOpen flag and
     * emits either ShowHub or ShowHubSubscription.
     */
    override fun onSecondaryButtonClicked() {
        viewModel.onPrimaryButtonClicked()
    }

    private fun showFitHub(providerId: String) {
        if (!isResultMode) {
            FitMainActivity.launch(this, providerId)
        } else {
            finish()
        }
    }

    /**
     * Mirrors showFitHub: outside result mode it opens FitMainActivity with the same provider id,
     * otherwise it finishes.
     */
    private fun showHubSubscription(providerId: String) {
        if (!isResultMode) {
            FitMainActivity.launch(this, providerId)
        } else {
            finish()
        }
    }

}
