/*
 * Renders a subscription screen from view states produced by FitSubscriptionViewModel and sends
 * the user's actions back to that model. renderViewState switches between Loading, which hides or
 * disables most widgets, and Loaded, which fills in the title, bullets, price summary, renewal
 * info, buttons, payment method row and hub card according to the user's subscription variant.
 * One-shot ViewEvents from the model open dialogs, the payment and coupon screens, dialer and map
 * intents, or start Stripe's payment confirmation. Results return through onActivityResult. The
 * payment method request code calls onPaymentMethodAdded, and every other code is handed to
 * Stripe, whose success or error goes back to the model.
 */
package com.melnemex.fit.presentation.subscription

import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.melnemex.core.data.mapper.TaxesRowHelper
import com.melnemex.core.ds.molecules.banner.BannerVariant
import com.melnemex.core.payments.CVVNeededDialog
import com.melnemex.core.payments.GetRestrictedPaymentMethod
import com.melnemex.core.payments.MercaCardTools
import com.melnemex.core.payments.PaymentIntentRetriever
import com.melnemex.core.payments.PaymentPreferences
import com.melnemex.core.payments.dialog.CouponWithPaymentRestrictionDialog
import com.melnemex.core.resources.ui.RowView
import com.melnemex.core.resources.ui.TaxesDetailFragment
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.fit.R
import com.melnemex.fit.databinding.FragmentSubscriptionBinding
import com.melnemex.generic.framework.extension.isFilled
import com.melnemex.generic.util.IntentBuilder
import com.melnemex.infrastructure.localization.CountryLocale
import com.melnemex.library.base.presentation.old_fragment.JeffViewModelFragment
import com.melnemex.library.coupon.domain.CouponRestriction
import com.melnemex.library.coupon.presentation.getStringResource
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.inject
import com.melnemex.core.resources.R as CoreResourcesR

/**
 * The view model is scoped to this fragment through Koin's lifecycleScope. The other helpers come
 * from KoinComponent's inject, which resolves each one lazily on first access.
 */
