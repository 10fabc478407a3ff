/*
 * Shows one subscription plan's details and passes the user's actions to a view model and a
 * navigator. The view model is built from the fragment arguments: either a serialized plan or a
 * plan code. It sends view states, each drawn on a cleared screen, and one-off events that open
 * the FAQ list, open checkout or show a service-closed dialog. Clicks on the FAQ menu item, the
 * FAQ link, the hire button and the retry controls only call the view model. Navigation happens
 * only in handleViewEvent. The navigator must be set, by newInstance or in onAttach, before an FAQ
 * or checkout event arrives.
 */
package com.eltetix.ui.subscription.presentation.detail

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.RelativeSizeSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import arrow.core.getOrElse

import com.melnemex.R
import com.melnemex.core.domain.model.misc.Vertical
import com.melnemex.core.domain.model.misc.emergency.ServiceEmergencyStatus
import com.melnemex.core.domain.model.newmodel.Translation.Companion.findTranslationForLocale
import com.melnemex.core.domain.model.newmodel.faq.child.Faq
import com.melnemex.core.resources.ui.customview.WebViewActivity
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.handleUrlClicks
import com.melnemex.generic.framework.extension.view.setVisibleOrGone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.extensions.recyclerview.createListAdapter
import com.melnemex.library.base.presentation.old_fragment.JeffViewModelExtFragment
import com.melnemex.library.localization.LocalizationService
import com.eltetix.ui.alerts.covid.COVIDServiceClosedDialogFragment
import com.eltetix.ui.subscription.domain.model.SubscriptionPlan
import com.eltetix.ui.subscription.domain.model.SubscriptionProductSpecialPrice
import com.eltetix.ui.subscription.presentation.SubscriptionPlanResourceRetriever
import com.eltetix.ui.subscription.presentation.detail.SubscriptionDetailViewModel.ViewEvent
import com.eltetix.ui.subscription.presentation.detail.SubscriptionDetailViewModel.ViewEvent.NavigateToCheckout
import com.eltetix.ui.subscription.presentation.detail.SubscriptionDetailViewModel.ViewEvent.NavigateToPlanFaqs
import com.eltetix.ui.subscription.presentation.detail.SubscriptionDetailViewModel.ViewEvent.ShowClosedServiceEmergencyStatus
import com.eltetix.ui.subscription.presentation.detail.SubscriptionDetailViewModel.ViewState
import com.eltetix.ui.subscription.presentation.detail.SubscriptionDetailViewModel.ViewState.Content
import com.eltetix.ui.subscription.presentation.detail.SubscriptionDetailViewModel.ViewState.Error
import com.eltetix.ui.subscription.presentation.detail.SubscriptionDetailViewModel.ViewState.Loading
import com.eltetix.utils.extensions.toHtml

import kotlinx.android.synthetic.main.fragment_subscription_detail.*

import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.parameter.parametersOf

