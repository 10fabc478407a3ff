/*
 * Lists the subscription plans available to the user and sends plan taps, hub checks and missing
 * addresses to the right place. On every resume it does one of two things. With no session
 * address, it resolves a hub from the user's default address. Otherwise it asks the view model to
 * recheck the current hub. View states pick which of the loading, error, empty or list views is
 * shown. Events open plan details or go back home through the navigator, or show a hub-changed
 * alert. Address resolution ends in one of two callbacks supplied by newInstance.
 */
package com.eltetix.ui.subscription.presentation.list

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnemex.R
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.error.NonStandardErrorEvent
import com.melnemex.core.domain.model.network.Resource
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.extensions.recyclerview.createListAdapter
import com.eltetix.ui.subscription.domain.model.SubscriptionPlan
import com.eltetix.ui.subscription.presentation.SubscriptionPlanResourceRetriever
import com.eltetix.ui.subscription.presentation.list.SubscriptionListViewModel.ViewEvent
import com.eltetix.ui.subscription.presentation.list.SubscriptionListViewModel.ViewState
import com.eltetix.viewmodels.AddressViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_subscription_list.*
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel

/**
 * Hilt generates Hilt_SubscriptionListFragment on top of BaseVMViewStateViewEventFragment. The
 * list view model and the retriever still come from the Koin fragment scope.
 */
@AndroidEntryPoint(BaseVMViewStateViewEventFragment::class)
internal class SubscriptionListFragment : Hilt_SubscriptionListFragment() {

    /**
     * The navigator is set by newInstance, or from the host when the system recreates the
     * fragment. Any other way of creating the fragment keeps the no-op navigation lambdas.
     */
    private lateinit var navigator: SubscriptionListNavigator
    /**
     * Called when the default address is missing or belongs to a different country than the
     * session.
     */
    private var navigateToAddressInput: () -> Unit = {}
    /**
     * Called once the default address's hub has been set.
     */
    private var navigateToSubscriptionList: () -> Unit = {}

    /**
     * parentFragment is checked first, so a nested fragment needs its parent to implement the
     * navigator even if the activity also does.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both hosts implement the navigator: the laundry tabs as parent fragment, else the activity.
        if (!::navigator.isInitialized) navigator = (parentFragment ?: context) as SubscriptionListNavigator
    }

    /**
     * Comes from the scope declared in subscriptionListModule, where factory gives this fragment
     * its own instance.
     */
    private val subscriptionResourceRetriever: SubscriptionPlanResourceRetriever by lifecycleScope.inject()

    override val viewModel: SubscriptionListViewModel by lifecycleScope.viewModel(this)

    /**
     * Resolved by the androidx viewModels delegate, separately from the Koin-provided list view
     * model.
     */
    private val addressViewModel: AddressViewModel by viewModels()

    /**
     * A plan tap goes only to the view model; opening details waits for a NavigateToPlanDetail
     * event.
     */
    private val adapter by lazy {
        createListAdapter<SubscriptionPlan, SubscriptionPlanViewHolder> {
            layout { R.layout.item_subscription_plan }
            compareItemsByReference { oldItem, newItem -> oldItem.id == newItem.id }
            compareItemsByContent { oldItem, newItem -> oldItem == newItem }
            viewHolderCreation { view, _ ->
                SubscriptionPlanViewHolder(subscriptionResourceRetriever, view) { plan ->
                    viewModel.handleSubscriptionPlanClicked(plan)
                }
            }
        }
    }

