/*
 * Describes one onboarding screen by icon, title and description resource IDs, with an optional
 * event for when the step is visited. Builder accepts these in any order, and build checks that
 * all three resources were set.
 */
package com.melnemex.library.onboarding.data.dto

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melnemex.core.analytics.v2.AnalyticsEvent
import java.io.Serializable
import java.util.HashMap

class OnboardingStep private constructor(
    @DrawableRes
    val iconRes: Int,
    @StringRes
    val titleRes: Int,
    @StringRes
    val descriptionRes: Int,
    val onVisitAnalyticEvent: OnboardingAnalyticEvent?,
) : Serializable {

    class Builder {
        /**
         * The three resource fields start as null so build can tell an unset value apart from any
         * real resource ID.
         */
        private var iconRes: Int? = null

        private var titleRes: Int? = null

        private var descriptionRes: Int? = null

        private var event: OnboardingAnalyticEvent? = null

        fun icon(@DrawableRes icon: Int): Builder {
            iconRes = icon
            return this
        }

        fun title(@StringRes title: Int): Builder {
            titleRes = title
            return this
        }

        fun description(@StringRes description: Int): Builder {
            descriptionRes = description
            return this
        }

        fun onVisitAnalyticEvent(event: AnalyticsEvent): Builder {
            // The parameters are copied into a new HashMap, as in MultistepOnboarding.Builder, so
            // the step stays Serializable.
            this.event = OnboardingAnalyticEvent(
                name = event.name,
                parameters = HashMap(event.parameters)
            )
            return this
        }

        fun build(): OnboardingStep {
            // requireNotNull throws IllegalArgumentException for the first unset resource; the
            // visit event may stay null.
            return OnboardingStep(
                iconRes = requireNotNull(iconRes),
                titleRes = requireNotNull(titleRes),
                descriptionRes = requireNotNull(descriptionRes),
                onVisitAnalyticEvent = event
            )
        }

    }


}
