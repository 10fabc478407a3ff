/*
 * Registers a single prebuilt renderer as the scoped renderer of MultistepOnboardingActivity, so
 * every activity scope receives that same instance.
 */
package com.melnemex.library.onboarding.presentation.multistep

import org.koin.core.module.Module
import org.koin.dsl.module

fun multistepOnboarding(renderer: MultistepOnboardingRenderer): Module = module {
    scope<MultistepOnboardingActivity> {
        scoped<MultistepOnboardingRenderer> { renderer }
    }
}

val verticalInitialOnboarding = multistepOnboarding(MultistepOnboardingRenderer())
