/*
 * Shows the screen where the user picks a service vertical: a list of available and unavailable
 * verticals, a greeting, a pending-action banner and, on setup, an emergency-status dialog when
 * the dialog service says one is due. Clicks on the list and on the banner go to
 * DecideVerticalsViewModel, which answers with view events. handleViewEvent turns each event into
 * a listener callback, a dialog, an authentication launch or a browser intent. renderViewState
 * redraws the list, greeting and banner from each new state. The listener is the only link back to
 * the host, and while it is null the navigation callbacks do nothing.
 */
package com.eltetix.ui.jeffmain.presentation.choosevertical

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.melnemex.R
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.ScalerPlatformType
import com.melnemex.core.domain.model.misc.Vertical
import com.melnemex.core.domain.model.misc.emergency.ServiceEmergencyStatus
import com.melnemex.core.domain.model.pendingActions.PendingAction
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.databinding.FragmentDecideVerticalsBinding
import com.melnemex.feature.verticalnotavailable.presentation.VerticalNotAvailableDialogFragment
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.presentation.old_fragment.JeffViewModelFragment
import com.eltetix.ui.alerts.covid.COVIDServiceClosedDialogFragment
import com.eltetix.ui.alerts.covid.MainCOVIDDialogService
import com.eltetix.ui.authentication.presentation.AuthenticationActivity
import com.eltetix.ui.main.SharedToolbarListener
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope as koinLifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel

