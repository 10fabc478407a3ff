/*
 * Sends login-screen analytics events through track. Every event carries the same vertical and a
 * country-code attribute read from SessionPrefs. Each function maps one user action or view to one
 * event ID. clickRegister builds its own attribute map.
 */
package com.eltetix.ui.login

import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ATTRIBUTES
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID
import com.melnemex.core.analytics.track
import com.melnemex.core.session.data.prefs.SessionPrefs

object LoginEvents {
    private val vertical = AnalyticEvent.VERTICALS.JEFF

    /**
     * Built once, when the object is first used, so the country code is read only then. A later
     * change to SessionPrefs.countryCode is not reflected in events that use this map.
     */
    private val defaultAttribute = hashMapOf(
        AnalyticEvent.EVENT_ATTRIBUTES.COUNTRY_CODE to SessionPrefs.countryCode
    )

    fun navigateToLogin() {
        track(EVENT_ID.NAVIGATION_VIEW_SIGNUP, defaultAttribute, vertical)
    }

    fun clickLogin() {
        track(EVENT_ID.ACTION_CLICK_BUTTON_EMAIL_LOGIN, defaultAttribute, vertical)
    }

    fun clickRestorePassword() {
        track(EVENT_ID.ACTION_CLICK_FORGOT_PASSWORD, defaultAttribute, vertical)
    }

    fun clickSignUpWithGoogle() {
        track(EVENT_ID.ACTION_CLICK_BUTTON_GOOGLE_LOGIN, defaultAttribute, vertical)
    }

    fun clickSignUpWithFacebook() {
        track(EVENT_ID.ACTION_CLICK_BUTTON_FACEBOOK_LOGIN, defaultAttribute, vertical)
    }

    fun clickRegister() {
        // Built fresh on each call, so the country code is current and the shared default map is
        // left without the view attribute.
        val attributes = hashMapOf(
            AnalyticEvent.EVENT_ATTRIBUTES.COUNTRY_CODE to SessionPrefs.countryCode,
            AnalyticEvent.EVENT_ATTRIBUTES.VIEW to EVENT_ATTRIBUTES.LOGIN.eventName
        )
        track(EVENT_ID.ACTION_CLICK_REGISTER, attributes, vertical)
    }

    /**
     * Called from the terms dialog's onViewCreated, so it fires once each time that dialog's view
     * is created.
     */
    fun navigateToTermsAndConditions() {
        track(
            EVENT_ID.NAVIGATION_VIEW_DIDNT_CHECK_TERMS_AND_CONDITIONS,
            defaultAttribute,
            vertical
        )
    }

    fun clickTermsAndConditions() {
        track(EVENT_ID.ACTION_CLICK_CHECK_TERMS_AND_CONDITIONS, defaultAttribute, vertical)
    }
}
