/*
 * Runs a workspace subscription checkout screen. ViewState holds the plan, the loading flag and
 * the checkbox answers, and ViewEvent carries one-off messages to the view. Each handler logs an
 * analytics event and then updates state, sends an event, or does both. Confirming calls the
 * subscribe use case. A server error is matched by class name to a CreateSubscriptionException
 * object. The view hands that object back to handleErrorDialogPrimaryButtonClicked, which decides
 * how the flow ends.
 */
package com.melnemex.works.presentation.checkout

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.melnemex.core.data.errors.NetworkException
import com.melnemex.core.payments.domain.use_case.GetFavoritePaymentTypeUseCase
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.melnemex.works.analytics.WorksCheckoutEvent
import com.melnemex.works.domain.CreateSubscriptionException
import com.melnemex.works.domain.model.SubscriptionPlan
import com.melnemex.works.domain.usecase.GetWorkspaceCountryTosLinkUseCase
import com.melnemex.works.domain.usecase.SubscribeToWorkspaceUseCase
import com.melnemex.works.presentation.summary.FeeToSummaryItemMapper
import com.melnemex.works.presentation.summary.SubscriptionPlanToSummaryItemMapper
import com.melnemex.works.presentation.summary.SummaryItem
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import kotlinx.coroutines.launch

