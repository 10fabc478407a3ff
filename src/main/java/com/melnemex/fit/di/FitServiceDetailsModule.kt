/*
 * Builds a Koin module that wires the generic detail screen to fit-class implementations, with
 * every definition scoped to FitClassServiceDetailsActivity. The function's arguments are captured
 * by the factory lambdas, so each module instance serves one class's participation state, type and
 * contact info. DetailViewModel draws its use case, block retriever and analytics from this same
 * scope; the renderer and navigation are registered here but are not requested by the view model.
 */
package com.melnemex.fit.di

import com.melnemex.feature.detail.analytics.DetailAnalytics
import com.melnemex.feature.detail.data.dto.ContactInfo
import com.melnemex.feature.detail.domain.GetDetailInformationUseCase
import com.melnemex.feature.detail.presentation.DetailBlocksRetriever
import com.melnemex.feature.detail.presentation.DetailNavigation
import com.melnemex.feature.detail.presentation.DetailRenderer
import com.melnemex.feature.detail.presentation.DetailViewModel
import com.melnemex.fit.domain.FitClassType
import com.melnemex.fit.domain.usecase.GetFitClassServiceDetailsUseCase
import com.melnemex.fit.domain.usecase.GetUserSubscriptionStatusUseCase
import com.melnemex.fit.presentation.service_details.FitClassServiceDetailsActivity
import com.melnemex.fit.presentation.service_details.FitClassServiceDetailsBlockRetriever
import com.melnemex.fit.presentation.service_details.FitServiceDetailsAnalytics
import com.melnemex.fit.presentation.service_details.FitServiceDetailsNavigation
import com.melnemex.fit.presentation.service_details.FitServiceDetailsRenderer
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Argument values are fixed when the module is built, so different values call for a new module.
 */
fun getFitClassServiceDetailsModule(
    isParticipant: Boolean,
    isFull: Boolean,
    fitClassType: FitClassType,
    contactInfo: ContactInfo?,
): Module {
    return module {
        scope<FitClassServiceDetailsActivity> {
            // Each factory builds a fresh instance on every lookup, not a shared one.
            factory<DetailAnalytics> {
                FitServiceDetailsAnalytics(get(), get<GetUserSubscriptionStatusUseCase>())
            }
            factory<DetailRenderer> {
                FitServiceDetailsRenderer(isParticipant, isFull)
            }
            factory<GetDetailInformationUseCase<FitClassType>> {
                GetFitClassServiceDetailsUseCase(fitClassType = fitClassType)
            }
            factory<DetailBlocksRetriever<FitClassType>> {
                // androidContext() throws if Koin was started without an Android context.
                FitClassServiceDetailsBlockRetriever(androidContext(), contactInfo, get())
            }
            factory<DetailNavigation<FitClassType>> {
                FitServiceDetailsNavigation()
            }

            // Each get() resolves by the constructor parameter's type, from the three factories
            // above.
            viewModel {
                DetailViewModel<FitClassType>(
                    getDetailInformationUseCase = get(),
                    detailBlocksRetriever = get(),
                    detailAnalytics = get(),
                )
            }
        }
    }
}
