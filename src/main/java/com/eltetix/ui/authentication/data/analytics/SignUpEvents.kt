/*
 * Defines the fixed set of sign-up and login analytics events as a sealed hierarchy of
 * SegmentAndFirebaseEvent types. Each subtype sets its event name and builds its parameter map in
 * its constructor from the constants in SignUpEventsKt. Events without inputs are singleton
 * objects. Events that carry a country code or page number are classes that are created for each
 * occurrence. Several subtypes share one event name and differ only in a parameter value.
 */
package com.eltetix.ui.authentication.data.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

/**
 * The parameters map defaults to empty, so subtypes such as ActionClickButtonEmailLogin report
 * only their name.
 */
sealed class SignUpEvents(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap(),
) : SegmentAndFirebaseEvent {

    /**
     * The country code comes from the caller, and the vertical is always the fixed JEFF value.
     * ActionClickRegister and ActionClickForgotPassword build the same two keys.
     */
    class NavigationViewSignUp(
        countryCode: String,
    ) : SignUpEvents(
        name = NAVIGATION_VIEW_SIGNUP,
        parameters = mapOf(
            COUNTRY_CODE to countryCode,
            VERTICAL to JEFF
        ),
    )

    object NavigationViewLogin : SignUpEvents(
        name = NAVIGATION_VIEW_LOGIN,
        parameters = mapOf(
            VARIANT to NEW
        ),
    )

    /**
     * For example, page 2 gives View = "Page 2". The back-swipe class below uses the same event
     * name and differs only by "Back Page 2".
     */
    class ActionSwipeOnboardingPage(
        page: Int,
    ) : SignUpEvents(
        name = ACTION_SWIPE_SIGNUP,
        parameters = mapOf(
            VIEW to PAGE(page),
        ),
    )

    class ActionSwipeBackOnboardingPage(
        page: Int,
    ) : SignUpEvents(
        name = ACTION_SWIPE_SIGNUP,
        parameters = mapOf(
            VIEW to BACK_PAGE(page),
        ),
    )

    /**
     * Each nested object passes its source constant, so Google reports CUSTOMER_LOGIN_ERROR with
     * Source = "Google".
     */
    sealed class CustomerLoginError(
        source: String,
    ) : SignUpEvents(
        name = CUSTOMER_LOGIN_ERROR,
        parameters = mapOf(
            SOURCE to source,
        ),
    ) {
        object Facebook : CustomerLoginError(FACEBOOK)
        object Google : CustomerLoginError(GOOGLE)
        object Email : CustomerLoginError(EMAIL)
    }

    sealed class CustomerRegisterError(
        source: String,
    ) : SignUpEvents(
        name = CUSTOMER_REGISTER_ERROR,
        parameters = mapOf(
            SOURCE to source,
        ),
    ) {
        object Facebook : CustomerRegisterError(FACEBOOK)
        object Google : CustomerRegisterError(GOOGLE)
        object Email : CustomerRegisterError(EMAIL)
    }

    class ActionClickRegister(
        countryCode: String,
    ) : SignUpEvents(
        name = ACTION_CLICK_REGISTER,
        parameters = mapOf(
            COUNTRY_CODE to countryCode,
            VERTICAL to JEFF,
        ),
    )

    class ActionClickForgotPassword(
        countryCode: String,
    ) : SignUpEvents(
        name = ACTION_CLICK_FORGOT_PASSWORD,
        parameters = mapOf(
            COUNTRY_CODE to countryCode,
            VERTICAL to JEFF,
        ),
    )

    object ActionClickButtonEmailLogin : SignUpEvents(
        name = ACTION_CLICK_BUTTON_EMAIL_LOGIN,
    )

    /**
     * The Facebook and Google login/register pairs each share one event name, and the View value
     * LOGIN or REGISTER tells them apart.
     */
    object ActionClickButtonFacebookLogin : SignUpEvents(
        name = ACTION_CLICK_BUTTON_FACEBOOK,
        parameters = mapOf(
            VIEW to LOGIN,
        ),
    )

    object ActionClickButtonFacebookRegister : SignUpEvents(
        name = ACTION_CLICK_BUTTON_FACEBOOK,
        parameters = mapOf(
            VIEW to REGISTER,
        ),
    )

    object ActionClickButtonGoogleLogin : SignUpEvents(
        name = ACTION_CLICK_BUTTON_GOOGLE,
        parameters = mapOf(
            VIEW to LOGIN,
        ),
    )

    object ActionClickButtonGoogleRegister : SignUpEvents(
        name = ACTION_CLICK_BUTTON_GOOGLE,
        parameters = mapOf(
            VIEW to REGISTER,
        ),
    )
}
