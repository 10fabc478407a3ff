/*
 * Registers a Koin module that provides the app's UserOnBoardingService, backed by
 * SharedPreferences.
 */
package com.melnemex.library.onboarding.data

import android.content.Context
import com.melnemex.library.onboarding.data.service.SharedPreferencesUserOnBoardingService
import com.melnemex.library.onboarding.domain.service.UserOnBoardingService
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val onboardingDataModule = module {
    // Being a single, every injection gets the same instance, so all callers share one stored
    // onboarding state.
    single<UserOnBoardingService> {
        val sharedPref = androidApplication().getSharedPreferences("JeffUserOnboarding", Context.MODE_PRIVATE)
        SharedPreferencesUserOnBoardingService(sharedPref)
    }
}