class SubscriptionDetailFragment :
    JeffViewModelExtFragment<ViewState, ViewEvent, SubscriptionDetailViewModel>() {

    private val subscriptionResourceRetriever: SubscriptionPlanResourceRetriever by lifecycleScope.inject()
    private val localizationService: LocalizationService by inject()

    /**
     * With arguments written by newInstance, exactly one of these is present and the other is
     * passed as null: the plan from the first factory, the code from the second.
     */
    override val viewModel: SubscriptionDetailViewModel by lifecycleScope.viewModel(this) {
        parametersOf(
            requireArguments().getSerializable(SUBSCRIPTION) as SubscriptionPlan?,
            requireArguments().getString(SUBSCRIPTION_PLAN_CODE)
        )
    }

    /**
     * Lazy, so the adapter and the retriever that each view holder captures are created on first
     * use, not when the fragment is constructed.
     */
    private val specialPricesAdapter by lazy {
        createListAdapter<SubscriptionProductSpecialPrice, SubscriptionSpecialPriceViewHolder> {
            layout { R.layout.item_subscription_plan_special_price }
            // Two prices count as the same row when their ids match; data equality then decides
            // whether that row's content changed.
            compareItemsByReference { oldItem, newItem -> oldItem.id == newItem.id }
            compareItemsByContent { oldItem, newItem -> oldItem == newItem }
            viewHolderCreation { view, _ ->
                SubscriptionSpecialPriceViewHolder(subscriptionResourceRetriever, view)
            }
        }
    }

    /**
     * Assigned inside newInstance, or from the host activity when the system recreates the
     * fragment. The FAQ and checkout events dereference it.
     */
    private lateinit var navigator: SubscriptionDetailsNavigator

    /**
     * The isInitialized check keeps a navigator passed to newInstance. After recreation the field
     * is unset, so the host context is cast, and that cast throws if the host does not implement
     * SubscriptionDetailsNavigator.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both hosts implement the navigator.
        if (!::navigator.isInitialized) navigator = context as SubscriptionDetailsNavigator
    }

    override fun layoutRes() = R.layout.fragment_subscription_detail

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Without this flag the host never calls onCreateOptionsMenu, so the FAQ menu item would
        // not appear.
        setHasOptionsMenu(true)
        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_subscription, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The FAQ menu item and the FAQ text link make the same view model call. Other items fall
     * through to the default handling, which returns its own result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.subscriptionFaqMenuItem -> {
            viewModel.handleFaqClicked()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun setupUI() {
        with(rvSubscriptionPlanSpecialPricesList) {
            adapter = specialPricesAdapter
            // Special prices scroll sideways in a single row.
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }

        tvSubscriptionPlanFaqs.setOnClickListener {
            viewModel.handleFaqClicked()
        }

        // The click does not navigate by itself; checkout opens only when a NavigateToCheckout
        // event reaches handleViewEvent.
        btnSubscriptionPlanHire.setOnClickListener {
            viewModel.handleHireClicked()
        }

    }

    override fun renderViewState(viewState: ViewState) {
        // Each state starts by hiding the content, loading and error views and stopping the
        // animation, so only the views the state turns on stay visible.
        resetScreen()
        when (viewState) {
            is Content -> showContent(viewState)
            Error -> showError()
            Loading -> showLoading()
        }.exhaustive
    }

    override fun handleViewEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is NavigateToPlanFaqs -> navigateToPlanFaqs(viewEvent.faqs)
            is NavigateToCheckout -> navigateToCheckout(viewEvent.plan)
            // This event always shows the CLOSED status with the default no-op dismiss callback.
            ShowClosedServiceEmergencyStatus -> showLaundryServiceUnavailableDialog(ServiceEmergencyStatus.CLOSED)
        }
    }

    /**
     * An empty URL changes nothing, so the view keeps whatever visibility the layout or an earlier
     * render gave it. Otherwise the capitalized localized label is wrapped in an anchor to the URL
     * and placed into the legal text's format placeholder. The result is converted from HTML and
     * made tappable.
     */
    private fun renderTermsAndConditions(tv: TextView, subscriptionTermsUrl: String) {
        if (subscriptionTermsUrl.isNotEmpty()) {
            val termsUrl = "<a href='$subscriptionTermsUrl'>${getString(R.string.registry_termsAndConditions).capitalize()}</a>"
            tv.visibility = View.VISIBLE
            tv.text = getString(R.string.termsConditionsPrivacyPolicySubscription_text).format(termsUrl).toHtml()
            // LinkMovementMethod is what makes the link span from toHtml respond to taps.
            tv.movementMethod = LinkMovementMethod.getInstance()
            tv.isClickable = true
            tv.autoLinkMask = Linkify.ALL

            // Tapped URLs open in the in-app WebViewActivity rather than an external browser.
            tv.handleUrlClicks {
                WebViewActivity.launch(requireContext(), it)
            }
        }
    }

    private fun navigateToPlanFaqs(faqs: List<Faq>) {
        navigator.navigateToPlanFAQs(faqs)
    }

    private fun navigateToCheckout(subscriptionPlan: SubscriptionPlan) {
        navigator.navigateToSubscriptionCheckout(subscriptionPlan)
    }

    /**
     * Always shown for the laundry vertical, on the parent fragment manager, under a fixed tag.
     */
    private fun showLaundryServiceUnavailableDialog(
        serviceEmergencyStatus: ServiceEmergencyStatus,
        onDismiss: () -> Unit = {}
    ) {
        COVIDServiceClosedDialogFragment
            .newInstance(Vertical.Laundry, serviceEmergencyStatus)
            .apply {
                // The dismiss callback is set as a property on the created dialog; newInstance
                // does not receive it.
                this.onDismiss = onDismiss
            }
            .show(parentFragmentManager, "COVIDServiceClosedDialogFragment")
    }

    private fun showContent(viewState: Content) {
        // Destructuring follows Content's component order, so reordering Content's properties
        // would silently swap these four values.
        val (plan, specialPrices, bannerVisible, legalUrl) = viewState

        val deviceLocale = localizationService.getLocaleTagForCurrentLanguage()

        // The name and the description both look up a translation for the current language tag.
        // With no match, the name falls back to plan.name and the description falls back to a
        // generic localized label.
        tvSubscriptionPlanName.text =
            findTranslationForLocale(plan.translations, deviceLocale).map { it.name }
                .getOrElse { plan.name }

        tvSubscriptionPlanDescription.text =
            findTranslationForLocale(plan.translations, deviceLocale).map { it.description }
                .getOrElse { getString(R.string.laundry_subscriptionDetail_specialInfo_label) }

        val planPriceText =
            subscriptionResourceRetriever.getSubscriptionPlanPriceText(plan, requireContext())

        // Example: for "9.99 € / month" the slash is at index 7, so the span shrinks "/ month" to
        // 60% size while the amount keeps full size.
        val slashIndex = planPriceText.indexOf('/')
        val planPriceTextSpan = SpannableStringBuilder(planPriceText)
        planPriceTextSpan.setSpan(RelativeSizeSpan(0.6f), slashIndex, planPriceText.length, 0)
        tvSubscriptionPlanPrice.text = planPriceTextSpan

        // Products for which the retriever returns null are dropped; each remaining product takes
        // one line with its quantity.
        tvSubscriptionProductsNames.text = plan.includedProducts.mapNotNull {
            subscriptionResourceRetriever.getSubscriptionProductTextWithQuantity(it)
        }.joinToString(separator = "\n")

        specialPricesAdapter.submitList(specialPrices)

        bannerOnlyDelivery.setVisibleOrGone(bannerVisible)

        // Show the screen
        svSubscriptionDetailContainer.visible()

        // Runs after the container is shown. With an empty URL the legal view keeps its state from
        // the layout or from a previous Content render.
        renderTermsAndConditions(tvLegal, legalUrl)
    }

    /**
     * Listeners are set again on every Error render. setOnClickListener replaces the previous
     * listener, so retries never stack. Both the container and the button reload through getPlan.
     */
    private fun showError() {
        tvSubscriptionDetailErrorMessage.text = getString(R.string.laundry_subscriptions_listError_)
        llSubscriptionDetailErrorContainer.visible()
        btnSubscriptionDetailErrorRetry.visible()

        llSubscriptionDetailErrorContainer.setOnClickListener {
            viewModel.getPlan()
        }
        btnSubscriptionDetailErrorRetry.setOnClickListener {
            viewModel.getPlan()
        }
    }

    /**
     * Assumes the loading image's drawable is an AnimationDrawable; any other drawable makes this
     * cast throw on every render.
     */
    private fun resetScreen() {
        svSubscriptionDetailContainer.gone()
        ivSubscriptionDetailLoading.gone()
        llSubscriptionDetailErrorContainer.gone()
        (ivSubscriptionDetailLoading.drawable as AnimationDrawable).stop()
    }

    private fun showLoading() {
        ivSubscriptionDetailLoading.visible()
        (ivSubscriptionDetailLoading.drawable as AnimationDrawable).start()
    }

    companion object {
        private const val SUBSCRIPTION = "SUBSCRIPTION"
        private const val SUBSCRIPTION_PLAN_CODE = "SUBSCRIPTION_PLAN_CODE"

        /**
         * Entry point that starts from a plan: the view model receives the plan and a null code.
         */
        fun newInstance(plan: SubscriptionPlan, navigator: SubscriptionDetailsNavigator) =
            SubscriptionDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(SUBSCRIPTION, plan)
                }

                this.navigator = navigator
            }

        /**
         * Entry point that starts from a code. The value is stored with putSerializable and read
         * with getString, which returns it because a String was stored. The view model receives a
         * null plan.
         */
        fun newInstance(planCode: String, navigator: SubscriptionDetailsNavigator) =
            SubscriptionDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(SUBSCRIPTION_PLAN_CODE, planCode)
                }
                this.navigator = navigator
            }
    }
}
