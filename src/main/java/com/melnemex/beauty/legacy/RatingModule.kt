/*
 * Koin wiring for rating: one shared BeautyRepository built on RatingService, and a
 * RatingViewModel created within the RatingDialog scope that receives that repository.
 */
package com.melnemex.beauty.legacy

import com.melnemex.core.data.legacy.BeautyRepository
import com.melnemex.core.network.services.RatingService

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val ratingModule = module {
    single {
        BeautyRepository(get<RatingService>())
    }
    scope(named<RatingDialog>()) {
        viewModel {
            RatingViewModel(get())
        }
    }
}
