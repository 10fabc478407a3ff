package com.eltetix.ui.main.shop.checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.track
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.eltetix.data.models.SubscriptionType
import com.eltetix.data.models.SubscriptionTypePeriodicity
import com.eltetix.data.models.SubscriptionsTypeProduct
import com.eltetix.data.network.Resource
import com.eltetix.utils.CompatUtils
import com.eltetix.utils.DateTimeUtils
import com.eltetix.utils.extensions.safetyShow
import dagger.hilt.android.AndroidEntryPoint
import org.koin.core.KoinComponent

@AndroidEntryPoint
class CheckoutPaymentFragment : BaseNoHeaderFragment(), ErrorCardCashDialog.ErrorCardCashListener, KoinComponent {

    private fun View.onDeleteCouponClick() {
        activity?.let {
            AlertDialog.Builder(it, R.style.AppTheme_AlertDialog)
                    .setTitle(R.string.deleteCoupon)
                    .setMessage(R.string.deleteCoupontext)
                    .setPositiveButton(R.string.delete) { dialog, which ->
                        val couponCode = couponPreferences.couponSelected?.coupon?.code
                        AnalyticEvent.EVENT_ID.PURCHASE_REMOVE_ORDER_COUPON.track(
                                hashMapOf(AnalyticEvent.EVENT_ATTRIBUTES.COUPON to couponCode))
                        view?.findViewById<View>(R.id.freetrialContainer)?.gone()
                        activity?.let { CompatUtils.hideKeyboardFrom(it) }
                        viewModel.setCouponCode(null)
                    }
                    .setNegativeButton(R.string.cancel, null).safetyShow(activity)
        }
    }

    private fun handleProductsResource(resource: Resource<List<SubscriptionsTypeProduct>>?) {
        // A null resource matches no branch and leaves the views unchanged.
        when (resource?.status) {
            Resource.Status.SUCCESS -> {
                view?.findViewById<ProgressBar>(R.id.progressBarSubscriptionTypeProductsData)?.gone()
                val currentProducts = resource.data
                // For a null or empty list, the container stays as LOADING left it: hidden and
                // empty.
                if (currentProducts.isNullOrEmpty()) return
                view?.findViewById<LinearLayout>(R.id.productContainer)?.visible()
                // Clearing the container first means a repeated SUCCESS replaces the cells instead
                // of appending duplicates.
                view?.findViewById<LinearLayout>(R.id.productContainer)?.removeAllViews()
                currentProducts.forEach { element: SubscriptionsTypeProduct ->

                    val productCellView = LayoutInflater.from(requireContext()).inflate(
                            R.layout.checkout_subscription_type_product_cell,
                            view?.findViewById<ViewGroup>(R.id.productContainer), false)
                    // The cell is attached before its product lookup starts, so cells keep the
                    // list order even if the lookups complete out of order.
                    view?.findViewById<LinearLayout>(R.id.productContainer)?.addView(productCellView)
                    productCellView.gone()
                    // The cell stays hidden until its product has been resolved
                    viewModel.findProductById(element.productId) { product ->

                        productCellView.findViewById<TextView>(R.id.productTitle)?.text = product.name
                        productCellView.findViewById<TextView>(R.id.productDetail)?.text = product.localizedDescription
                        productCellView.findViewById<TextView>(R.id.productQuantity)?.text = "${element.quantity}"
                        productCellView.visible()
                    }
                }
            }
            Resource.Status.LOADING -> {
                view?.findViewById<ProgressBar>(R.id.progressBarSubscriptionTypeProductsData)?.visible()
                view?.findViewById<LinearLayout>(R.id.productContainer)?.gone()
                // Cells from an earlier load are dropped here, so stale products never reappear
                // when the next result arrives.
                view?.findViewById<LinearLayout>(R.id.productContainer)?.removeAllViews()
            }
            Resource.Status.ERROR -> {
                view?.findViewById<ProgressBar>(R.id.progressBarSubscriptionTypeProductsData)?.gone()
                // An error only hides the container. Any cells still attached remain until the
                // next LOADING or SUCCESS clears them.
                view?.findViewById<LinearLayout>(R.id.productContainer)?.gone()
            }
        }
    }

