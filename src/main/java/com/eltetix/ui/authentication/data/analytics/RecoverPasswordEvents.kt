/*
 * Recover-password analytics events: a parameterless singleton for the screen view and a class for
 * the restore click.
 */
package com.eltetix.ui.authentication.data.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

sealed class RecoverPasswordEvents(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap(),
) : SegmentAndFirebaseEvent {

    object NavigationViewForgotPassword : RecoverPasswordEvents(
        name = NAVIGATION_VIEW_FORGOT_PASSWORD
    )

    /**
     * Unlike the singletons, a new instance is built per email, sending that email together with
     * an Exists flag that is always true.
     */
    class ActionClickRestorePassword(email: String) :
        RecoverPasswordEvents(
            name = ACTION_CLICK_RESTORE_PASSWORD,
            parameters = mapOf(
                EMAIL to email,
                EXISTS to true
            )
        )
}
