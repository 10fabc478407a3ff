/*
 * Drives a subscription plan detail screen. Loading a plan resolves the session's hub provider,
 * special prices, an only-delivery flag from the laundry emergency status and a terms URL, then
 * shows either the plan passed in or one looked up by code among the provider's plans. FAQ, hire
 * and only-delivery actions read the current Content state and emit navigation events, doing
 * nothing while the state is Loading or Error. Hiring re-checks the emergency status at click
 * time, so a CLOSED laundry service blocks checkout.
 */
package com.eltetix.ui.subscription.presentation.detail

import androidx.lifecycle.viewModelScope
import arrow.core.getOrElse
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.error.NonStandardErrorEvent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.datasource.firebase.GetSubscriptionTermsUrl
import com.melnemex.core.domain.model.misc.emergency.ServiceEmergencyStatus
import com.melnemex.core.domain.model.newmodel.faq.child.Faq
import com.melnemex.core.domain.session.UserSession
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.eltetix.ui.alerts.covid.CheckServiceEmergencyForCountry
import com.eltetix.ui.subscription.data.analytics.SubscriptionDetailsEvents
import com.eltetix.ui.subscription.domain.model.SubscriptionPlan
import com.eltetix.ui.subscription.domain.model.SubscriptionProductSpecialPrice
import com.eltetix.ui.subscription.domain.usecase.GetSpecialPricesForProvider
import com.eltetix.ui.subscription.domain.usecase.GetSubscriptionPlanFaqsForCurrentLocale
import com.eltetix.ui.subscription.domain.usecase.GetSubscriptionsPlansForCurrentProvider
import kotlinx.coroutines.launch

/**
 * Either subscriptionPlan or subscriptionPlanCode identifies the plan. A non-null subscriptionPlan
 * is shown as is and the code is then ignored.
 */