    private fun handleSubscriptionTypeResource(resource: Resource<SubscriptionType?>?) {
        when (resource?.status) {
            Resource.Status.SUCCESS -> {
                val subscriptionType = resource.data
                // A successful load with no subscription type hides the whole detail block and
                // skips the price calculation.
                if (subscriptionType == null) {
                    view?.findViewById<ProgressBar>(R.id.progressBarSubscriptionTypeData)?.gone()
                    view?.findViewById<ConstraintLayout>(R.id.subscriptionProductsDetailContainer)?.gone()
                    return
                }

                // Both logistic type and purchase must already be set when a SUCCESS arrives,
                // because `!!` throws if either value is null. The price is recalculated on every
                // successful subscription type load.
                viewModel.calculatePurchasePrice(
                        logisticsType = viewModel.logisticType().value!!,
                        purchase = viewModel.purchase().value!!,
                        countryIsoCode = SessionPrefs.countryCode,
                        pickupAddress = viewModel.pickupAddress().value,
                        deliveryAddress = viewModel.deliveryAddress().value,
                        pickupVisit = viewModel.pickupVisit().value,
                        deliveryVisit = viewModel.deliveryVisit().value,
                        laundryProvider = userSession.laundryBestHub.orNull()?.provider
                )
                viewModel.refreshSubscriptionTypeProductsDataBySubscriptionTypeId(subscriptionType.id)
                view?.findViewById<TextView>(R.id.suscriptionTitle)?.text = subscriptionType.localizedName
                val pickupVisit = viewModel.pickupVisit().value
                pickupVisit?.let {
                    subscriptionType.subscriptionTypePeriodicity?.let {
                        // Only monthly periodicity shows a from/to validity range. Other
                        // periodicities, or a missing pickup visit, skip it.
                        if (it.code == SubscriptionTypePeriodicity.CODE.MONTHLY) {
                            val pickupDate = pickupVisit.date?.let { pickupDate ->
                                DateTimeUtils.localDateFromString(pickupDate)
                            }?.toString("dd/MM/YYYY")
                            // The validity window is 28 days from pickup. For example, a pickup on
                            // 03/01 gives an end date of 31/01. It is parsed from the same pickup
                            // date, so it is non-null whenever pickupDate is.
                            val deliveryDateText = pickupVisit.date?.let { pickupDate ->
                                DateTimeUtils.localDateFromString(pickupDate).plusDays(28)
                            }?.toString("dd/MM/YYYY")
                            // The validity label is only filled and shown when the pickup date is
                            // present. Otherwise it keeps whatever visibility it had before.
                            pickupDate?.let { pickupDate ->
                                view?.findViewById<TextView>(R.id.validDateTextView)?.text =
                                        getString(R.string.subscription_validation_from_to_date, pickupDate, deliveryDateText)
                                view?.findViewById<TextView>(R.id.validDateTextView)?.visible()
                            }
                        }
                    }
                }
                view?.findViewById<ConstraintLayout>(R.id.subscriptionProductsDetailContainer)?.visible()
            }
            Resource.Status.LOADING -> {
                view?.findViewById<ProgressBar>(R.id.progressBarSubscriptionTypeData)?.visible()
                view?.findViewById<ConstraintLayout>(R.id.subscriptionProductsDetailContainer)?.gone()
            }
            Resource.Status.ERROR -> {
                view?.findViewById<ProgressBar>(R.id.progressBarSubscriptionTypeData)?.gone()
                view?.findViewById<ConstraintLayout>(R.id.subscriptionProductsDetailContainer)?.gone()
            }
        }
    }

}
