/*
 * Builds the language-selection state for the session's country and applies a language the user
 * picks. getInitialViewState combines two Either results from LocalizationService (all locale tags
 * and disabled ones) into SelectableLanguage items with the current language marked selected, or
 * returns ErrorLoadingLanguages if either lookup fails; loadLanguages publishes that state.
 * handleLanguageClicked updates the app context locale, writes the resulting current tag onto the
 * AccountManager customer and saves it, tracks an analytics event, then emits ChangeLanguage.
 */
package com.eltetix.ui.main.language

import androidx.lifecycle.viewModelScope
import arrow.core.flatMap
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.melnemex.library.localization.LocalizationService
import com.melnemex.library.localization.SetNewLanguageUseCase
import com.eltetix.managers.AccountManager
import com.eltetix.ui.authentication.domain.repository.CustomerRepository
import kotlinx.coroutines.launch

class LanguageViewModel(
    private val localizationService: LocalizationService,
    private val setNewLanguageUseCase: SetNewLanguageUseCase,
    private val customerRepository: CustomerRepository,
    private val eventTracker: AnalyticsTrackerComponent
) : JeffViewModel<LanguageViewModel.ViewState, LanguageViewModel.ViewEvents>() {

    sealed class ViewState {
        data class Languages(val languages: List<SelectableLanguage>) : ViewState() {
            /**
             * True when at least one listed language is disabled, i.e. coming soon.
             */
            val isLanguageComingSoon: Boolean
                get() = languages.any { !it.isEnabled }
        }

        object ErrorLoadingLanguages : ViewState()
    }

    sealed class ViewEvents {
        object ChangeLanguage : ViewEvents()
    }

    override suspend fun getInitialViewState(): ViewState {
        val countryCode = SessionPrefs.countryCode
        val allLanguages = localizationService.getLocaleTagsForCountry(countryCode)
        val comingSoonLanguages = localizationService.getDisabledLocaleTagsForCountry(countryCode)

        // Enabled tags come first in their original order, then the disabled ones; e.g. all [en,
        // fr, de] with disabled [de] gives en and fr enabled, then de disabled.
        return allLanguages.flatMap { allAvailableLanguages ->
            comingSoonLanguages.map { onlyComingSoonLanguages ->
                (allAvailableLanguages - onlyComingSoonLanguages).map {
                    SelectableLanguage(it, isSelected = false)
                } + onlyComingSoonLanguages.map {
                    SelectableLanguage(it, isSelected = false, isEnabled = false)
                }
            }
        }.fold(
            ifRight = { languages ->
                val selectedTag = localizationService.localeTagForCurrentLanguage
                ViewState.Languages(languages.map {
                    if (it.localeTag == selectedTag) {
                        // Building a new item instead of copying resets isEnabled to true, so a
                        // disabled tag matching the current language shows as enabled.
                        SelectableLanguage(it.localeTag, isSelected = true)
                    } else {
                        it.copy(isSelected = false)
                    }
                })
            },
            ifLeft = {
                ViewState.ErrorLoadingLanguages
            }
        )
    }

    fun loadLanguages() {
        viewModelScope.launch {
            val initialViewState = getInitialViewState()
            updateViewState { initialViewState }
        }
    }

    fun handleLanguageClicked(language: SelectableLanguage) {
        viewModelScope.launch {
            // Update Application context with new language
            setNewLanguageUseCase.updateContextForLocale(language.localeTag)

            // The tag is read back after the context update rather than taken from the clicked
            // item, so the customer gets whatever locale the service now reports.
            val selectedLocaleTag = localizationService.localeTagForCurrentLanguage

            // Update customer language
            with(AccountManager.customer) {
                locale = selectedLocaleTag.toString()
                customerRepository.updateCustomer(this, true)
            }

            // Tracking event
            eventTracker.trackEvent(
                LanguageAnalyticEvents.ActionClickChooseLanguage(
                    language.localeTag
                )
            )

            // Send effect to ui
            sendViewEvent(ViewEvents.ChangeLanguage)
        }
    }
}