class FitSubscriptionFragment :
    JeffViewModelFragment<FragmentSubscriptionBinding, FitSubscriptionViewState, FitSubscriptionViewModel.ViewEvent, FitSubscriptionViewModel>(),
    KoinComponent,
    IntentBuilder {

    /**
     * The base class calls this lambda to inflate the layout. It passes false for attachToParent,
     * so the fragment machinery attaches the returned root view itself.
     */
    override val viewBinding: (LayoutInflater, ViewGroup?) -> FragmentSubscriptionBinding
        get() = { inflater, container ->
            FragmentSubscriptionBinding.inflate(inflater, container, false)
        }
    private val paymentPreferences: PaymentPreferences by inject()
    override val viewModel: FitSubscriptionViewModel by lifecycleScope.viewModel(this)
    private val mercaCardTools: MercaCardTools by inject()
    private val paymentIntentRetriever: PaymentIntentRetriever by inject()
    private val taxesRowHelper: TaxesRowHelper by inject()
    /**
     * Assigned in showPS2DConfirmation, or taken from Koin in onActivityResult when this instance
     * never confirmed a payment.
     */
    private lateinit var stripe: Stripe
    /**
     * Stays null until setupUI captures the layout's own colours. WithSubscription uses it to undo
     * the colours that the error and pending-cancel states apply.
     */
    private var defaultRenewalMessageColors: ColorStateList? = null

    // region Public API

    var onSuscriptionChangeListener: ((Boolean) -> Unit) = {}

    // endregion

    // region JeffViewModelFragment

    override fun setupUI() {
        // Stays hidden until a Loaded state for a subscribed user shows it.
        binding.hubInfo.isVisible = false
        // Read before any render recolours the text, so it holds the colours defined in the
        // layout.
        defaultRenewalMessageColors = binding.tvRenewalMessage.textColors
        binding.tvSubsscriptionCoupon.setOnClickListener { viewModel.onSelectCouponClick() }
    }

    /**
     * Loading does not touch the price summary or the banner, so both keep whatever the last
     * Loaded state drew. The buttons also keep their visibility and are only disabled.
     */
    override fun renderViewState(viewState: FitSubscriptionViewState) {
        when (viewState) {
            is FitSubscriptionViewState.Loading -> {
                binding.pb.isVisible = true
                renderContent()
                renderSubscriptionInfo()
                renderSubscriptionButtons()
                renderPaymentMethod()
                renderHubInfo()
            }

            is FitSubscriptionViewState.Loaded -> {
                // Order matters. renderSubscriptionButtons sets btnSecondary's text in the error
                // state, but its click listener is bound later in renderPaymentMethod.
                // renderHubInfo runs last and has the final say over hub visibility.
                binding.pb.isVisible = false
                renderContent(viewState)
                renderPrice(viewState)
                renderSubscriptionInfo(viewState)
                renderSubscriptionButtons(viewState)
                renderPaymentMethod(viewState)
                renderHubInfo(viewState)
            }
        }
    }

    /**
     * Picks the title and the three bullet texts by opening state. For example, a PreOpening
     * discount of 20 gives a title of the pre-opening string followed by " (-20%)".
     */
    private fun renderContent(viewState: FitSubscriptionViewState.Loaded) {
        when(viewState.openingViewState) {
            is FitSubscriptionViewState.OpeningViewState.Open -> {
                binding.tvTitle.setText(R.string.fit_subscription_title)
                binding.bullet1.setTvSubtitleText(R.string.fit_subscription_subtitle_1)
                binding.bullet2.setTvSubtitleText(R.string.fit_subscription_subtitle_2)
                binding.bullet3.setTvSubtitleText(R.string.fit_subscription_subtitle_3)
                binding.bullet1.setTvBodyText(R.string.fit_subscription_body_1)
                binding.bullet2.setTvBodyText(R.string.fit_subscription_body_2)
                binding.bullet3.setTvBodyText(R.string.fit_subscription_body_3)
            }
            is FitSubscriptionViewState.OpeningViewState.PreOpening -> {
                binding.tvTitle.text = "${getString(R.string.fit_subscription_title_pre_opening)} (-${viewState.openingViewState.preOpeningDiscount}%)"
                binding.bullet1.setTvSubtitleText(R.string.fit_subscription_pre_opening_subtitle_1)
                binding.bullet2.setTvSubtitleText(R.string.fit_subscription_pre_opening_subtitle_2)
                binding.bullet3.setTvSubtitleText(R.string.fit_subscription_pre_opening_subtitle_3)
                binding.bullet1.setTvBodyText(R.string.fit_subscription_pre_opening_body_1)
                binding.bullet2.setTvBodyText(R.string.fit_subscription_pre_opening_body_2)
                binding.bullet3.setTvBodyText(R.string.fit_subscription_pre_opening_body_3)
            }
        }
        // Shown again because a preceding Loading state hides them through renderContent().
        binding.tvTitle.isVisible = true
        binding.bullet1.isVisible = true
        binding.bullet2.isVisible = true
        binding.bullet3.isVisible = true
    }

    private fun renderContent() {
        binding.tvTitle.isVisible = false
        binding.bullet1.isVisible = false
        binding.bullet2.isVisible = false
        binding.bullet3.isVisible = false
    }

    /**
     * Builds the price rows with taxesRowHelper and shows them below. The previous-price argument
     * is non-null only when the fragment has a context and viewState.previousPrice is set. In that
     * case it pairs the "before" label with that price, formatted by CountryLocale.
     */
    private fun renderPrice(viewState: FitSubscriptionViewState.Loaded) {
        val taxesLines = mutableListOf<RowView>()
        taxesLines.addAll(
            taxesRowHelper.setTaxesTotal(
                requireContext(),
                CountryLocale.getFormattedPriceWithCurrency(viewState.price),
                viewState.taxes,
                viewState.isExemptFromTaxes,
                viewState.showTaxes,
                context?.getString(R.string.fit_subscription_before)?.let { previousPriceLabel ->
                    viewState.previousPrice?.let { CountryLocale.getFormattedPriceWithCurrency(it) }?.let { previousPrice ->
                        TaxesRowHelper.PreviousTotalPrice(
                            previousPriceLabel,
                            previousPrice
                        )
                    }
                },
                true
            )
        )
        // Each Loaded render replaces the child fragment in fragmentTaxesDetail with a new
        // TaxesDetailFragment, so at most one copy of the summary is hosted.
        showTaxesSummary(taxesLines)
    }

    /**
     * commit() schedules the transaction, so the new TaxesDetailFragment appears once the fragment
     * manager executes it, not during this call.
     */
    private fun showTaxesSummary(taxesLines: List<RowView>) =
        childFragmentManager.beginTransaction().replace(R.id.fragmentTaxesDetail, TaxesDetailFragment.newInstance(taxesLines)).commit()


    /**
     * Sets the banner, renewal text and cancelled chip for each subscription variant. It also sets
     * hub visibility, which renderHubInfo sets again afterwards with the same outcome for every
     * variant.
     */
    private fun renderSubscriptionInfo(viewState: FitSubscriptionViewState.Loaded) {
        renderBanner(viewState.userSubscriptionViewState)
        when (viewState.userSubscriptionViewState) {
            is FitSubscriptionViewState.UserSubscriptionViewState.WithSubscriptionError -> {
                binding.tvRenewalMessage.isVisible = false
                context?.let { binding.tvRenewalMessage.setTextColor(ContextCompat.getColor(it, com.melnemex.fit.R.color.DS_Color_Neutral_GrayMedium)) }
                binding.textViewHubInfoTitle.isVisible = true
                binding.hubInfo.isVisible = true
                binding.chipCancelled.isVisible = false
            }

            is FitSubscriptionViewState.UserSubscriptionViewState.WithSubscription -> {
                val message = getString(R.string.fit_subscription_renewal_message)
                // The renewal string's placeholder is filled with renewalDate using the default
                // locale's formatting.
                binding.tvRenewalMessage.text = String.format(message, viewState.userSubscriptionViewState.renewalDate)
                // Restores the layout colours, because an earlier error or pending-cancel render
                // may have set gray or black.
                defaultRenewalMessageColors?.let { binding.tvRenewalMessage.setTextColor(it) }
                binding.tvRenewalMessage.isVisible = true
                binding.textViewHubInfoTitle.isVisible = true
                binding.hubInfo.isVisible = true
                binding.chipCancelled.isVisible = false
            }
            is FitSubscriptionViewState.UserSubscriptionViewState.WithoutSubscription -> {
                binding.tvRenewalMessage.isVisible = false
                binding.textViewHubInfoTitle.isVisible = false
                binding.hubInfo.isVisible = false
                binding.chipCancelled.isVisible = false
            }
            is FitSubscriptionViewState.UserSubscriptionViewState.WithSubscriptionPendingCancel -> {
                binding.chipCancelled.isVisible = true
                // The end-info string's placeholder receives endDate. Unlike WithSubscription,
                // this state forces black text.
                binding.tvRenewalMessage.text = getString(R.string.fit_subscription_end_info).format(viewState.userSubscriptionViewState.endDate)
                context?.let {  binding.tvRenewalMessage.setTextColor(ContextCompat.getColor(it, com.melnemex.fit.R.color.DS_Color_Neutral_Black)) }
                binding.tvRenewalMessage.isVisible = true
                binding.textViewHubInfoTitle.isVisible = true
                binding.hubInfo.isVisible = true
            }
        }
    }

    /**
     * One banner view serves two variants: an ERROR look for a failed renewal and a WARNING look
     * for a pending cancellation. Every field is set in each branch, so nothing from the previous
     * variant carries over.
     */
    private fun renderBanner(userSubscriptionViewState: FitSubscriptionViewState.UserSubscriptionViewState) {
        when (userSubscriptionViewState) {
            is FitSubscriptionViewState.UserSubscriptionViewState.WithSubscriptionError -> {
                binding.bannerRenewalError.run {
                    setDsTitle(requireContext().getString(R.string.fit_subscription_renewal_error_title))
                    setDsBody(requireContext().getString(R.string.fit_subscription_renewal_error_body))
                    setDsIcon(R.drawable.ds_icon_alert_24dp)
                    setDsVariant(BannerVariant.ERROR)
                    setDsHasInteraction(false)
                    isVisible = true
                }
            }
            is FitSubscriptionViewState.UserSubscriptionViewState.WithSubscriptionPendingCancel -> {
                binding.bannerRenewalError.run {
                    setDsTitle(requireContext().getString(R.string.fit_subscription_cancel_error_title))
                    setDsBody(requireContext().getString(R.string.fit_subscription_cancel_error_body))
                    setDsIcon(R.drawable.ds_icon_alert_24dp)
                    setDsVariant(BannerVariant.WARNING)
                    setDsHasInteraction(false)
                    isVisible = true
                }
            }
            else -> binding.bannerRenewalError.isVisible = false
        }
    }

    private fun renderSubscriptionInfo() {
        binding.tvRenewalMessage.isVisible = false
    }

    /**
     * WithSubscription and WithSubscriptionPendingCancel offer no actions. The error state offers
     * retry plus change payment method, and a user without a subscription gets a single complete
     * button.
     */
    private fun renderSubscriptionButtons(viewState: FitSubscriptionViewState.Loaded) {
        when (viewState.userSubscriptionViewState) {
            is FitSubscriptionViewState.UserSubscriptionViewState.WithSubscription -> {
                binding.btnPrimary.isVisible = false
                binding.btnSecondary.isVisible = false
            }
            is FitSubscriptionViewState.UserSubscriptionViewState.WithSubscriptionError -> {
                binding.btnPrimary.isVisible = true
                binding.btnSecondary.isVisible = true
                binding.btnPrimary.isEnabled = true
                binding.btnSecondary.isEnabled = true
                binding.btnPrimary.setText(R.string.fit_subscription_renewal_retry_payment)
                // This replaces the enable set above: retry is only possible when paymentMethod
                // passes isFilled.
                binding.btnPrimary.isEnabled = viewState.userSubscriptionViewState.paymentMethod.isFilled()
                binding.btnSecondary.setText(com.melnemex.fit.R.string.amexLabel_changePaymentMethod_button)
                // The listener is rebound on every render, so it captures the latest state. When
                // subscriptionId is null, the click does nothing.
                binding.btnPrimary.setOnClickListener { viewState.userSubscriptionViewState.subscriptionId?.let { viewModel.handleRenewButtonClicked(it) } }
            }
            is FitSubscriptionViewState.UserSubscriptionViewState.WithoutSubscription -> {
                binding.btnPrimary.isVisible = true
                binding.btnSecondary.isVisible = false
                binding.btnPrimary.setText(R.string.fit_subscription_complete_subscription)
                // Enablement follows paymentMethodText. renderPaymentMethod shows a fallback label
                // when that text is null, but the button stays disabled in that case.
                binding.btnPrimary.isEnabled = viewState.userSubscriptionViewState.paymentMethodText.isFilled()
                binding.btnPrimary.setOnClickListener { viewModel.onCreateSubscriptionClick() }
            }
            is FitSubscriptionViewState.UserSubscriptionViewState.WithSubscriptionPendingCancel -> {
                binding.btnPrimary.isVisible = false
                binding.btnSecondary.isVisible = false
            }
        }
    }

    /**
     * Loading only disables the buttons and leaves their visibility as the last Loaded state set
     * it.
     */
    private fun renderSubscriptionButtons() {
        binding.btnPrimary.isEnabled = false
        binding.btnSecondary.isEnabled = false
    }

    /**
     * The payment row and the coupon link appear only for users without a subscription. The error
     * state instead binds the secondary button's click here.
     */
    private fun renderPaymentMethod(viewState: FitSubscriptionViewState.Loaded) {
        when (viewState.userSubscriptionViewState) {
            is FitSubscriptionViewState.UserSubscriptionViewState.WithoutSubscription -> {
                binding.tiPaymentMethod.isVisible = true
                // The coupon link shows only when no previous price is present. With previousPrice
                // set, for example after a discount, the link is hidden.
                binding.tvSubsscriptionCoupon.isVisible = viewState.previousPrice == null
                val paymentMethodText = viewState.userSubscriptionViewState.paymentMethodText
                    ?: getString(CoreResourcesR.string.btn_no_payments_methods)
                binding.tiPaymentMethod.setTvSubtitle(paymentMethodText)
                binding.tiPaymentMethod.setOnClickListener { viewModel.onSelectPaymentMethodClick() }
            }
            is FitSubscriptionViewState.UserSubscriptionViewState.WithSubscription,
            is FitSubscriptionViewState.UserSubscriptionViewState.WithSubscriptionPendingCancel -> {
                binding.tiPaymentMethod.isVisible = false
                binding.tvSubsscriptionCoupon.isVisible = false
            }
            is FitSubscriptionViewState.UserSubscriptionViewState.WithSubscriptionError -> {
                binding.tiPaymentMethod.isVisible = false
                binding.tvSubsscriptionCoupon.isVisible = false
                // Bound here, not in renderSubscriptionButtons, so the secondary button works only
                // after both renders have run for this state.
                binding.btnSecondary.setOnClickListener { viewModel.handleChangePaymentMethodClicked() }
            }
        }
    }


    private fun renderPaymentMethod() {
        binding.tiPaymentMethod.isVisible = false
        binding.tvSubsscriptionCoupon.isVisible = false
    }

    /**
     * Every subscribed variant shows the provider's name and address. The call and map buttons
     * only notify the model.
     */
    private fun renderHubInfo(viewState: FitSubscriptionViewState.Loaded) {
        when (viewState.userSubscriptionViewState) {
            is FitSubscriptionViewState.UserSubscriptionViewState.WithoutSubscription -> {
                binding.textViewHubInfoTitle.isVisible = false
                binding.hubInfo.isVisible = false
            }
            is FitSubscriptionViewState.UserSubscriptionViewState.WithSubscription,
            is FitSubscriptionViewState.UserSubscriptionViewState.WithSubscriptionPendingCancel,
            is FitSubscriptionViewState.UserSubscriptionViewState.WithSubscriptionError -> {
                binding.textViewHubInfoTitle.isVisible = true
                binding.hubInfo.isVisible = true
                binding.hubInfo.title = viewState.providerName
                binding.hubInfo.body = viewState.providerAddress
                binding.hubInfo.setOnFirstButtonClick { viewModel.handleCallButtonClicked() }
                binding.hubInfo.setOnSecondButtonClick { viewModel.handleMarkerButtonClicked() }
            }
        }
    }

    private fun renderHubInfo() {
        binding.textViewHubInfoTitle.isVisible = false
        binding.hubInfo.isVisible = false
    }

    /**
     * Each event is acted on once. OnShowHubCall and OnShowHubMap start dialer and map activities
     * with intents built by createCallIntent and createGoToMapIntent.
     */
    override fun handleViewEvent(viewEvent: FitSubscriptionViewModel.ViewEvent) {
        when (viewEvent) {
            is FitSubscriptionViewModel.ViewEvent.OnShowSubscriptionError -> showSubscriptionErrorDialog()
            is FitSubscriptionViewModel.ViewEvent.OnShowError -> showErrorDialog(viewEvent.localizedMessage)
            is FitSubscriptionViewModel.ViewEvent.OnShowPaymentMethodSelector -> goToPaymentMethod()
            is FitSubscriptionViewModel.ViewEvent.OnShowPS2DConfirmation -> showPS2DConfirmation(viewEvent.stripe, viewEvent.confirmPaymentIntentParams)
            is FitSubscriptionViewModel.ViewEvent.OnShowPaymentCCVNeeded -> showCVVNeededDialog()
            is FitSubscriptionViewModel.ViewEvent.OnSubscription -> onSuscriptionChangeListener(true)
            is FitSubscriptionViewModel.ViewEvent.OnShowCouponSelector -> showCouponSelector()
            is FitSubscriptionViewModel.ViewEvent.OnShowCouponPaymentMethodError -> showCouponPaymentError(viewEvent.isOnlineRestriction)
            is FitSubscriptionViewModel.ViewEvent.OnShowCouponError -> showCouponError(viewEvent.couponRestriction)
            is FitSubscriptionViewModel.ViewEvent.OnShowHubCall -> startActivity(createCallIntent(viewEvent.phone))
            is FitSubscriptionViewModel.ViewEvent.OnShowHubMap -> {
                startActivity(createGoToMapIntent(viewEvent.address))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The model hears about every resume. This includes returning from the coupon screen,
        // which is started without a request code and so produces no onActivityResult.
        viewModel.onResume()
    }

    private fun showPS2DConfirmation(stripe: Stripe, confirmPaymentIntentParams: ConfirmPaymentIntentParams) {
        // Kept in a field because Stripe delivers the confirmation result through this fragment's
        // onActivityResult, which hands it back to this instance.
        this.stripe = stripe
        // Passing this fragment makes Stripe deliver its outcome to this fragment's
        // onActivityResult.
        this.stripe.confirmPayment(this, confirmPaymentIntentParams)
    }

    private fun goToPaymentMethod() {
        // The result is matched by REQUEST_CODE_PAYMENT_METHOD in onActivityResult.
        startActivityForResult(paymentIntentRetriever.getPaymentIntent(requireContext(), true), REQUEST_CODE_PAYMENT_METHOD)
    }

    private fun showCouponSelector() {
        // Started without a result. Any coupon change is picked up through onResume.
        startActivity(paymentIntentRetriever.getCouponIntent(requireContext()))
    }

    private fun showSubscriptionErrorDialog() {
        CustomizableAlertDialog.Builder(requireContext())
            .title(R.string.fit_subscription_error_title)
            .description(R.string.fit_subscription_error_body)
            .drawable(R.drawable.ill_sincro)
            .primaryText(R.string.accept)
            .onPrimary { }
            .buildAndShow()
    }

    private fun showErrorDialog(message: String) {
        // An empty message falls back to the default payment text. For example, "" shows
        // payment_default_message, while "Card declined" is shown as is.
        val messageBody = getString(R.string.payment_default_message).takeIf { message.isEmpty() } ?: message
        CustomizableAlertDialog.Builder(requireContext())
            .title(R.string.error)
            .description(messageBody)
            .drawable(R.drawable.ill_sincro)
            .primaryText(R.string.accept)
            .onPrimary { }
            .buildAndShow()
    }

    private fun showCouponPaymentError(isOnlineRestriction: Boolean) {
        // A local delegated property, so Koin resolves GetRestrictedPaymentMethod each time this
        // method is called.
        val restrictedPaymentMethod: GetRestrictedPaymentMethod by inject()
        val restrictedMethod = restrictedPaymentMethod.invoke(requireContext(), isOnlineRestriction)
        // The dialog type is always NO_PAYMENT_SELECTED. isOnlineRestriction only changes which
        // restricted method is passed in.
        val dialog = CouponWithPaymentRestrictionDialog.newInstance(CouponWithPaymentRestrictionDialog.DialogType.NO_PAYMENT_SELECTED, restrictedMethod)
        dialog.show(childFragmentManager, "CouponWithPaymentRestrictionDialog")
    }

    private fun showCouponError(couponRestriction: CouponRestriction) {
        CustomizableAlertDialog.Builder(requireContext())
            .title(CoreResourcesR.string.coupon_dialog_novalid_subtitle)
            .description(couponRestriction.getStringResource())
            .primaryText(CoreResourcesR.string.accept)
            .onPrimary { }
            .buildAndShow()
    }

    /**
     * The card label is a masked prefix followed by paymentPreferences.idpaymentFavorite. The
     * entered CVV and paymentPreferences.idCard are passed to regenerateMercaCardToken, whose
     * callback result goes to viewModel.onCVVResult.
     */
    private fun showCVVNeededDialog() {
        CVVNeededDialog.newInstance(
            "XXXX XXXX XXXX ${paymentPreferences.idpaymentFavorite}",
            true,
            object : CVVNeededDialog.CVVListener {
                override fun onPostCVV(code: String) {
                    mercaCardTools.regenerateMercaCardToken(requireActivity(), paymentPreferences.idCard, code) { viewModel.onCVVResult(it) }
                }
            }
        ).show(parentFragmentManager, "")
    }

    /**
     * resultCode is not checked. onPaymentMethodAdded runs whether the payment method screen
     * finished normally or was backed out of.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PAYMENT_METHOD) {
            viewModel.onPaymentMethodAdded()
        } else {
            // Every request code other than REQUEST_CODE_PAYMENT_METHOD goes to Stripe. A fragment
            // recreated while Stripe's screen was open has no stripe from showPS2DConfirmation, so
            // it takes one from Koin as the view model does.
            if (!::stripe.isInitialized) stripe = get()
            // Stripe's outcome is forwarded to the model: a success as the PaymentIntentResult,
            // and a failure as the exception after its stack trace is printed.
            stripe.onPaymentResult(
                requestCode,
                data,
                object : ApiResultCallback<PaymentIntentResult> {
                    override fun onSuccess(result: PaymentIntentResult) {
                        viewModel.onPaymentIntentSuccess(result)
                    }

                    override fun onError(e: Exception) {
                        e.printStackTrace()
                        viewModel.onPaymentIntentError(e)
                    }
                }
            )
        }
    }

    // endregion

    companion object {
        /**
         * Because every other request code goes to Stripe, this value must stay distinct from the
         * codes Stripe uses for its confirmation screens.
         */
        const val REQUEST_CODE_PAYMENT_METHOD = 1005

        /**
         * Takes no arguments. All data comes from the scoped view model, and the host attaches
         * onSuscriptionChangeListener separately.
         */
        fun newInstance() = FitSubscriptionFragment()
    }
}
