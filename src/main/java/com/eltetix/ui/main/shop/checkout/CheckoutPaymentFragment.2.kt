package com.eltetix.ui.main.shop.checkout

import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.view.disable
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.infrastructure.localization.CountryLocale
import com.eltetix.data.models.LogisticsType
import com.eltetix.data.models.Purchase
import com.eltetix.data.models.PurchaseType
import com.eltetix.data.models.order.Order
import com.eltetix.data.models.order.Visit
import com.eltetix.managers.CartManager
import com.eltetix.utils.CompatUtils
import com.eltetix.utils.extensions.safetyShow
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent

@AndroidEntryPoint
class CheckoutPaymentFragment : Hilt_CheckoutPaymentFragment(), ErrorCardCashDialog.ErrorCardCashListener, KoinComponent {

    enum class CHECKOUTTYPE {
        SUBSCRIPTION,
        PRODUCTS,
    }

    private val onBackClicked: (AppCompatActivity, View) -> Unit = { activity, _ ->
        activity.onBackPressed()
        AnalyticsManager.trackEvent(
            AnalyticEvent(
                AnalyticEvent.EVENT_ID.NAVIGATION_CLICK_BACK_BUTTON,
                hashMapOf(AnalyticEvent.EVENT_ATTRIBUTES.VIEW to "CHECKOUT_PAYMENT")
            )
        )
    }

    private val onCloseClicked: (View) -> Unit = { _ ->
        activity?.finish()
    }

    private val onPaymentClicked: (View) -> Unit = { _ ->
        view?.findViewById<Button>(R.id.btnPayment)?.disable()
        lifecycleScope.launch(block = paymentBlock())
    }

    /**
     * A null purchase is ignored: no title, price, rows or payment method are set.
     */
    private val onPurchaseLoaded: (Purchase?) -> Unit = {
        it?.let {
            // Subscriptions hide the back-to-cart button and delivery section, while e-commerce
            // shows delivery. Any other type only gets the payment method and keyboard handling
            // below.
            when (it.purchaseType) {
                PurchaseType.SUBSCRIPTION -> {
                    checkoutType = CHECKOUTTYPE.SUBSCRIPTION
                    // The !! here, and on the other lookups below, throws unless the fragment view
                    // exists when the purchase arrives.
                    view?.findViewById<Toolbar>(R.id.tb)!!
                        .setTvTitle(getString(R.string.subscriptions))
                    it.subscriptionTypeCode?.let { code: String ->
                        viewModel.refreshSubscriptionTypeDataByCode(code)
                    }
                    view?.findViewById<View>(R.id.btnBackCart)!!.gone()
                    view?.findViewById<View>(R.id.layoutDelivery)!!.gone()
                }

                PurchaseType.ECOMMERCE -> {
                    checkoutType = CHECKOUTTYPE.PRODUCTS

                    // logisticType must already hold a value, since a null fails the non-null
                    // cast. The addresses, visits and provider may be null.
                    viewModel.calculatePurchasePrice(
                        viewModel.logisticType().value as LogisticsType,
                        it,
                        SessionPrefs.countryCode,
                        viewModel.pickupAddress().value as Address?,
                        viewModel.deliveryAddress().value as Address?,
                        viewModel.pickupVisit().value as Visit?,
                        viewModel.deliveryVisit().value as Visit?,
                        userSession.laundryBestHub.orNull()?.provider
                    )


                    view?.findViewById<Toolbar>(R.id.tb)!!
                        .setTvTitle(getString(R.string.my_cart))
                    it.orderCategory?.let { categoryCart ->
                        when (categoryCart) {
                            Order.OrderCategory.ONECLICK -> {
                                // The options menu is only enabled for ONECLICK carts.
                                setHasOptionsMenu(true)
                                viewModel.calculateOneclickPriceByCountryCode(oneclickPriceCallback())
                            }

                            Order.OrderCategory.PRODUCT -> {
                                // The container is cleared before inflating, so each reload
                                // rebuilds the rows instead of appending duplicates.
                                view?.findViewById<LinearLayout>(R.id.productsContainer)?.removeAllViews()
                                it.cartEntries?.forEach { cartEntry ->
                                    val layout = LayoutInflater.from(activity!!).inflate(
                                        R.layout.order_payment_product_cell_product,
                                        view?.findViewById<ViewGroup>(R.id.productsContainer),
                                        false
                                    )

                                    // With taxes shown, the row uses price. Otherwise it uses
                                    // priceWithoutVat, falling back to price. If both are null the
                                    // text is null.
                                    layout.findViewById<TextView>(R.id.productPrice)?.text =
                                        if (userSession.showTaxes())
                                            cartEntry.product.price?.let {taxes ->
                                                CountryLocale.getFormattedPriceWithCurrency(
                                                    taxes
                                                )
                                            }
                                        else
                                            (cartEntry.product.priceWithoutVat ?: cartEntry.product.price)?.let {withoutTaxes ->
                                                CountryLocale.getFormattedPriceWithCurrency(
                                                    withoutTaxes
                                                )
                                            }

                                    layout.findViewById<TextView>(R.id.productName)?.text =
                                        cartEntry.product.localizedName
                                    layout.findViewById<TextView>(R.id.productQuantity)?.text =
                                        cartEntry.quantity.toString()
                                    layout.findViewById<ImageView>(R.id.btnDecreaseQuantity)
                                        ?.setOnClickListener { clickedView ->
                                        onDecreaseClicked(cartEntry, it, clickedView)
                                    }
                                    layout.findViewById<ImageView>(R.id.btnPlusQuanty)
                                        ?.setOnClickListener { clickedView ->
                                        onIncreaseClicked(cartEntry, it, clickedView)
                                    }

                                    view?.findViewById<LinearLayout>(R.id.productsContainer)
                                        ?.addView(layout)
                                }
                            }
                        }
                    }

                    view?.findViewById<View>(R.id.layoutDelivery)!!.visible()
                }

                else -> {
                    // In case of other type
                }
            }
            // This runs for every non-null purchase, whatever its type.
            setMethodPayment()
            activity?.let { currentActivity ->
                CompatUtils.hideKeyboardFrom(currentActivity, view?.findViewById<View>(R.id.inputCheckoutComment)!!)
            }
        }
    }

