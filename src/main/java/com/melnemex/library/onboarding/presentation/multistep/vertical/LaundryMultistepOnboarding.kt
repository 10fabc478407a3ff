/*
 * Assembles the laundry business type's two-step onboarding from drawable and string resources.
 * Each step carries a visit event, and laundryOnboarding adds both steps, the shared start-button
 * label, and the finish and skip click events. Every analytics event here is tagged
 * BusinessType.LAUNDRY.
 */
package com.melnemex.library.onboarding.presentation.multistep.vertical

import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.library.onboarding.R
import com.melnemex.library.onboarding.data.analytics.MultistepOnboardingEvents
import com.melnemex.library.onboarding.data.dto.MultistepOnboarding
import com.melnemex.library.onboarding.data.dto.OnboardingStep

private fun firstOnboardingStep() = OnboardingStep.Builder()
    .icon(R.drawable.ic_laundry_onboarding_plan)
    .title(R.string.laundryOnBoarding_title_step1_label)
    .description(R.string.laundryOnBoarding_message_step1_label)
    .onVisitAnalyticEvent(MultistepOnboardingEvents.NavigationViewFirstStepOnboarding(BusinessType.LAUNDRY))
    .build()

private fun secondOnboardingStep() = OnboardingStep.Builder()
    .icon(R.drawable.ic_laundry_onboarding_clothes)
    .title(R.string.laundryOnBoarding_title_step2_label)
    .description(R.string.laundryOnBoarding_message_step2_label)
    .onVisitAnalyticEvent(MultistepOnboardingEvents.NavigationViewSecondStepOnboarding(BusinessType.LAUNDRY))
    .build()

/**
 * Skipping reports ActionClickSkipOnboarding through closeEvent, while the primary button reports
 * ActionClickFinishOnboarding, so closing early and finishing are recorded as different events for
 * laundry.
 */
fun laundryOnboarding() = MultistepOnboarding.Builder().apply {
    addStep(firstOnboardingStep())
    addStep(secondOnboardingStep())
    primaryActionText(R.string.onBoarding_start_button)
    primaryClickEvent(MultistepOnboardingEvents.ActionClickFinishOnboarding(BusinessType.LAUNDRY))
    closeEvent(MultistepOnboardingEvents.ActionClickSkipOnboarding(BusinessType.LAUNDRY))
}.build()
