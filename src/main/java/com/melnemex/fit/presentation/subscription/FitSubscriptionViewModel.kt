/*
 * Runs the subscription screen for the selected provider: `load` builds the loaded state, and the
 * click and result handlers run the payment flow. `load` takes any pending coupon, fetches the
 * provider's available subscription, and retries it without the coupon if the coupon is rejected.
 * It then reads the user's current subscription, the renewal-error flag and the tax flags, and
 * pushes one loaded state update. Purchase clicks take one of three paths: a CVV prompt, a Stripe
 * PSD2 payment intent, or a direct create or renew call. Stripe results come back through
 * `onPaymentIntentSuccess` and `onPaymentIntentError`. These flows share mutable fields (coupon
 * code, subscription id, renewal flag, provider id, intent flag) that only `load` fills, so `load`
 * must have run before any purchase. Every outcome ends by calling `load` again.
 */
package com.melnemex.fit.presentation.subscription

import android.util.Log
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.getOrElse
import arrow.core.getOrHandle
import com.melnemex.core.analytics.appsflyer.AppsFlyerFitEvent
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.error.NonStandardErrorEvent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.domain.ProviderUserSession
import com.melnemex.core.domain.model.fit.FitSubscriptionStatus
import com.melnemex.core.domain.model.misc.subscription.Subscription
import com.melnemex.core.domain.repository.PaymentRepository
import com.melnemex.core.domain.session.UserSession
import com.melnemex.core.payments.CouponPreferences
import com.melnemex.core.payments.GetPaymentPaymentFavoriteAsSmartOrCash
import com.melnemex.core.payments.PaymentPreferences
import com.melnemex.core.payments.PaymentPreferences.PaymentType.CASH
import com.melnemex.core.payments.PaymentPreferences.PaymentType.NONE
import com.melnemex.fit.analytics.FitHubDetailEvent
import com.melnemex.fit.analytics.FitPendingCancelBannerDetailEvent
import com.melnemex.fit.analytics.FitSubscriptionEvent
import com.melnemex.fit.domain.repository.SubscriptionRepository
import com.melnemex.fit.domain.usecase.GetHasRenewalErrorsUseCase
import com.melnemex.fit.domain.usecase.GetHasTaxesUseCase
import com.melnemex.fit.extension.getRenewalLocalDate
import com.melnemex.fit.presentation.subscription.FitSubscriptionViewState.OpeningViewState
import com.melnemex.fit.presentation.subscription.FitSubscriptionViewState.UserSubscriptionViewState
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.melnemex.library.coupon.domain.CouponException
import com.melnemex.library.coupon.domain.CouponRestriction
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.StripeIntent
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Besides the constructor dependencies, it also pulls one dependency from Koin, which is why it
 * implements `KoinComponent`.
 */
