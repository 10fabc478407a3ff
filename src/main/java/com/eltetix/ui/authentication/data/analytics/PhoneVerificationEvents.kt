/*
 * Phone validation analytics events as sealed singletons, covering the two validation views,
 * beginning and completing validation, and the customer rejecting it. None adds parameters, so
 * each reports only its name through the shared Segment and Firebase event interface.
 */
package com.eltetix.ui.authentication.data.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

sealed class PhoneVerificationEvents(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap(),
) : SegmentAndFirebaseEvent {

    object NavigationViewPhoneValidation : PhoneVerificationEvents(
        name = NAVIGATION_VIEW_PHONE_VALIDATION
    )

    object NavigationViewPhoneValidationFinal : PhoneVerificationEvents(
        name = NAVIGATION_VIEW_PHONE_VALIDATION_FINAL
    )

    object ActionClickBeginPhoneValidation : PhoneVerificationEvents(
        name = ACTION_CLICK_BEGIN_PHONE_VALIDATION
    )

    object ActionClickCompletePhoneValidation : PhoneVerificationEvents(
        name = ACTION_CLICK_COMPLETE_PHONE_VALIDATION
    )

    object CustomerRejectPhoneValidation : PhoneVerificationEvents(
        name = CUSTOMER_REJECT_PHONE_VALIDATION
    )
}
