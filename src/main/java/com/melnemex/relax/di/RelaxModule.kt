/*
 * Collects the Koin modules that the relax screens need into one list, so RelaxMainActivity can
 * unload and reload them together. The list mixes shared feature modules for hub selection,
 * scheduled turns and the phone prompt with relax-specific ones. A module left out here is not
 * part of that reload.
 */
package com.melnemex.relax.di

import com.melnemex.feature.selecthub.presentation.selectHubModule
import com.melnemex.feature.turnscheduled.presentation.askPhoneModule
import com.melnemex.feature.turnscheduled.presentation.turnScheduledModule
import com.melnemex.relax.ui.main.relaxMainModule
import com.melnemex.relax.ui.selecthub.relaxSelectHubModule
import com.melnemex.relax.ui.services.presentation.relaxServicesModule
import com.melnemex.relax.ui.services.presentation.detail.relaxServicesDetailModule
import com.melnemex.relax.ui.services.presentation.list.relaxServicesListModule
import com.melnemex.relax.ui.turndetail.relaxTurnDetailRenderer
import org.koin.core.module.Module

val relaxModule: List<Module> = listOf(
    relaxMainModule,
    selectHubModule,
    turnScheduledModule,
    askPhoneModule,
    relaxSelectHubModule,
    relaxTurnDetailRenderer,
    relaxServicesModule,
    relaxServicesListModule,
    relaxServicesDetailModule
)
