package com.eltetix.ui.main.shop.checkout

import android.graphics.Paint
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.resources.ui.RowView
import com.melnemex.core.resources.ui.SubRowView
import com.melnemex.core.resources.ui.TextType
import com.melnemex.core.resources.ui.customview.ProgressJeffDialog
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.infrastructure.localization.CountryLocale
import com.eltetix.data.models.LogisticsType
import com.eltetix.data.models.PurchasePrice
import com.eltetix.data.models.PurchaseType
import com.eltetix.data.models.SubscriptionTypePeriodicity
import com.eltetix.data.models.order.Order
import com.eltetix.data.network.Resource
import com.eltetix.framework.customCapitalize
import com.eltetix.utils.extensions.ifNotNull
import com.eltetix.zzz.framework.extension.createProgressDialogAndShow
import dagger.hilt.android.AndroidEntryPoint
import org.koin.core.KoinComponent

/**
 * Checkout payment screen. It also receives callbacks from ErrorCardCashDialog, and it renders the
 * price summary from each checkout price resource update.
 */
@AndroidEntryPoint
class CheckoutPaymentFragment : Hilt_CheckoutPaymentFragment(), ErrorCardCashDialog.ErrorCardCashListener, KoinComponent {
    private var loadingOrderCreationDialog: ProgressJeffDialog? = null
    /**
     * Holds the last total from a successful price response. A null total is stored as 0.0. The
     * total label in the summary is formatted from this value.
     */
    private var totalAmount: Double = 0.0

    /**
     * Controls whether the subtotal gets a "/" plus month suffix, whether the subscription
     * logistics notice and product price are set, and whether taxes are summarized in subscription
     * form.
     */
    enum class CHECKOUTTYPE {
        SUBSCRIPTION, PRODUCTS
    }

