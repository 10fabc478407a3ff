/*
 * Defines the analytics events for the fitness feedback screens, each as a sealed subclass that
 * satisfies SegmentAndFirebaseEvent through a fixed name and a parameter map. Each subclass builds
 * its map when it is constructed, from its own constructor values plus the constant Fitness
 * vertical. There are two flows, trainer and attendant, and each has three steps: a view, a single
 * reason click, and a send carrying all chosen reasons. Attendant events drop the Trainer key but
 * otherwise mirror their trainer counterparts.
 */
package com.melnemex.fit.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

/**
 * Every event below sends this value under the Vertical key.
 */
private const val FIT = "Fitness"
private const val VERTICAL = "Vertical"
private const val TRAINER = "Trainer"
private const val TYPE = "Type"
private const val CLASS = "Class"
/**
 * A click event sends one reason under Reason, while a send event sends the full list under
 * Reasons.
 */
private const val REASON = "Reason"
private const val REASONS = "Reasons"
private const val NAVIGATION_VIEW_TRAINER_FEEDBACK = "NAVIGATION_VIEW_TRAINER_FEEDBACK"
private const val ACTION_CLICK_TRAINER_FEEDBACK = "ACTION_CLICK_TRAINER_FEEDBACK"
private const val ACTION_CLICK_TRAINER_FEEDBACK_SEND = "ACTION_CLICK_TRAINER_FEEDBACK_SEND"
private const val NAVIGATION_VIEW_ATTENDANT_FEEDBACK = "NAVIGATION_VIEW_ATTENDANT_FEEDBACK"
private const val ACTION_CLICK_ATTENDANT_FEEDBACK = "ACTION_CLICK_ATTENDANT_FEEDBACK"
private const val ACTION_CLICK_ATTENDANT_FEEDBACK_SEND = "ACTION_CLICK_ATTENDANT_FEEDBACK_SEND"

/**
 * The parameter values are typed Any so that the send events can store a List alongside String
 * values.
 */
sealed class FitFeedbackEvent(override val name: String, override val parameters: Map<String, Any> = emptyMap()) : SegmentAndFirebaseEvent {
    data class ViewTrainerFeedback(
        val trainerName: String,
        val subStatus: String,
        val className: String
    ) : FitFeedbackEvent(
        name = NAVIGATION_VIEW_TRAINER_FEEDBACK,
        parameters = hashMapOf(
            VERTICAL to FIT,
            TRAINER to trainerName,
            TYPE to subStatus,
            CLASS to className
        )
    )

    data class ActionClickTrainerFeedback(
        val trainerName: String,
        val subStatus: String,
        val className: String,
        val reasonKey: String
    ) : FitFeedbackEvent(
        name = ACTION_CLICK_TRAINER_FEEDBACK,
        parameters = hashMapOf(
            VERTICAL to FIT,
            TRAINER to trainerName,
            TYPE to subStatus,
            CLASS to className,
            REASON to reasonKey
        )
    )

    /**
     * For reasonKeys ["a", "b"], the Reasons entry holds that list itself, not a joined string.
     */
    data class ActionClickTrainerFeedbackSend(
        val trainerName: String,
        val subStatus: String,
        val className: String,
        val reasonKeys: List<String>
    ) : FitFeedbackEvent(
        name = ACTION_CLICK_TRAINER_FEEDBACK_SEND,
        parameters = hashMapOf(
            VERTICAL to FIT,
            TRAINER to trainerName,
            TYPE to subStatus,
            CLASS to className,
            REASONS to reasonKeys
        )
    )

    /**
     * Has the same keys as ViewTrainerFeedback minus Trainer.
     */
    data class ViewAttendantFeedback(
        val subStatus: String,
        val className: String
    ) : FitFeedbackEvent(
        name = NAVIGATION_VIEW_ATTENDANT_FEEDBACK,
        parameters = hashMapOf(
            VERTICAL to FIT,
            TYPE to subStatus,
            CLASS to className
        )
    )

    data class ActionClickAttendantFeedback(
        val subStatus: String,
        val className: String,
        val reasonKey: String
    ) : FitFeedbackEvent(
        name = ACTION_CLICK_ATTENDANT_FEEDBACK,
        parameters = hashMapOf(
            VERTICAL to FIT,
            TYPE to subStatus,
            CLASS to className,
            REASON to reasonKey
        )
    )

    /**
     * Like ActionClickTrainerFeedbackSend, but sends no Trainer entry.
     */
    data class ActionClickAttendantFeedbackSend(
        val subStatus: String,
        val className: String,
        val reasonKeys: List<String>
    ) : FitFeedbackEvent(
        name = ACTION_CLICK_ATTENDANT_FEEDBACK_SEND,
        parameters = hashMapOf(
            VERTICAL to FIT,
            TYPE to subStatus,
            CLASS to className,
            REASONS to reasonKeys
        )
    )
}
