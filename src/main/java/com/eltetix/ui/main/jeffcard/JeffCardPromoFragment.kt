/*
 * Sells top-up packs for a prepaid card and pays for them with Stripe. Packs are loaded through
 * JeffcardViewModel and shown in one of two layouts: a promotions list (RecyclerView with
 * RechargesAdapters) or six fixed price cards. Choosing a pack calls onRechargeClick, which stores
 * the selection in the view model and fills in the saved payment method. The recharge button asks
 * the view model for a value, confirms it with Stripe as a client secret, and sends the confirmed
 * intent id back to the view model. The final result arrives through newRechargePack in
 * newRecharge. listRecharges, freeMoneyAvailable and loadingDialog hold state shared across these
 * steps, and stripe must be set in onViewCreated before any Stripe call or result.
 */
package com.eltetix.ui.main.jeffcard

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.analytics.track
import com.melnemex.core.data.errors.ExceptionMessageHelper
import com.melnemex.core.data.legacy.CountryCredentialsProvider
import com.melnemex.core.network.dto.Resource2
import com.melnemex.core.payments.AuxFragmentTypes
import com.melnemex.core.payments.PaymentPreferences
import com.melnemex.core.session.data.misc.country.CountryConfig
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.generic.util.KLog
import com.melnemex.infrastructure.localization.CountryLocale
import com.eltetix.data.models.PaymentType
import com.eltetix.data.models.jeffcard.RechargePack
import com.eltetix.managers.EventsManager
import com.eltetix.managers.SessionManager
import com.eltetix.ui.AuxFragmentActivity
import com.eltetix.ui.BaseActivity
import com.eltetix.ui.CustomDialogs
import com.eltetix.ui.main.payments.CardNotSupportsLocalCurrencyDialog
import com.eltetix.utils.extensions.toHtml
import com.eltetix.viewmodels.JeffcardViewModel
import com.eltetix.viewmodels.PaymentViewModel
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.StripeIntent
import dagger.hilt.android.AndroidEntryPoint
import org.koin.core.KoinComponent
import org.koin.core.inject
import androidx.fragment.app.Fragment

/**
 * Hilt creates the generated base class and supplies vm through viewModels(), while KoinComponent
 * lets paymentPreferences use Koin's inject(). The adapters call onRechargeClick on this fragment
 * through RechargeClickListener.
 */
