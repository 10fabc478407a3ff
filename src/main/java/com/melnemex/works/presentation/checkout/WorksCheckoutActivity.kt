/*
 * Runs the checkout step for one subscription plan. It reads a workspace id and a plan from the
 * launching intent and builds WorksCheckoutViewModel from them. It then fills a summary list, a
 * total, three checkboxes (recurring payments, terms of service, minor policy) and a confirm
 * button. Every user action goes to a view model handler. Results come back as a ViewState, drawn
 * by renderViewState, or as one-off ViewEvents that open dialogs, a browser tab or the home
 * screen. Dialog callbacks report back to the view model in the same way.
 */
package com.melnemex.works.presentation.checkout

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.ListAdapter

import com.melnemex.core.ds.atom.button.TextButtonState
import com.melnemex.core.ds.atom.checkbox.CheckBoxText
import com.melnemex.core.ds.organism.dialog.Dialog
import com.melnemex.core.ds.organism.dialog.DialogVariant
import com.melnemex.core.resources.framework.addItemDecorationWithoutLastDivider
import com.melnemex.core.resources.ui.view.dialog.CustomizableFullAlertDialog
import com.melnemex.library.base.extensions.initTb
import com.melnemex.library.base.presentation.old_activity.JeffViewModelActivity
import com.melnemex.works.R
import com.melnemex.works.databinding.ActivityWorksCheckoutBinding
import com.melnemex.works.di.worksCheckoutModule
import com.melnemex.works.domain.CreateSubscriptionException
import com.melnemex.works.domain.CreateSubscriptionException.ExistingActiveSubscriptionForCustomerException
import com.melnemex.works.domain.CreateSubscriptionException.InvalidCustomerException
import com.melnemex.works.domain.CreateSubscriptionException.InvalidCustomerPaymentMethodException
import com.melnemex.works.domain.model.SubscriptionPlan
import com.melnemex.works.presentation.checkout.WorksCheckoutViewModel.ViewEvent
import com.melnemex.works.presentation.checkout.WorksCheckoutViewModel.ViewEvent.Finish
import com.melnemex.works.presentation.checkout.WorksCheckoutViewModel.ViewEvent.FinishFlow
import com.melnemex.works.presentation.checkout.WorksCheckoutViewModel.ViewEvent.ShowCongrats
import com.melnemex.works.presentation.checkout.WorksCheckoutViewModel.ViewEvent.ShowError
import com.melnemex.works.presentation.checkout.WorksCheckoutViewModel.ViewEvent.ShowMinorDialog
import com.melnemex.works.presentation.checkout.WorksCheckoutViewModel.ViewEvent.ShowTermsAndConditions
import com.melnemex.works.presentation.checkout.WorksCheckoutViewModel.ViewState
import com.melnemex.works.presentation.home.WorksHomeActivity
import com.melnemex.works.presentation.minor_policy.MinorPolicyAlertDialog
import com.melnemex.works.presentation.minor_policy.MinorPolicyAlertDialog.MinorPolicySelection
import com.melnemex.works.presentation.subscription.PriceUIRetriever
import com.melnemex.works.presentation.summary.SubscriptionPlanUIRetriever
import com.melnemex.works.presentation.summary.SummaryItem
import com.melnemex.works.presentation.summary.SummaryItemViewHolder
import com.melnemex.works.presentation.summary.getSummaryListAdapter

import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

import com.melnemex.core.resources.R as CoreR

/**
 * Plugs into the base activity's binding, state and event types. The state and event types are the
 * nested ViewState and ViewEvent classes of WorksCheckoutViewModel.
 */
