/*
 * Describes the relax business type's onboarding as two illustrated steps plus a start button.
 * Each step sends its own visit event, and the primary and close actions send finish and skip
 * events. Every event is tagged BusinessType.RELAX.
 */
package com.melnemex.library.onboarding.presentation.multistep.vertical

import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.library.onboarding.R
import com.melnemex.library.onboarding.data.analytics.MultistepOnboardingEvents
import com.melnemex.library.onboarding.data.dto.MultistepOnboarding
import com.melnemex.library.onboarding.data.dto.OnboardingStep

/**
 * Apart from its drawable and string resources and BusinessType.RELAX, this step is built with the
 * same builder calls as the first step of every other vertical here.
 */
private fun firstOnboardingStep() = OnboardingStep.Builder()
    .icon(R.drawable.il_relax_onboarding_step_1)
    .title(R.string.relax_onboarding_title_1)
    .description(R.string.relax_onboarding_body_1)
    .onVisitAnalyticEvent(MultistepOnboardingEvents.NavigationViewFirstStepOnboarding(BusinessType.RELAX))
    .build()

private fun secondOnboardingStep() = OnboardingStep.Builder()
    .icon(R.drawable.il_relax_onboarding_step_2)
    .title(R.string.relax_onboarding_title_2)
    .description(R.string.relax_onboarding_body_2)
    .onVisitAnalyticEvent(MultistepOnboardingEvents.NavigationViewSecondStepOnboarding(BusinessType.RELAX))
    .build()

fun relaxOnboarding() = MultistepOnboarding.Builder().apply {
    addStep(firstOnboardingStep())
    addStep(secondOnboardingStep())
    primaryActionText(R.string.onBoarding_start_button)
    primaryClickEvent(MultistepOnboardingEvents.ActionClickFinishOnboarding(BusinessType.RELAX))
    closeEvent(MultistepOnboardingEvents.ActionClickSkipOnboarding(BusinessType.RELAX))
}.build()
