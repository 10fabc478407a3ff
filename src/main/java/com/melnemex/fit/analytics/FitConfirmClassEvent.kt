/*
 * Defines the analytics events sent during the fitness class sign-up confirmation flow, as a
 * sealed hierarchy implementing SegmentAndFirebaseEvent. Each subtype fixes its event name and
 * builds its parameter map once, from its constructor values, when it is created. Every subtype's
 * map includes "Vertical" set to "Fitness"; most also carry a "Type" entry.
 */
package com.melnemex.fit.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

/**
 * Subtypes supply name and parameters through this constructor; the empty-map default goes unused
 * because every subtype passes its own map.
 */
sealed class FitConfirmClassEvent(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap()
) : SegmentAndFirebaseEvent {

    /**
     * As a singleton its map holds only the vertical entry; ClickOnAttendants below sends a
     * different event name and adds a "Type" entry.
     */
    object OnClickAttendants :
        FitConfirmClassEvent(
            name = "ACTION_CLICK_CLASS_ATTENDANTS",
            parameters = hashMapOf("Vertical" to "Fitness"),
        )

    /**
     * Data class equality and hashing use only status and hubName, since name and parameters
     * belong to the sealed parent; status is sent under the "Type" key.
     */
    data class ViewConfirmationScreen(
        val status: String,
        val hubName: String,
    ) : FitConfirmClassEvent(
        name = "NAVIGATION_VIEW_CONFIRM_SIGN_UP_TO_CLASS",
        parameters = hashMapOf(
            "Vertical" to "Fitness",
            "Type" to status,
            "Store" to hubName
        )
    )

    data class ClickOnCancel(val type: String) : FitConfirmClassEvent(
        name = "ACTION_CLICK_CANCEL_SIGN_UP_TO_CLASS",
        parameters = hashMapOf(
            "Vertical" to "Fitness",
            "Type" to type
        )
    )

    /**
     * The map mixes value types: isOnline is stored as a Boolean, not text, so
     * ClickOnConfirm("trial", true, "Hub") gives four entries, with "Online" set to true.
     */
    data class ClickOnConfirm(
        val type: String,
        val isOnline: Boolean,
        val hubName: String,
    ) : FitConfirmClassEvent(
        name = "ACTION_CLICK_CONFIRM_SIGN_UP_TO_CLASS",
        parameters = hashMapOf(
            "Vertical" to "Fitness",
            "Online" to isOnline,
            "Type" to type,
            "Store" to hubName,
        )
    )

    /**
     * The exception text and code arrive as strings already formatted by the caller and are passed
     * through unchanged.
     */
    data class ConfirmError(
        val type: String,
        val exceptionString: String,
        val code: String,
    ) : FitConfirmClassEvent(
        name = "CLASS_CONFIRMATION_ERROR",
        parameters = hashMapOf(
            "Vertical" to "Fitness",
            "Exception" to exceptionString,
            "Code" to code,
            "Type" to type
        )
    )

    data class ViewClassConfirmedScreen(val type: String) : FitConfirmClassEvent(
        name = "NAVIGATION_VIEW_CLASS_CONFIRMED",
        parameters = hashMapOf(
            "Vertical" to "Fitness",
            "Type" to type
        )
    )

    /**
     * Uses the same four keys as ClickOnConfirm under a different event name, so a click and its
     * successful result can be compared by type, online mode and store.
     */
    data class OnClassConfirmationSuccess(
        val type: String,
        val isOnline: Boolean,
        val hubName: String,
    ) : FitConfirmClassEvent(
        name = "CLASS_CONFIRMATION_SUCCESS",
        parameters = hashMapOf(
            "Vertical" to "Fitness",
            "Online" to isOnline,
            "Type" to type,
            "Store" to hubName,
        )
    )

    data class ClickOnViewClassesAfterConfirm(val type: String) : FitConfirmClassEvent(
        name = "ACTION_CLICK_GO_TO_CLASSES",
        parameters = hashMapOf(
            "Vertical" to "Fitness",
            "Type" to type
        )
    )

    data class ClickOnGoToSubscription(val type: String) : FitConfirmClassEvent(
        name = "ACTION_CLICK_GO_TO_SUBSCRIPTION",
        parameters = hashMapOf(
            "Vertical" to "Fitness",
            "Type" to type
        )
    )

    data class ClickOnAttendants(val type: String) : FitConfirmClassEvent(
        name = "ACTION_CLICK_CONFIRM_CLASS_CLICK_ATTENDANTS",
        parameters = hashMapOf("Vertical" to "Fitness", "Type" to type)
    )

    /**
     * The subscription status is sent under the shared "Type" key, while trainer and class names
     * get their own keys.
     */
    data class ActionClickTrainer(
        val trainerName: String,
        val subStatus: String,
        val className: String
    ) : FitConfirmClassEvent(
        name = "ACTION_CLICK_CONFIRM_CLASS_TRAINER",
        parameters = hashMapOf(
            "Vertical" to "Fitness",
            "Trainer" to trainerName,
            "Type" to subStatus,
            "Class" to className
        )
    )
}

/**
 * Each value here is identical to an event name or parameter key written as a literal in the
 * subclasses above.
 */
private const val ACTION_CLICK_CANCEL_SIGN_UP_TO_CLASS = "ACTION_CLICK_CANCEL_SIGN_UP_TO_CLASS"
private const val ACTION_CLICK_CLASS_ATTENDANTS = "ACTION_CLICK_CLASS_ATTENDANTS"
private const val ACTION_CLICK_CONFIRM_CLASS_CLICK_ATTENDANTS = "ACTION_CLICK_CONFIRM_CLASS_CLICK_ATTENDANTS"
private const val ACTION_CLICK_CONFIRM_CLASS_TRAINER = "ACTION_CLICK_CONFIRM_CLASS_TRAINER"
private const val ACTION_CLICK_CONFIRM_SIGN_UP_TO_CLASS = "ACTION_CLICK_CONFIRM_SIGN_UP_TO_CLASS"
private const val ACTION_CLICK_GO_TO_CLASSES = "ACTION_CLICK_GO_TO_CLASSES"
private const val ACTION_CLICK_GO_TO_SUBSCRIPTION = "ACTION_CLICK_GO_TO_SUBSCRIPTION"
private const val CLASS = "Class"
private const val CLASS_CONFIRMATION_ERROR = "CLASS_CONFIRMATION_ERROR"
private const val CLASS_CONFIRMATION_SUCCESS = "CLASS_CONFIRMATION_SUCCESS"
private const val CODE = "Code"
private const val EXCEPTION = "Exception"
private const val FIT = "Fitness"
private const val NAVIGATION_VIEW_CLASS_CONFIRMED = "NAVIGATION_VIEW_CLASS_CONFIRMED"
private const val NAVIGATION_VIEW_CONFIRM_SIGN_UP_TO_CLASS = "NAVIGATION_VIEW_CONFIRM_SIGN_UP_TO_CLASS"
private const val ONLINE = "Online"
private const val STORE = "Store"
private const val TRAINER = "Trainer"
private const val TYPE = "Type"
private const val VERTICAL = "Vertical"