@Suppress("LargeClass", "TooGenericExceptionCaught", "TooManyFunctions")
class FitSubscriptionViewModel(
    private val renewalErrorsUseCase: GetHasRenewalErrorsUseCase,
    private val providerUserSession: ProviderUserSession,
    private val subscriptionRepository: SubscriptionRepository,
    private val couponPreferences: CouponPreferences,
    private val paymentPreferences: PaymentPreferences,
    private val analyticsTrackerComponent: AnalyticsTrackerComponent,
    private val paymentRepository: PaymentRepository,
    private val stripe: Stripe,
    private val errorTrackerComponent: ErrorTrackerComponent,
    private val appsFlyerEvent: AppsFlyerFitEvent,
    private val userSession: UserSession,
    private val getHasTaxesUseCase: GetHasTaxesUseCase
) : JeffViewModel<FitSubscriptionViewState, FitSubscriptionViewModel.ViewEvent>(), KoinComponent {

    /**
     * Resolved through Koin's lazy `inject` delegate on first access. Its result is the payment
     * method code sent as `paymentMethodCode` in every request, and `isPaymentByPSD2` compares it
     * with "STRIPE-PSD2".
     */
    private val getPaymentPaymentFavoriteAsSmartOrCash: GetPaymentPaymentFavoriteAsSmartOrCash by inject()

    /**
     * Coupon code sent with availability, create and renew requests. `load` sets it from
     * `couponPreferences`. It is cleared when the server rejects the coupon, and after a
     * successful create or renew so a later reload does not send it again.
     */
    private var selectedCouponCode: String? = null
    /**
     * Stored only when `load` sees a renewal error. `onCVVResult` and `onPaymentIntentSuccess`
     * read it to renew that subscription.
     */
    private var subscriptionId: String? = null

    /**
     * Decides whether a confirmed CVV or Stripe payment leads to renewing the existing
     * subscription or creating a new one.
     */
    private var renewalError: Boolean = false
    /**
     * Copied from the selected provider near the end of `load`. While it is null,
     * `createSubscription` and `renewSubscription` return at once without any state change.
     */
    private var providerId: String? = null
    /**
     * False when the available subscription is scheduled on creation. The click handlers then skip
     * the Stripe intent and call the backend directly.
     */
    private var shouldCreatePaymentIntent = true

    override suspend fun getInitialViewState(): FitSubscriptionViewState = FitSubscriptionViewState.Loading

    /**
     * Rebuilds the whole loaded state from the repositories. On a missing provider or unavailable
     * subscription it sends `OnShowSubscriptionError` and returns without updating the state, so
     * the previous state (`Loading` on first entry) stays visible.
     */
    private suspend fun load() {
        // The coupon flag is used once: both branches reset it to false, so later reloads keep
        // whatever `selectedCouponCode` already holds.
        if (couponPreferences.isCouponSelected) {
            couponPreferences.couponSelected?.let {
                // Non-null only when the coupon carries the payment-method restriction and the
                // user has no favourite payment method (`NONE`). The restriction's value then
                // decides the error text, and the coupon is dropped.
                val isNotAllowedFavoritePaymentMethod =
                    it.getRestrictionByCode(PAYMENT_METHOD_RESTRICTION_CODE)?.takeIf {
                        paymentPreferences.paymentFavorite == PaymentPreferences.PaymentType.NONE
                    }
                if (isNotAllowedFavoritePaymentMethod != null) {
                    sendViewEvent(
                        ViewEvent.OnShowCouponPaymentMethodError(
                            isNotAllowedFavoritePaymentMethod.value == ONLINE_RESTRICTION_VALUE
                        )
                    )
                    selectedCouponCode = null
                    couponPreferences.isCouponSelected = false
                } else {
                    // A coupon whose inner coupon is null leaves the code null, so no request
                    // carries a coupon and no coupon event is tracked.
                    selectedCouponCode = it.coupon?.code
                    selectedCouponCode?.let { couponCode ->
                        analyticsTrackerComponent.trackEvent(FitSubscriptionEvent.OnCouponAdded(couponCode))
                    }
                    couponPreferences.isCouponSelected = false
                }
            }
        }

        // `orNull` turns a failed provider lookup into null, which sends the code into the `run`
        // block below.
        val provider = providerUserSession.getSelectedProvider().orNull()
        val paymentMethod = getPaymentPaymentFavoriteAsSmartOrCash.invoke()

        // The elvis operator catches both a missing provider and a null from `getOrHandle`, so
        // every failure to get a subscription ends in the same error event and early return.
        var availableSubscription = provider?.id?.let {
            subscriptionRepository.getAvailableSubscription(
                providerId = it,
                paymentMethodCode = paymentMethod,
                couponCode = selectedCouponCode
            ).getOrHandle { throwable ->
                val couponException = throwable as? CouponException

                // Only a `CouponException` raised while a coupon is applied triggers the retry.
                // The code is cleared first so the retry sends a null coupon. If the retry also
                // fails, `getOrElse` yields null and the screen shows the subscription error.
                if (selectedCouponCode != null && couponException != null) {
                    sendViewEvent(ViewEvent.OnShowCouponError(couponException.couponRestriction))
                    selectedCouponCode = null

                    // Retry without the rejected coupon
                    subscriptionRepository.getAvailableSubscription(
                        providerId = it,
                        paymentMethodCode = paymentMethod,
                        couponCode = selectedCouponCode
                    ).getOrElse { null }
                } else {
                    null
                }
            }
        } ?: run {
            sendViewEvent(ViewEvent.OnShowSubscriptionError)
            return
        }

        // Set before the later steps, so even an early return further down leaves this flag
        // matching the latest available subscription.
        shouldCreatePaymentIntent = !availableSubscription.scheduleSubscriptionOnCreation

        // A failed lookup is tracked and treated as no subscription, which leads to the
        // without-subscription branch below.
        val subscription = subscriptionRepository.getCurrentSubscription(true)
            .getOrHandle { error ->
                errorTrackerComponent.trackError(error)
                null
            }

        Log.i("userFitSubscription", subscription?.status.toString())

        // A pre-opening subscription carries its discount percentage into the state. `onResume`
        // and the card branch below read that percentage to build analytics flags.
        val openingViewState =
            availableSubscription?.let { availableSubscription ->
                if (availableSubscription.isPreOpening) {
                    OpeningViewState.PreOpening(
                        preOpeningDiscount = availableSubscription.preOpeningDiscountPercentage
                    )
                } else {
                    OpeningViewState.Open
                }
            } ?: OpeningViewState.Open

        // A renewal error takes precedence over the subscription's status. The subscription id is
        // remembered so a later CVV or Stripe result can renew it.
        val showRenewalError = renewalErrorsUseCase()
        renewalError = showRenewalError
        val userSubscriptionViewState = if (showRenewalError) {
            analyticsTrackerComponent.trackEvent(FitSubscriptionEvent.ShowRenewalError())
            renewalError = true
            subscriptionId = subscription?.id
            UserSubscriptionViewState.WithSubscriptionError(subscriptionId, paymentMethod)
        } else if (subscription != null) {
            // Only `ACTIVE_PENDING_CANCEL` gets its own state and banner event. Every other status
            // shows the plain subscription with its renewal date.
            when (subscription.status) {
                FitSubscriptionStatus.ACTIVE_PENDING_CANCEL -> {
                    analyticsTrackerComponent.trackEvent(
                        FitPendingCancelBannerDetailEvent.NavigationView(
                            FitPendingCancelBannerDetailEvent.From.SUBSCRIPTION
                        )
                    )
                    UserSubscriptionViewState.WithSubscriptionPendingCancel(subscription.getRenewalLocalDate())
                }

                else -> UserSubscriptionViewState.WithSubscription(subscription.getRenewalLocalDate())
            }
        } else {
            // Masked card number, only for card payment methods
            val cardType =
                paymentPreferences.paymentFavorite.takeIf { it != NONE && it != CASH }?.let {
                    "XXXX XXXX XXXX " + paymentPreferences.idpaymentFavorite
                }
            // The event fires only when a card favourite exists. For example, a pre-opening
            // discount of 20 sends `true`, and an open hub sends discount 0, so `false`.
            cardType?.let {
                val discount =
                    ((openingViewState as? OpeningViewState.PreOpening)?.preOpeningDiscount) ?: 0
                sendViewSubscriptionScreenWithPaymentAddedEvent(discount)
            }
            UserSubscriptionViewState.WithoutSubscription(cardType)
        }

        // Written only once `load` gets this far, so an early return keeps the previous provider
        // id for the purchase flows.
        providerId = provider?.id
        val showTaxes: Boolean = getHasTaxesUseCase.showTaxes()
        val exemptFromTaxes: Boolean = getHasTaxesUseCase.isExemptFromTaxes()

        // `provider ?: return` cannot normally return here, because a null provider already left
        // through the `run` block above.
        updateViewState(
            LoadedViewStateUpdate(
                selectedProvider = provider ?: return,
                userFitSubscription = subscription,
                providerSubscriptionType = availableSubscription,
                openingViewState = openingViewState,
                userSubscriptionViewState = userSubscriptionViewState,
                showTaxes = showTaxes,
                isExemptFromTaxes = exemptFromTaxes
            )
        )
    }

    /**
     * `paymentToken` is null on the direct path. Otherwise it carries the CVV result or the
     * confirmed Stripe intent id.
     */
    private fun createSubscription(paymentToken: String? = null) {
        viewModelScope.launch {
            // The customer id is used only for the AppsFlyer success event. `getOrElse` supplies
            // the default when the session has no customer.
            val customerId = userSession.customer.map(CreateSubscriptionCustomerId).getOrElse(CreateSubscriptionDefaultCustomerId)
            val paymentMethod = getPaymentPaymentFavoriteAsSmartOrCash.invoke()
            // Returns before showing the loading state when `load` never stored a provider.
            val providerId = this@FitSubscriptionViewModel.providerId ?: return@launch

            updateViewState(CreateSubscriptionLoadingState)

            when (
                val result = subscriptionRepository.createSubscription(
                    providerId = providerId,
                    paymentMethodCode = paymentMethod,
                    paymentToken = paymentToken,
                    couponCode = selectedCouponCode
                )
            ) {
                is Either.Right -> {
                    val createdSubscription = result.b
                    // Prices are read from the current state before `load()` below replaces it.
                    // Missing values are reported as 0.0.
                    val currentState = viewState as? FitSubscriptionViewState.Loaded
                    sendSubscriptionCreatedEvent(
                        createdSubscription = createdSubscription,
                        externalCustomerId = customerId,
                        providerId = providerId,
                        price = currentState?.price ?: 0.0,
                        priceWithDiscount = currentState?.previousPrice ?: 0.0,
                        isPreOpening = currentState?.openingViewState is OpeningViewState.PreOpening
                    )
                    // Cleared before reloading so the fresh availability request goes out without
                    // the used coupon.
                    selectedCouponCode = null
                    load()
                    sendViewEvent(ViewEvent.OnSubscription)
                }

                is Either.Left -> {
                    val throwable = result.a
                    // Reloads first so the screen leaves the loading state. The intent identified
                    // by the token is then cancelled, so a confirmed payment is not left attached
                    // to a failed subscription.
                    load()
                    if (paymentToken != null) {
                        paymentRepository.cancelPaymentIntent(
                            countryCode = userSession.countryCode,
                            paymentMethodCode = paymentMethod,
                            paymentIntentId = paymentToken
                        )
                    }
                    // The throwable's message fills both text fields of the event, with "Unknown"
                    // when the message is null.
                    analyticsTrackerComponent.trackEvent(
                        FitSubscriptionEvent.ErrorPayment(
                            throwable.message ?: "Unknown",
                            throwable.message ?: "Unknown",
                            paymentMethod
                        )
                    )
                    sendViewEvent(ViewEvent.OnShowSubscriptionError)
                }
            }
        }
    }

    /**
     * Same flow as `createSubscription`, but it sends the subscription id and tracks no AppsFlyer
     * success event.
     */
    private fun renewSubscription(subscriptionId: String?, paymentToken: String? = null) {
        viewModelScope.launch {
            val paymentMethod = getPaymentPaymentFavoriteAsSmartOrCash.invoke()
            val providerId = this@FitSubscriptionViewModel.providerId ?: return@launch

            val renewSubscriptionId = subscriptionId ?: run {
                // Without a stored id nothing can be renewed; reload and cancel any confirmed intent.
                load()
                if (paymentToken != null) {
                    paymentRepository.cancelPaymentIntent(
                        countryCode = userSession.countryCode,
                        paymentMethodCode = paymentMethod,
                        paymentIntentId = paymentToken
                    )
                }
                sendViewEvent(ViewEvent.OnShowSubscriptionError)
                return@launch
            }

            // The loading state is shown only after the id check, so the null-id path goes
            // straight from reload to error.
            updateViewState(RenewSubscriptionLoadingState)
            when (
                val result = subscriptionRepository.renewSubscription(
                    subscriptionId = renewSubscriptionId,
                    providerId = providerId,
                    paymentMethodCode = paymentMethod,
                    paymentToken = paymentToken,
                    couponCode = selectedCouponCode
                )
            ) {
                is Either.Right -> {
                    // Clearing the coupon before the reload keeps it out of the next availability
                    // request.
                    selectedCouponCode = null
                    load()
                    sendViewEvent(ViewEvent.OnSubscription)
                }

                is Either.Left -> {
                    val throwable = result.a
                    load()
                    if (paymentToken != null) {
                        paymentRepository.cancelPaymentIntent(
                            countryCode = userSession.countryCode,
                            paymentMethodCode = paymentMethod,
                            paymentIntentId = paymentToken
                        )
                    }
                    analyticsTrackerComponent.trackEvent(
                        FitSubscriptionEvent.ErrorPayment(
                            throwable.message ?: "Unknown",
                            throwable.message ?: "Unknown",
                            paymentMethod
                        )
                    )
                    sendViewEvent(ViewEvent.OnShowSubscriptionError)
                }
            }
        }
    }

    /**
     * `load` finishes before the analytics below read `viewState`, so the events describe the
     * freshly loaded state.
     */
    fun onResume() {
        viewModelScope.launch {
            load()
            val discount =
                ((viewState as? FitSubscriptionViewState.Loaded)?.openingViewState as? OpeningViewState.PreOpening)?.preOpeningDiscount
                    ?: 0

            appsFlyerEvent.viewSubscriptionScreen(
                discount > 0
            )
            // Only the plain `WithSubscription` state counts as the "my subscription" screen.
            // Pending-cancel, renewal-error and no-subscription states all track the general
            // subscription screen.
            if ((viewState as? FitSubscriptionViewState.Loaded)?.userSubscriptionViewState is UserSubscriptionViewState.WithSubscription) {
                analyticsTrackerComponent.trackEvent(FitSubscriptionEvent.ViewMySubscriptionScreen())
            } else {
                analyticsTrackerComponent.trackEvent(
                    event = FitSubscriptionEvent.ViewSubscriptionScreen(
                        isPreOppening = (viewState as? FitSubscriptionViewState.Loaded)?.openingViewState is OpeningViewState.PreOpening
                    )
                )
            }
        }
    }

    /**
     * A newly added payment method changes the favourite used in requests, so the screen reloads.
     */
    fun onPaymentMethodAdded() {
        viewModelScope.launch {
            load()
        }
    }

    /**
     * The selector's result comes back through `onPaymentMethodAdded`.
     */
    fun onSelectPaymentMethodClick() {
        viewModelScope.launch {
            analyticsTrackerComponent.trackEvent(FitSubscriptionEvent.ClickOnAddPaymentMethod())
            sendViewEvent(ViewEvent.OnShowPaymentMethodSelector)
        }
    }

    /**
     * A chosen coupon is picked up on the next `load` through `couponPreferences`.
     */
    fun onSelectCouponClick() {
        viewModelScope.launch {
            analyticsTrackerComponent.trackEvent(FitSubscriptionEvent.ClickOnAddCoupon())
            sendViewEvent(ViewEvent.OnShowCouponSelector)
        }
    }

    /**
     * Checks are made in order: CVV needed first, then PSD2 with a non-zero price and intents
     * allowed, otherwise a direct create. For example, a price of 0.0 creates directly even on
     * PSD2. A null price (state not loaded) passes the check and then `return@launch` ends without
     * doing anything.
     */
    fun onCreateSubscriptionClick() {
        analyticsTrackerComponent.trackEvent(FitSubscriptionEvent.ClickOnCompleteSubscription())
        viewModelScope.launch {
            if (paymentPreferences.paymentFavoriteCVVNeeded) {
                sendViewEvent(ViewEvent.OnShowPaymentCCVNeeded)
            } else {
                val paymentWould = (viewState as? FitSubscriptionViewState.Loaded)?.price
                if (isPaymentByPSD2() && paymentWould != 0.0 && shouldCreatePaymentIntent) {
                    paymentIntent(paymentWould ?: return@launch)
                } else {
                    this@FitSubscriptionViewModel.createSubscription()
                }
            }
        }
    }

    /**
     * Same decision order as `onCreateSubscriptionClick`, but the direct path renews the
     * subscription id passed in.
     */
    fun handleRenewButtonClicked(subscriptionId: String) {
        analyticsTrackerComponent.trackEvent(FitSubscriptionEvent.ClickOnRenewal())
        viewModelScope.launch {
            if (paymentPreferences.paymentFavoriteCVVNeeded) {
                sendViewEvent(ViewEvent.OnShowPaymentCCVNeeded)
            } else {
                val paymentWould = (viewState as? FitSubscriptionViewState.Loaded)?.price
                if (isPaymentByPSD2() && paymentWould != 0.0 && shouldCreatePaymentIntent) {
                    paymentIntent(paymentWould ?: return@launch)
                } else {
                    renewSubscription(subscriptionId)
                }
            }
        }
    }

    fun handleChangePaymentMethodClicked() {
        viewModelScope.launch {
            analyticsTrackerComponent.trackEvent(FitSubscriptionEvent.ClickOnModifyPaymentMethod())
            sendViewEvent(ViewEvent.OnShowPaymentMethodSelector)
        }
    }

    /**
     * The click is tracked even when the state holds no phone; the view event is sent only when
     * one exists.
     */
    fun handleCallButtonClicked() {
        viewModelScope.launch {
            analyticsTrackerComponent.trackEvent(FitHubDetailEvent.OnClickOnPhoneButton)
            (viewState as? FitSubscriptionViewState.Loaded)?.providerPhone?.let { phone ->
                sendViewEvent(ViewEvent.OnShowHubCall(phone))
            }
        }
    }

    /**
     * As with the call button, nothing is shown unless the loaded state has an address.
     */
    fun handleMarkerButtonClicked() {
        viewModelScope.launch {
            analyticsTrackerComponent.trackEvent(FitHubDetailEvent.OnClickOnMapButton)
            (viewState as? FitSubscriptionViewState.Loaded)?.providerAddress?.let { address ->
                sendViewEvent(ViewEvent.OnShowHubMap(address))
            }
        }
    }

    /**
     * Runs on the caller's thread and starts coroutines only inside the called methods. On the
     * PSD2 path the CVV token is not passed on; a Stripe intent is started instead.
     */
    fun onCVVResult(paymentToken: String) {
        val paymentWould = (viewState as? FitSubscriptionViewState.Loaded)?.price
        if (isPaymentByPSD2() && paymentWould != 0.0 && shouldCreatePaymentIntent) {
            paymentWould?.let { paymentIntent(it) }
        } else if (renewalError) {
            renewSubscription(subscriptionId, paymentToken)
        } else {
            this@FitSubscriptionViewModel.createSubscription(paymentToken)
        }
    }

    /**
     * Sends `true` only for a positive pre-opening discount.
     */
    private fun sendViewSubscriptionScreenWithPaymentAddedEvent(preOpeningDiscount: Int) =
        appsFlyerEvent.viewSubscriptionScreenWithPaymentAdded(
            preOpeningDiscount > 0
        )

    /**
     * Prices are converted from `Double` to `Float` for the AppsFlyer call, and the pre-opening
     * flag is sent as `showPromo`.
     */
    private fun sendSubscriptionCreatedEvent(
        createdSubscription: Subscription,
        externalCustomerId: String,
        providerId: String,
        price: Double,
        priceWithDiscount: Double,
        isPreOpening: Boolean
    ) = appsFlyerEvent.subscriptionSuccessfullyPaid(
        customerId = externalCustomerId,
        countryCode = createdSubscription.countryCode,
        eventDate = createdSubscription.startDate,
        totalPrice = price.toFloat(),
        totalPriceDiscount = priceWithDiscount.toFloat(),
        providerCode = providerId,
        showPromo = isPreOpening
    )

    /**
     * Asks the backend for an intent client secret for the given amount. On success the view
     * receives the Stripe instance and confirm parameters to run the confirmation, and the outcome
     * returns through `onPaymentIntentSuccess` or `onPaymentIntentError`.
     */
    private fun paymentIntent(paymentWould: Double) {
        viewModelScope.launch {
            updateViewState(PaymentIntentLoadingState)

            val countryCode = userSession.countryCode
            val customerId = userSession.customer
                .map(PaymentIntentCustomerId)
                .getOrElse(PaymentIntentEmptyCustomerId)
            val intentClientSecret =
                paymentRepository.paymentIntent(countryCode, customerId, paymentWould)

            when (intentClientSecret) {
                is Either.Right -> {
                    sendViewEvent(
                        ViewEvent.OnShowPS2DConfirmation(
                            stripe = stripe,
                            confirmPaymentIntentParams = ConfirmPaymentIntentParams.create(intentClientSecret.b)
                        )
                    )
                }

                is Either.Left -> {
                    val throwable = intentClientSecret.a
                    // Reloads to leave the loading state. The error message falls back to "Server
                    // Error" when the throwable has no localized message.
                    load()
                    sendViewEvent(
                        ViewEvent.OnShowError(throwable.localizedMessage ?: "Server Error")
                    )
                    errorTrackerComponent.trackError(throwable)
                }
            }
        }
    }

    /**
     * Only `Succeeded` and `RequiresCapture` count as paid, and the intent id then becomes the
     * payment token. Any other status is tracked with its status code and shows the failure
     * message, which may be empty.
     */
    fun onPaymentIntentSuccess(result: PaymentIntentResult) {
        if (result.intent.status != StripeIntent.Status.Succeeded &&
            result.intent.status != StripeIntent.Status.RequiresCapture
        ) {
            val failedMessage = result.failureMessage ?: ""
            errorTrackerComponent.trackError(
                NonStandardErrorEvent(
                    tag = "SUBSCRIPTION_FRAGMENT_INTENT",
                    parameters = mapOf(
                        "status" to (result.intent.status?.code ?: "Unknown status"),
                        "failureMessage" to failedMessage
                    )
                )
            )
            viewModelScope.launch {
                load()
                sendViewEvent(
                    ViewEvent.OnShowError(
                        failedMessage
                    )
                )
            }
        } else {
            // The same renewal flag that `load` set decides between create and renew.
            if (!renewalError) {
                createSubscription(result.intent.id)
            } else {
                renewSubscription(subscriptionId, result.intent.id)
            }
        }
    }

    /**
     * Reloads so the screen leaves the intent loading state, then tracks the error and shows its
     * message, or an empty string when there is none.
     */
    fun onPaymentIntentError(e: Exception) {
        viewModelScope.launch {
            load()
            errorTrackerComponent.trackError(e)
            sendViewEvent(ViewEvent.OnShowError(e.localizedMessage ?: ""))
        }
    }

    /**
     * PSD2 is detected by comparing the favourite payment method code with "STRIPE-PSD2".
     */
    private fun isPaymentByPSD2(): Boolean {
        val result = getPaymentPaymentFavoriteAsSmartOrCash.invoke()
        return result == "STRIPE-PSD2"
    }

    /**
     * One-shot events sent to the view through `sendViewEvent`, separate from the persistent view
     * state.
     */
    sealed class ViewEvent {
        object OnSubscription : ViewEvent()
        object OnShowPaymentMethodSelector : ViewEvent()
        object OnShowCouponSelector : ViewEvent()
        /**
         * `true` when the coupon's payment-method restriction has the value "ONLINE".
         */
        data class OnShowCouponPaymentMethodError(val isOnlineRestriction: Boolean) :
            ViewEvent()

        data class OnShowCouponError(val couponRestriction: CouponRestriction) :
            ViewEvent()

        object OnShowSubscriptionError : ViewEvent()
        object OnShowPaymentCCVNeeded : ViewEvent()
        /**
         * Carries the Stripe instance and the confirm parameters built from the client secret, so
         * the view can run the confirmation itself.
         */
        data class OnShowPS2DConfirmation(
            val stripe: Stripe,
            val confirmPaymentIntentParams: ConfirmPaymentIntentParams
        ) : ViewEvent()

        data class OnShowError(val localizedMessage: String) : ViewEvent()
        data class OnShowHubCall(val phone: String) : ViewEvent()
        data class OnShowHubMap(val address: String) : ViewEvent()
    }

    /**
     * Code and value matched against coupon restrictions in `load`.
     */
    companion object {
        private const val PAYMENT_METHOD_RESTRICTION_CODE = "restriction.coupon.payment.method.type"
        private const val ONLINE_RESTRICTION_VALUE = "ONLINE"
    }
}
