/*
 * Drives the checkout payment step: it reacts to taps on the payment and coupon cells, shows
 * coupon restriction dialogs, renders the favourite payment method into the payment cell and
 * starts the final purchase. setMethodPayment reads the favourite type from paymentPreferences and
 * sets the label, icon, pay button state and border for it. For JEFF_CARD it sets isJeffCardMethod
 * and hands off to completeJeffCardOption, which compares the balance with totalAmount.
 * finishPurchasePSD2Flow uses the same totalAmount to choose between a Stripe payment intent
 * confirmation and the default flow. Every dialog is shown only while the activity exists and is
 * not in the background; otherwise it is silently skipped.
 */
package com.eltetix.ui.main.shop.checkout

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.track
import com.melnemex.core.payments.PaymentPreferences.PaymentType
import com.melnemex.core.payments.dialog.CouponWithPaymentRestrictionDialog
import com.melnemex.generic.framework.extension.view.disable
import com.melnemex.generic.framework.extension.view.enable
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.infrastructure.localization.CountryLocale
import com.eltetix.framework.customCapitalize
import com.eltetix.managers.CartManager
import com.eltetix.ui.BaseActivity
import com.eltetix.ui.main.coupons.ErrorRestricitionCouponDialog
import com.eltetix.utils.extensions.toUpper
import com.eltetix.viewmodels.PaymentViewModel
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import dagger.hilt.android.AndroidEntryPoint
import kotlin.text.replace
import kotlin.text.toFloatOrNull
import org.koin.core.KoinComponent

/**
 * Checkout screen that covers the coupon handling, the payment method display
 * and the completion of the purchase.
 */
