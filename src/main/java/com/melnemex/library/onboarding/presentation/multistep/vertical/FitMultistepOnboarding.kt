/*
 * Builds the fit business type's onboarding in the same shape as the other verticals. It has two
 * pages, each with its own visit event, then a start button with finish and skip events, all
 * tagged BusinessType.FIT.
 */
package com.melnemex.library.onboarding.presentation.multistep.vertical

import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.library.onboarding.R
import com.melnemex.library.onboarding.data.analytics.MultistepOnboardingEvents
import com.melnemex.library.onboarding.data.dto.MultistepOnboarding
import com.melnemex.library.onboarding.data.dto.OnboardingStep

private fun firstOnboardingStep() = OnboardingStep.Builder()
    .icon(R.drawable.ic_onboarding_1)
    .title(R.string.fit_onboarding_title_1)
    .description(R.string.fit_onboarding_body_1)
    .onVisitAnalyticEvent(MultistepOnboardingEvents.NavigationViewFirstStepOnboarding(BusinessType.FIT))
    .build()

/**
 * The second page reports NavigationViewSecondStepOnboarding rather than the first-step event, so
 * the two visit events tell which page was reached.
 */
private fun secondOnboardingStep() = OnboardingStep.Builder()
    .icon(R.drawable.ic_onboarding_2)
    .title(R.string.fit_onboarding_title_2)
    .description(R.string.fit_onboarding_body_2)
    .onVisitAnalyticEvent(MultistepOnboardingEvents.NavigationViewSecondStepOnboarding(BusinessType.FIT))
    .build()

/**
 * apply configures a fresh builder on every call and returns that builder for build(), so no
 * builder state is shared between calls to fitOnboarding.
 */
fun fitOnboarding() = MultistepOnboarding.Builder().apply {
    addStep(firstOnboardingStep())
    addStep(secondOnboardingStep())
    primaryActionText(R.string.onBoarding_start_button)
    primaryClickEvent(MultistepOnboardingEvents.ActionClickFinishOnboarding(BusinessType.FIT))
    closeEvent(MultistepOnboardingEvents.ActionClickSkipOnboarding(BusinessType.FIT))
}.build()
