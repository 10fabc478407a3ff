/*
 * Builds the feedback dialog for two audiences from one shared layout: each builder takes the same
 * title and subtitle resources and five options, and hands the caller's callbacks to
 * FeedbackDialog unchanged. The two lists differ only in the text of the second and third options,
 * while the ids stay the same in both, so code keyed on an option's id handles either dialog
 * alike. The dialog is built and returned, not shown.
 */
package com.melnemex.fit.presentation.feedback

import android.content.Context

import com.melnemex.core.resources.ui.view.dialog.FeedbackDialog
import com.melnemex.fit.R

fun getTrainerFeedbackDialog(
    context: Context,
    onFeedbackCheck: (FeedbackDialog.Feedback, Boolean) -> Unit,
    onFeedbackSendClick: (List<FeedbackDialog.Feedback>) -> Unit,
): FeedbackDialog {
    val title = context.getString(R.string.fit_feedback_title)
    val content = context.getString(R.string.fit_feedback_content)

    // The ids are fixed literals and are not localized; only the titles come from string
    // resources. Order here is the order the options are passed to the dialog.
    val feedbacks = listOf(
        FeedbackDialog.Feedback(
            id = "Info",
            title = context.getString(R.string.fit_feedback_option_1)
        ),
        FeedbackDialog.Feedback(
            id = "Curriculum",
            title = context.getString(R.string.fit_feedback_option_2)
        ),
        FeedbackDialog.Feedback(
            id = "Reviews",
            title = context.getString(R.string.fit_feedback_option_3)
        ),
        FeedbackDialog.Feedback(
            id = "Social",
            title = context.getString(R.string.fit_feedback_option_4)
        ),
        FeedbackDialog.Feedback(
            id = "Contact",
            title = context.getString(R.string.fit_feedback_option_5)
        ),
    )

    // Both callbacks pass through untouched, so what a checked option or the send click does is
    // decided entirely by the caller.
    return FeedbackDialog(
        context = context,
        title = title,
        subtitle = content,
        feedbackOptions = feedbacks,
        onFeedbackCheck = onFeedbackCheck,
        onFeedbackSendClick = onFeedbackSendClick,
    )
}

fun getAttendantFeedbackDialog(
    context: Context,
    onFeedbackCheck: (FeedbackDialog.Feedback, Boolean) -> Unit,
    onFeedbackSendClick: (List<FeedbackDialog.Feedback>) -> Unit,
): FeedbackDialog {
    val title = context.getString(R.string.fit_feedback_title)
    val content = context.getString(R.string.fit_feedback_content)

    // Same five ids as the trainer list, but "Curriculum" and "Reviews" show option_6 and option_7
    // instead of option_2 and option_3. The other three titles are shared.
    val feedbacks = listOf(
        FeedbackDialog.Feedback(
            id = "Info",
            title = context.getString(R.string.fit_feedback_option_1)
        ),
        FeedbackDialog.Feedback(
            id = "Curriculum",
            title = context.getString(R.string.fit_feedback_option_6)
        ),
        FeedbackDialog.Feedback(
            id = "Reviews",
            title = context.getString(R.string.fit_feedback_option_7)
        ),
        FeedbackDialog.Feedback(
            id = "Social",
            title = context.getString(R.string.fit_feedback_option_4)
        ),
        FeedbackDialog.Feedback(
            id = "Contact",
            title = context.getString(R.string.fit_feedback_option_5)
        ),
    )

    return FeedbackDialog(
        context = context,
        title = title,
        subtitle = content,
        feedbackOptions = feedbacks,
        onFeedbackCheck = onFeedbackCheck,
        onFeedbackSendClick = onFeedbackSendClick,
    )
}
