/*
 * Defines the works business type's two-step onboarding, each step with its own icon, texts and
 * visit event. worksOnboarding adds both steps, sets the primary button label and wires finish and
 * skip events. All events are tagged BusinessType.WORKS.
 */
package com.melnemex.library.onboarding.presentation.multistep.vertical

import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.library.onboarding.R
import com.melnemex.library.onboarding.data.analytics.MultistepOnboardingEvents
import com.melnemex.library.onboarding.data.dto.MultistepOnboarding
import com.melnemex.library.onboarding.data.dto.OnboardingStep

private fun firstOnboardingStep() = OnboardingStep.Builder()
    .icon(R.drawable.ds_ill_onboarding_jeffworks_work_zone)
    .title(R.string.works_onboarding_title_1)
    .description(R.string.works_onboarding_body_1)
    .onVisitAnalyticEvent(MultistepOnboardingEvents.NavigationViewFirstStepOnboarding(BusinessType.WORKS))
    .build()

private fun secondOnboardingStep() = OnboardingStep.Builder()
    .icon(R.drawable.ds_ill_onboarding_jeffworks_book_meeting_rooms)
    .title(R.string.works_onboarding_title_2)
    .description(R.string.works_onboarding_body_2)
    .onVisitAnalyticEvent(MultistepOnboardingEvents.NavigationViewSecondStepOnboarding(BusinessType.WORKS))
    .build()

fun worksOnboarding() = MultistepOnboarding.Builder().apply {
    addStep(firstOnboardingStep())
    addStep(secondOnboardingStep())
    // Unlike the other verticals, which all use R.string.onBoarding_start_button, this flow labels
    // its primary button with R.string.works_select_hub_title.
    primaryActionText(R.string.works_select_hub_title)
    primaryClickEvent(MultistepOnboardingEvents.ActionClickFinishOnboarding(BusinessType.WORKS))
    closeEvent(MultistepOnboardingEvents.ActionClickSkipOnboarding(BusinessType.WORKS))
}.build()