@AndroidEntryPoint
class CheckoutPaymentFragment : BaseFragment(),
    ErrorCardCashDialog.ErrorCardCashListener,
    KoinComponent {

    companion object {}

    /**
     * Checkout kinds that setMethodPayment distinguishes through getCheckoutType(); only PRODUCTS
     * accepts cash.
     */
    enum class CHECKOUTTYPE {
        SUBSCRIPTION,
        PRODUCTS
    }

    /**
     * Acts only when the final price total is above zero; a null price or total counts as 0.0, so
     * the tap does nothing. The branch is chosen by the numeric payment method value: 1 clears
     * Google Pay, 2 or 3 open the selection dialog, 4 navigates, and any other value does nothing.
     */
    val listenerClickPayment: View.OnClickListener = View.OnClickListener {
        if (viewModel.getFinalPrice()?.total ?: 0.0 > 0.0f) {
            when (paymentViewModel.getPaymentMethod().value) {
                1 -> clearGooglePay()
                2, 3 -> {
                    // Cash is offered for the "jeffclub" product type, or for a yearly recurring
                    // type with a subscription plan chosen.
                    val addedCashMethod =
                        checkoutArguments.productType == "jeffclub"
                                || (viewModel.recurringType == CheckoutRecurringType.YEARLY.value &&
                                viewModel.selectedSubscriptionPlan != null)
                    val cashMethod = if (addedCashMethod) CASH_METHOD else null
                    // The last argument tells the dialog whether a coupon is currently selected.
                    val newInstance: CheckoutSelectPaymentDialog =
                        CheckoutSelectPaymentDialog.newInstance(CHECKOUT_TYPE, cashMethod, couponPreferences.getCouponSelected() != null)
                    activity?.let { activity ->
                        if (!BaseActivity.isActivityInBackground(activity)) {
                            activity.supportFragmentManager.let { fragmentManager ->
                                newInstance.show(fragmentManager, "CheckoutSelectPaymentDialog")
                            }
                        }
                    }
                }
                4 -> {
                    val bundle = Bundle().apply {
                        putBoolean(
                            "comesFromCheckout",
                            true
                        )
                    }
                    // The bundle flag comesFromCheckout=true is passed to the payments
                    // destination.
                    findNavController().navigate(
                        CheckoutPaymentFragmentDirections.actionCheckoutFragmentToChecoutPayments(
                            bundle
                        )
                    )
                }
            }
        }
    }

    /**
     * Logs the add-coupon event and then opens the coupons deeplink with callerScreen=CHECKOUT, so
     * that screen knows it was opened from checkout.
     */
    val listenerClickCoupon: View.OnClickListener = View.OnClickListener {
        track(AnalyticEvent.EVENT_ID.PURCHASE_ADD_ORDER_COUPON)
        findNavController().navigate(Uri.parse(DeeplinkUtils.APP_DEFAULT+"cupones?"+"callerScreen=CHECKOUT"), customerNavOptions())
    }
    /**
     * Reset to false on each setMethodPayment call. It becomes true only for JEFF_CARD when a
     * balance is stored, and it gates completeJeffCardOption.
     */
    private var isJeffCardMethod: Boolean = false

    /**
     * Must be assigned before listenerClickPayment or finishPurchasePSD2Flow runs; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var paymentViewModel: PaymentViewModel
    /**
     * Must be assigned before confirmPayment runs, for the same reason.
     */
    private lateinit var stripe: Stripe
    /**
     * Order total used both for the JEFF_CARD balance check and as the amount for which a Stripe
     * payment intent secret is requested.
     */
    private var totalAmount: Double = 0.0

    private var checkoutType: CHECKOUTTYPE = CHECKOUTTYPE.PRODUCTS

    /**
     * Does nothing without a context or a selected coupon. Otherwise it shows a restriction dialog
     * that lists the payment methods the coupon restricts.
     */
    private fun couponValidatePaymentMethod() {
        val couponModel = couponPreferences.getCouponSelected()
        with(context) {
            if (this != null && couponModel != null) {
                val paymentsTypeRestrictions = getRestrictedPaymentMethod(this)
                val dialogType: CouponWithPaymentRestrictionDialog.DialogType
                // With no favourite payment the dialog type is NO_PAYMENT_SELECTED and it gets no
                // listener. With any other favourite it is NO_PAYMENT_COMPATIBLE, and its actions
                // are routed back into this screen.
                val listener = if (paymentPreferences.getPaymentFavorite() == PaymentType.NONE) {
                    dialogType = CouponWithPaymentRestrictionDialog.DialogType.NO_PAYMENT_SELECTED
                    null
                } else {
                    dialogType = CouponWithPaymentRestrictionDialog.DialogType.NO_PAYMENT_COMPATIBLE
                    object :
                        CouponWithPaymentRestrictionDialog.CouponWithPaymentRestrictionListener {
                        /**
                         * Accepting triggers no action in this fragment.
                         */
                        override fun onAccept() {}

                        override fun onChangePaymentMethodAction() {
                            // Reuses the payment cell listener, so the same price check and method
                            // branching run as for a real tap.
                            listenerClickPayment.onClick(view?.findViewById(R.id.cell_pay_method))
                        }

                        override fun onChangeCouponAction() {
                            listenerClickCoupon.onClick(view?.findViewById(R.id.cell_coupon_method_selected))
                        }
                    }
                }
                val dialog: CouponWithPaymentRestrictionDialog =
                    CouponWithPaymentRestrictionDialog.newInstance(
                        dialogType,
                        paymentsTypeRestrictions
                    )
                activity?.let { activity ->
                    if (!BaseActivity.isActivityInBackground(activity)) {
                        // The callback is attached just before showing, so in the
                        // NO_PAYMENT_SELECTED case the dialog receives null.
                        dialog.setCallback(listener)
                        dialog.show(activity.supportFragmentManager, "CouponWithPaymentRestrictionDialog")
                    }
                }
            }
        }
    }

    /**
     * Builds an error text from the server message, or uses the generic invalid-coupon subtitle
     * when the message is null. The dialog is shown only if the selected coupon has a restriction
     * matching that message code.
     */
    private fun couponValidateRestriction(message: String?) {
        couponPreferences.getCouponSelected()?.let { coupon ->
            var msg =
                message?.let { _message ->
                    exceptionMessageHelper.parseErrorFromServerStringException(
                        _message,
                        makeLog = false,
                        fromRegister = false
                    )
                } ?: getString(R.string.coupon_dialog_novalid_subtitle)

            coupon.getRestrictionByCode(message)?.let { restriction ->
                when (restriction.restrictionTypeCode) {
                    "restriction.coupon.customer.subscriptions.total.max",
                    "restriction.coupon.customer.orders.total.max"->{
                       // For order or subscription count limits, the raw restriction value
                       // replaces the %1$s placeholder unchanged.
                       msg = msg.replace("%1\$s", restriction.value)
                    }
                    "restriction.coupon.order.price.max", "restriction.coupon.order.price.min.es", "restriction.coupon.order.price.min.mx" -> {
                        // For price limits the value is parsed as a Float, and an unparsable value
                        // becomes 0. For example "25.5" becomes 25.5, which is formatted with the
                        // country currency before it replaces %1$s.
                        val total = restriction.value.toFloatOrNull() ?: 0f
                        msg = msg.replace("%1\$s", CountryLocale.getFormattedPriceWithCurrency(total = total.toDouble()))
                    }
                }
                val dialog: ErrorRestricitionCouponDialog =
                    ErrorRestricitionCouponDialog.newInstance(
                        getString(R.string.ups),
                        msg
                    )
                activity?.let { activity ->
                    if (!BaseActivity.isActivityInBackground(activity)) {
                        // The dialog is shown with an empty fragment tag.
                        dialog.show(activity.supportFragmentManager, "")
                    }
                }
            }
        }
    }

    /**
     * Hides the helper text even without a context. The remaining steps need a context: they reset
     * the label colour and then set the label, icon, pay button state and border for the favourite
     * payment type.
     */
    private fun setMethodPayment() {
        view?.findViewById<View>(R.id.paymentText)?.gone()
        context?.let {
            view?.findViewById<TextView>(R.id.text_type_payment)?.setTextColor(
                ContextCompat.getColor(
                    it,
                    R.color.DS_Color_Neutral_Black
                )
            )

            isJeffCardMethod = false
            when (paymentPreferences.getPaymentFavorite()) {
                PaymentType.CASH -> {
                    // Cash enables payment only for product checkouts. Subscriptions show the
                    // no-method label, disable the pay button and show an explanation that cash is
                    // not accepted.
                    when (getCheckoutType()) {
                        CHECKOUTTYPE.PRODUCTS -> {
                            view?.findViewById<TextView>(R.id.text_type_payment)?.text =
                                getText(R.string.dialog_payment_cash).toString().toUpper()
                            view?.findViewById<ImageView>(R.id.ic_type_payment)
                                ?.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        it,
                                        R.drawable.ic_payment_cash
                                    )
                                )
                            view?.findViewById<View>(R.id.btnPayment)?.enable()
                        }
                        CHECKOUTTYPE.SUBSCRIPTION -> {
                            view?.findViewById<TextView>(R.id.text_type_payment)?.text =
                                getText(R.string.text_checkout_no_method)
                            view?.findViewById<TextView>(R.id.text_type_payment)?.customCapitalize()
                            view?.findViewById<ImageView>(R.id.ic_type_payment)
                                ?.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        it,
                                        R.drawable.ic_payment_card
                                    )
                                )
                            view?.findViewById<View>(R.id.btnPayment)?.disable()
                            view?.findViewById<View>(R.id.paymentText)?.visible()
                            view?.findViewById<TextView>(R.id.paymentText)?.text = getText(R.string.text_error_subscription_payment_cash)
                        }
                    }
                    // Cash keeps the grey border for both checkout types.
                    view?.findViewById<LinearLayout>(R.id.cell_pay_method)?.background =
                        resources.getDrawable(R.drawable.background_white_border_grey)
                }
                PaymentType.CARD -> {
                    // Card label is a masked prefix followed by the favourite payment id as
                    // stored.
                    view?.findViewById<TextView>(R.id.text_type_payment)?.text =
                        "XXXX XXXX XXXX " + paymentPreferences.getIdpaymentFavorite()
                    view?.findViewById<ImageView>(R.id.ic_type_payment)?.setImageDrawable(
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.ic_payment_card
                        )
                    )
                    view?.findViewById<View>(R.id.btnPayment)?.enable()
                    view?.findViewById<LinearLayout>(R.id.cell_pay_method)?.background =
                        resources.getDrawable(R.drawable.background_white_border_grey)
                }
                // With no favourite method the pay button stays disabled until one is chosen.
                PaymentType.NONE -> {
                    view?.findViewById<TextView>(R.id.text_type_payment)?.text =
                        getText(R.string.text_checkout_no_method)
                    view?.findViewById<TextView>(R.id.text_type_payment)?.customCapitalize()
                    view?.findViewById<ImageView>(R.id.ic_type_payment)?.setImageDrawable(
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.ic_payment_card
                        )
                    )
                    view?.findViewById<View>(R.id.btnPayment)?.disable()
                    view?.findViewById<LinearLayout>(R.id.cell_pay_method)?.background =
                        resources.getDrawable(R.drawable.background_white_border_grey)
                }
                PaymentType.PAYPAL -> {
                    view?.findViewById<TextView>(R.id.text_type_payment)?.text =
                        paymentPreferences.getIdpaymentFavorite()
                    view?.findViewById<ImageView>(R.id.ic_type_payment)?.setImageDrawable(
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.ic_payment_paypal
                        )
                    )
                    view?.findViewById<View>(R.id.btnPayment)?.enable()
                    view?.findViewById<LinearLayout>(R.id.cell_pay_method)?.background =
                        resources.getDrawable(R.drawable.background_white_border_grey)
                }
                PaymentType.JEFF_CARD -> {
                    // The balance is read here and again below; a null balance leaves
                    // isJeffCardMethod false.
                    isJeffCardMethod = paymentPreferences.getBalanceJeffCard() != null
                    view?.findViewById<ImageView>(R.id.ic_type_payment)?.setImageDrawable(
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.ic_jeff_card_small
                        )
                    )
                    // When the balance is null, return leaves setMethodPayment: the icon is
                    // already replaced, but the label keeps its old text and
                    // completeJeffCardOption is not reached.
                    view?.findViewById<TextView>(R.id.text_type_payment)?.text =
                        getText(R.string.jeffCard_checkoutBalance).toString() + ": " + CountryLocale.getFormattedPriceWithCurrency(
                            total = paymentPreferences.getBalanceJeffCard()?.toDouble() ?: return
                        )
                    completeJeffCardOption()
                }
            }
        }
    }

    /**
     * Has an effect only when isJeffCardMethod is true. The !! reads below rely on
     * setMethodPayment having seen a non-null balance when it set that flag.
     */
    private fun completeJeffCardOption() {
        if (isJeffCardMethod) {
            // A total equal to the balance still passes. With a total of 30.0 and a balance of 25,
            // the button is disabled, the border turns red and the label shows the missing 5.0
            // formatted as a price.
            if (totalAmount <= paymentPreferences.getBalanceJeffCard()!!.toDouble()) {
                view?.findViewById<View>(R.id.btnPayment)?.enable()
                view?.findViewById<View>(R.id.paymentText)?.gone()
                view?.findViewById<LinearLayout>(R.id.cell_pay_method)?.background =
                    resources.getDrawable(R.drawable.background_white_border_grey)
            } else {
                view?.findViewById<View>(R.id.btnPayment)?.disable()
                view?.findViewById<LinearLayout>(R.id.cell_pay_method)?.background =
                    resources.getDrawable(R.drawable.background_white_border_red)
                view?.findViewById<TextView>(R.id.paymentText)?.text = getString(
                    R.string.checkoutPayment_jeffCardBalanceNotEnough_label,
                    CountryLocale.getFormattedPriceWithCurrency(
                        total = totalAmount - paymentPreferences.getBalanceJeffCard()!!.toDouble()
                    )
                )
                view?.findViewById<View>(R.id.paymentText)?.visible()
                // The shortfall text is coloured with the error colour; setMethodPayment resets
                // only the payment-type label colour, not this one.
                view?.findViewById<TextView>(R.id.paymentText)?.setTextColor(
                    resources.getColor(R.color.DSM_Color_Error_Medium)
                )
            }
        }
    }

    /**
     * Clears the recommendations-loaded flag and persists the cart. Any exception is swallowed, so
     * super.onPause always runs.
     */
    override fun onPause() {
        try {
            viewModel.setLoadedRecommendations(false)
            context?.let { CartManager().persist(it) }
        } catch (e: Exception) {
        }
        super.onPause()
    }

    /**
     * A positive total requests a payment intent client secret for totalAmount and confirms it
     * only on success with a non-null secret; a failure ends here with no further action. A total
     * of 0.0 or less skips Stripe and uses the default purchase flow.
     */
    private fun finishPurchasePSD2Flow() {
        if (totalAmount > 0.0) {
            paymentViewModel.getStripePaymentIntentSecret(totalAmount) { isSuccess, clientSecret ->
                if (isSuccess && clientSecret != null) {
                    confirmPayment(clientSecret = clientSecret)
                }
            }
        } else {
            finishPurchaseDefaultFlow()
        }
    }

    /**
     * Builds confirmation params from the client secret and passes this fragment to Stripe as
     * host. The call returns nothing here, so its outcome must come back to the fragment through
     * Stripe's result callback.
     */
    private fun confirmPayment(clientSecret: String) {
        val paymentParams =
            ConfirmPaymentIntentParams.create(clientSecret = clientSecret)
        stripe.confirmPayment(this, paymentParams)
    }
}
