/*
 * Shows a subscription's title, a collapsible list of special prices loaded from the server, and a
 * list of expandable FAQ entries filtered to the user's locale. The companion launch helper packs
 * the title, FAQs and products into the Intent, and onCreate reads them back before building the
 * price section and then the FAQ section. Price rows arrive asynchronously from a
 * subscription-types request keyed by the user's hub, and a progress indicator covers the wait.
 * Both sections expand and collapse by toggling visibility and rotating an arrow, whose angle is
 * mirrored when right-to-left layout is active.
 */
package com.eltetix.ui.main.subscriptions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View

import com.melnemex.R
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.resources.rtl.RightToLeftListener
import com.melnemex.core.resources.ui.customview.ProgressJeffDialog
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.rotateAnim
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.infrastructure.localization.CountryLocale
import com.melnemex.library.base.extensions.initTb
import com.eltetix.data.models.LogisticsType
import com.eltetix.data.models.Product
import com.eltetix.data.models.SubscriptionTypeFaq
import com.eltetix.data.models.SubscriptionTypeProductComposed
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.io.responses.SubscriptionTypesResponse
import com.eltetix.data.network.remote.SubscriptionService
import com.eltetix.ui.BaseActivity

import kotlinx.android.synthetic.main.activity_subscription_faqs.*
import kotlinx.android.synthetic.main.layout_faq_cell.view.*
import kotlinx.android.synthetic.main.layout_special_price_cell.view.*

class SubscriptionFaqsActivity : BaseActivity(), RightToLeftListener {
    private var dialog: ProgressJeffDialog? = null

