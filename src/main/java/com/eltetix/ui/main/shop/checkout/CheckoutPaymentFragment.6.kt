/*
 * Drives the checkout payment screen: when the view is created it copies coupon state from
 * couponViewModel into viewModel and observes coupon selection, recommendations and delivery
 * speed, all tied to viewLifecycleOwner. A selected 2x1 coupon is stored in couponPreferences
 * before a confirm dialog opens, and setCouponView later reads it from there to show the
 * selected-coupon cell. Pressing pay checks the country's laundry emergency status, may ask for
 * acceptance of a contactless protocol, then picks the PSD2 or default purchase flow. A rejected
 * pickup slot produces a dialog proposing the next loaded date plus an analytics event.
 */
package com.eltetix.ui.main.shop.checkout

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.data.legacy.CountryCredentialsProvider
import com.melnemex.core.domain.model.misc.emergency.ServiceEmergencyStatus
import com.melnemex.core.domain.model.recommendation.RecommendationResponseItem
import com.melnemex.core.ds.molecules.recommendation.RecommendationCardVariant
import com.melnemex.core.ds.organism.Recommendation
import com.melnemex.core.ds.organism.RecommendationCardList
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.infrastructure.localization.CountryLocale
import com.eltetix.data.models.order.Visit
import com.eltetix.ui.BaseActivity
import com.eltetix.ui.alerts.covid.COVIDContactlessProtocolDialogFragment
import com.eltetix.ui.main.coupons.AlertCoupon2x1ActiveDialog
import com.eltetix.utils.DateTimeUtils
import com.eltetix.viewmodels.CheckoutViewModel
import com.eltetix.zzz.framework.util.patch.ensureNewLinePatch
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import dagger.hilt.android.AndroidEntryPoint
import org.koin.core.KoinComponent

@AndroidEntryPoint
class CheckoutPaymentFragment : Hilt_CheckoutPaymentFragment(), ErrorCardCashDialog.ErrorCardCashListener, KoinComponent {

    companion object {}

    /**
     * Checkout kind; only SUBSCRIPTION lets a selected coupon open the 2x1 confirmation dialog.
     */
    enum class CHECKOUTTYPE {
        SUBSCRIPTION, PRODUCTS
    }