    override fun layoutRes() = R.layout.fragment_subscription_list

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from address input. Without a session address
        // the default address is resolved; with one, the view model rechecks that the current hub
        // is still available.
        when (SessionPrefs.getUserAddress()) {
            null -> accessWithUserDefaultAddressOrCreateANewOne()
            else -> viewModel.handleCheckCurrentHubIsStillAvailable()
        }
    }

    override fun renderViewState(viewState: SubscriptionListViewModel.ViewState) {
        resetScreen()
        when (viewState) {
            ViewState.Loading -> showLoading()
            // Both error states show the same retry UI. The empty state reuses the error container
            // but hides the retry button.
            ViewState.ErrorLoadingContent,
            ViewState.ErrorNoProvider -> showError()
            ViewState.NoSubscriptionPlans -> showEmptyCase()
            is ViewState.Content -> showContent(viewState.plans)
        }.exhaustive
    }

    override fun handleViewEvent(viewEvent: SubscriptionListViewModel.ViewEvent) {
        when (viewEvent) {
            is ViewEvent.NavigateToPlanDetail -> navigateToPlanDetail(viewEvent.plan)
            ViewEvent.NoAvailableHubAbort -> navigateBackToHome()
            ViewEvent.ShowHubChangedMessage -> showHubChangedMessage()
        }.exhaustive
    }

    /**
     * The retry button's visibility is not reset here, which is why showError and showEmptyCase
     * each set it explicitly.
     */
    private fun resetScreen() {
        svSubscriptionContainer.gone()
        ivSubscriptionLoading.gone()
        llSubscriptionErrorContainer.gone()
        (ivSubscriptionLoading.drawable as AnimationDrawable).stop()
    }

    private fun showError() {
        tvSubscriptionErrorMessage.text = getString(R.string.laundry_subscriptions_listError_)
        llSubscriptionErrorContainer.visible()
        btnSubscriptionErrorRetry.visible() // in case of no subscription plans, btn is gone
        // Tapping the container or the button retries. Each Error render replaces the earlier
        // listeners.
        llSubscriptionErrorContainer.setOnClickListener { viewModel.handleRetryClicked() }
        btnSubscriptionErrorRetry.setOnClickListener { viewModel.handleRetryClicked() }
    }

    private fun showEmptyCase() {
        tvSubscriptionErrorMessage.text = getString(R.string.laundry_subscriptions_emptyList_message)
        llSubscriptionErrorContainer.visible()
        btnSubscriptionErrorRetry.gone()
    }

    private fun showLoading() {
        ivSubscriptionLoading.visible()
        (ivSubscriptionLoading.drawable as AnimationDrawable).start()
    }

    private fun showContent(plans: List<SubscriptionPlan>) {
        svSubscriptionContainer.visible()
        adapter.submitList(plans)
    }

    override fun setupUI() {
        rvSubscriptionsList.adapter = adapter
        rvSubscriptionsList.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun showHubChangedMessage() {
        CustomizableAlertDialog.Builder(requireContext())
            .title(R.string.laundry_hubChangedAlert_title)
            .description(R.string.laundry_hubChangedAlert_message)
            .buildAndShow()
    }

    private fun navigateToPlanDetail(plan: SubscriptionPlan) = navigator.navigateToPlanDetails(plan)

    private fun navigateBackToHome() = navigator.navigateBackToHome()

    /**
     * Only SUCCESS and ERROR results act; other statuses and null emissions are ignored. On
     * SUCCESS, observers for this view owner are removed after navigating, so one result leads to
     * one navigation. On ERROR the error is only tracked and observation continues.
     */
    private fun accessWithUserDefaultAddressOrCreateANewOne() {
        addressViewModel.getDefaultAddress().observe(viewLifecycleOwner, Observer {
            if (it?.status == Resource.Status.SUCCESS) {
                // The let block yields Unit rather than null, so only missing data falls through
                // the elvis. A default address with another country code also goes to address
                // input.
                it?.data?.let { defaultAddress ->
                    if (defaultAddress.countryCode == SessionPrefs.countryCode)
                        // Example: if the default address's country code equals
                        // SessionPrefs.countryCode, its hub is set, and navigateToSubscriptionList
                        // runs when the callback fires.
                        addressViewModel.setDefaultUserAddressHub(defaultAddress) {
                            navigateToSubscriptionList()
                        }
                    else navigateToAddressInput()
                } ?: navigateToAddressInput()

                addressViewModel.getDefaultAddress().removeObservers(viewLifecycleOwner)
            } else if (it?.status == Resource.Status.ERROR) {
                // The inject delegate is lazy, so the tracker is resolved only when an error
                // actually arrives.
                val errorTracker: ErrorTrackerComponent by inject()
                errorTracker.trackError(NonStandardErrorEvent("SUBSCRIPTION_LIST_ERROR_RETRIEVING_DEFAULT_ADDRESS"))
            }
        })
    }

    companion object {
        fun newInstance(
            navigator: SubscriptionListNavigator,
            navigateToAddressInput: () -> Unit,
            navigateToSubscriptionList: () -> Unit
        ): SubscriptionListFragment = SubscriptionListFragment().apply {
            this.navigator = navigator
            this.navigateToAddressInput = navigateToAddressInput
            this.navigateToSubscriptionList = navigateToSubscriptionList
        }
    }
}
