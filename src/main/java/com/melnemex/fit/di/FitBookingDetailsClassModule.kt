/*
 * Defines the Koin module that builds BookingDetailsViewModel inside the BookingDetailsActivity
 * scope. It combines eight dependencies resolved from the container with a fitClassId that the
 * screen supplies when it requests the view model. The named locals fetch each dependency first,
 * then hand them to the constructor in the constructor's own order. getFitBookingDetailsModule
 * returns this same module value.
 */
package com.melnemex.fit.di

import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.fit.data.datasource.FitProviderLocalDatasource
import com.melnemex.fit.domain.repository.BookingRepository
import com.melnemex.fit.domain.repository.ClassRepository
import com.melnemex.fit.domain.repository.FitProviderRepository
import com.melnemex.fit.domain.repository.UserStatusRepository
import com.melnemex.fit.domain.usecase.GetAttendantsAvailabilityUseCase
import com.melnemex.fit.domain.usecase.GetOnlineClassesLinkUseCase
import com.melnemex.fit.presentation.boooking_details.BookingDetailsActivity
import com.melnemex.fit.presentation.boooking_details.BookingDetailsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val fitBookingDetailsModule = module {
    // Definitions in this block are visible only through a scope tied to BookingDetailsActivity,
    // not from the root container.
    scope<BookingDetailsActivity> {
        // The caller must pass exactly one String parameter, the class id, when requesting this
        // view model.
        viewModel { (fitClassId: String) ->
            val classRepository = get<ClassRepository>()
            val bookingRepository = get<BookingRepository>()
            val fitProviderRepository = get<FitProviderRepository>()
            val userStatusRepository = get<UserStatusRepository>()
            val providerLocalDatasource = get<FitProviderLocalDatasource>()
            val analytics = get<AnalyticsTrackerComponent>()
            val getOnlineClassesLinkUseCase = get<GetOnlineClassesLinkUseCase>()
            val getAttendantsAvailabilityUseCase = get<GetAttendantsAvailabilityUseCase>()
            // The argument order differs from the fetch order above: fitProviderRepository comes
            // before bookingRepository, and fitClassId is passed last.
            BookingDetailsViewModel(
                classRepository,
                fitProviderRepository,
                bookingRepository,
                userStatusRepository,
                // The local datasource also serves as the provider user session
                providerLocalDatasource,
                analytics,
                getOnlineClassesLinkUseCase,
                getAttendantsAvailabilityUseCase,
                fitClassId
            )
        }
    }
}

/**
 * The module BookingDetailsActivity loads on creation; the same instance every call, so unloading
 * it removes what an earlier screen loaded.
 */
@JvmName("fitBookingDetailsModuleForScreen") // the val's JVM getter already has the plain name
fun getFitBookingDetailsModule(): Module = fitBookingDetailsModule
