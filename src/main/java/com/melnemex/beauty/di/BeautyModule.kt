/*
 * Gathers the Koin modules for the beauty flow, including the shared select-hub, turn-scheduled
 * and ask-phone modules, into one list so a caller can register them together.
 */
package com.melnemex.beauty.di

import com.melnemex.beauty.data.beautyABExperimentModule
import com.melnemex.beauty.legacy.ratingModule
import com.melnemex.beauty.ui.main.beautyMainModule
import com.melnemex.beauty.ui.selecthub.beautySelectHubModule
import com.melnemex.beauty.ui.services.presentation.beautyServicesModule
import com.melnemex.beauty.ui.services.presentation.detail.beautyServicesDetailModule
import com.melnemex.beauty.ui.turndetail.beautyTurnDetailRenderer
import com.melnemex.feature.selecthub.presentation.selectHubModule
import com.melnemex.feature.turnscheduled.presentation.askPhoneModule
import com.melnemex.feature.turnscheduled.presentation.turnScheduledModule
import org.koin.core.module.Module

/**
 * Each entry is a Koin Module defined elsewhere, and a module reaches the app through this list
 * only if it is appended here.
 */
val beautyModule: List<Module> = listOf(
        beautyMainModule,
        selectHubModule,
        turnScheduledModule,
        askPhoneModule,
        beautySelectHubModule,
        beautyTurnDetailRenderer,
        beautyABExperimentModule,
        beautyServicesModule,
        beautyServicesDetailModule,
        ratingModule
)