    private val onDecreaseClicked: (CartManager.CartEntry, Purchase, View) -> Unit = { cartEntry, purchase, view ->
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

        AnalyticsManager.trackEvent(
            AnalyticEvent(
                AnalyticEvent.EVENT_ID.PURCHASE_EDIT_PRODUCT_QUANTITY,
                hashMapOf(
                    AnalyticEvent.EVENT_ATTRIBUTES.PRODUCT_CODE to cartEntry.product.code,
                    AnalyticEvent.EVENT_ATTRIBUTES.OPERATION_TYPE to "decrease"
                )
            )
        )
        if ((cartEntry.quantity - 1) == 0) {
            // Removing the last unit of the only product left cancels the checkout
            var productsCountCurrent = (purchase.cartEntries?.size ?: 0).minus(1)
            // When the entry is at one unit, this counts the entries left after removing it. For
            // example, with 3 entries the count is 2, so only this row is deleted. With 1 entry
            // the count is 0, and the whole checkout is cancelled instead.
            if (productsCountCurrent > 0) {
                AlertDialog.Builder(view.context, R.style.AppTheme_AlertDialog)
                    .setTitle(R.string.are_you_sure)
                    .setMessage(R.string.delete_product_confirmation)
                    .setPositiveButton(R.string.confirm) { _, _ ->
                        try {
                            // cartEntries is copied before removal, so the purchase only changes
                            // when the copy is assigned back and passed to setPurchase.
                            purchase.cartEntries?.toMutableList()?.let { productList ->
                                productList.remove(cartEntry)
                                CartManager().removeProduct(cartEntry.product)
                                purchase.cartEntries = productList
                                viewModel.setPurchase(purchase)
                            }
                        } catch (e: Exception) {
                            // Nothing to do
                        }
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .safetyShow(activity)
            } else {
                AlertDialog.Builder(view.context, R.style.AppTheme_AlertDialog)
                    .setTitle(R.string.are_you_sure)
                    .setMessage(R.string.cancel_and_back)
                    .setPositiveButton(R.string.confirm) { _, _ ->
                        try {
                            purchase.cartEntries?.toMutableList()?.let { productList ->
                                CartManager().removeProduct(cartEntry.product)
                                productList.remove(cartEntry)
                            }
                        } catch (e: Exception) {
                            // Nothing to do
                        }
                        // This sits outside the try, so the screen closes even when removing the
                        // product threw.
                        activity?.finish()
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .safetyShow(activity)
            }
        } else {
            // Above one unit, the quantity is changed in place on the shared entry, and the same
            // purchase object is handed back to the view model.
            cartEntry.quantity -= 1
            viewModel.setPurchase(purchase)
            CartManager().removeProduct(cartEntry.product)
        }
    }

    private val onIncreaseClicked: (CartManager.CartEntry, Purchase, View) -> Unit = { cartEntry, purchase, it ->
        it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

        AnalyticsManager.trackEvent(
            AnalyticEvent(
                AnalyticEvent.EVENT_ID.PURCHASE_EDIT_PRODUCT_QUANTITY,
                hashMapOf(
                    AnalyticEvent.EVENT_ATTRIBUTES.PRODUCT_CODE to cartEntry.product.code,
                    AnalyticEvent.EVENT_ATTRIBUTES.OPERATION_TYPE to "increase"
                )
            )
        )

        cartEntry.quantity += 1
        CartManager().addProduct(cartEntry.product)
        viewModel.setPurchase(purchase)
    }

}
