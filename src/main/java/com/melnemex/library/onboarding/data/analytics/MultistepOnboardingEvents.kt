/*
 * Defines the analytics events for the multistep onboarding flow: skipping, finishing, and viewing
 * the first or second page. Each event carries a fixed name and one parameter, Vertical, whose
 * value is a readable label that the companion's mapping derives from the BusinessType given to
 * the event's constructor.
 */
package com.melnemex.library.onboarding.data.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent
import com.melnemex.core.domain.model.misc.BusinessType

/**
 * These labels are the values sent under the Vertical parameter key.
 */
private const val VERTICAL_LAUNDRY = "Laundry"

private const val VERTICAL_BEAUTY = "Beauty"

private const val VERTICAL_FIT = "Fit"

private const val VERTICAL_RELAX = "Relax"

private const val VERTICAL_WORKS = "Works"

private const val NAVIGATION_VIEW_FIRST_PAGE_ONBOARDING = "NAVIGATION_VIEW_FIRST_PAGE_ONBOARDING"

private const val NAVIGATION_VIEW_SECOND_PAGE_ONBOARDING = "NAVIGATION_VIEW_SECOND_PAGE_ONBOARDING"

private const val ACTION_CLICK_FINISH_ONBOARDING = "ACTION_CLICK_FINISH_ONBOARDING"

private const val ACTION_CLICK_SKIP_ONBOARDING = "ACTION_CLICK_SKIP_ONBOARDING"

private const val VERTICAL = "Vertical"

/**
 * Each subclass passes both name and parameters here, which fulfils the SegmentAndFirebaseEvent
 * contract.
 */
sealed class MultistepOnboardingEvents(
    override val name: String,
    override val parameters: Map<String, Any> = mapOf(),
) : SegmentAndFirebaseEvent {

    /**
     * For example, ActionClickSkipOnboarding(BusinessType.FIT) yields name
     * ACTION_CLICK_SKIP_ONBOARDING and parameters {Vertical=Fit}.
     */
    data class ActionClickSkipOnboarding(val vertical: BusinessType) :
        MultistepOnboardingEvents(
            name = ACTION_CLICK_SKIP_ONBOARDING,
            parameters = mapOf(VERTICAL to verticalKeyFromBusinessType(vertical)),
        )

    data class ActionClickFinishOnboarding(val vertical: BusinessType) :
        MultistepOnboardingEvents(
            name = ACTION_CLICK_FINISH_ONBOARDING,
            parameters = mapOf(VERTICAL to verticalKeyFromBusinessType(vertical)),
        )

    data class NavigationViewFirstStepOnboarding(val vertical: BusinessType) :
        MultistepOnboardingEvents(
            name = NAVIGATION_VIEW_FIRST_PAGE_ONBOARDING,
            parameters = mapOf(VERTICAL to verticalKeyFromBusinessType(vertical)),
        )

    data class NavigationViewSecondStepOnboarding(val vertical: BusinessType) :
        MultistepOnboardingEvents(
            name = NAVIGATION_VIEW_SECOND_PAGE_ONBOARDING,
            parameters = mapOf(VERTICAL to verticalKeyFromBusinessType(vertical)),
        )

    companion object {
        /**
         * The when has no else branch, so it must cover every BusinessType value; a new value
         * makes this fail to compile until it gets a label.
         */
        private fun verticalKeyFromBusinessType(businessType: BusinessType): String {
            return when (businessType) {
                BusinessType.BEAUTY -> VERTICAL_BEAUTY
                BusinessType.LAUNDRY -> VERTICAL_LAUNDRY
                BusinessType.WORKS -> VERTICAL_WORKS
                BusinessType.FIT -> VERTICAL_FIT
                BusinessType.RELAX -> VERTICAL_RELAX
            }
        }
    }
}
