/*
 * Runs a two-step picker: it shows a set of regions, then the countries of the chosen region, and
 * finally applies the chosen country. Screen content moves between NoRegionSelected,
 * RegionSelected and ErrorLoadingContent through updateViewState, while navigation is sent as
 * ViewEvents through sendViewEvent. Only a successful region load fills cachedRegions, which is
 * shown again when backing out of a region. If no load has succeeded yet, going back shows an
 * empty region list. Each handler runs its work in viewModelScope.
 */
package com.eltetix.ui.welcome.selectcountry

import androidx.lifecycle.viewModelScope
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.model.newmodel.Country
import com.melnemex.core.domain.model.newmodel.LocaleTag
import com.melnemex.core.domain.model.newmodel.Region
import com.melnemex.core.domain.repository.CountriesRepository
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.eltetix.infrastructure.usecases.SetNewCountryUseCase
import kotlinx.coroutines.launch

class CountryViewModel(
    private val countriesRepository: CountriesRepository,
    private val setNewCountry: SetNewCountryUseCase,
    private val eventTracker: AnalyticsTrackerComponent
) : JeffViewModel<CountryViewModel.ViewState, CountryViewModel.ViewEvents>() {

    // Regions from the last successful load, shown again when going back from a region
    private var cachedRegions = emptySet<Region>()

    sealed class ViewState {
        data class NoRegionSelected(val availableRegions: Set<Region>) : ViewState()
        data class RegionSelected(val region: Region, val countriesByRegion: List<Country>) : ViewState()
        object ErrorLoadingContent : ViewState()
    }

    sealed class ViewEvents {
        object ExitScreen : ViewEvents()
        object StartWithCountry : ViewEvents()
        class ChangeLanguage(val localeTags: List<LocaleTag>) : ViewEvents()
    }

    /**
     * A failed load yields ErrorLoadingContent and leaves cachedRegions untouched, so any earlier
     * successful list is kept.
     */
    override suspend fun getInitialViewState(): ViewState {
        return countriesRepository.getAvailableRegions()
            .fold(
                {
                    ViewState.ErrorLoadingContent
                },
                { regions ->
                    cachedRegions = regions
                    ViewState.NoRegionSelected(regions)
                }
            )
    }

    fun loadRegions() {
        viewModelScope.launch {
            val initialViewState = getInitialViewState()
            updateViewState { initialViewState }
        }
    }

    fun handleRegionClicked(region: Region) {
        viewModelScope.launch {
            eventTracker.trackEvent(CountryAnalyticEvents.ActionClickChooseRegion)
            // Countries are sorted by name before they are shown. A failed lookup replaces the
            // region list with ErrorLoadingContent.
            countriesRepository.getAvailableCountriesByRegion(region)
                .map { countries -> countries.toList().sortedBy { it.name } }
                .fold(
                    {
                        updateViewState { ViewState.ErrorLoadingContent }
                    },
                    { countries ->
                        updateViewState {
                            ViewState.RegionSelected(region, countries)
                        }
                    }
                )
        }
    }

    fun handleCountryClicked(country: Country) {
        viewModelScope.launch {
            eventTracker.trackEvent(CountryAnalyticEvents.ActionClickChooseCountry)
            // Only the first part of the use case's result, the locale list, is used, and it goes
            // out as a ChangeLanguage event.
            setNewCountry(country)
                .let { (locales, _) ->
                    sendViewEvent(ViewEvents.ChangeLanguage(locales))
                }
        }
    }

    fun handleBackClicked() {
        viewModelScope.launch {
            // From the region list or the error state, back exits the screen. From a region, it
            // returns to the cached regions without reloading.
            when (viewState) {
                is ViewState.NoRegionSelected,
                ViewState.ErrorLoadingContent -> {
                    sendViewEvent(ViewEvents.ExitScreen)
                }
                is ViewState.RegionSelected -> {
                    updateViewState { ViewState.NoRegionSelected(cachedRegions) }
                }
            }.exhaustive
        }
    }

    fun handleLanguageChanged(newLocale: LocaleTag) {
        viewModelScope.launch {
            // Logs only the language part of the chosen locale, then tells the screen to start
            // with the country.
            eventTracker.trackEvent(CountryAnalyticEvents.ActionClickChooseLanguage(newLocale.language))
            sendViewEvent(ViewEvents.StartWithCountry)
        }
    }
}
