/*
 * Shows the plans available for one workspace, lets the user pick one and then sends them to
 * payment-method selection, a "not available" dialog or checkout. onCreate reloads the Koin module
 * and builds a scoped view model from the workspace id extra before calling the base onCreate.
 * setupUI binds the lists and wires the call-to-action to the view model. renderViewState turns
 * Loading and Loaded states into visibility, button state and list contents. handleViewEvent turns
 * one-off events into navigation or a dialog, and a payment-selector result reaches the view model
 * only when it returns RESULT_OK.
 */
package com.melnemex.works.presentation.subscription

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import com.melnemex.core.ds.atom.button.TextButtonState
import com.melnemex.core.payments.PaymentIntentRetriever
import com.melnemex.core.resources.ui.view.dialog.CustomizableFullAlertDialog
import com.melnemex.library.base.extensions.initTb
import com.melnemex.library.base.extensions.recyclerview.createBindingListAdapter
import com.melnemex.library.base.presentation.old_activity.JeffViewModelActivity
import com.melnemex.works.R
import com.melnemex.works.databinding.ActivityWorksSubscriptionBinding
import com.melnemex.works.databinding.RowSubscriptionPlanBinding
import com.melnemex.works.di.worksSubscriptionModule
import com.melnemex.works.domain.model.SubscriptionPlan
import com.melnemex.works.presentation.checkout.WorksCheckoutActivity
import com.melnemex.works.presentation.subscription.WorksSubscriptionViewModel.ViewEvent
import com.melnemex.works.presentation.subscription.WorksSubscriptionViewModel.ViewState
import com.melnemex.works.presentation.summary.getSummaryListAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class WorksSubscriptionActivity : JeffViewModelActivity<ActivityWorksSubscriptionBinding, ViewState, ViewEvent, WorksSubscriptionViewModel>(),
    PriceUIRetriever {

    companion object {
        private const val EXTRA_WORKS_WORKSPACE = "extraWorksWorkspace"

        /**
         * Puts the workspace id under the extra key that onCreate reads, and onCreate throws if
         * that id is absent.
         */
        fun getIntent(context: Context, workspaceId: String): Intent =
            Intent(context, WorksSubscriptionActivity::class.java).apply {
                putExtra(EXTRA_WORKS_WORKSPACE, workspaceId)
            }
    }

    override val viewBinding: (LayoutInflater) -> ActivityWorksSubscriptionBinding
        get() = ActivityWorksSubscriptionBinding::inflate

    override lateinit var viewModel: WorksSubscriptionViewModel

    private val paymentIntentRetriever: PaymentIntentRetriever by inject()

    /**
     * Rows count as the same item when their plan ids match, and they rebind only when full item
     * equality fails. A tapped row passes its plan to the view model, which decides the new
     * selection and emits the next state.
     */
    val adapter by lazy {
        createBindingListAdapter<RowSubscriptionPlanBinding, SelectableSubscriptionPlan, SubscriptionPlanViewHolder> {
            holderViewBinding { layoutInflater, root ->
                RowSubscriptionPlanBinding.inflate(layoutInflater, root, false)
            }
            compareItemsByReference { lhs, rhs -> lhs.subscriptionPlan.id == rhs.subscriptionPlan.id }
            compareItemsByContent { lhs, rhs -> lhs == rhs }
            viewHolderCreation { binding, _ ->
                SubscriptionPlanViewHolder(binding) { subscriptionPlan ->
                    viewModel.handleOnSubscriptionSelected(subscriptionPlan)
                }
            }
        }
    }

    private val feeAdapter by lazy {
        getSummaryListAdapter()
    }

    /**
     * Registered as a field initializer because AndroidX only allows registration before the
     * activity is started. Cancelled or failed results are ignored, so the view model hears only
     * about a successful selection.
     */
    private val paymentMethodActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.handlePaymentMethodSelected()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Unloading before loading means a definition set left loaded by an earlier instance is
        // replaced rather than loaded twice.
        unloadKoinModules(worksSubscriptionModule)
        loadKoinModules(worksSubscriptionModule)
        // Assigned before super.onCreate, so the lateinit property is already set if base-class
        // code run from super.onCreate reads it. The workspace id is the only constructor
        // parameter, and a missing extra raises IllegalArgumentException.
        viewModel = lifecycleScope.viewModel<WorksSubscriptionViewModel>(
            owner = this,
            parameters = {
                parametersOf(intent.getStringExtra(EXTRA_WORKS_WORKSPACE) ?: throw IllegalArgumentException())
            },
        ).value
        super.onCreate(savedInstanceState)
    }

    override fun setupUI() {
        initTb(binding.tb)
        binding.tb.setTvTitle(R.string.works_plans)

        /* Overview */
        binding.tvSubscriptionTitle.text = getString(R.string.works_memberships)
        binding.tvSubscriptionSubtitle.text = getString(R.string.works_membership_body)

        /* Breakdown */
        binding.tvTotalTitle.text = getString(R.string.total)

        binding.textButtonCTA.setDsTitle(getString(R.string.works_select_plan))
        binding.rv.adapter = adapter
        binding.rvBreakdown.adapter = feeAdapter

        // The click carries no data, and the view model chooses which event, if any, follows from
        // its current state.
        binding.textButtonCTA.setOnClickListener {
            viewModel.handleCallToActionClicked()
        }
    }

    /**
     * Loading hides the header texts and totals and puts the button in its loading state. The plan
     * list and breakdown list keep whatever they last showed.
     */
    override fun renderViewState(viewState: ViewState) {
        when (viewState) {
            ViewState.Loading -> {
                binding.tvSubscriptionTitle.isGone = true
                binding.tvSubscriptionSubtitle.isGone = true
                binding.ivSubscriptionIcon.isGone = true
                binding.tvTotalTitle.isGone = true
                binding.tvTotalAmount.isGone = true
                binding.textButtonCTA.setDsState(TextButtonState.LOADING)
                binding.tvTaxesAndFeesDisclaimer.isGone = true
            }

            is ViewState.Loaded -> {
                binding.tvSubscriptionTitle.isGone = false
                binding.tvSubscriptionSubtitle.isGone = false
                binding.ivSubscriptionIcon.isGone = false
                binding.tvTaxesAndFeesDisclaimer.isGone = false
                // The button is enabled only when the loaded state says confirmation is allowed,
                // and disabled otherwise rather than hidden.
                binding.textButtonCTA.setDsState(if (viewState.isConfirmationEnabled()) TextButtonState.ENABLED else TextButtonState.DISABLED)

                adapter.submitList(viewState.selectableSubscriptionPlans)

                // Totals appear only with a selected plan. For example, a selected plan with two
                // summary items shows its total and a two-row breakdown; with zero items the
                // breakdown is hidden; with no selection the total and breakdown are all hidden.
                viewState.selectedSubscriptionPlan?.let {
                    binding.tvTotalAmount.isGone = false
                    binding.tvTotalTitle.isGone = false
                    // Shows the net amount of the price that includes immediate fees, formatted
                    // with this activity as the context.
                    binding.tvTotalAmount.text = it.priceWithImmediateFees.getNetAmountWithCurrency(this)

                    if (viewState.summaryItems.size > 0) {
                        feeAdapter.submitList(viewState.summaryItems)
                        binding.rvBreakdown.isGone = false
                    } else {
                        binding.rvBreakdown.isGone = true
                    }
                } ?: run {
                    binding.rvBreakdown.isGone = true
                    binding.tvTotalAmount.isGone = true
                    binding.tvTotalTitle.isGone = true
                }
            }
        }
    }

    /**
     * Any other event type falls through with no effect.
     */
    override fun handleViewEvent(viewEvent: ViewEvent) {
        if (viewEvent is ViewEvent.ShowPaymentMethodSelector) {
            navigateToShowPaymentMethodSelector()
        } else if (viewEvent is ViewEvent.ShowPaymentMethodNotAvailable) {
            showPaymentMethodNotAvailable()
        } else if (viewEvent is ViewEvent.ShowPurchase) {
            showCheckout(viewEvent.workspaceId, viewEvent.subscriptionPlan)
        }
    }

    private fun showCheckout(workspaceId: String, subscriptionPlan: SubscriptionPlan) {
        // Checkout opens on top, so this screen stays in the back stack under it.
        startActivity(WorksCheckoutActivity.getIntent(this, workspaceId, subscriptionPlan))
    }

    private fun navigateToShowPaymentMethodSelector() {
        // The returned intent is launched through the registered launcher so its result comes back
        // to the callback above.
        paymentIntentRetriever.getPaymentIntent(this, true, true).also { intent ->
            paymentMethodActivityResult.launch(intent)
        }
    }

    private fun showPaymentMethodNotAvailable() {
        CustomizableFullAlertDialog.Builder(this)
            .title(R.string.works_payment_method_not_available_title)
            .description(R.string.works_payment_method_not_available_body)
            .primaryText(R.string.works_change_payment_method)
            .drawable(R.drawable.ds_ill_jeff_feedback_negative_hand_stop)
            .onPrimary {
                // Dismissal is left to the dialog, and what follows the tap is decided by the view
                // model.
                viewModel.handleChangePaymentMethodClicked()
            }
            .buildAndShow()
    }
}