class DecideVerticalsFragment :
    JeffViewModelFragment<FragmentDecideVerticalsBinding, DecideVerticalsViewModel.ViewState, DecideVerticalsViewModel.ViewEvent, DecideVerticalsViewModel>(),
    SharedToolbarListener {

    companion object {
        const val UNAVAILABLE_ACTIVITY_REQUEST_CODE = 1

        fun newInstance(listener: DecideVerticalsListener): DecideVerticalsFragment {
            val fragment = DecideVerticalsFragment()
            // The listener is set only on instances built here and is not saved in the arguments,
            // so a fragment recreated through its no-argument constructor takes it from its parent
            // fragment or activity when attached, if either implements it.
            fragment.listener = listener
            return fragment
        }
    }

    private var listener: DecideVerticalsListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only fills a listener that newInstance did not set; the parent fragment is tried before
        // the activity, and the listener stays null if neither implements the interface.
        if (listener == null) {
            listener = parentFragment as? DecideVerticalsListener ?: context as? DecideVerticalsListener
        }
    }

    /**
     * Each onDecide method is reached from exactly one matching view event in handleViewEvent, and
     * onProcessPendingAction from the ProcessPendingAction event.
     */
    interface DecideVerticalsListener {
        fun onDecideLaundry()
        fun onDecideBeauty()
        fun onDecideFit()
        fun onDecideWorks()
        fun onDecideRelax()
        fun onProcessPendingAction(pendingAction: PendingAction)
    }

    override val viewBinding: (LayoutInflater, ViewGroup?) -> FragmentDecideVerticalsBinding = { layoutInflater, viewGroup ->
        FragmentDecideVerticalsBinding.inflate(layoutInflater, viewGroup, false)
    }
    /**
     * Resolved from the Koin scope tied to this fragment's lifecycle, not from the activity.
     */
    override val viewModel: DecideVerticalsViewModel by koinLifecycleScope.viewModel(this)
    private val mainCOVIDDialogService: MainCOVIDDialogService by inject()

    /**
     * The click only reaches the view model; any navigation that follows comes back as a
     * ViewEvent.
     */
    val adapter: VerticalsBigAdapter by lazy {
        VerticalsBigAdapter { vertical -> viewModel.onVerticalClick(vertical) }
    }

    override fun setupUI() {
        binding.rv.adapter = adapter

        // Shows the most important emergency status for the current country, if the dialog is due
        lifecycleScope.launch {
            val currentCountry = SessionPrefs.getCountryCode()

            // Requiring a live activity that is not finishing keeps the dialog from being shown
            // while the host is going away or after the fragment has lost its activity.
            activity?.let { activity ->
                val shouldShowMainCOVIDDialog = mainCOVIDDialogService.shouldShowMainCOVIDDialog(currentCountry)

                if (shouldShowMainCOVIDDialog && !activity.isFinishing) {
                    mainCOVIDDialogService
                        .getMostImportantEmergencyStatusByVerticalInCountry(currentCountry)
                        ?.let { serviceEmergencyStatus ->
                            showEmergencyStatusDialog(serviceEmergencyStatus)
                            // Recorded only when a status was found and shown, so a null result
                            // leaves the stored last status unchanged.
                            mainCOVIDDialogService.setLastShowedStatusEmergency(serviceEmergencyStatus)
                        }
                }
            }
        }

        // The action button and a tap anywhere on the banner both lead to the same view model
        // call.
        binding.bannerPendingActions.setOnActionClickListener { viewModel.onPendingActionClicked() }
        binding.bannerPendingActions.setOnClickListener { viewModel.onPendingActionClicked() }
    }

    /**
     * Both lists are resubmitted on every state, so the adapter always mirrors the latest state
     * rather than accumulating items.
     */
    override fun renderViewState(viewState: DecideVerticalsViewModel.ViewState) {
        adapter.submitVerticalLists(viewState.availableVerticals, viewState.unavailableVerticals)

        // With R.string.hello as H and a name N the text is "H N,"; with a null name it is "H,",
        // so the comma is kept either way.
        binding.tvHello.text = viewState.titleName?.let { name ->
            "${getString(R.string.hello)} $name,"
        } ?: "${getString(R.string.hello)},"

        // The banner appears for any pending action, and its title and body are fixed strings that
        // do not depend on which action it is.
        if (viewState.userPendingAction != null) {
            renderSubscriptionPendingAction()
        } else {
            clearPendingAction()
        }
    }

    private fun renderSubscriptionPendingAction() {
        binding.bannerPendingActions.visible()
        binding.bannerPendingActions.setTitle(getString(R.string.jeff_pendingActionsBanner_title))
        binding.bannerPendingActions.setBody(getString(R.string.jeff_pendingActionsBanner_message))
    }

    private fun clearPendingAction() {
        binding.bannerPendingActions.gone()
    }

    /**
     * Using the when as an expression through exhaustive makes the compiler demand a branch for
     * every ViewEvent subtype.
     */
    override fun handleViewEvent(viewEvent: DecideVerticalsViewModel.ViewEvent) {
        when (viewEvent) {
            DecideVerticalsViewModel.ViewEvent.ShowLaundry -> onLaundryClicked()
            DecideVerticalsViewModel.ViewEvent.ShowBeauty -> onBeautyClicked()
            DecideVerticalsViewModel.ViewEvent.ShowFit -> onFitClicked()
            DecideVerticalsViewModel.ViewEvent.ShowRelax -> onRelaxClicked()
            DecideVerticalsViewModel.ViewEvent.ShowWorks -> onWorksClicked()
            DecideVerticalsViewModel.ViewEvent.ShowLogin -> onLoginClick()
            is DecideVerticalsViewModel.ViewEvent.ShowVerticalUnavailable -> onVerticalUnavailable(viewEvent.businessType)
            is DecideVerticalsViewModel.ViewEvent.ShowScalerUnavailable -> onVerticalUnavailable(viewEvent.scalerPlatform)
            is DecideVerticalsViewModel.ViewEvent.ProcessPendingAction -> onProcessPendingAction(viewEvent.pendingAction)
            is DecideVerticalsViewModel.ViewEvent.ShowScalerPlatform -> showScalerPlatform(viewEvent.scalerPlatformUrl)
        }.exhaustive
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it, leaving this screen beneath it.
     */
    private fun showScalerPlatform(scalerPlatformUrl: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(scalerPlatformUrl)))
    }

    /**
     * The dialog always uses Vertical.Jeff and is shown on the parent fragment manager under a
     * fixed tag.
     */
    private fun showEmergencyStatusDialog(emergencyStatus: ServiceEmergencyStatus) {
        COVIDServiceClosedDialogFragment.newInstance(Vertical.Jeff, emergencyStatus)
            .show(parentFragmentManager, "COVIDServiceClosedDialogFragment")
    }

    private fun onLaundryClicked() {
        listener?.onDecideLaundry()
    }

    private fun onBeautyClicked() {
        listener?.onDecideBeauty()
    }

    private fun onFitClicked() {
        listener?.onDecideFit()
    }

    private fun onRelaxClicked() {
        listener?.onDecideRelax()
    }

    private fun onWorksClicked() {
        listener?.onDecideWorks()
    }

    private fun onLoginClick() {
        AuthenticationActivity.launch(requireContext())
    }

    /**
     * The dismissal result goes back to viewModel.onVerticalSelected, so the view model chooses
     * the next step.
     */
    private fun onVerticalUnavailable(vertical: BusinessType) {
        VerticalNotAvailableDialogFragment.newInstance(vertical).apply {
            onDismiss = { event ->
                viewModel.onVerticalSelected(event)
            }
        }.show(parentFragmentManager, "VerticalNotAvailableDialogFragment")
    }

    /**
     * Same flow as the BusinessType overload, for scaler platforms; both use the same dialog tag.
     */
    private fun onVerticalUnavailable(scalerPlatformType: ScalerPlatformType) {
        VerticalNotAvailableDialogFragment.newInstance(scalerPlatformType).apply {
            onDismiss = { event ->
                viewModel.onVerticalSelected(event)
            }
        }.show(parentFragmentManager, "VerticalNotAvailableDialogFragment")
    }

    private fun onProcessPendingAction(pendingAction: PendingAction) {
        listener?.onProcessPendingAction(pendingAction)
    }

    /**
     * These toolbar settings ask for no elevation, address or title, a visible drawer and a grey
     * background.
     */
    override val elevation: Boolean get() = false

    override val showAddress: Boolean get() = false

    override val showDrawer: Boolean get() = true

    override val showTitle: Boolean get() = false

    override val title: Int get() = R.string.empty

    override val toolbarColor: Int get() = R.color.c_grey_bg
}
