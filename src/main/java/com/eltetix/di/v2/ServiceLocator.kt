/*
 * Collects the Koin modules of the app and its feature libraries into one list. The named modules
 * are listed first, then further modules are appended, so the list keeps this declaration order.
 */
package com.eltetix.di.v2

import com.melnemex.feature.access.di.openIdAuthModule
import com.melnemex.fit.di.fitInfrastructureModule
import com.melnemex.library.localization.localizationModule
import com.melnemex.library.onboarding.data.onboardingDataModule
import com.melnemex.works.di.worksInfrastructureModule
import com.eltetix.ui.alerts.newrateservice.newRateServiceModule
import com.eltetix.ui.checkout.domain.checkoutDomainModule

/**
 * Kotlin's plus adds a single module as one element, or appends each element of a collection in
 * order. Either way it returns a new read-only list and does not change the one on the left.
 */
val serviceLocator = listOf(
    verticalsModule,
    legacyPaymentsModule,
    datasourcesModule,
    onboardingDataModule,
    analyticsModule,
    errorTrackerModule,
    infrastructureServiceModule,
    localizationModule,
    paymentsModule,
    repositoriesModule,
    checkoutDomainModule,
    networkModule,
    newRateServiceModule,
    openIdAuthModule,
) + genericJeffScreensModules + fitInfrastructureModule + worksInfrastructureModule + worksNavigationModule