    /**
     * Stays null until stripeInit runs with an attached activity.
     */
    private var stripe: Stripe? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {

            // Copied once here, before any observer is registered, so later changes in
            // couponViewModel are not mirrored.
            frequencyItem = couponViewModel.couponItem
            freePagesSelected = couponViewModel.numPages

            couponViewModel.observeCoupons(viewLifecycleOwner)
            couponViewModel.couponSelected().observe(viewLifecycleOwner) { customer ->

                if (checkoutType == CHECKOUTTYPE.SUBSCRIPTION) {
                    // Customers without a coupon are ignored; the customer is saved before the
                    // dialog so that setCouponView, run on confirm, finds it.
                    customer.coupon?.let { coupon ->
                        couponPreferences.couponSelected = customer

                        AlertCoupon2x1ActiveDialog.newInstance(coupon.code).apply {
                            setCallback(object : AlertCoupon2x1ActiveDialog.ConfirmedListener {
                                override fun onConfirmTapped() {
                                    // If the host is not a CheckoutActivity, confirming does
                                    // nothing, so no discount code is saved.
                                    val activity = (this@CheckoutPaymentFragment.activity as? CheckoutActivity) ?: return

                                    couponPreferences.couponDiscountCode = coupon.code
                                    // Passes the coupon's maximum amount with true; removing the
                                    // coupon in setCouponView calls the same method with 0 and
                                    // false.
                                    activity.buildFrequencyCell(coupon.getMaxAmount(), true)

                                    setCouponView()
                                }
                            })
                        }.also {
                            (activity ?: return@observe).let { activity ->
                                it.show(activity.supportFragmentManager, "2x1_COUPON_ENABLE")
                            }
                        }
                    }
                }
            }

            // Runs once at start, so a coupon already held in couponPreferences shows without a
            // new selection.
            setCouponView()

            // Both click listeners are set again on every emission of the list.
            viewModel.recommendations.observe(viewLifecycleOwner) { recommendations ->
                view.findViewById<RecommendationCardList>(R.id.rvRecommendationCards)
                        .onItemClickListener { recommendation ->
                        }
                // The add button uses only the first item of the clicked card; without a
                // globalCode nothing is added.
                view.findViewById<RecommendationCardList>(R.id.rvRecommendationCards)
                        .onButtonClickListener { itemClicked ->
                            val recommendation = itemClicked.recommendationItems?.firstOrNull()
                            // Passes the whole current list along with the chosen code.
                            recommendation?.globalCode?.let { globalCode ->
                                viewModel.recommendations.value?.let { recommendations ->
                                    viewModel.addProductToCart(globalCode, recommendations)
                                }
                            }
                        }
                // isFastDelivery must be exactly false: a null value, before it has emitted, hides
                // the block just as true does.
                if (recommendations != null && recommendations.isNotEmpty() && viewModel.isFastDelivery().value == false) {
                    view.findViewById<View>(R.id.layoutRecommendations).visible()
                    // Clear the list first so every item is submitted again
                    view.findViewById<RecommendationCardList>(R.id.rvRecommendationCards)
                        .submitList(emptyList())
                    view.findViewById<RecommendationCardList>(R.id.rvRecommendationCards)
                        .submitList(buildRecommendation(recommendations))
                } else {
                    view.findViewById<View>(R.id.layoutRecommendations).gone()
                }
            }
            // Switches both the icon and the title together, so they always match the current
            // delivery speed.
            viewModel.isFastDelivery().observe(viewLifecycleOwner) { isFastDelivery ->
                if (isFastDelivery) {
                    view.findViewById<ImageView>(R.id.packetImageView).setImageResource(R.drawable.ic_package_fast)
                    view.findViewById<TextView>(R.id.tvDeliveryTitle).text = getString(R.string.jeff_FastDelivery_nextDayDelivery)
                } else {
                    view.findViewById<ImageView>(R.id.packetImageView).setImageResource(R.drawable.ic_package)
                    view.findViewById<TextView>(R.id.tvDeliveryTitle).text = getString(R.string.jeff_FastDelivery_standardDelivery)
                }
            }
        }
    }

    /**
     * Maps each server item to a card without image, built from its first recommendationItems
     * entry; a missing code or title becomes an empty string and a missing price leaves priceText
     * null. The getter builds a new variant on each access.
     */
    private fun buildRecommendation(serverRecommendations: List<RecommendationResponseItem>): List<Recommendation> {
        return serverRecommendations.map { responseItem ->
            object : Recommendation {
                override val recommendationCardVariant: RecommendationCardVariant
                    get() {
                        return RecommendationCardVariant.WithoutImage(
                            responseItem.recommendationItems?.firstOrNull()?.globalCode.orEmpty(),
                            responseItem.recommendationItems?.firstOrNull()?.title.orEmpty(),
                            null,
                            null,
                            priceText = responseItem.recommendationItems?.firstOrNull()?.price?.let {
                                CountryLocale.getFormattedPriceWithCurrency(it)
                            },
                            buttonIcon = R.drawable.ic_add
                        )
                    }
            }
        }
    }

    /**
     * Looks up the emergency status for the session's country code and keeps only its laundry
     * part, which may be null.
     */
    private suspend fun getCountryEmergencyStatusForLaundry(): ServiceEmergencyStatus? {
        return checkServiceEmergencyStatus.getEmergencyStatusForCountry(
            SessionPrefs.countryCode
        ).laundry
    }

    private suspend fun handlePaymentButtonPressed() {
        // Any value other than NO_EMERGENCY, null included, opens the protocol dialog, and payment
        // then starts only from its accept callback.
        if (getCountryEmergencyStatusForLaundry() != ServiceEmergencyStatus.NO_EMERGENCY) {
            COVIDContactlessProtocolDialogFragment.newInstance().apply {
                setOnAccept {
                    proceedToPayment()
                }
                show(
                    this@CheckoutPaymentFragment.parentFragmentManager,
                    "COVIDContactlessProtocolDialogFragment"
                )
            }
        } else {
            proceedToPayment()
        }
    }

    /**
     * Copies the comment field into viewModel.comments; if the view is gone, the previous comments
     * stay.
     */
    private fun proceedToPayment() {
        view?.findViewById<EditText>(R.id.inputCheckoutComment)
            ?.text?.toString()?.apply {
                viewModel.comments = this
            }

        // The PSD2 flow needs both the feature flag to be true and viewModel to report a PSD2
        // payment; otherwise the default flow runs.
        if (isPSD2Enabled.value == true && viewModel.isPaymentByPSD2()) {
            finishPurchasePSD2Flow()
        } else {
            finishPurchaseDefaultFlow()
        }
    }

    /**
     * PaymentConfiguration must be initialised with the country's public key first, because the
     * Stripe client reads its publishable key back from that configuration.
     */
    private fun stripeInit() {
        activity?.let { activity ->
            PaymentConfiguration.init(
                activity,
                CountryCredentialsProvider.stripePublicKey
            )
            stripe = Stripe(
                activity.applicationContext,
                PaymentConfiguration.getInstance(activity).publishableKey
            )
        }
    }

    private fun showInvalidTimeSlotDialog() {
        // Without a pickup visit no dialog is built and no event is tracked.
        val invalidVisit = viewModel.pickupVisit().value as Visit? ?: return

        activity?.let { activity ->
            lateinit var dialog: ErrorOrderTimetableDialog
            // May be an empty string when no later slot exists, as getReassignmetInfoDialog shows.
            val reassignmetInfoDialog = getReassignmetInfoDialog(invalidVisit)
            dialog = ErrorOrderTimetableDialog.newInstance(reassignmetInfoDialog)
            // Both choices go back through CheckoutActivity with true and dismiss the dialog
            // themselves.
            dialog.setCallback(object : ErrorOrderTimetableDialog.ErrorOrderTimetableListener {
                override fun onDiscardSuggestedChange() {
                    this@CheckoutPaymentFragment.activity?.let {
                        (it as? CheckoutActivity)?.onBackPressed(true)
                    }
                    dialog.dismiss()
                }

                override fun onConfirmSuggestedChange() {
                    this@CheckoutPaymentFragment.activity?.let {
                        // Set before going back, so the next pickup timetable load starts from the
                        // rejected visit.
                        viewModel.loadNextPickupTimetableAvailableFrom = invalidVisit
                        (it as? CheckoutActivity)?.onBackPressed(true)
                    }
                    dialog.dismiss()
                }
            })

            // The dialog is skipped while the activity is in the background, but the event below
            // is still tracked.
            if (!BaseActivity.isActivityInBackground(activity)) {
                this.activity?.supportFragmentManager?.let { fragmentManager ->
                    dialog.show(fragmentManager, "ErrorOrderTimetableDialog")
                }
            }
        }
        // Records the current purchase value as text in the event's message.
        AnalyticEvent(
            AnalyticEvent.EVENT_ID.PURCHASE_ERROR_TIMETABLE,
            hashMapOf(
                AnalyticEvent.EVENT_ATTRIBUTES.MESSAGE to
                    viewModel.purchase().value.toString()
            )
        ).also {
            AnalyticsManager.trackEvent(it)
        }
    }

    /**
     * Takes the first entry of lastPickupVisitSlotsLoaded, in list order, whose date is after the
     * rejected date, preferring a slot with the same time slot code and otherwise its first slot.
     * Example: rejected Monday slot B with loaded Mon, Tue, Wed gives Tuesday, using its B slot if
     * present. A null date or no later entry returns the empty message.
     */
    private fun getReassignmetInfoDialog(invalidVisit: Visit): String {
        var messageTimeSlot = ""
        invalidVisit.date?.let { invalidVisitDate ->
            val pickupVisitSlots = CheckoutViewModel.lastPickupVisitSlotsLoaded
                .filter { it.date.compareTo(invalidVisitDate) > 0 }
            val visit = pickupVisitSlots.firstOrNull()
            // var so the fallback below can replace a missing match.
            var timeSlot = visit?.slots?.find {
                it.timeSlotCode == invalidVisit.timeSlotCode()
            }
            if (timeSlot == null) {
                timeSlot = visit?.slots?.firstOrNull()
            }
            if (visit != null) {
                messageTimeSlot = String.format(
                    getString(
                        R.string.createOrderTimetableErrorPopup_MessageTimeSlots
                    ),
                    DateTimeUtils
                        .getStringFromDate(visit.date, outputFormat = "EEEE  dd MMMM")
                        .capitalize(),
                    timeSlot?.start,
                    timeSlot?.end
                ).ensureNewLinePatch()
            }
        }
        return messageTimeSlot
    }

    /**
     * Does nothing when no coupon is stored; otherwise it requires a live view, swaps the two
     * coupon cells and fills code and quantity.
     */
    private fun setCouponView() {

        couponPreferences.couponSelected?.let { customer ->

            view!!.findViewById<View>(R.id.cell_coupon_method_noselected).gone()
            view!!.findViewById<View>(R.id.cell_coupon_method_selected).visible()

            view!!.findViewById<TextView>(R.id.text_type_coupon_sel).text = customer.coupon?.code
            view!!.findViewById<TextView>(R.id.text_quantity_coupon_sel).text =
                customer.getTextQuantity(requireContext())

            // Removing a coupon clears preferences, resets the frequency cell to 0, unchecks and
            // refetches coupons, then restores the unselected cell.
            view!!.findViewById<ImageView>(R.id.btnQuitCoupon).setOnClickListener {
                couponPreferences.deleteCoupon()
                (activity as? CheckoutActivity)?.buildFrequencyCell(0, false)
                couponViewModel.uncheckCoupon()
                couponViewModel.fetchCoupons()

                view?.findViewById<View>(R.id.cell_coupon_method_noselected)?.visible()
                // Uses the clicked view's context to build the page-count message for the
                // unselected cell.
                it.context?.let { ctx ->
                    view?.findViewById<TextView>(R.id.text_quantity_coupon_noselect)
                        ?.text = couponViewModel.couponItem.getNumPagesAsMessage(ctx)
                }

                view?.findViewById<View>(R.id.cell_coupon_method_selected)?.gone()
            }
        }
    }
}