class SubscriptionDetailViewModel(
    private val subscriptionPlan: SubscriptionPlan?,
    private val subscriptionPlanCode: String?,
    private val checkServiceEmergencyForCountry: CheckServiceEmergencyForCountry,
    private val getSubscriptionPlanFaqsForCurrentLocale: GetSubscriptionPlanFaqsForCurrentLocale,
    private val getSubscriptionsPlansForCurrentProvider: GetSubscriptionsPlansForCurrentProvider,
    private val getSpecialPricesForProvider: GetSpecialPricesForProvider,
    private val userSession: UserSession,
    private val eventTracker: AnalyticsTrackerComponent,
    private val errorTracker: ErrorTrackerComponent,
    private val getSubscriptionTermsUrl: GetSubscriptionTermsUrl
) :
    JeffViewModel<SubscriptionDetailViewModel.ViewState, SubscriptionDetailViewModel.ViewEvent>() {

    sealed class ViewState {
        object Loading : ViewState()
        /**
         * subscriptionTermsUrl is blank when fetching the terms URL fails, and
         * showBannerOnlyDelivery is fixed when the state is built.
         */
        data class Content(
            val plan: SubscriptionPlan,
            val specialPrices: List<SubscriptionProductSpecialPrice>,
            val showBannerOnlyDelivery: Boolean,
            val subscriptionTermsUrl: String
        ) : ViewState()

        object Error : ViewState()
    }

    sealed class ViewEvent {
        data class NavigateToPlanFaqs(val faqs: List<Faq>) : ViewEvent()
        data class NavigateToCheckout(val plan: SubscriptionPlan) : ViewEvent()
        object ShowClosedServiceEmergencyStatus : ViewEvent()
    }

    override suspend fun getInitialViewState(): ViewState {
        return ViewState.Loading
    }

    /**
     * Each call starts a fresh coroutine, so repeated calls can race to update the state.
     */
    fun getPlan() {
        viewModelScope.launch {
            // A session without a hub provider shows the Error state here, and nothing below runs.
            val provider =
                userSession.laundryBestHub.map { it.provider }.orNull()
                    ?: run {
                        updateViewState { ViewState.Error }
                        return@launch
                    }
            // A failed special-price lookup degrades to no special prices rather than to the Error
            // state.
            val specialPrices = getSpecialPricesForProvider(provider).getOrElse { emptyList() }

            // The flag is computed once per load. It is not refreshed if the emergency status
            // changes while the screen is open.
            val onlyDelivery = checkOnlyDelivery()

            val subscriptionTermsUrl = getSubscriptionTermsUrl().getOrElse { "" }

            if (subscriptionPlan != null) {
                updateViewState {
                    ViewState.Content(
                        subscriptionPlan,
                        specialPrices,
                        onlyDelivery,
                        subscriptionTermsUrl
                    )
                }
            } else {
                // Prices and the flag computed above are passed along, so the lookup path does not
                // fetch them again.
                getSubscriptionPlansForCurrentProvider(
                    subscriptionPlanCode,
                    specialPrices,
                    onlyDelivery
                )
            }
        }
    }

    override suspend fun extraInitializationSteps() {
        // Loaded after the initial Loading state is set, so an Error set here is not overwritten.
        getPlan()
        // Only a plan passed in is tracked here. A plan found by code produces no view event.
        subscriptionPlan?.let {
            eventTracker.trackEvent(SubscriptionDetailsEvents.NavigationViewSubscriptionDetail(it))
        }
    }

    fun handleFaqClicked() {
        viewModelScope.launch {
            (viewState as? ViewState.Content)?.let {
                // FAQs are fetched on every click for the plan currently in Content.
                val faqs = getSubscriptionPlanFaqsForCurrentLocale(it.plan)

                eventTracker.trackEvent(SubscriptionDetailsEvents.ActionClickSubscriptionFaq(it.plan))
                sendViewEvent(ViewEvent.NavigateToPlanFaqs(faqs))
            }
        }
    }

    fun handleHireClicked() {
        viewModelScope.launch {
            // Only CLOSED blocks checkout. ONLY_DELIVERY and every other status fall through to
            // checkout immediately.
            when (getLaundryServiceEmergencyStatus()) {
                ServiceEmergencyStatus.CLOSED -> sendViewEvent(ViewEvent.ShowClosedServiceEmergencyStatus)
                else -> sendCheckoutNavigationEvent()
            }
        }
    }

    /**
     * Skips the emergency status check and goes straight to checkout.
     */
    fun handleOnlyDeliveryAccepted() {
        viewModelScope.launch {
            sendCheckoutNavigationEvent()
        }
    }

    /**
     * Analytics are tracked before navigation, and both are skipped unless the state is Content.
     */
    private suspend fun sendCheckoutNavigationEvent() {
        (viewState as? ViewState.Content)?.let {
            val plan = it.plan
            eventTracker.trackEvent(SubscriptionDetailsEvents.ActionSelectSubscriptionPlan(plan))
            sendViewEvent(ViewEvent.NavigateToCheckout(plan))
        }
    }

    private suspend fun checkOnlyDelivery() =
        getLaundryServiceEmergencyStatus() == ServiceEmergencyStatus.ONLY_DELIVERY

    /**
     * The status comes from the session's country code and only its laundry field is used.
     */
    private suspend fun getLaundryServiceEmergencyStatus(): ServiceEmergencyStatus {
        val countryCode = userSession.countryCode
        val emergencyStatusForCountry =
            checkServiceEmergencyForCountry.getEmergencyStatusForCountry(
                countryCode
            )
        return emergencyStatusForCountry.laundry
    }

    private fun getSubscriptionPlansForCurrentProvider(
        planCode: String?,
        specialPrices: List<SubscriptionProductSpecialPrice>,
        onlyDelivery: Boolean
    ) {
        viewModelScope.launch {
            // Loading is set again in case getPlan is called after a Content or Error state was
            // already shown.
            updateViewState { ViewState.Loading }
            // The terms URL is fetched a second time here because getPlan does not pass its copy
            // along.
            val subscriptionTermsUrl = getSubscriptionTermsUrl().getOrElse { "" }

            getSubscriptionsPlansForCurrentProvider()
                .fold(
                    {
                        updateViewState {
                            ViewState.Error
                        }

                        // Only a failed plan request is reported to the error tracker. A missing
                        // plan code sets Error silently.
                        errorTracker.trackError(NonStandardErrorEvent("SUBSCRIPTION_DETAILS_ERROR"))
                    },
                    {
                        // Matching uses plain equality, so a null planCode matches only plans
                        // whose code is null. With codes [A, B, A] and planCode A, the first A is
                        // shown.
                        if (it.filter { plan -> plan.code == planCode }.isNotEmpty()) {
                            updateViewState {
                                ViewState.Content(
                                    it.filter { plan ->
                                        plan.code == planCode
                                    }[0],
                                    specialPrices,
                                    onlyDelivery,
                                    subscriptionTermsUrl
                                )
                            }
                        } else {
                            updateViewState {
                                ViewState.Error
                            }
                        }
                    }
                )

        }
    }
}
