/*
 * Defines the Koin module that builds ConfirmClassViewModel inside the ConfirmClassActivity scope.
 * Eight arguments are resolved from the container, and three come from parameters the screen
 * passes when it requests the view model.
 */
package com.melnemex.fit.di

import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.model.fit.FitClass
import com.melnemex.core.domain.model.fit.FitSubscriptionStatus
import com.melnemex.core.session.data.UserAccount
import com.melnemex.fit.domain.repository.BookingRepository
import com.melnemex.fit.domain.repository.ClassRepository
import com.melnemex.fit.domain.repository.FitProviderRepository
import com.melnemex.fit.domain.usecase.GetAttendantsAvailabilityUseCase
import com.melnemex.fit.domain.usecase.GetOnlineClassesLinkUseCase
import com.melnemex.fit.domain.usecase.SetOnlineReminderAvailableUseCase
import com.melnemex.fit.presentation.confirmation.ConfirmClassActivity
import com.melnemex.fit.presentation.confirmation.ConfirmClassViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val fitConfirmClassModule = module {
    // Because it is scoped, this definition can be reached only from a ConfirmClassActivity scope.
    scope<ConfirmClassActivity> {
        // Parameters are matched by position: provider id, then FitClass, then
        // FitSubscriptionStatus. The constructor takes them after the first seven resolved
        // dependencies and before FitProviderRepository, which is passed last.
        viewModel { (providerId: String, fitClass: FitClass, status: FitSubscriptionStatus) ->
            ConfirmClassViewModel(
                get<ClassRepository>(),
                get<GetOnlineClassesLinkUseCase>(),
                get<SetOnlineReminderAvailableUseCase>(),
                get<AnalyticsTrackerComponent>(),
                get<UserAccount>(),
                get<BookingRepository>(),
                get<GetAttendantsAvailabilityUseCase>(),
                providerId,
                fitClass,
                status,
                get<FitProviderRepository>()
            )
        }
    }
}
