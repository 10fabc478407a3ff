/*
 * Serializable analytics event carrying a name and parameter map, usable wherever a
 * SegmentAndFirebaseEvent is expected.
 */
package com.melnemex.library.onboarding.data.dto

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent
import java.io.Serializable

data class OnboardingAnalyticEvent(
    override val name: String,
    override val parameters: Map<String, Any>
): Serializable, SegmentAndFirebaseEvent
