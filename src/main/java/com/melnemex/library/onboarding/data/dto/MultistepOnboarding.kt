/*
 * Holds a flow of one or more onboarding steps, the primary button's text and optional analytics
 * events for the primary and close clicks. Instances come only from Builder, which keeps steps in
 * the order addStep is called and checks that at least one step exists.
 */
package com.melnemex.library.onboarding.data.dto

import androidx.annotation.StringRes
import com.melnemex.core.analytics.v2.AnalyticsEvent
import com.melnemex.library.onboarding.R
import java.io.Serializable

class MultistepOnboarding private constructor(
    val steps: List<OnboardingStep>,
    @StringRes
    val primaryActionText: Int,
    val onPrimaryClickAnalyticEvent: OnboardingAnalyticEvent?,
    val onCloseClickAnalyticEvent: OnboardingAnalyticEvent?
) : Serializable {

    class Builder {
        private val steps: MutableList<OnboardingStep> = mutableListOf()

        /**
         * Used when primaryActionText is never called; otherwise the last call wins.
         */
        private var primaryActionText = R.string.understood

        private var primaryEvent: OnboardingAnalyticEvent? = null
        private var closeEvent: OnboardingAnalyticEvent? = null

        fun primaryActionText(@StringRes text: Int): Builder {
            primaryActionText = text
            return this
        }

        fun addStep(onboardingStep: OnboardingStep): Builder {
            steps.add(onboardingStep)
            return this
        }

        fun primaryClickEvent(analyticsEvent: AnalyticsEvent): Builder {
            // The name and parameters are copied into an OnboardingAnalyticEvent whose parameters
            // sit in a new HashMap, so the stored event is Serializable like this class.
            primaryEvent = OnboardingAnalyticEvent(
                name = analyticsEvent.name,
                parameters = HashMap(analyticsEvent.parameters)
            )
            return this
        }

        fun closeEvent(analyticsEvent: AnalyticsEvent): Builder {
            closeEvent = OnboardingAnalyticEvent(
                name = analyticsEvent.name,
                parameters = HashMap(analyticsEvent.parameters)
            )
            return this
        }

        fun build(): MultistepOnboarding {
            // Throws IllegalArgumentException when addStep was never called; the text and both
            // events may stay at their defaults.
            require(steps.isNotEmpty())

            return MultistepOnboarding(
                steps = steps,
                primaryActionText = primaryActionText,
                onPrimaryClickAnalyticEvent = primaryEvent,
                onCloseClickAnalyticEvent = closeEvent
            )
        }
    }

}