    // Filled only from Intent extras in onCreate.
    var subscriptionTitle: String? = null
    var subscriptionFaqs: ArrayList<SubscriptionTypeFaq>? = null
    var subscriptionProducts: ArrayList<Product>? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_subscription_faqs)
        this.initTb(tb)

        // When extras exist but have no title, this yields an empty string; when extras are null
        // it stays null, and orEmpty covers that case.
        subscriptionTitle = intent.extras?.getString(ARG_SUBSCRIPTION_TITLE, "")
        // The FAQ list uses a hard cast, unlike the products' `as?`, so callers must supply it;
        // launch requires it through its non-null parameter.
        subscriptionFaqs = intent.extras?.getSerializable(ARG_SUBSCRIPTION_TYPE_FAQS) as ArrayList<SubscriptionTypeFaq>
        subscriptionProducts = intent.extras?.getSerializable(ARG_SUBSCRIPTION_PRODUCTS) as? ArrayList<Product>

        tb.setTvTitle(subscriptionTitle.orEmpty())

        setupSpecialPricesData()
        setupFaqsData()
    }

    // The click listener is set before the request starts, so the collapsed-to-expanded toggle can
    // run while prices are still loading.
    private fun setupSpecialPricesData() {
        showProgress()

        val specialPricesTitle = "${getString(R.string.prices)}:"
        specialPricesTitleTextView?.text = specialPricesTitle

        specialPricesLayout?.visible()

        // Toggles the container: when hidden, it shows it and rotates the arrow to 90 degrees, or
        // -90 in right-to-left mode. When visible, it hides it and returns the arrow to 0.
        specialPricesInnerLayout?.setOnClickListener {
            if (specialPricesContainer == null) return@setOnClickListener

            if (specialPricesContainer?.visibility != View.VISIBLE) {
                specialPricesArrow?.rotateAnim(if (isRightToLeftActivated(it.context)) -90f else 90f)
                specialPricesContainer?.visibility = View.VISIBLE
            } else {
                specialPricesArrow?.rotateAnim(0f)
                specialPricesContainer?.visibility = View.GONE
            }
        }

        // Without a hub, the progress is hidden and the method returns early, which also skips the
        // initial expand click at the end, so the section stays collapsed.
        val hubId = SessionPrefs.getUserHub()?.id ?: run {
            hideProgress()
            return
        }
        ApiService.getService(SubscriptionService::class.java).run {
            // The logistics type sent depends on whether the session is in logistics mode:
            // PICKUP_DELIVERY if so, LOCAL otherwise.
            subscriptionTypesByProvider(hubId, "Android",  if(SessionPrefs.isLogisticsMode()) LogisticsType.PICKUP_DELIVERY.realName else LogisticsType.LOCAL.realName).enqueue(object: ApiCallback2<SubscriptionTypesResponse>() {
                override fun onSuccess(response: SubscriptionTypesResponse?) {
                    response?.specialPriceSubscriptionProducts?.let {
                        fillProductData(it)
                    }

                    // On success, the progress stays up for 300 ms after the rows are added. On
                    // error it is hidden at once.
                    Handler().postDelayed({
                        hideProgress()
                    }, 300)
                }

                override fun onError(error: ApiCallback2.Error) {
                    hideProgress()
                }
            })
        }

        // Expand the special prices section initially
        specialPricesInnerLayout?.performClick()
    }

    // Each cell is inflated against productsContainer for layout params but not attached, then
    // appended. Rows accumulate, so each call adds to any existing rows.
    private fun fillProductData(subscriptionTypeProducts: ArrayList<SubscriptionTypeProductComposed>) {
        subscriptionTypeProducts.forEach {
            val cell = LayoutInflater.from(this).inflate(R.layout.layout_special_price_cell, productsContainer, false)
            // Each row shows the localized name followed by a colon, and the price formatted with
            // the country's currency.
            cell.specialPriceProductName.text = (it.getLocalizedName() + ":")
            cell.specialPriceProductPrice.text = CountryLocale.getFormattedPriceWithCurrency(it.price)

            productsContainer.addView(cell)
        }
    }

    private fun setupFaqsData() {
        // If filtering returns null, the isEmpty check below is false, so the title and container
        // stay visible with no cells.
        val localizedSubscriptionTypeFaqs = SubscriptionTypeFaq.filterByUserLocale(this, subscriptionFaqs)

        if (localizedSubscriptionTypeFaqs?.isEmpty() == true) {
            faqsTitle.gone()
            faqsContainer.gone()

        } else {
            faqsTitle.visible()
            faqsContainer.visible()
        }

        localizedSubscriptionTypeFaqs?.forEach {
            val cell = LayoutInflater.from(this).inflate(R.layout.layout_faq_cell, faqsContainer, false)
            // Each cell toggles only its own answer, with the same arrow rotation rule as the
            // price section.
            cell?.setOnClickListener {
                if (cell?.faqAnswer == null) return@setOnClickListener

                if (cell?.faqAnswer?.visibility != View.VISIBLE) {
                    cell?.faqArrow?.rotateAnim(if (isRightToLeftActivated(it.context)) -90f else 90f)
                    cell?.faqAnswer?.visibility = View.VISIBLE
                } else {
                    cell?.faqArrow?.rotateAnim(0f)
                    cell?.faqAnswer?.visibility = View.GONE
                }
            }

            cell?.faqAnswer?.text = it.answer
            cell?.faqQuestion?.text = it.question

            faqsContainer.addView(cell)
        }
    }

    companion object {
        /**
         * The key strings must match between launch and onCreate; the title is stored under this
         * value as it stands.
         */
        private const val ARG_SUBSCRIPTION_TITLE = "ARG_SUBSCRIPTION_DESCRIPTION"
        private const val ARG_SUBSCRIPTION_TYPE_FAQS = "ARG_SUBSCRIPTION_TYPE_FAQS"
        private const val ARG_SUBSCRIPTION_PRODUCTS = "ARG_SUBSCRIPTION_PRODUCTS"

        fun launch(context: Context, subscriptionTitle :String? , subscriptionTypeFaqs :ArrayList<SubscriptionTypeFaq>,products :ArrayList<Product>?) {
            val intent = Intent(context, SubscriptionFaqsActivity::class.java).apply {
                putExtra(ARG_SUBSCRIPTION_TITLE, subscriptionTitle)
                putExtra(ARG_SUBSCRIPTION_TYPE_FAQS, subscriptionTypeFaqs)
                putExtra(ARG_SUBSCRIPTION_PRODUCTS, products)
            }

            context.startActivity(intent)
        }
    }



}
