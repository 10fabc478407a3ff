/*
 * Email registration analytics events as a sealed set of singletons. Each sets only a name
 * constant, leaving parameters empty, and is sent through the shared Segment and Firebase event
 * type.
 */
package com.eltetix.ui.authentication.data.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

sealed class EmailRegisterEvents(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap(),
) : SegmentAndFirebaseEvent {

    object NavigationViewRegister : EmailRegisterEvents(
        name = NAVIGATION_VIEW_REGISTER
    )

    object ActionClickRegisterFinal : EmailRegisterEvents(
        name = ACTION_CLICK_REGISTER_FINAL
    )

    object ActionClickCheckTerms : EmailRegisterEvents(
        name = ACTION_CLICK_CHECK_TERMS_AND_CONDITIONS
    )
}
