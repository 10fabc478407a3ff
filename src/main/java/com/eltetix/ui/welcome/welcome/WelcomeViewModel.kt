/*
 * Runs the welcome screen. resetCountry detects the device country, stores it, publishes a
 * ViewState, emits an event with the country's locales and logs the detection once.
 * handleStartPressed and handleLanguageChanged read the current state with a non-null assertion,
 * so resetCountry must publish a state before either runs. One-off navigation events go through a
 * channel, and each send runs in its own coroutine.
 */
package com.eltetix.ui.welcome.welcome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.model.newmodel.Country
import com.melnemex.core.domain.model.newmodel.LocaleTag
import com.eltetix.infrastructure.usecases.GetDeviceCountryUseCase
import com.eltetix.infrastructure.usecases.SetNewCountryUseCase

import java.util.Locale

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

class WelcomeViewModel(
    private val getDeviceCountry: GetDeviceCountryUseCase,
    private val setNewCountry: SetNewCountryUseCase,
    private val eventTracker: AnalyticsTrackerComponent
) : ViewModel() {

    // The detected country is tracked only once per view model
    private var alreadyTrackedLock = false

    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState>
        get() = _viewState

    /**
     * Default capacity is rendezvous, so each send suspends until the screen receives the event.
     */
    private val _viewEvents = Channel<ViewEvents>()
    val viewEvents: ReceiveChannel<ViewEvents>
        get() = _viewEvents

    fun resetCountry(currentLocale: Locale) {
        viewModelScope.launch {
            val country = getDeviceCountry()
            // Only the first component of the result is kept, as the locales available in the
            // detected country.
            val (availableLocales) = setNewCountry(country)
            // The state is set before tracking, so trackDetectedCountry can read currentLanguage
            // from it.
            updateViewState {
                ViewState(
                    selectedCountry = country,
                    currentLanguage = LocaleTag(
                        currentLocale.language,
                        currentLocale.country
                    )
                )
            }
            sendViewEvent(ViewEvents.CountryLanguagesDetected(availableLocales, country))
            trackDetectedCountry(country)
        }
    }

    fun handleStartPressed() {
        viewModelScope.launch {
            eventTracker.trackEvent(WelcomeAnalyticEvents.ActionClickStart)

            // Throws if resetCountry has not yet published a state.
            val currentCountry = currentState().selectedCountry

            setNewCountry(currentCountry)

            sendViewEvent(ViewEvents.StartWithCountry)
        }
    }

    fun handleSelectAnotherCountryPressed() {
        // Logged at once on the caller's thread, not inside the coroutine as in
        // handleStartPressed.
        eventTracker.trackEvent(WelcomeAnalyticEvents.ActionClickSelectAnotherCountry)
        viewModelScope.launch {
            sendViewEvent(ViewEvents.SelectAnotherCountry)
        }
    }

    /**
     * Keeps selectedCountry and replaces only the language, so a state must already exist.
     */
    fun handleLanguageChanged(correctLocale: LocaleTag) = updateViewState {
        currentState().copy(currentLanguage = correctLocale)
    }

    private fun trackDetectedCountry(country: Country) {
        // If resetCountry is called twice, only the first call logs an event.
        if (!alreadyTrackedLock) {
            val currentLanguage = currentState().currentLanguage.toString()
            if (country.jeffServicesAvailable) {
                eventTracker.trackEvent(
                    WelcomeAnalyticEvents.NavigationViewCountryDefault(
                        country,
                        currentLanguage
                    )
                )
            } else {
                eventTracker.trackEvent(
                    WelcomeAnalyticEvents.NavigationViewCountryNotService(
                        country,
                        currentLanguage
                    )
                )
            }
            alreadyTrackedLock = true
        }
    }

    /**
     * Non-null only after the first updateViewState call.
     */
    private fun currentState() = viewState.value!!

    private fun updateViewState(update: () -> ViewState) {
        // This assignment must run on the main thread, which is where viewModelScope runs its
        // coroutines by default.
        _viewState.value = update()
    }

    data class ViewState(
        val selectedCountry: Country,
        val currentLanguage: LocaleTag
    )

    sealed class ViewEvents {
        class CountryLanguagesDetected(val localeTags: List<LocaleTag>, val country: Country) : ViewEvents()
        object StartWithCountry : ViewEvents()
        object SelectAnotherCountry : ViewEvents()
    }

    private fun sendViewEvent(viewEvent: ViewEvents) {
        viewModelScope.launch {
            _viewEvents.send(viewEvent)
        }
    }
}
