/*
 * Registers the explore-page view model in Koin under its fragment's scope. It combines three
 * values supplied by the caller with shared dependencies resolved from the container.
 */
package com.melnemex.fit.di

import com.melnemex.core.domain.model.fit.DayRepresentationRetriever
import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.fit.presentation.explore_page.ExplorePageFragment
import com.melnemex.fit.presentation.explore_page.ExplorePageViewModel
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val fitExplorePageModule =
    module {
        scope<ExplorePageFragment> {
            // Koin binds these parameters by position, so the caller's parametersOf must pass the
            // provider id, the base date and the date in exactly this order.
            viewModel { (providerId: String, baseDate: LocalDate, date: LocalDate) ->
                ExplorePageViewModel(
                    dayRepresentation =
                        DayRepresentationRetriever(
                            CountryType.getEnum(SessionPrefs.countryCode).countryLocale,
                        ),
                    getHasRenewalErrorsUseCase = get(),
                    classRepository = get(),
                    userStatusRepository = get(),
                    fitProviderRepository = get(),
                    analyticsTrackerComponent = get(),
                    userAccount = get(),
                    providerId = providerId,
                    baseDate = baseDate,
                    date = date,
                )
            }
        }
    }
