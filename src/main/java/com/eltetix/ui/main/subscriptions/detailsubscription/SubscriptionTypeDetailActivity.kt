/*
 * Loads one subscription type for the user's hub and shows its title, price per period, included
 * products, special prices and FAQs, then lets the user start checkout. onCreate sends the request
 * with the id from the intent; a successful response fills specialPriceSubscriptionProducts and
 * subscriptionType, and configureSubscriptionDetails builds every section from those two fields.
 * Each onResume cancels and restarts a hub-availability check, which can close the screen or,
 * after a hub change, reset the cart, set result 1 and show an alert that closes the screen. The
 * subscribe button checks the laundry emergency status before starting checkout for a result, and
 * onActivityResult routes on the result code.
 */
package com.eltetix.ui.main.subscriptions.detailsubscription

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.track
import com.melnemex.core.domain.model.misc.Vertical
import com.melnemex.core.domain.model.misc.emergency.ServiceEmergencyStatus
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.resources.rtl.RightToLeftListener
import com.melnemex.core.resources.ui.customview.ProgressJeffDialog
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.rotateAnim
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.infrastructure.localization.CountryLocale
import com.melnemex.library.base.extensions.initTb
import com.eltetix.data.models.LogisticsType
import com.eltetix.data.models.PurchaseType
import com.eltetix.data.models.SubscriptionType
import com.eltetix.data.models.SubscriptionTypeFaq
import com.eltetix.data.models.SubscriptionTypePeriodicity
import com.eltetix.data.models.SubscriptionTypeProductComposed
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.io.responses.SubscriptionTypesResponse
import com.eltetix.data.network.remote.SubscriptionService
import com.eltetix.framework.customCapitalize
import com.eltetix.framework.customCapitalizeWords
import com.eltetix.infrastructure.usecases.CheckLaundryHubAvailabilityUseCase
import com.eltetix.ui.BaseActivity
import com.eltetix.ui.alerts.covid.COVIDServiceClosedDialogFragment
import com.eltetix.ui.alerts.covid.CheckServiceEmergencyForCountry
import com.eltetix.ui.checkout.domain.service.CartManagerOperationsAdapter
import com.eltetix.ui.jeffmain.presentation.JeffMainActivity
import com.eltetix.ui.main.shop.checkout.CheckoutActivity
import com.eltetix.ui.subscription.presentation.SubscriptionActivity
import com.eltetix.utils.Utils
import com.eltetix.zzz.framework.extension.createProgressDialogAndShow

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class SubscriptionTypeDetailActivity : BaseActivity(),
    RightToLeftListener {

    /**
     * Job of the latest hub-availability check. onForeground cancels it before starting a new one,
     * so repeated resumes leave one running check.
     */
    private var checkHubAvailableJob: Job? = null

    /**
     * Set only from the first item of a successful response and null until then.
     * navigateToCheckout sends subscriptionType?.code, which is null while nothing has loaded.
     */
    private var subscriptionType: SubscriptionType? = null

    companion object {
        /**
         * Intent extra key holding the id of the type to load. When the extra is missing, no
         * request is sent and nothing here hides the progress bar.
         */
        const val INTENT_SUBSCRIPTION_TYPE_ID = "FLAG_INTENT_SUBSCRIPTION_TYPE"
        /**
         * Request code for the checkout launch. onActivityResult acts only on results that carry
         * this code.
         */
        const val REQUEST_CODE_BUY_SUBSCRIPTION = 365
    }

    /**
     * Starts false and turns true on the first FAQ tap, so the FAQ click event is tracked at most
     * once per activity instance.
     */
    private var clickFaqNotTracked = false

    /**
     * Special-price products from the response. configureSpecialPrices sorts this list in place.
     */
    private var specialPriceSubscriptionProducts: ArrayList<SubscriptionTypeProductComposed>? = null

    /**
     * These use Koin's inject, so each dependency is resolved lazily on first access, not at
     * construction.
     */
    private val checkServiceEmergencyForCountry: CheckServiceEmergencyForCountry by inject()
    private val checkLaundryHubAvailabilityUseCase: CheckLaundryHubAvailabilityUseCase by inject()
    private  val cartManagerOperationsAdapter: CartManagerOperationsAdapter by inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription_type_detail)

        initTb(findViewById<Toolbar>(R.id.tb))
        findViewById<TextView>(R.id.titleHowItWorks).customCapitalize()
        findViewById<TextView>(R.id.titleSubscriptionProducts).customCapitalize()

        track(AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_SUBSCRIPTION_DETAIL)

        findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).setTitleEnabled(false)

        intent.getStringExtra(INTENT_SUBSCRIPTION_TYPE_ID)?.also { subscriptionTypeId ->
            ApiService.getService(SubscriptionService::class.java)
                .subscriptionDetailBySubscriptionIdandProvider(
                SessionPrefs.getUserHub()?.id ?: run {
                    // The session has no hub. The progress bar is hidden and return@also leaves
                    // the block, so no request is sent and the content container is never made
                    // visible.
                    findViewById<ProgressBar?>(R.id.progressBar)?.gone()
                    return@also
                },
                subscriptionTypeId,
                    /*In logistics mode the pickup-delivery logistic type is used, otherwise the local one*/
                    if (SessionPrefs.isLogisticsMode()) LogisticsType.PICKUP_DELIVERY.realName else LogisticsType.LOCAL.realName).enqueue(
                    object : ApiCallback2<SubscriptionTypesResponse>() {
                        // Only the first subscription type is shown. If the response is null or
                        // the list is empty, the progress bar stays visible and the content stays
                        // hidden. onError hides the progress bar and closes the screen.
                        override fun onSuccess(response: SubscriptionTypesResponse?) {
                            response?.also {
                                // Stored before the type list is checked, so special prices are
                                // kept even when no type is returned. They are only drawn when a
                                // type exists.
                                specialPriceSubscriptionProducts = it.specialPriceSubscriptionProducts
                                it.subscriptionTypesList()?.getOrNull(0)?.also { type ->
                                    findViewById<ProgressBar?>(R.id.progressBar)?.gone()
                                    subscriptionType = type
                                    // configureSubscriptionDetails reads subscriptionType, so the
                                    // assignment must come before this call.
                                    configureSubscriptionDetails()

                                    findViewById<ConstraintLayout?>(R.id.contentContainer)?.visible()
                                }
                            }
                        }

                        override fun onError(error: ApiCallback2.Error) {
                            findViewById<ProgressBar?>(R.id.progressBar)?.gone()
                            finish()
                        }
                    })
        }

        findViewById<Button>(R.id.btnSubscribe)?.customCapitalize()

        // Each tap launches a coroutine in lifecycleScope, so the emergency lookup is cancelled if
        // the activity is destroyed before it returns.
        findViewById<Button>(R.id.btnSubscribe)?.setOnClickListener {
            lifecycleScope.launch {
                val laundryEmergencyServiceStatus = getLaundryServiceEmergencyStatus()

                when (laundryEmergencyServiceStatus) {
                    // Only CLOSED blocks checkout. Any other status tracks the plan choice and
                    // opens checkout.
                    ServiceEmergencyStatus.CLOSED -> showLaundryServiceUnavailableDialog(laundryEmergencyServiceStatus)
                    else -> {
                        track(AnalyticEvent.EVENT_ID.ACTION_CHOOSE_SUBSCRIPTION_PLAN)
                        navigateToCheckout()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The hub check runs on every resume, including the return from checkout or from the
        // closed-service dialog.
        onForeground()
    }

    /**
     * Suspends on the emergency lookup for the session's country code and returns only its laundry
     * status.
     */
    private suspend fun getLaundryServiceEmergencyStatus() =
        checkServiceEmergencyForCountry.getEmergencyStatusForCountry(SessionPrefs.countryCode).laundry

    private fun navigateToCheckout() {
        Intent(this@SubscriptionTypeDetailActivity, CheckoutActivity::class.java).apply {
            putExtra("PURCHASE_TYPE", PurchaseType.SUBSCRIPTION.name)
            // This extra carries the enum name, while the detail request in onCreate sends
            // realName. The two are taken from the same isLogisticsMode check.
            putExtra("LOGISTIC_TYPE", if (SessionPrefs.isLogisticsMode()) LogisticsType.PICKUP_DELIVERY.name else LogisticsType.LOCAL.name)
            putExtra("SUBSCRIPTION_TYPE_CODE", subscriptionType?.code)
            // With CLEAR_TOP, an existing CheckoutActivity in the task is brought forward and the
            // activities above it are cleared.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // Started for a result so that onActivityResult can route the user after checkout.
            startActivityForResult(this, REQUEST_CODE_BUY_SUBSCRIPTION)
        }
    }

    /**
     * Shows the closed-service dialog for the laundry vertical. onDismiss defaults to a no-op, and
     * the only caller here passes none.
     */
    private fun showLaundryServiceUnavailableDialog(serviceEmergencyStatus: ServiceEmergencyStatus,
                                                    onDismiss: () -> Unit = {}) {
        COVIDServiceClosedDialogFragment.newInstance(Vertical.Laundry, serviceEmergencyStatus).also { dialog ->
            dialog.onDismiss = onDismiss
            dialog.show(supportFragmentManager, "COVIDServiceClosedDialogFragment")
        }
    }

    private fun setLightStatusBar(
        view: View,
        activity: Activity
    ) {
        // On API 23 and above, adds the light-status-bar flag so the status icons are drawn dark
        // on the white bar. Below API 23 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            activity.window.statusBarColor = Color.WHITE
        }
    }

    private fun configureSubscriptionDetails() {
        subscriptionType?.also { subscription ->

            val periodicity = when(subscription.subscriptionTypePeriodicity?.code){
                // A null periodicity or an unknown code falls through to the monthly label, just
                // as MONTHLY does.
                SubscriptionTypePeriodicity.CODE.WEEKLY -> getString(R.string.periocity_weekly_short)
                SubscriptionTypePeriodicity.CODE.BIWEEKLY -> getString(R.string.periocity_biweekly_short)
                SubscriptionTypePeriodicity.CODE.MONTHLY -> getString(R.string.periocity_monthly_short)
                else -> getString(R.string.periocity_monthly_short)
            }

            findViewById<Toolbar?>(R.id.tb)?.setTvTitle(subscription.getLocalizedName().orEmpty())
            findViewById<TextView?>(R.id.subscriptionTypeTitle)?.text = subscription.getLocalizedName()
            findViewById<TextView?>(R.id.subscriptionTypeTitle)?.customCapitalizeWords()
            // A null priceWithLogistics is shown as a price of 0. For example, a formatted price P
            // and a periodicity label L produce "P/L".
            findViewById<TextView?>(R.id.subscriptionTypePrice)?.text = String.format("%1s/%2s", CountryLocale.getFormattedPriceWithCurrency((subscription.priceWithLogistics ?: 0.0)), periodicity)
            findViewById<TextView?>(R.id.subscriptionTypeDescription)?.text = subscription.getLocalizedDescription()

            // Each of these three calls appends views to its container without clearing it, so
            // every call to configureSubscriptionDetails adds another set of rows.
            configureRecyclerViewSubscriptionProducts()

            configureSpecialPrices()

            configureFrequentAskedQuestions()
        }
    }

    private fun configureSpecialPrices(){
        // All steps, including making the title, info and list visible, run only for a non-empty
        // list. Otherwise those views keep the visibility set in the layout.
        if (specialPriceSubscriptionProducts.isNullOrEmpty().not()) {
            specialPriceSubscriptionProducts?.also {
                // Sorts in place by localized name. A single item needs no sort.
                if (it.size > 1) {
                    it.sortBy {
                        it.getLocalizedName()
                    }
                }
            }

            specialPriceSubscriptionProducts?.forEach {
                // Inflated with the container as parent but not attached, so the row takes the
                // container's layout params and is added explicitly below.
                LayoutInflater.from(activity).inflate(
                    R.layout.layout_special_price_centered_item,
                    findViewById(R.id.llSpecialPrices),
                    false
                )?.also { specialPriceView ->
                    specialPriceView.findViewById<TextView>(R.id.specialPriceProductName).text = "${it.getLocalizedName()}" + ":"
                    specialPriceView.findViewById<TextView>(R.id.specialPriceProductPrice).text = CountryLocale.getFormattedPriceWithCurrency(it.price)

                    findViewById<LinearLayout>(R.id.llSpecialPrices).addView(specialPriceView)
                }
            }

            findViewById<TextView?>(R.id.tvSpecialPricesTitle)?.customCapitalize()
            findViewById<TextView?>(R.id.tvSpecialPricesTitle)?.apply {
                visible()
            }
            findViewById<TextView?>(R.id.tvSpecialPricesInfo)?.apply {
                visible()
            }
            findViewById<LinearLayout?>(R.id.llSpecialPrices)?.apply {
                visible()
            }
        }
    }

    private fun configureFrequentAskedQuestions(){

        // filterByUserLocale receives the type's FAQs, and orEmpty turns a null result into an
        // empty list, which hides the whole FAQ section.
        val faqs = SubscriptionTypeFaq.filterByUserLocale(this, subscriptionType?.faqs).orEmpty()

        if (faqs.isEmpty()) {
            findViewById<TextView>(R.id.faqsTitle).gone()
            findViewById<LinearLayout>(R.id.faqsContainer).gone()
        } else {
            findViewById<TextView>(R.id.faqsTitle).visible()
            findViewById<LinearLayout>(R.id.faqsContainer).visible()
        }

        faqs.forEach { faq ->
            LayoutInflater.from(this).inflate(
                R.layout.layout_faq_cell,
                findViewById(R.id.faqsContainer),
                false
            )?.also {
                // Each cell toggles its own answer. The answer's starting visibility comes from
                // the cell layout.
                it.setOnClickListener { _ ->
                    // Toggles the answer and rotates the arrow accordingly
                    it?.findViewById<TextView?>(R.id.faqAnswer)?.also { faqAnswer ->
                        if (faqAnswer.visibility != View.VISIBLE) {
                            // When expanding, the arrow turns -90 degrees in right-to-left layouts
                            // and 90 degrees otherwise. Collapsing returns it to 0 in both cases.
                            it.findViewById<ImageView?>(R.id.faqArrow)?.rotateAnim(
                                if (isRightToLeftActivated(it.context)) -90f else 90f
                            )
                            faqAnswer.visibility = View.VISIBLE
                        } else {
                            it.findViewById<ImageView?>(R.id.faqArrow)?.rotateAnim(0f)
                            faqAnswer.visibility = View.GONE
                        }
                    }

                    if (clickFaqNotTracked.not()) {
                        clickFaqNotTracked = true
                        track(AnalyticEvent.EVENT_ID.ACTION_CLICK_SUBSCRIPTION_FAQ)
                    }

                }

                // The answer and question texts are set after the listener, so they are in place
                // before the cell is added to the container.
                it.findViewById<TextView>(R.id.faqAnswer).text = faq.answer
                it.findViewById<TextView>(R.id.faqQuestion).text = faq.question
                findViewById<LinearLayout>(R.id.faqsContainer).addView(it)

            }
        }
    }

    private fun configureRecyclerViewSubscriptionProducts() {
        // The section title is shown only for a non-empty list. A null or empty list hides the
        // title and adds no rows.
        if (subscriptionType?.productComposeds.isNullOrEmpty().not()) {
            findViewById<TextView?>(R.id.titleSubscriptionProducts)?.visible()
        } else {
            findViewById<TextView?>(R.id.titleSubscriptionProducts)?.gone()
        }

        subscriptionType?.productComposeds?.forEach {
            LayoutInflater.from(this).inflate(
                R.layout.subscription_product_cell,
                findViewById(R.id.recyclerViewSubscriptionProducts),
                false
            )?.also { productView ->

                val productImagePath = Utils.getProductImagePathFromCode(it.imageId)

                // Coil loads the image asynchronously with a circle crop straight into this
                // ImageView, so the image can appear after the row is already shown.
                with(productView.findViewById<ImageView>(R.id.subscriptionProductImage)) {
                    val request = ImageRequest.Builder(context)
                        .data(productImagePath)
                        .target(this)
                        .transformations(CircleCropTransformation())

                    val imageLoader = Coil.imageLoader(context)
                    imageLoader.enqueue(request.build())
                }

                productView.findViewById<TextView?>(R.id.subscriptionProductTitle)?.text = it.getLocalizedName()
                // The quantity is prefixed with "x", so a quantity of 3 shows as "x3".
                productView.findViewById<TextView?>(R.id.subscriptionProductDescription)?.text = "x" + it.quantity

                // Rows are appended in the order of productComposeds.
                findViewById<LinearLayout>(R.id.recyclerViewSubscriptionProducts).addView(productView)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A successful purchase starts JeffMainActivity with NEW_TASK, CLEAR_TOP and CLEAR_TASK,
        // which replaces the whole task, and then this screen finishes.
        if (requestCode == REQUEST_CODE_BUY_SUBSCRIPTION && resultCode == Activity.RESULT_OK) {
            Intent(this, JeffMainActivity::class.java).apply {
                this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }.also {
                startActivity(it)
            }
            finish()
        } else if (requestCode == REQUEST_CODE_BUY_SUBSCRIPTION && resultCode == 1) {
            // Any other result code leaves this screen open.
            SubscriptionActivity.launch(this)
            finish()
        }
    }

    private fun onForeground(){
        // Cancels the check from an earlier resume, whose finally block then dismisses that
        // check's progress dialog.
        checkHubAvailableJob?.cancel()
        checkHubAvailableJob = lifecycleScope.launch {
            // The finally block dismisses the dialog on every exit, including cancellation, so
            // dismiss may run more than once for the same dialog.
            val progressDialog = this@SubscriptionTypeDetailActivity.createProgressDialogAndShow(ProgressJeffDialog.BackgroundColor.WHITE)
                try {
                checkLaundryHubAvailabilityUseCase()
                .fold(
                    ifLeft = {
                        progressDialog.dismiss()
                        if (it is CheckLaundryHubAvailabilityUseCase.Errors.DefaultHubNotActive) {
                            // Only the DefaultHubNotActive error closes the screen. Other errors
                            // just dismiss the dialog and keep the screen open.
                            this@SubscriptionTypeDetailActivity.finish()
                        }
                    },
                    ifRight = {
                        if (it is CheckLaundryHubAvailabilityUseCase.Output.SuccessWithHubChange) {
                            // The alert is shown before refreshData runs, but it can only be
                            // closed afterwards, so result 1 is already set when the alert
                            // finishes the activity.
                            this@SubscriptionTypeDetailActivity.showHubChangedMessage()
                            this@SubscriptionTypeDetailActivity.refreshData()
                            // The event records the update as "Store" together with the session
                            // country code and the hub code read after the change.
                            track(
                                AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_UPDATE_PARTNER_INFO,
                                hashMapOf(AnalyticEvent.EVENT_ATTRIBUTES.UPDATE to "Store",
                                    AnalyticEvent.EVENT_ATTRIBUTES.COUNTRY_CODE to SessionPrefs.countryCode,
                                    AnalyticEvent.EVENT_ATTRIBUTES.PROVIDER_CODE to SessionPrefs.getUserHub()?.code)
                            )
                            // The progress dialog is dismissed only after this 500 ms pause. This
                            // branch then continues to the dismiss call below.
                            delay(500)
                        }
                        progressDialog.dismiss()
                    }
                )
                } finally {
                    progressDialog.dismiss()
                }
        }
    }

    /**
     * Both the primary action and cancel finish the activity, so every way of closing the alert
     * also closes the screen.
     */
    private fun showHubChangedMessage(){
        CustomizableAlertDialog.Builder(this).apply {
            title(R.string.laundry_hubChangedAlert_title)
            description(R.string.laundry_hubChangedAlert_message)
            onPrimary { finish() }
            onCancel { finish() }
        }.buildAndShow()
    }

    private fun refreshData() {
        // The cart is reset before the result is set. Both steps happen while the hub-changed
        // alert is still showing.
        cartManagerOperationsAdapter.resetCart()
        // Result code 1 has the same value as Activity.RESULT_FIRST_USER. onActivityResult here
        // treats the same code from checkout as a request to open SubscriptionActivity. The screen
        // closes when the hub-changed alert is closed.
        setResult(1)
    }

}
