/*
 * Defines the Koin module that builds CancelClassViewModel inside the CancelClassActivity scope.
 * It mixes three container-resolved dependencies with a FitClass and an id that the screen passes
 * in.
 */
package com.melnemex.fit.di

import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.model.fit.FitClass
import com.melnemex.core.session.data.UserAccount
import com.melnemex.fit.domain.repository.ClassRepository
import com.melnemex.fit.presentation.cancel.CancelClassActivity
import com.melnemex.fit.presentation.cancel.CancelClassViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val fitCancelClassModule = module {
    scope<CancelClassActivity> {
        // Parameters are read by position, so the caller must pass the FitClass first and the
        // String id second.
        viewModel { (fitClass: FitClass, fitClassId: String) ->
            CancelClassViewModel(
                get<ClassRepository>(),
                get<AnalyticsTrackerComponent>(),
                get<UserAccount>(),
                fitClass,
                fitClassId
            )
        }
    }
}