@AndroidEntryPoint(Fragment::class)
    class JeffCardPromoFragment : Hilt_JeffCardPromoFragment(), RechargesAdapters.RechargeClickListener, KoinComponent {

    companion object {
        /**
         * Lets onActivityResult tell the payment-method screen's result apart from other results.
         */
        private const val REQUEST_CODE_METHOD_PAY = 101
    }

    /**
     * Set only in stripeInit, and only when the fragment has an activity. confirmPayment and
     * onActivityResult use it, so it must be set before either runs.
     */
    private lateinit var stripe: Stripe
    /**
     * Supplies paymentFavorite and idpaymentFavorite, which setMethodPayment reads each time it
     * refreshes the payment row.
     */
    private val paymentPreferences: PaymentPreferences by inject()
    /**
     * Used only to convert the pack price to USD when a recharge fails with the currency error.
     */
    private lateinit var paymentViewModel: PaymentViewModel
    /**
     * Scoped to this fragment. It holds the chosen pack id and name, the payment type and the USD
     * flag, plus the LiveData for packs and recharge results.
     */
    internal val vm: JeffcardViewModel by viewModels()


    /**
     * Holds the last successful pack list, with freeBalance overwritten. Its indexes match adapter
     * positions and the six price cards.
     */
    var listRecharges: List<RechargePack>? = null
    /**
     * A new dialog is made on each recharge tap. It is dismissed by newRecharge or by a failed
     * Stripe confirmation.
     */
    var loadingDialog: ProgressDialog? = null
    /**
     * Set from the first pack's freeBalance. It decides which analytics event ids are sent and is
     * passed to InfoJeffCardDialog.
     */
    var freeMoneyAvailable: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_jeffcard_promo, container, false)
    }

    // Stripe
    private fun confirmPayment(clientSecret: String) {
        // confirmPayment is launched from the fragment, not the activity, so its result comes back
        // to this fragment's onActivityResult.
        val confirmParams = ConfirmPaymentIntentParams.create(clientSecret)

        // Launch Stripe SDK to confirm the payment
        stripe.confirmPayment(this, confirmParams)
    }

    /**
     * Observers are registered before getRechargePacks so the load result is not missed.
     * stripeInit runs last, and no Stripe call can happen until the user taps recharge.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        paymentViewModel = ViewModelProviders.of(this).get(PaymentViewModel::class.java)

        // Observed with the fragment's view as lifecycle owner, so updates stop when the view is
        // destroyed.
        vm.jeffcardRechargePack.observe(viewLifecycleOwner, this::showRechargePacks)

        // Registered once per view. A result already held when the view is created belongs to an
        // earlier request and is skipped.
        val previousRecharge = vm.newRechargePack.value
        // The check uses reference identity (!==), so any newly posted result object is handled,
        // even one equal to the old value.
        vm.newRechargePack.observe(viewLifecycleOwner) {
            if (it !== previousRecharge) newRecharge(it)
        }

        // The packs arrive asynchronously through the jeffcardRechargePack observer, which calls
        // showRechargePacks.
        vm.getRechargePacks()

        // The picked method is applied only when the result is RESULT_OK with
        // REQUEST_CODE_METHOD_PAY; onActivityResult then calls setMethodPayment.
        requireView().findViewById<LinearLayout>(R.id.cell_pay_method).setOnClickListener {
            startActivityForResult(
                AuxFragmentActivity.createIntentJeffCard(
                    requireActivity(),
                    AuxFragmentTypes.FRAGMENT_PAYMENTS
                ), REQUEST_CODE_METHOD_PAY
            )
        }

        requireView().findViewById<Button>(R.id.btnRecharge)?.apply {
            setOnClickListener {
                //track
                if (freeMoneyAvailable) {
                    // The same package and source attributes are sent under a promo or a no-promo
                    // event id, depending on freeMoneyAvailable.
                    track(
                        AnalyticEvent.EVENT_ID.ACTION_CLICK_CONFIRM_PURCHASE_JEFF_CARD, hashMapOf(
                            AnalyticEvent.EVENT_ATTRIBUTES.PACKAGE_ID to vm.selectedRechargePackage,
                            AnalyticEvent.EVENT_ATTRIBUTES.SOURCE to SessionManager.lastJeffCardSourceTracked
                        )
                    )
                } else {
                    track(
                        AnalyticEvent.EVENT_ID.ACTION_CLICK_CONFIRM_PURCHASE_JEFF_CARD_NO_PROMOTION,
                        hashMapOf(
                            AnalyticEvent.EVENT_ATTRIBUTES.PACKAGE_ID to vm.selectedRechargePackage,
                            AnalyticEvent.EVENT_ATTRIBUTES.SOURCE to SessionManager.lastJeffCardSourceTracked
                        )
                    )
                }
                // The value given to the callback is used as a Stripe client secret. Payment
                // confirmation starts only if the view model calls the callback.
                vm.setNewRecharge {
                    confirmPayment(it)
                }
                // The button stays disabled and the loading dialog stays up until newRecharge
                // receives a result from newRechargePack or the Stripe confirmation fails.
                this.isEnabled = false
                // With no activity, no dialog is shown, but the button still stays disabled until
                // a result arrives.
                loadingDialog = activity?.let { CustomDialogs.createAndStartLoading(it) }
                loadingDialog?.show()
            }
        }

        requireView().findViewById<LinearLayout>(R.id.btn_moreinfo)?.apply {
            setOnClickListener {
                // The tap is tracked even when the dialog is not shown, for example when
                // BaseActivity reports the activity as in the background.
                var infoJeffCardModal = InfoJeffCardDialog.newInstance(freeMoneyAvailable)
                activity?.let {
                    if (!BaseActivity.isActivityInBackground(it)) {
                        infoJeffCardModal.show(
                            it.supportFragmentManager, ""
                        )
                    }
                }
                track(
                    AnalyticEvent.EVENT_ID.ACTION_CLICK_HOW_IT_WORKS_JEFF_CARD, hashMapOf(
                        AnalyticEvent.EVENT_ATTRIBUTES.SOURCE to SessionManager.lastJeffCardSourceTracked
                    )
                )
            }
        }

        setTermsAndConditions()
        stripeInit()
    }

    @Suppress("DEPRECATION")
    private fun stripeInit(){
        activity?.let {
            // Sets the app-wide Stripe configuration with the country's public key, then reads
            // publishableKey back from it to build the Stripe client on the application context.
            PaymentConfiguration.init(it, CountryCredentialsProvider.getStripePublicKey())

            stripe = Stripe(
                    it.applicationContext,
                    PaymentConfiguration.getInstance(it).publishableKey
            )
        }
    }


    /**
     * Only Success changes the screen. It must carry a non-empty list, because data!! and first()
     * throw on null or empty data.
     */
    private fun showRechargePacks(rechargePacks: Resource2<List<RechargePack>>) {
        when (rechargePacks) {
            is Resource2.Success -> {
                listRecharges = rechargePacks.data!!
                listRecharges?.let {
                    // Each pack's freeBalance is replaced by the table entry at its position,
                    // capped at the last entry. With a 4-entry table and 6 packs, packs 0–3 get
                    // entries 0–3 and packs 4 and 5 both get entry 3.
                    val lastPercentageIndex = RechargePack.hardcodedPackagePercentages.size - 1 //Es el ultimo sabemos que si existe
                    it.forEachIndexed { i, _ ->
                        it[i].freeBalance = RechargePack.hardcodedPackagePercentages[minOf(i, lastPercentageIndex)].toFloat()
                    }
                }
                //Bildeo pantalla con promociones
                val freeMoney: Double = rechargePacks.data!!.first().freeBalance.toDouble()
                // freeMoney is the first pack's value after the overwrite, so the first table
                // entry alone chooses between the promo layout and the plain price cards.
                if (freeMoney > 0.0) {
                    freeMoneyAvailable = true
                    requireView().findViewById<RecyclerView>(R.id.recyclerPromotions).apply {
                        // use a linear layout manager
                        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    }
                    // Passing null as the selected position means no pack is highlighted until
                    // onRechargeClick builds a new adapter.
                    val rechargesAdapter = RechargesAdapters(listRecharges!!, null, this@JeffCardPromoFragment)
                    listRecharges?.let {
                        // The header shows the last pack's Float percentage as text, so a value of
                        // 10 appears as "10.0%".
                        val pack = it.last()
                        requireView().findViewById<TextView>(R.id.headerPromoJeffcard).text =
                                getString(R.string.jeffCard_promotions_rechargeInfo,"${pack.freeBalance.toString()}%")
                    }
                    // set the custom adapter to the RecyclerView
                    requireView().findViewById<RecyclerView>(R.id.recyclerPromotions).adapter = rechargesAdapter

                } else {
                    //Muestro precios sin ofertas
                    freeMoneyAvailable = false
                    requireView().findViewById<TextView>(R.id.headerPromoJeffcard).text =
                            getString(R.string.jeffCard_noOffers_rechargeText)

                    // Plain-price mode shows the fixed card grid and hides the promotions list.
                    requireView().findViewById<View>(R.id.priceswithoutfree).visible()
                    requireView().findViewById<View>(R.id.recyclerPromotions).gone()

                    val listCardsViewIds = listOf<Int>(
                            com.eltetix.app.R.id.cardRecharge1,
                            com.eltetix.app.R.id.cardRecharge2,
                            com.eltetix.app.R.id.cardRecharge3,
                            com.eltetix.app.R.id.cardRecharge4,
                            com.eltetix.app.R.id.cardRecharge5,
                            com.eltetix.app.R.id.cardRecharge6
                    )
                    val listPricesViewIds = listOf<Int>(
                            R.id.rechageBalance1,
                            R.id.rechageBalance2,
                            R.id.rechageBalance3,
                            R.id.rechageBalance4,
                            R.id.rechageBalance5,
                            R.id.rechageBalance6
                    )
                    // Packs are matched to cards by index. A seventh pack would go past the six-id
                    // lists and throw, and with fewer packs the extra cards get no price or
                    // listener.
                    listRecharges?.forEachIndexed { index, pack ->
                        val cardNoOffer = activity?.findViewById<CardView>(listCardsViewIds[index])
                        val txtPrice = activity?.findViewById<TextView>(listPricesViewIds[index])

                        // receivedBalance is shown formatted in the country's currency.
                        txtPrice?.text = CountryLocale.getFormattedPriceWithCurrency(pack.receivedBalance.toDouble())
                        // The selected card is marked by margin alone: every card is reset to 0
                        // margins, then this one gets 4.
                        cardNoOffer?.setOnClickListener {
                            // Restablezco todas las demas cards.
                            setNotSelectedCardsFixPrice()

                            val cardlayoutParams = cardNoOffer.layoutParams as ViewGroup.MarginLayoutParams
                            cardlayoutParams.setMargins(4,4,4,4)
                            // Changing margins on the existing layout params object does not
                            // re-layout the view on its own, so requestLayout is needed.
                            cardNoOffer.requestLayout()

                            // Tracking runs after onRechargeClick so PACKAGE_ID holds the newly
                            // selected package name.
                            onRechargeClick(index, pack)
                            track(
                                    AnalyticEvent.EVENT_ID.ACTION_CLICK_PACKAGE_JEFF_CARD_NO_PROMOTION, hashMapOf(
                                    AnalyticEvent.EVENT_ATTRIBUTES.PACKAGE_ID to vm.selectedRechargePackage,
                                    AnalyticEvent.EVENT_ATTRIBUTES.SOURCE to SessionManager.lastJeffCardSourceTracked
                            )
                            )
                        }
                    }
                }
            }

            is Resource2.Loading -> {
                // Loading and Error are only logged; the screen stays as it was.
                KLog.d("Loading")
            }

            is Resource2.Error -> {
                KLog.e("Error")
            }

            else -> { }
        }
    }

    /**
     * Clears the selection mark on all six price cards by setting their margins back to zero.
     */
    private fun setNotSelectedCardsFixPrice(){
        val cards:List<CardView> = listOf<CardView>(
                requireView().findViewById(R.id.cardRecharge1),
                requireView().findViewById(R.id.cardRecharge2),
                requireView().findViewById(R.id.cardRecharge3),
                requireView().findViewById(R.id.cardRecharge4),
                requireView().findViewById(R.id.cardRecharge5),
                requireView().findViewById(R.id.cardRecharge6)
        )

        cards.toMutableList().forEach {
            val cardlayoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
            cardlayoutParams.setMargins(0,0,0,0)
            it.requestLayout()
        }

    }

    /**
     * Every delivered value, including Loading and unknown states, dismisses the loading dialog
     * and re-enables the recharge button at the end.
     */
    private fun newRecharge(rechargeResult: Resource2<Void>) {
        // oculto el progres
        loadingDialog?.dismiss()

        when (rechargeResult) {
            is Resource2.Success -> {
                if(freeMoneyAvailable){
                    track(
                        AnalyticEvent.EVENT_ID.CUSTOMER_PURCHASE_JEFF_CARD,
                        hashMapOf(
                            AnalyticEvent.EVENT_ATTRIBUTES.PACKAGE_ID to vm.selectedRechargePackage,
                            AnalyticEvent.EVENT_ATTRIBUTES.SOURCE to SessionManager.lastJeffCardSourceTracked
                        ))
                } else {
                    track(
                        AnalyticEvent.EVENT_ID.CUSTOMER_PURCHASE_JEFF_CARD_NO_PROMOTION,
                        hashMapOf(
                            AnalyticEvent.EVENT_ATTRIBUTES.PACKAGE_ID to vm.selectedRechargePackage,
                            AnalyticEvent.EVENT_ATTRIBUTES.SOURCE to SessionManager.lastJeffCardSourceTracked
                        ))
                }
                // Announces a finished recharge to other listeners through EventsManager.
                EventsManager.post(EventsManager.EventRechargeDone(true))
            }

            is Resource2.Error -> {
                // Only an error message exactly equal to this code opens the currency dialog; any
                // other message shows a parsed snackbar.
                if (rechargeResult.message == "CURRENCY_NOT_SUPPORTED"){
                    activity?.let {
                        val fm = it.supportFragmentManager
                        val currencyCode = SessionPrefs.currencyCode
                        // The selected pack is read from the promotions adapter, falling back to
                        // position 0. In price-card mode that adapter exists only because
                        // onRechargeClick always sets one.
                        val selectedPosition: Int = (requireView().findViewById<RecyclerView>(R.id.recyclerPromotions).adapter
                            as RechargesAdapters).selectedPosition ?: 0

                        // The pack's rechargedBalance is converted from the session currency to
                        // USD. If there is no pack or the converted price is null, nothing is
                        // shown.
                        val packagePrice = listRecharges?.get(selectedPosition)?.rechargedBalance
                        packagePrice?.let { price ->

                            paymentViewModel.convert(currencyCode, "USD", price) { priceConverted ->

                                priceConverted?.let {

                                    // The first action sets withUSDCurrency and clicks the
                                    // recharge button again, which reruns tracking, setNewRecharge
                                    // and the loading dialog. The second action opens the
                                    // payment-method picker again.
                                    val cardNotSupports = CardNotSupportsLocalCurrencyDialog(priceConverted,{
                                        vm.withUSDCurrency = true
                                        view?.findViewById<Button>(R.id.btnRecharge)?.performClick()
                                    },{
                                        view?.findViewById<LinearLayout>(R.id.cell_pay_method)?.performClick()
                                    })
                                    cardNotSupports.show(fm,"CardNotSupportsLocalCurrencyDialog")
                                }
                            }
                        }

                    }
                }else{
                    // Muestro error
                    AnalyticsManager.trackEvent(AnalyticEvent(AnalyticEvent.EVENT_ID.CUSTOMER_PURCHASE_JEFF_CARD_ERROR))

                    context?.let { context ->
                        rechargeResult.message?.let {
                            // The raw server error string is turned into a user message before
                            // showing it.
                            val message = ExceptionMessageHelper(context).parseErrorFromServerStringException(it)
                            showError(message)
                        }
                    }
                }

            }

            else -> { }
        }

        // requireView is safe here because the observer is tied to viewLifecycleOwner, so it only
        // runs while the view exists.
        requireView().findViewById<Button>(R.id.btnRecharge).isEnabled=true
    }


    /**
     * Called both by the adapters and by the price cards. The name lookup gets position + 1, so
     * the first pack (0) asks for 1.
     */
    override fun onRechargeClick(itemPosition: Int, recharge: RechargePack) {
        val rechargePackageName = RechargePack.getPackageNameByPosition(itemPosition + 1)
        vm.selectedRechargeId = recharge.id
        vm.selectedRechargePackage = rechargePackageName
        AnalyticsManager.trackEvent(
            AnalyticEvent(
                AnalyticEvent.EVENT_ID.ACTION_CLICK_PACKAGE_JEFF_CARD, hashMapOf(
                    AnalyticEvent.EVENT_ATTRIBUTES.PACKAGE_ID to vm.selectedRechargePackage,
                    AnalyticEvent.EVENT_ATTRIBUTES.SOURCE to SessionManager.lastJeffCardSourceTracked
                )
            )
        )

        // A new adapter with the chosen position replaces the old one on each click. This is how
        // the highlight changes and how the currency path later reads selectedPosition.
        listRecharges?.let {
            val rechargesAdapter = RechargesAdapters(it, itemPosition , this)
            requireView().findViewById<RecyclerView>(R.id.recyclerPromotions).adapter = rechargesAdapter
        }
        // Shows the payment section and scrolls to it, then fills it in from the saved favourite
        // method.
        requireView().findViewById<View>(R.id.paymentRechargeStack).visible()
        scrollDown()
        setMethodPayment()
    }

    /**
     * Maps the saved favourite method to vm.selectedPayment, the row text and icon, and the button
     * state. NONE leaves vm.selectedPayment unchanged and disables recharge; any other value only
     * recolours the row.
     */
    private fun setMethodPayment() {
        requireView().findViewById<View>(R.id.paymentText).gone()
        context?.let {
            requireView().findViewById<TextView>(R.id.text_type_payment).setTextColor(ContextCompat.getColor(it, R.color.DS_Color_Neutral_Black))

            when (paymentPreferences.paymentFavorite) {

                PaymentPreferences.PaymentType.CARD -> {
                    vm.selectedPayment = PaymentType.SMART.type

                    requireView().findViewById<TextView>(R.id.text_type_payment).text =
                            "XXXX XXXX XXXX " + paymentPreferences.idpaymentFavorite

                    requireView().findViewById<ImageView>(R.id.ic_type_payment).setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_payment_card))
                    requireView().findViewById<Button>(R.id.btnRecharge)?.isEnabled = true

                    //Scroll Down
                    scrollDown()
                }
                PaymentPreferences.PaymentType.PAYPAL -> {
                    vm.selectedPayment = PaymentType.BRAINTREE_CUSTOMER.type
                    requireView().findViewById<TextView>(R.id.text_type_payment).text =
                            paymentPreferences.idpaymentFavorite

                    requireView().findViewById<ImageView>(R.id.ic_type_payment).setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_payment_paypal))
                    requireView().findViewById<Button>(R.id.btnRecharge)?.isEnabled = true

                    //Scroll Down
                    scrollDown()
                }

                PaymentPreferences.PaymentType.NONE -> {
                    requireView().findViewById<TextView>(R.id.text_type_payment).text =
                            getText(R.string.dialog_subtitle_payments)

                    requireView().findViewById<ImageView>(R.id.ic_type_payment).setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_payment_card))

                    requireView().findViewById<Button>(R.id.btnRecharge)?.isEnabled = false
                }
                else -> { }
            }
        }
    }


    /**
     * On each result, a payment-method pick refreshes the selection, and the same result is also
     * passed to stripe.onPaymentResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && activity != null) {
            if (requestCode == REQUEST_CODE_METHOD_PAY) {
                setMethodPayment()
            }
        }

        // Handle the result of stripe.confirmPayment
        stripe.onPaymentResult(
                requestCode, data,
                object : ApiResultCallback<PaymentIntentResult> {
                    override fun onSuccess(result: PaymentIntentResult) {
                        val paymentIntent = result.intent
                        val status = paymentIntent.status

                        // Succeeded and RequiresCapture both count as paid, and the intent id goes
                        // back to the view model with an empty callback. The outcome then arrives
                        // through newRechargePack, which dismisses the dialog and re-enables the
                        // button.
                        if (status == StripeIntent.Status.Succeeded || status == StripeIntent.Status.RequiresCapture) {
                            vm.setNewRecharge(paymentIntent.id) {}
                        }else{
                            // Any other status is handled as a failure: the dialog closes, the
                            // button is re-enabled, and Stripe's failure message is shown (empty
                            // text when there is none).
                            loadingDialog?.dismiss()
                            view?.findViewById<Button>(R.id.btnRecharge)?.isEnabled = true
                            showError(result.failureMessage ?: "")
                        }
                    }

                    // This cleanup matches the non-success branch, so the button is never left
                    // disabled after a Stripe error.
                    override fun onError(e: Exception) {
                        e.printStackTrace()
                        loadingDialog?.dismiss()
                        view?.findViewById<Button>(R.id.btnRecharge)?.isEnabled = true
                        showError(e.message ?: "")
                    }
                }
        )
    }

    /**
     * Builds two anchors from the format string; for example, "<a href='T'>Terms</a> & <a
     * href='P'>Privacy</a>" links each label to its country URL.
     */
    private fun setTermsAndConditions() {
        val termsAndConditions = getString(R.string.registry_termsAndConditions)
        val privacyPolicy = getString(R.string.registry_privacyPolicy)

        requireView().findViewById<TextView>(R.id.jeffCardPromoTermsTextVew).text =
            String.format(
                "%s " + termsAndConditions + " %s & %s " + privacyPolicy + " %s",
                "<a href='" + CountryConfig.getUrlTermsAndConditions() + "'>", "</a>",
                "<a href='" + CountryConfig.getUrlPrivacyPolicy() + "'>", "</a>"
            ).toHtml()

        // Without LinkMovementMethod, the anchor spans from toHtml would show but not respond to
        // taps.
        requireView().findViewById<TextView>(R.id.jeffCardPromoTermsTextVew).movementMethod =
            LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.jeffCardPromoTermsTextVew).isClickable = true
        requireView().findViewById<TextView>(R.id.jeffCardPromoTermsTextVew).autoLinkMask =
            Linkify.ALL
    }

    //scroll to bottom after card click
    private fun scrollDown() {
        // post waits until after the pending layout pass, so the newly shown payment section is
        // counted in the scroll range.
        requireView().findViewById<NestedScrollView>(R.id.nestedscrollviewPromos).post {
            requireView().findViewById<NestedScrollView>(R.id.nestedscrollviewPromos).fullScroll(
                NestedScrollView.FOCUS_DOWN
            )
        }
    }

    /**
     * The button serves only as the view Snackbar uses to find a parent; an empty message still
     * shows an empty bar.
     */
    private fun showError(parsedError: String) {
        Snackbar.make(requireView().findViewById(R.id.btnRecharge), parsedError, Snackbar.LENGTH_SHORT).show()
    }
}