class WorksCheckoutViewModel(
    private val getWorkspaceCountryTosLinkUseCase: GetWorkspaceCountryTosLinkUseCase,
    private val subscribeToWorkspaceUseCase: SubscribeToWorkspaceUseCase,
    private val getFavoritePaymentTypeUseCase: GetFavoritePaymentTypeUseCase,
    private val analyticsTrackerComponent: AnalyticsTrackerComponent,
    internal val workspaceId: String,
    private val subscriptionPlan: SubscriptionPlan,
) : JeffViewModel<WorksCheckoutViewModel.ViewState, WorksCheckoutViewModel.ViewEvent>() {

    /**
     * The minor check starts as signed, so the confirm button depends only on the ToS and
     * recurring checkboxes until the minor dialog changes the two minor flags.
     */
    override suspend fun getInitialViewState() = ViewState(
        isLoading = false,
        subscriptionPlan = subscriptionPlan,
        isTosSigned = false,
        isRecurringSigned = false,
        isMinorSigned = true,
        isMinorAvailable = false
    )

    override suspend fun extraInitializationSteps() {
        super.extraInitializationSteps()

        // The favorite payment type is logged as its toString text, alongside the plan code.
        analyticsTrackerComponent.trackEvent(
            WorksCheckoutEvent.NavigationView(
                subscriptionPlan.code,
                getFavoritePaymentTypeUseCase().toString()
            )
        )
    }

    fun handleConfirmButtonClicked() {
        viewModelScope.launch {
            // Loading is switched on before the suspending request, and every branch below
            // switches it off again.
            updateViewState { copy(isLoading = true) }

            val result = subscribeToWorkspaceUseCase(
                workspaceId = workspaceId,
                subscriptionPlanId = subscriptionPlan.id,
            )

            // Right means the subscription was created. Left holds the failure in its `a` field.
            when (result) {
                is Either.Right<*> -> {
                    analyticsTrackerComponent.trackEvent(WorksCheckoutEvent.OnSubscriptionSuccess)
                    // This coroutine clears loading first and then sends ShowCongrats, in that
                    // order.
                    viewModelScope.launch {
                        updateViewState { copy(isLoading = false) }
                        sendViewEvent(ViewEvent.ShowCongrats)
                    }
                }
                is Either.Left<*> -> {
                    // Only ServerError failures produce a ShowError event. Any other Left just
                    // clears loading, so the user sees no message.
                    if (result.a is NetworkException.ServerError) {
                        val error = result.a as NetworkException.ServerError
                        analyticsTrackerComponent.trackEvent(WorksCheckoutEvent.OnSubscriptionError(error))
                        // Because this runs in its own coroutine, the loading reset below can
                        // happen before ShowError is sent.
                        viewModelScope.launch {
                            // Resolve the server exception name to the matching CreateSubscriptionException object
                            error.exception
                                .split(".")
                                .lastOrNull()
                                .let { baseName ->
                                    val sealedClass = CreateSubscriptionException::class

                                    // For example, an exception text
                                    // "x.y.InvalidCustomerPaymentMethodException" gives the base
                                    // name "InvalidCustomerPaymentMethodException". That name is
                                    // compared with each sealed subclass's simple name, ignoring
                                    // case.
                                    if (sealedClass.isSealed && baseName != null) {
                                        val sealedClassNestedClass = sealedClass
                                            .sealedSubclasses
                                            .firstOrNull { it.simpleName.equals(baseName, true) }
                                        // objectInstance is null when the matched subclass is not
                                        // an object. In that case, and when no name matches,
                                        // ShowError is still sent, but with null.
                                        sealedClassNestedClass?.objectInstance
                                    } else null
                                }.also { exception ->
                                    sendViewEvent(ViewEvent.ShowError(exception))
                                }
                        }
                    }
                    // This runs for every Left, whether or not it was a ServerError.
                    updateViewState { copy(isLoading = false) }
                }
            }
        }
    }

    fun handleOnCongratsHiddenClicked() {
        viewModelScope.launch {
            sendViewEvent(ViewEvent.FinishFlow(workspaceId))
        }
    }

    /**
     * The checkbox value is stored exactly as given, so unchecking clears the flag again.
     */
    fun handleTosCheckToggled(isChecked: Boolean) {
        analyticsTrackerComponent.trackEvent(WorksCheckoutEvent.OnCheckToS)
        updateViewState { copy(isTosSigned = isChecked) }
    }

    fun handleRecurringCheckToggled(isChecked: Boolean) {
        analyticsTrackerComponent.trackEvent(WorksCheckoutEvent.OnCheckRecurringPayment)
        updateViewState { copy(isRecurringSigned = isChecked) }
    }

    /**
     * The dialog's result comes back through handleOnMinorDialogCancel or
     * handleOnMinorDialogSelected.
     */
    fun handleOnMinorCheckClick() {
        analyticsTrackerComponent.trackEvent(WorksCheckoutEvent.NavigationViewMinorPolicyDialog)
        viewModelScope.launch {
            sendViewEvent(ViewEvent.ShowMinorDialog(workspaceId))
        }
    }

    fun handleOnMinorDialogCheck(isUpper: Boolean) {
        analyticsTrackerComponent.trackEvent(WorksCheckoutEvent.OnCheckMinorPolicyDialog(isUpper))
    }

    fun handleOnMinorDialogCancel() {
        analyticsTrackerComponent.trackEvent(WorksCheckoutEvent.OnCancelMinorPolicyDialog)
        // Cancelling sets both minor flags to true, so the minor condition in isButtonEnabled
        // passes.
        updateViewState { copy(isMinorSigned = true, isMinorAvailable = true) }
    }

    fun handleOnMinorDialogSelected(isMinorAvailable: Boolean) {
        analyticsTrackerComponent.trackEvent(WorksCheckoutEvent.OnClickMinorPolicyDialog(isMinorAvailable))
        // Choosing an option marks the minor check as unsigned. The button can then be enabled
        // only if isMinorAvailable is true.
        updateViewState { copy(isMinorSigned = false, isMinorAvailable = isMinorAvailable) }
    }

    /**
     * Only these two exception objects end the screen. Null and every other error leave the user
     * on checkout.
     */
    fun handleErrorDialogPrimaryButtonClicked(error: CreateSubscriptionException?) {
        viewModelScope.launch {
            when (error){
                CreateSubscriptionException.ExistingActiveSubscriptionForCustomerException -> {
                    sendViewEvent(ViewEvent.FinishFlow(workspaceId))
                }
                CreateSubscriptionException.InvalidCustomerPaymentMethodException -> {
                    sendViewEvent(ViewEvent.Finish)
                }
                else -> {}
            }
        }
    }

    fun handleOnShowTosClicked() {
        analyticsTrackerComponent.trackEvent(WorksCheckoutEvent.OnClickWorksTos)
        viewModelScope.launch {
            // If the link lookup fails or returns null, no event is sent and the tap has no
            // visible effect.
            getWorkspaceCountryTosLinkUseCase().orNull().also { url ->
                url?.let {
                    sendViewEvent(ViewEvent.ShowTermsAndConditions(it))
                }
            }
        }
    }

    data class ViewState(
        val isLoading: Boolean,
        val subscriptionPlan: SubscriptionPlan,
        val isTosSigned: Boolean,
        val isRecurringSigned: Boolean,
        val isMinorSigned: Boolean,
        val isMinorAvailable: Boolean
    ) : SubscriptionPlanToSummaryItemMapper, FeeToSummaryItemMapper {

        /**
         * Example: with ToS and recurring checked, isMinorSigned false and isMinorAvailable false,
         * the result is false. Changing isMinorAvailable to true makes it true.
         */
        fun isButtonEnabled() = when {
            !isTosSigned || !isRecurringSigned -> false

            isMinorSigned || (!isMinorSigned && isMinorAvailable) -> true

            else -> false
        }

        /**
         * The list is rebuilt on each read. The highlighted plan item comes first, followed by one
         * item per fee in the plan's fee order.
         */
        val summaryItems: List<SummaryItem>
            get() {
                val summaryItems: MutableList<SummaryItem> = mutableListOf()
                summaryItems.add(subscriptionPlan.toSummaryItem(isHighlighted = true))
                subscriptionPlan.fees.map {
                    summaryItems.add(it.toSummaryItem())
                }

                return summaryItems
            }
    }

    /**
     * FinishFlow and ShowMinorDialog carry the workspace id. ShowError may carry null when no
     * exception object matched.
     */
    sealed class ViewEvent {
        object ShowCongrats : ViewEvent()
        data class ShowError(val error: CreateSubscriptionException?) : ViewEvent()
        object Finish : ViewEvent()
        data class FinishFlow(val workspaceId: String) : ViewEvent()
        data class ShowMinorDialog(val workspaceId: String) : ViewEvent()
        data class ShowTermsAndConditions(val tosUrl: String) : ViewEvent()
    }
}
