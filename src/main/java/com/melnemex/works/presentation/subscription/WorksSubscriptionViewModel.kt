/*
 * Drives a screen for picking a subscription plan for one workspace and starting its payment.
 * Initialization records a view event, loads the workspace's plans and moves the state from
 * Loading to Loaded. Later actions toggle the selected plan, open the payment method selector and,
 * once a method is chosen, either request the purchase or report that the method is unavailable.
 * Every handler that reads the selection goes through assertViewStateIsContent, so actions taken
 * before the plans load have no effect.
 */
package com.melnemex.works.presentation.subscription

import androidx.lifecycle.viewModelScope
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.payments.PaymentPreferences
import com.melnemex.core.payments.domain.use_case.GetFavoritePaymentTypeUseCase
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.melnemex.works.analytics.WorksSubscriptionListEvent
import com.melnemex.works.domain.model.SubscriptionPlan
import com.melnemex.works.domain.usecase.GetWorkspaceSubscriptionPlansUseCase
import com.melnemex.works.presentation.summary.FeeToSummaryItemMapper
import com.melnemex.works.presentation.summary.SubscriptionPlanToSummaryItemMapper
import com.melnemex.works.presentation.summary.SummaryItem
import kotlinx.coroutines.launch

class WorksSubscriptionViewModel(
    private val getWorkspaceSubscriptionPlansUseCase: GetWorkspaceSubscriptionPlansUseCase,
    private val getFavoritePaymentTypeUseCase: GetFavoritePaymentTypeUseCase,
    private val analyticsTrackerComponent: AnalyticsTrackerComponent,
    private val workspaceId: String,
) : JeffViewModel<WorksSubscriptionViewModel.ViewState, WorksSubscriptionViewModel.ViewEvent>() {

    override suspend fun getInitialViewState(): ViewState {
        return ViewState.Loading
    }

    override suspend fun extraInitializationSteps() {
        analyticsTrackerComponent.trackEvent(WorksSubscriptionListEvent.NavigationViewSubscription)

        // On failure the stack trace is printed and no state update is made, so the screen stays
        // in Loading.
        getWorkspaceSubscriptionPlansUseCase(workspaceId).fold(
            ifLeft = {
                it.printStackTrace()
            },
            ifRight = { subscriptionPlans ->
                updateViewState {
                    ViewState.Loaded(
                        subscriptionPlans = subscriptionPlans,
                    )
                }
            },
        )

        super.extraInitializationSteps()
    }

    fun handleOnSubscriptionSelected(selectableSubscriptionPlan: SelectableSubscriptionPlan) {
        analyticsTrackerComponent.trackEvent(
            WorksSubscriptionListEvent.ActionClickSubscriptionPlan(
                subscriptionPlanId = selectableSubscriptionPlan.subscriptionPlan.id,
            )
        )

        // The state is read inside the launched coroutine, so the toggle uses whatever selection
        // is current when the coroutine runs.
        viewModelScope.launch {
            assertViewStateIsContent { viewState ->
                val selectedSubscriptionPlan = selectableSubscriptionPlan.subscriptionPlan
                updateViewState {
                    viewState.copy(
                        // Selecting the already selected plan clears the selection
                        selectedSubscriptionPlan = when (viewState.selectedSubscriptionPlan == selectedSubscriptionPlan) {
                            true -> null
                            false -> selectedSubscriptionPlan
                        },
                    )
                }
            }
        }
    }

    fun handleCallToActionClicked() {
        // This runs synchronously. Analytics is tracked only when a plan is selected, but the
        // selector event is sent either way.
        assertViewStateIsContent {
            it.selectedSubscriptionPlan?.id?.let { id ->
                analyticsTrackerComponent.trackEvent(
                    WorksSubscriptionListEvent.ActionClickSubscriptionPlanConfirm(
                        subscriptionPlanId = id,
                    )
                )
            }
            viewModelScope.launch { sendViewEvent(ViewEvent.ShowPaymentMethodSelector) }
        }
    }

    fun handlePaymentMethodSelected() {
        viewModelScope.launch {
            // Only a favorite payment type of CARD leads to a purchase. Any other value, including
            // null if the use case can return one, takes the error branch.
            when (getFavoritePaymentTypeUseCase()) {
                PaymentPreferences.PaymentType.CARD -> {
                    assertViewStateIsContent {
                        // With no plan selected, the CARD branch sends nothing.
                        it.selectedSubscriptionPlan?.let { subscriptionPlan ->
                            sendViewEvent(
                                ViewEvent.ShowPurchase(
                                    workspaceId = workspaceId,
                                    subscriptionPlan = subscriptionPlan,
                                )
                            )
                        }
                    }
                }
                else -> {
                    // The reported type comes from a second call to the use case, not from the
                    // value matched above.
                    analyticsTrackerComponent.trackEvent(
                        WorksSubscriptionListEvent.NavigationViewPaymentMethodError(
                            paymentMethodType = getFavoritePaymentTypeUseCase(),
                        )
                    )
                    sendViewEvent(ViewEvent.ShowPaymentMethodNotAvailable)
                }
            }
        }
    }

    fun handleChangePaymentMethodClicked() {
        viewModelScope.launch {
            analyticsTrackerComponent.trackEvent(
                WorksSubscriptionListEvent.ActionClickPaymentMethodRetry(
                    paymentMethodType = getFavoritePaymentTypeUseCase(),
                )
            )
            sendViewEvent(ViewEvent.ShowPaymentMethodSelector)
        }
    }

    /**
     * The state is copied into a local val so the smart cast to Loaded holds. Being inline, the
     * lambda may call suspend functions when invoked inside a coroutine, as in
     * handlePaymentMethodSelected.
     */
    private inline fun assertViewStateIsContent(f: (ViewState.Loaded) -> Unit) {
        when (val viewState = viewState) {
            is ViewState.Loaded -> f(viewState)
            else -> Unit
        }
    }

    sealed class ViewState {

        object Loading : ViewState()

        data class Loaded(
            val subscriptionPlans: List<SubscriptionPlan>,
            val selectedSubscriptionPlan: SubscriptionPlan? = null,
        ) : ViewState(), SubscriptionPlanToSummaryItemMapper, FeeToSummaryItemMapper {

            /**
             * This is rebuilt on every access. For plans [A, B] with B selected, it yields A
             * unselected and B selected.
             */
            val selectableSubscriptionPlans: List<SelectableSubscriptionPlan>
                get() = subscriptionPlans.map { subscriptionPlan ->
                    SelectableSubscriptionPlan(
                        subscriptionPlan = subscriptionPlan,
                        isSelected = subscriptionPlan == selectedSubscriptionPlan,
                    )
                }

            /**
             * Confirmation becomes possible as soon as any plan is selected.
             */
            fun isConfirmationEnabled(): Boolean {
                return selectedSubscriptionPlan != null
            }

            /**
             * The plan's own item comes first, then one item per fee. A plan with two fees gives
             * three items, and no selection gives an empty list. toSummaryItem comes from the
             * mapper interfaces that Loaded implements.
             */
            val summaryItems: List<SummaryItem>
                get() = mutableListOf<SummaryItem>().apply {
                    selectedSubscriptionPlan
                        ?.toSummaryItem()
                        ?.let(::add)

                    // Fees may be null, in which case only the plan item is listed.
                    if (selectedSubscriptionPlan?.fees != null) {
                        addAll(selectedSubscriptionPlan.fees.map { it.toSummaryItem() })
                    }
                }
        }
    }

    sealed class ViewEvent {
        object ShowPaymentMethodSelector : ViewEvent()

        object ShowPaymentMethodNotAvailable : ViewEvent()

        /**
         * Carries the workspace and the chosen plan so the purchase step has both.
         */
        data class ShowPurchase(
            val workspaceId: String,
            val subscriptionPlan: SubscriptionPlan,
        ) : ViewEvent()
    }
}