internal class WorksCheckoutActivity :
    JeffViewModelActivity<ActivityWorksCheckoutBinding, WorksCheckoutViewModel.ViewState, WorksCheckoutViewModel.ViewEvent, WorksCheckoutViewModel>(),
    PriceUIRetriever,
    SubscriptionPlanUIRetriever {

    /**
     * Factory the base class uses to inflate the layout. Every view reached through binding comes
     * from this layout.
     */
    override val viewBinding: (LayoutInflater) -> ActivityWorksCheckoutBinding =
        ActivityWorksCheckoutBinding::inflate
    /**
     * The plan is required. If the extra is missing, or is not a ParcelableSubscriptionPlan, the
     * first read throws IllegalArgumentException. That first read happens in onCreate, while the
     * view model parameters are built.
     */
    private val subscriptionPlan: SubscriptionPlan by lazy {
        (intent.getParcelableExtra<Parcelable>(EXTRA_SUBSCRIPTION_PLAN) as? ParcelableSubscriptionPlan)?.subscriptionPlan
            ?: throw IllegalArgumentException()
    }
    /**
     * A single adapter instance is attached in setupUI and refilled in renderViewState. Rows use
     * the LARGE summary item height.
     */
    private val adapter: ListAdapter<SummaryItem, SummaryItemViewHolder> by lazy {
        getSummaryListAdapter(SummaryItemViewHolder.Height.LARGE)
    }
    /**
     * Assigned in onCreate before super.onCreate runs.
     */
    override lateinit var viewModel: WorksCheckoutViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // The module is unloaded and then loaded again. Each activity creation therefore resolves
        // the view model from a freshly loaded worksCheckoutModule.
        unloadKoinModules(worksCheckoutModule)
        loadKoinModules(worksCheckoutModule)
        // Reading .value creates the view model at once rather than lazily. The parameter order is
        // workspace id, then plan. A missing workspace extra throws IllegalArgumentException here.
        viewModel = lifecycleScope.viewModel<WorksCheckoutViewModel>(this) {
            parametersOf(intent.getStringExtra(EXTRA_WORKS_WORKSPACE) ?: throw IllegalArgumentException(), subscriptionPlan)
        }.value
        // Runs last so that any base class code triggered by super.onCreate already finds
        // viewModel assigned.
        super.onCreate(savedInstanceState)
    }

    /**
     * One-time wiring of static texts and listeners. The checked states and the button state are
     * set later, from ViewState.
     */
    override fun setupUI() {
        initTb(binding.tb)
        with(binding) {
            tb.setTvTitle(R.string.works_plans)
            tvTotalTitle.text = getString(R.string.total)
            textButtonCTA.setDsTitle(getString(R.string.works_confirmPlan))
            rvSummaryItem.adapter = adapter
        }
        setupButtons()
        setupRenewalCheckBox()
        setupMinorCheckbox()
        setupTosCheckbox()
        // Draws dividers between summary rows but not after the last one.
        binding.rvSummaryItem.addItemDecorationWithoutLastDivider()
    }

    private fun setupMinorCheckbox() {
        with(binding.cbMinor) {
            // The checked flag is not forwarded. The view model decides what a tap means, and the
            // box's shown state only changes when isMinorSigned comes back in the next ViewState.
            setDsOnChecked {
                viewModel.handleOnMinorCheckClick()
            }
        }
    }

    private fun setupRenewalCheckBox() {
        binding.cbRecurring.setDsTitle(CheckBoxText.Text(getString(R.string.works_recurring_payments)))
        // Unlike the minor box, the new checked value is passed straight to the view model.
        binding.cbRecurring.setDsOnChecked { checked ->
            viewModel.handleRecurringCheckToggled(checked)
        }
    }

    private fun setupButtons() {
        binding.textButtonCTA.setOnClickListener {
            viewModel.handleConfirmButtonClicked()
        }
    }

    private fun setupTosCheckbox() {
        with(binding.cbTos) {
            // The link replacement is the whole label, so the entire label acts as the link.
            // Tapping it asks the view model to show the terms, and any URL arrives later through
            // ShowTermsAndConditions.
            setDsTitle(
                CheckBoxText.Link(
                    string = getString(R.string.works_tos),
                    linkTextReplacement = getString(R.string.works_tos),
                ) {
                    viewModel.handleOnShowTosClicked()
                },
            )
            // A checkbox toggle is separate from a tap on the link text. Only the toggle reports a
            // checked value.
            setDsOnChecked { checked ->
                viewModel.handleTosCheckToggled(checked)
            }
        }
    }

    /**
     * Redraws the whole screen from one state, so the checkboxes always mirror the view model
     * rather than keeping their own state.
     */
    override fun renderViewState(viewState: ViewState) = with(binding) {
        textButtonCTA.setDsState(
            when {
                // Loading takes precedence. For example, if isLoading is true and
                // isButtonEnabled() is also true, the button still shows LOADING.
                viewState.isLoading -> TextButtonState.LOADING
                viewState.isButtonEnabled() -> TextButtonState.ENABLED
                else -> TextButtonState.DISABLED
            },
        )
        tvSubscriptionPlanTitle.text = viewState.subscriptionPlan.name
        tvSubscriptionPlanSubtitle.text = viewState.subscriptionPlan.getType(this@WorksCheckoutActivity)
        // The list is diffed by the ListAdapter, so resubmitting the same items on every render is
        // acceptable.
        adapter.submitList(viewState.summaryItems)
        tvTotalAmount.text = viewState.subscriptionPlan.priceWithImmediateFees.getAmountWithCurrency(this@WorksCheckoutActivity)
        cbTos.setDsChecked(viewState.isTosSigned)
        cbRecurring.setDsChecked(viewState.isRecurringSigned)
        cbMinor.setDsChecked(viewState.isMinorSigned)
        // Makes the expression body return Unit instead of the result of the last setter inside
        // with.
        Unit
    }

    /**
     * Unmatched event types fall through to the else branch and do nothing.
     */
    override fun handleViewEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is Finish -> finish()
            is FinishFlow -> {
                // Opens the home screen first. finishAffinity then finishes this activity and the
                // activities below it in the task that share its affinity.
                startActivity(WorksHomeActivity.getIntent(this))
                ActivityCompat.finishAffinity(this)
            }

            is ShowError -> showErrorDialog(viewEvent.error)
            // ShowCongrats is matched as a single object by equality rather than with an is check.
            ShowCongrats -> showCongratsScreen()
            is ShowMinorDialog -> showMinorDialog()
            is ShowTermsAndConditions -> showTermsAndConditions(viewEvent.tosUrl)

            else -> Unit
        }
    }

    /**
     * Matches the known exceptions as singleton objects. A null error shows the generic dialog.
     * Any other CreateSubscriptionException subtype shows nothing.
     */
    private fun showErrorDialog(exception: CreateSubscriptionException?) {
        when (exception) {
            InvalidCustomerException -> showInvalidCustomerExceptionErrorDialog()
            InvalidCustomerPaymentMethodException -> showInvalidCustomerPaymentMethodErrorDialog(exception)
            ExistingActiveSubscriptionForCustomerException -> showExistingActiveSubscriptionForCustomerErrorDialog(exception)
            null -> showGenericErrorDialog()
            else -> Unit
        }
    }

    /**
     * The button's onClick is empty, so the view model is not told when this dialog is
     * acknowledged.
     */
    private fun showInvalidCustomerExceptionErrorDialog() {
        Dialog(
            context = this,
            variant = DialogVariant.FULL,
            drawableRes = R.drawable.ds_ill_jeff_feedback_negative_hand_stop,
            title = getString(R.string.works_exception_create_sub_invalid_customer_title),
            description = getString(R.string.works_exception_create_sub_invalid_customer_body),
            primaryButton = {
                Dialog.ButtonSettings(
                    text = R.string.jeff_go_back.let { getString(it) },
                    onClick = {},
                )
            },
        ).show()
    }

    /**
     * The exception is handed back on the primary click so the view model can choose the follow-up
     * for this error.
     */
    private fun showExistingActiveSubscriptionForCustomerErrorDialog(exception: CreateSubscriptionException) {
        Dialog(
            context = this,
            variant = DialogVariant.FULL,
            drawableRes = R.drawable.ds_ill_jeff_feedback_negative_hand_stop,
            title = getString(R.string.works_exception_create_sub_existing_active_subscription_for_customer_title),
            description = getString(R.string.works_exception_create_sub_existing_active_subscription_for_customer_body),
            primaryButton = {
                Dialog.ButtonSettings(
                    text = R.string.works_exception_room_booking_preview_invalid_timeslot_button1.let { getString(it) },
                    onClick = { viewModel.handleErrorDialogPrimaryButtonClicked(exception) },
                )
            },
        ).show()
    }

    /**
     * Same callback as the existing-subscription dialog. The view model tells the two apart by the
     * exception it receives.
     */
    private fun showInvalidCustomerPaymentMethodErrorDialog(exception: CreateSubscriptionException) {
        Dialog(
            context = this,
            variant = DialogVariant.FULL,
            drawableRes = R.drawable.ds_ill_jeff_feedback_negative_hand_stop,
            title = getString(R.string.works_exception_create_sub_invalid_customer_payment_method_title),
            description = getString(R.string.works_exception_create_sub_invalid_customer_payment_method_body),
            primaryButton = {
                Dialog.ButtonSettings(
                    text = R.string.works_change_payment_method.let { getString(it) },
                    onClick = { viewModel.handleErrorDialogPrimaryButtonClicked(exception) },
                )
            },
        ).show()
    }

    /**
     * Used for a ShowError event with no exception. Like the invalid-customer dialog, its button
     * does not call the view model.
     */
    private fun showGenericErrorDialog() {
        Dialog(
            context = this,
            variant = DialogVariant.FULL,
            drawableRes = R.drawable.ds_ill_jeff_feedback_negative_hand_stop,
            title = getString(R.string.works_exception_generic_error_title),
            description = getString(R.string.works_exception_generic_error_body),
            primaryButton = {
                Dialog.ButtonSettings(
                    text = R.string.jeff_go_back.let { getString(it) },
                    onClick = {},
                )
            },
        ).show()
    }

    /**
     * Confirming and cancelling both call the same handler, so either way of closing the dialog
     * leads the view model down one path.
     */
    private fun showCongratsScreen() {
        CustomizableFullAlertDialog.Builder(this)
            .title(R.string.works_congrats_title)
            .description(R.string.works_congrats_subtitle)
            .primaryText(R.string.works_congrats_cta)
            .drawable(CoreR.drawable.ds_ill_jeff_feedback_positive_finger_up)
            .onPrimary { viewModel.handleOnCongratsHiddenClicked() }
            .onCancel { viewModel.handleOnCongratsHiddenClicked() }
            .buildAndShow()
    }

    /**
     * The dialog's selection is reduced to a Boolean that is true only for
     * MinorPolicySelection.UpperNine. Confirm, check and cancel each reach a different view model
     * handler.
     */
    private fun showMinorDialog() {
        MinorPolicyAlertDialog.Builder(this)
            .onConfirm { viewModel.handleOnMinorDialogSelected(it is MinorPolicySelection.UpperNine) }
            .onCheck { viewModel.handleOnMinorDialogCheck(it is MinorPolicySelection.UpperNine) }
            .onCancel { viewModel.handleOnMinorDialogCancel() }
            .buildAndShow()
    }

    private fun showTermsAndConditions(tosUrl: String) {
        // Opens the terms URL in a Custom Tab over this activity. The URL string is passed to
        // Uri.parse as received.
        CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(tosUrl))
    }

    companion object {
        /**
         * The extra keys are private, so getIntent is the way to build a launch intent that
         * onCreate can read.
         */
        private const val EXTRA_WORKS_WORKSPACE = "extraWorksWorkspace"
        private const val EXTRA_SUBSCRIPTION_PLAN = "extraSubscriptionPlan"

        fun getIntent(
            context: Context,
            workspaceId: String,
            subscriptionPlan: SubscriptionPlan,
        ): Intent = Intent(context, WorksCheckoutActivity::class.java).apply {
            putExtra(EXTRA_WORKS_WORKSPACE, workspaceId)
            putExtra(EXTRA_SUBSCRIPTION_PLAN, ParcelableSubscriptionPlan(subscriptionPlan))
        }
    }
}