    // Fills the summary rows, totals, coupon and discount views from the checkout price resource
    private fun handleCheckoutPrice(data: Resource<PurchasePrice>?) {
        // A null resource is ignored. The row list is rebuilt on every update, so rows from an
        // earlier emission never pile up.
        data?.let {
            val infoTexts = ArrayList<RowView>()
            when (data.status) {
                Resource.Status.SUCCESS -> {
                    data.data?.let { price ->

                        if (!userSession.showTaxes()) {
                            // With taxes hidden, only the amount without VAT is used. If it is
                            // null, no subtotal row is added and productsAmount is not used in its
                            // place.
                            price.productsAmountWithoutVat?.let { priceWithoutIva ->
                                val priceForUi = if (checkoutType == CHECKOUTTYPE.SUBSCRIPTION) {
                                    // For example, 9.5 becomes the formatted 9.5, then "/", then
                                    // the localized month string.
                                    CountryLocale.getFormattedPriceWithCurrency(priceWithoutIva) + "/" + getString(R.string.month)
                                } else {
                                    CountryLocale.getFormattedPriceWithCurrency(priceWithoutIva)
                                }
                                infoTexts.add(
                                    RowView.SimpleRow(
                                        getString(R.string.laundry_bottomSheet_subtotal_label),
                                        priceForUi,
                                        TextType.Bold
                                    )
                                )
                            }
                        } else {
                            price.productsAmount?.let { LaundryProducts ->
                                val price = if (checkoutType == CHECKOUTTYPE.SUBSCRIPTION) {
                                    CountryLocale.getFormattedPriceWithCurrency(LaundryProducts) + "/" + getString(R.string.month)
                                } else {
                                    CountryLocale.getFormattedPriceWithCurrency(LaundryProducts)
                                }
                                infoTexts.add(
                                    RowView.SimpleRow(
                                        getString(R.string.laundry_bottomSheet_subtotal_label),
                                        price,
                                        TextType.Bold
                                    )
                                )
                            }
                        }

                        // This separator is added even when no subtotal row was added above it.
                        infoTexts.add(RowView.Separator)

                        if (checkoutType == CHECKOUTTYPE.SUBSCRIPTION) {
                            if (!userSession.showTaxes()) {
                                price.productsAmountWithoutVat?.let { LaundryProducts ->
                                    requireView().findViewById<TextView>(R.id.textPriceProducts)
                                        .text = CountryLocale.getFormattedPriceWithCurrency(LaundryProducts)
                                }
                            } else {
                                price.productsAmount?.let { LaundryProducts ->
                                    requireView().findViewById<TextView>(R.id.textPriceProducts)
                                        .text = CountryLocale.getFormattedPriceWithCurrency(LaundryProducts)
                                }
                            }

                            when {
                                // The three branches cover zero, positive and negative cost. A NaN
                                // cost matches none of them, so the notice keeps its previous
                                // visibility and text.
                                price.logisticCost == 0.0 -> {
                                    requireView().findViewById<View>(R.id.infosubscriptionTextView).visible()

                                    requireView().findViewById<TextView>(R.id.infosubscriptionTextView)
                                        .text = getString(R.string.notice_subscription_withoutlogistic)
                                }
                                price.logisticCost > 0.0 -> {
                                    requireView().findViewById<View>(R.id.infosubscriptionTextView).visible()
                                    requireView().findViewById<TextView>(R.id.infosubscriptionTextView)
                                        .text = getString(R.string.notice_subscription_withlogistic)
                                }
                                price.logisticCost < 0.0 -> {
                                    requireView().findViewById<View>(R.id.infosubscriptionTextView).visible()
                                    requireView().findViewById<TextView>(R.id.infosubscriptionTextView)
                                        .text = getString(R.string.notice_subscription_withNegativeLogistic)
                                }
                            }
                        }

                        // This must be set before the delivery section, which formats totalPrice
                        // from this field.
                        totalAmount = data.data?.totalAmount ?: 0.toDouble()

                        // coupon validation
                        requireView().findViewById<View>(R.id.cell_coupon_method_noselected).visible()
                        requireView().findViewById<View>(R.id.cell_coupon_method_selected).gone()
                        // The coupon cells are reset to "not selected" first, so a null
                        // couponValid never leaves the selected cell showing from an earlier
                        // response.
                        data.data?.couponValid?.let { valid ->
                            if (valid) {
                                setCouponView()
                                requireView().findViewById<View>(R.id.cell_coupon_method_noselected).gone()
                                requireView().findViewById<View>(R.id.cell_coupon_method_selected).visible()
                            } else {
                                when (data.data?.couponRestriction) {
                                    "restriction.coupon.payment.method.type" -> {
                                        // Only this restriction key has its own handler. Any other
                                        // key, including null, goes to couponValidateRestriction.
                                        couponValidatePaymentMethod()
                                    }
                                    else -> {
                                        couponValidateRestriction(data.data?.couponRestriction)
                                    }
                                }

                                // Analytics for invalidOrder
                                AnalyticsManager.trackEvent(
                                    AnalyticEvent(
                                        AnalyticEvent.EVENT_ID.PURCHASE_INVALID_ORDER_COUPON,
                                        hashMapOf(
                                            AnalyticEvent.EVENT_ATTRIBUTES.COUPON to viewModel.purchase().value?.couponCode,
                                            AnalyticEvent.EVENT_ATTRIBUTES.AMOUNT to data.data?.totalAmount?.toString(),
                                            AnalyticEvent.EVENT_ATTRIBUTES.SERVER_ERROR to data.data?.couponRestriction,
                                            AnalyticEvent.EVENT_ATTRIBUTES.MESSAGE to data.data?.couponRestriction

                                        )
                                    )
                                )

                                // The coupon is cleared only after the analytics event is built.
                                // The event therefore still reports the rejected code.
                                viewModel.setCouponCode(null, false)
                                requireView().findViewById<View>(R.id.cell_coupon_method_noselected).visible()
                                requireView().findViewById<View>(R.id.cell_coupon_method_selected).gone()
                            }
                        }

                        // A null total counts as 0 and takes the else branch. Negative totals take
                        // it too.
                        if ((data.data?.totalAmount ?: 0.toDouble()) > 0
                        ) {
                            if (viewModel.purchase().value?.purchaseType == PurchaseType.SUBSCRIPTION) {
                                val typeSubscription = viewModel.subscriptionType.value
                                typeSubscription?.let {
                                    it.data?.let { subscriptionType ->

                                        val price = CountryLocale.getFormattedPriceWithCurrency(data.data?.totalAmount ?: 0.0)
                                        // A null or unrecognized periodicity code falls back to
                                        // the monthly short label. For example, 12.5 on a weekly
                                        // plan shows the formatted 12.5, then " / ", then the
                                        // weekly short label.
                                        val periodicity =
                                            when (subscriptionType.subscriptionTypePeriodicity?.code) {
                                                SubscriptionTypePeriodicity.CODE.WEEKLY -> {
                                                    requireContext().getString(R.string.periocity_weekly_short)
                                                }
                                                SubscriptionTypePeriodicity.CODE.BIWEEKLY -> {
                                                    requireContext().getString(R.string.periocity_biweekly_short)
                                                }
                                                SubscriptionTypePeriodicity.CODE.MONTHLY -> {
                                                    requireContext().getString(R.string.periocity_monthly_short)
                                                }
                                                else -> {
                                                    requireContext().getString(R.string.periocity_monthly_short)
                                                }
                                            }

                                        view?.findViewById<TextView>(R.id.tvCheckoutTotal)
                                            ?.text = "$price / $periodicity"
                                    }
                                }
                            } else {
                                view?.findViewById<TextView>(R.id.tvCheckoutTotal)
                                    ?.text = CountryLocale.getFormattedPriceWithCurrency(data.data?.totalAmount ?: 0.0)
                            }

                            // The total container is made visible only for positive totals. The
                            // other branch leaves its visibility as it was.
                            view?.findViewById<LinearLayout>(R.id.llCheckoutTotal)
                                ?.let { it.visible() }
                        } else {
                            view?.findViewById<TextView>(R.id.tvCheckoutTotal)?.text =
                                CountryLocale.getFormattedPriceWithCurrency(data.data?.totalAmount ?: 0.0)

                            // A subscription with a zero total relabels the pay button as
                            // verifying the card instead of charging.
                            if (viewModel.purchase().value?.purchaseType == PurchaseType.SUBSCRIPTION) {
                                view?.findViewById<Button>(R.id.btnPayment)
                                    ?.setText(R.string.verify_card_and_continue)

                                view?.findViewById<Button>(R.id.btnPayment)?.let {
                                    it.customCapitalize()
                                }
                            }
                        }

                        // delivery price
                        val totalPrice: String

                        if (
                            viewModel.logisticType().value == LogisticsType.PICKUP_DELIVERY ||
                            viewModel.logisticType().value == LogisticsType.EXPRESS_DELIVERY
                        ) {
                            // The amount without VAT is used only when taxes are hidden and that
                            // field is present. Otherwise the amount with VAT is used, defaulting
                            // to 0.0.
                            val price = if (!userSession.showTaxes() && data.data?.logisticCostWithoutVat != null) {
                                data.data?.logisticCostWithoutVat ?: 0.0
                            } else {
                                data.data?.logisticCost ?: 0.0
                            }

                            totalPrice = CountryLocale.getFormattedPriceWithCurrency(totalAmount)

                            // A zero or negative delivery cost shows the "offer" text instead of a
                            // price, both in the delivery cell and in the summary row.
                            if (price > 0.0) {

                                // With taxes shown, the displayed delivery amount is
                                // originalDeliveryAmount, not logisticCost. If
                                // originalDeliveryAmount is null, no delivery row is added and
                                // tvDeliveryPrice keeps its old text.
                                data.data?.originalDeliveryAmount?.let {

                                    val logisticPrice = if (!userSession.showTaxes() && data.data?.logisticCostWithoutVat != null) {
                                        data.data?.logisticCostWithoutVat ?: 0.0
                                    } else {
                                        it
                                    }

                                    val deliveryPrice = CountryLocale.getFormattedPriceWithCurrency(logisticPrice)

                                    requireView().findViewById<TextView>(R.id.tvDeliveryPrice).text = deliveryPrice

                                    infoTexts.add(
                                        RowView.SimpleRow(
                                            requireView().findViewById<TextView>(R.id.tvDeliveryTitle).text.toString(),
                                            deliveryPrice,
                                            TextType.Regular
                                        )
                                    )
                                }
                            } else {
                                requireView().findViewById<TextView>(R.id.tvDeliveryPrice).text = getString(R.string.offer)

                                infoTexts.add(
                                    RowView.SimpleRow(
                                        requireView().findViewById<TextView>(R.id.tvDeliveryTitle).text.toString(),
                                        getString(R.string.offer),
                                        TextType.Regular
                                    )
                                )
                            }
                        } else {
                            // Local logistics always gets a hub delivery row marked as an offer.
                            // Any other type gets no delivery row.
                            if (viewModel.logisticType().value == LogisticsType.LOCAL) {
                                infoTexts.add(
                                    RowView.SimpleRow(
                                        getString(R.string.laundry_timetablesAndAddress_summary_hubDelivery_label),
                                        getString(R.string.offer),
                                        TextType.Regular
                                    )
                                )
                            }
                            // totalPrice is the same in both branches. It is assigned in each one
                            // because it is a val that must be definitely assigned.
                            totalPrice = CountryLocale.getFormattedPriceWithCurrency(totalAmount)
                        }

                        if (data.data?.couponRestriction != null) {
                            activity.ifNotNull(
                                viewModel.purchase().value?.couponCode,
                                { _, _ -> couponValidateRestriction(price.couponRestriction) }
                            )
                        }

                        data.data?.orderAmountIncrement?.let { min ->
                            if (min > 0 && viewModel.purchase().value?.orderCategory != Order.OrderCategory.ONECLICK) {
                                val minAmount: String = CountryLocale.getFormattedPriceWithCurrency(min)
                                val minCurrent = CountryLocale.getFormattedPriceWithCurrency(data.data?.productsAmountWithMinimum ?: 0.0)
                                infoTexts.add(
                                    RowView.SimpleRowWithButton(
                                        text = getString(R.string.mantle_product_minorder) + ": ",
                                        textSec = minAmount,
                                        typeSec = TextType.Regular,
                                        icon = R.drawable.ds_icon_info_circle_24dp,
                                        alert =
                                        listOf(
                                            SubRowView.SimpleRow(
                                                getString(R.string.minorder),
                                                "",
                                                TextType.Bold
                                            ),
                                            SubRowView.SimpleRow(
                                                getString(R.string.minorder_popup_info, minCurrent),
                                                "",
                                                TextType.Regular
                                            )
                                        )
                                    )
                                )

                                trackMinimumPriceVisibilityIfNeeded()
                            }
                        }

                        // A positive discount adds a negative-signed row and hides the options
                        // menu for as long as the discount applies.
                        if ((data.data?.discountAmount ?: 0.0) > 0.0) {

                            infoTexts.add(
                                RowView.SimpleRow(
                                    getString(R.string.discount),
                                    "-" + CountryLocale.getFormattedPriceWithCurrency(data.data?.discountAmount ?: 0.0),
                                    TextType.Regular
                                )
                            )

                            setHasOptionsMenu(false)

                            // A subscription with a 100% discount shows the free trial info
                            if (viewModel.purchase().value?.purchaseType == PurchaseType.SUBSCRIPTION && data.data?.totalAmount == 0.0) {
                                // The free-trial block is shown only for a subscription whose
                                // total is exactly 0.0.
                                view?.findViewById<View>(R.id.freetrialContainer)?.visible()
                                view?.findViewById<View>(R.id.freetrialContainer)?.findViewById<TextView>(R.id.freetrialTermsLabel)?.let {
                                    it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                                }

                                view?.findViewById<View>(R.id.freetrialContainer)?.findViewById<ImageView>(R.id.btnDiscardDiscount)?.setOnClickListener {
                                    discardDiscount(this, it)
                                }
                            } else {
                                data.data?.discountAmount?.toDouble()?.let {
                                    view?.findViewById<View?>(R.id.freetrialContainer)?.gone()

                                    // This scrolls down by one viewport height from the current
                                    // position.
                                    view?.findViewById<NestedScrollView?>(R.id.scrollView)?.let {
                                        it.computeScroll()
                                        it.smoothScrollTo(0, it.scrollY + it.height)
                                    }
                                }
                            }
                        } else {
                            // Without a discount, the options menu comes back for subscriptions
                            // and for PRODUCT orders only. Other order categories leave it
                            // unchanged.
                            if (viewModel.purchase().value?.purchaseType != PurchaseType.SUBSCRIPTION) {
                                if ((viewModel.purchase().value?.orderCategory == Order.OrderCategory.PRODUCT)) {
                                    setHasOptionsMenu(true)
                                }
                            } else {
                                setHasOptionsMenu(true)
                            }

                            view?.findViewById<View?>(R.id.freetrialContainer)?.gone()
                        }

                        // The tax and total rows go after this second separator, below all item,
                        // delivery, minimum and discount rows.
                        infoTexts.add(RowView.Separator)

                        infoTexts.addAll(
                            viewModel.setTaxesTotal(
                                requireContext(),
                                totalPrice,
                                data.data?.taxes,
                                userSession.isExemptFromTaxes(),
                                userSession.showTaxes(),
                                isSubscription = checkoutType == CHECKOUTTYPE.SUBSCRIPTION
                            )
                        )

                        showTaxesSummary(infoTexts)

                        completeJeffCardOption()
                    }

                    // This runs even when the success data is null, so a loading dialog never
                    // outlives a successful response.
                    loadingOrderCreationDialog?.dismiss()
                    loadingOrderCreationDialog = null
                }
                Resource.Status.LOADING -> {
                    // Only one dialog is created per loading phase, so repeated LOADING emissions
                    // do not stack dialogs.
                    if (loadingOrderCreationDialog == null) {
                        loadingOrderCreationDialog?.dismiss()
                        activity?.let {
                            loadingOrderCreationDialog = it.createProgressDialogAndShow()
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    loadingOrderCreationDialog?.dismiss()
                    // Clearing the reference lets the next LOADING emission create a new dialog.
                    loadingOrderCreationDialog = null
                }
                else -> {}
            }
        }
    }

}
