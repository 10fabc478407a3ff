/*
 * Defines the two-page onboarding flow for the beauty business type. Each page pairs icon, title
 * and description resources with an event sent when the page is visited. beautyOnboarding adds
 * both pages and sets the start-button label and the finish and skip events, all tagged
 * BusinessType.BEAUTY.
 */
package com.melnemex.library.onboarding.presentation.multistep.vertical

import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.library.onboarding.R
import com.melnemex.library.onboarding.data.analytics.MultistepOnboardingEvents
import com.melnemex.library.onboarding.data.dto.MultistepOnboarding
import com.melnemex.library.onboarding.data.dto.OnboardingStep

/**
 * Top-level private functions are visible only inside their own file, so the identically named
 * step functions in the other vertical files of this package do not clash with these.
 */
private fun firstOnboardingStep() = OnboardingStep.Builder()
    .icon(R.drawable.ic_beauty_onboarding_1)
    .title(R.string.beautyOnBoarding_title_step1_label)
    .description(R.string.beautyOnBoarding_message_step1_label)
    .onVisitAnalyticEvent(MultistepOnboardingEvents.NavigationViewFirstStepOnboarding(BusinessType.BEAUTY))
    .build()

private fun secondOnboardingStep() = OnboardingStep.Builder()
    .icon(R.drawable.ic_beauty_onboarding_2)
    .title(R.string.beautyOnBoarding_title_step2_label)
    .description(R.string.beautyOnBoarding_message_step2_label)
    .onVisitAnalyticEvent(MultistepOnboardingEvents.NavigationViewSecondStepOnboarding(BusinessType.BEAUTY))
    .build()

fun beautyOnboarding() = MultistepOnboarding.Builder().apply {
    addStep(firstOnboardingStep())
    addStep(secondOnboardingStep())
    primaryActionText(R.string.onBoarding_start_button)
    primaryClickEvent(MultistepOnboardingEvents.ActionClickFinishOnboarding(BusinessType.BEAUTY))
    closeEvent(MultistepOnboardingEvents.ActionClickSkipOnboarding(BusinessType.BEAUTY))
}.build()
