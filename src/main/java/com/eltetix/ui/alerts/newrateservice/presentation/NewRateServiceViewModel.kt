/*
 * Runs a post-order service rating screen. Initialization loads the order code and the localized
 * rating options. Picking a score shows only the options whose range contains it, and the user can
 * then toggle those options. Sending submits the score, selected options and comment, and moves to
 * a thank-you state. State goes Unrated, Rated, RateSent, and toggling and sending act only in
 * Rated. Analytics events mark navigation, sending and the contact action, which also emits a
 * one-off dismiss event.
 */
package com.eltetix.ui.alerts.newrateservice.presentation

import androidx.lifecycle.viewModelScope
import arrow.core.getOrElse
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.melnemex.library.localization.LocalizationService
import com.eltetix.ui.alerts.newrateservice.data.NewRateServiceEvents
import com.eltetix.ui.alerts.newrateservice.domain.GetOrderCode
import com.eltetix.ui.alerts.newrateservice.domain.ServiceRatingOption
import com.eltetix.ui.alerts.newrateservice.domain.ServiceRatingRepository
import kotlin.properties.Delegates
import kotlinx.coroutines.launch

class NewRateServiceViewModel(
    private val orderId: String,
    private val getOrderCode: GetOrderCode,
    private val localizationService: LocalizationService,
    private val serviceRatingRepository: ServiceRatingRepository,
    private val eventTracker: AnalyticsTrackerComponent,
) : JeffViewModel<NewRateServiceViewModel.ViewState, NewRateServiceViewModel.DismissWithContactEvent>() {

    /**
     * Set during extraInitializationSteps; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderCode: String

    // Re-filters the shown options when they change after a score was already chosen.
    private var allRatingOptions by Delegates.observable(emptyList<ServiceRatingOption>()) { _, _, _ ->
        (viewState as? ViewState.Rated)?.run {
            // Rebuilding with the same score creates new option wrappers, so any toggles made
            // before the options changed are dropped.
            handleNewScore(rating)
        }
    }

    override suspend fun extraInitializationSteps() {
        // A failed lookup stores the literal "Unknown", which every later analytics event then
        // carries.
        orderCode = getOrderCode(orderId).getOrElse { "Unknown" }
        eventTracker.trackEvent(NewRateServiceEvents.NavigationViewServiceSurvey(orderId, orderCode))
        val languageTag = localizationService.getLocaleTagForCurrentLanguage()
        // A failed fetch yields an empty list, so any score shows no options; this assignment also
        // fires the observer above.
        allRatingOptions = serviceRatingRepository.getRatingOptions(languageTag).getOrElse { emptyList() }
    }

    override suspend fun getInitialViewState(): ViewState {
        return ViewState.Unrated
    }

    /**
     * The range is inclusive: score 3 matches an option with min 1 and max 3, but not one with min
     * 4 and max 5.
     */
    fun handleNewScore(score: Int) {
        val validOptions = allRatingOptions.filter { option ->
            score in option.minRating..option.maxRating
        }
        updateViewState {
            ViewState.Rated(score, ratingOptions = validOptions.map(::SelectableServiceRatingOption))
        }
    }

    /**
     * Matches by option id and flips only the pressed option, leaving the others unchanged;
     * presses outside Rated are ignored.
     */
    fun handleOptionPressed(pressedRatingOption: SelectableServiceRatingOption) {
        when (val currentState = viewState) {
            is ViewState.Rated -> {
                updateViewState {
                    val newRatingOptions = currentState.ratingOptions.map { option ->
                        option.takeIf { it.option.id != pressedRatingOption.option.id }
                            ?: option.copy(isSelected = !option.isSelected)
                    }
                    currentState.copy(ratingOptions = newRatingOptions)
                }
            }
            else -> Unit
        }
    }

    fun handleSendRatingPressed(extraComments: String) {
        // Captured before launch, so the coroutine sends the rating and options as they were at
        // the press, even after the state becomes RateSent.
        val currentState = viewState as? ViewState.Rated ?: return
        // Blank or whitespace-only comments are sent and tracked as null.
        val comments = extraComments.takeUnless { it.isBlank() }
        viewModelScope.launch {
            eventTracker.trackEvent(
                NewRateServiceEvents.ActionClickSendSurvey(currentState.rating, comments, orderId, orderCode),
            )
            val selectedOptions = currentState.ratingOptions.filter { it.isSelected }.map { it.option }
            serviceRatingRepository.sendServiceRating(
                orderId = orderId,
                score = currentState.rating,
                ratings = selectedOptions,
                comment = comments,
            )
            // Tracked once sendServiceRating returns; its result is not inspected here.
            eventTracker.trackEvent(NewRateServiceEvents.CustomerSurveyCompleted(orderId, orderCode))
        }
        // Runs without waiting for the launched send, so the thank-you state and its event come
        // before the send finishes.
        updateViewState {
            ViewState.RateSent(rating = currentState.rating)
        }
        eventTracker.trackEvent(NewRateServiceEvents.NavigationViewThankYouSurvey(orderId, orderCode))
    }

    fun handleContactUsPressed() {
        viewModelScope.launch {
            eventTracker.trackEvent(NewRateServiceEvents.ActionClickDelayedOrderHelp(orderId, orderCode))
            // Tracking is awaited first, so the dismiss event follows it.
            sendViewEvent(DismissWithContactEvent)
        }
    }

    sealed class ViewState {

        object Unrated : ViewState()

        data class Rated(
            val rating: Int,
            val ratingOptions: List<SelectableServiceRatingOption>,
        ) : ViewState()

        data class RateSent(val rating: Int) : ViewState()
    }

    object DismissWithContactEvent
}
