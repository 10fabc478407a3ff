/*
 * Analytics calls for the Jeff onboarding flow. Each function sends one fixed event id through the
 * track extension with no attributes, covering the welcome tap, a view and a swipe for each of the
 * three pages, and the finish tap.
 */
package com.melnemex.core.analytics.core

import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.track

object JeffOnboardingEvent {
  fun welcome() =
    AnalyticEvent.EVENT_ID.ACTION_CLICK_JEFF_ONBOARDING_WELCOME.track()

  fun viewFirstPage() =
    AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_JEFF_ONBOARDING_FIRST_STEP.track()

  fun viewSecondPage() =
    AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_JEFF_ONBOARDING_SECOND_STEP.track()

  fun viewThirdPage() =
    AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_JEFF_ONBOARDING_THIRD_STEP.track()

  fun swipeFirstPage() =
    AnalyticEvent.EVENT_ID.ACTION_SWIPE_JEFF_ONBOARDING_FIRST_STEP.track()

  fun swipeSecondPage() =
    AnalyticEvent.EVENT_ID.ACTION_SWIPE_JEFF_ONBOARDING_SECOND_STEP.track()

  fun swipeThirdPage() =
    AnalyticEvent.EVENT_ID.ACTION_SWIPE_JEFF_ONBOARDING_THIRD_STEP.track()

  fun finishOnboarding() =
    AnalyticEvent.EVENT_ID.ACTION_CLICK_FINISH_ONBOARDING.track()
}
