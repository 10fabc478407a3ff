/*
 * Shows a rate-the-app prompt with two outcomes. Accepting opens the store listing, saves a
 * persistent completion flag, tracks a click event and closes. Declining keeps the dialog open and
 * swaps the rating buttons for a feedback form of checkboxes and a comment field. Sending that
 * form tracks the checked option texts and the comment, then closes. The helper methods look views
 * up through the fragment's current view, so they only work after onViewCreated.
 */
package com.eltetix.ui.main.shop.rating

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ATTRIBUTES.MESSAGE
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ATTRIBUTES.REVIEW_COMMENT
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID
import com.melnemex.core.analytics.track
import com.melnemex.core.session.data.prefs.PrefsManager
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.eltetix.utils.Utils

class AppRatingDialog : DialogFragment() {

    /**
     * The no-title feature must be requested before the dialog gets its content, so it is set
     * right after the base dialog is built.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.app_rating_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opening the store, saving the flag and tracking only happen when the context is
        // non-null, but dismiss runs either way.
        view.findViewById<Button>(R.id.appRatingDialogAcceptButton)?.setOnClickListener {
            val context = view.context
            if (context != null) {
                Utils.openAppInGooglePlay(context)
                PrefsManager.getInstance(context)
                    .editorPersistable
                    .putBoolean(TAG_COMPLETED_APP_RATING, true)
                    .apply()
                EVENT_ID.ACTION_CLICK_USER_ACCEPT_RATING.track()
            }
            dismiss()
        }
        // Declining does not dismiss; the same dialog stays open and shows the feedback form.
        view.findViewById<Button>(R.id.appRatingDialogNotNowButton)?.setOnClickListener {
            showReviewForm()
            EVENT_ID.ACTION_CLICK_USER_DECLINE_RATING.track()
        }
        // Feedback is read from the views before dismiss, while they still exist.
        view.findViewById<Button>(R.id.appRatingDialogSendButton)?.setOnClickListener {
            sendUserFeedback()
            dismiss()
        }
        view.findViewById<ImageView>(R.id.appRatingDialogCloseImageView).setOnClickListener {
            dismiss()
        }
        EVENT_ID.NAVIGATION_VIEW_ANDROID_RATING.track()
    }

    override fun onStart() {
        super.onStart()
        // By onStart the dialog window exists, so the layout can be set here: full screen width,
        // with height fitted to the content.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    private fun showReviewForm() {
        view?.findViewById<TextView>(R.id.appRatingDialogTitle)?.text = getString(R.string.ratingPopup_titleSorry)

        // Hide rating buttons
        view?.findViewById<Button>(R.id.appRatingDialogAcceptButton)?.gone()
        view?.findViewById<Button>(R.id.appRatingDialogNotNowButton)?.gone()

        // Show Feedback form
        view?.findViewById<LinearLayout>(R.id.appRatingDialogInfo)?.visible()
        view?.findViewById<Button>(R.id.appRatingDialogSendButton)?.visible()
    }

    private fun sendUserFeedback() {
        // A missing checkbox gives a null entry, which the isChecked == true test below skips.
        val checkBoxes = listOf(
            view?.findViewById<CheckBox>(R.id.cbOpt1),
            view?.findViewById<CheckBox>(R.id.cbOpt2),
            view?.findViewById<CheckBox>(R.id.cbOpt3),
            view?.findViewById<CheckBox>(R.id.cbOpt4),
            view?.findViewById<CheckBox>(R.id.cbOpt5)
        )
        val comment = view?.findViewById<EditText>(R.id.appRatingDialogCommentEditText)?.text.toString()

        val feedback = StringBuilder()
        // The separator is empty for the first checked box only. For example, if only the boxes
        // labelled A and C are checked, the message is "A | C". If none are checked, it is an
        // empty string.
        var separator = ""
        checkBoxes.forEach { checkBox ->
            if (checkBox?.isChecked == true) {
                feedback.append(separator + checkBox.text)
                separator = " | "
            }
        }
        EVENT_ID.ACTION_CLICK_USER_FEEDBACK_RATING.track(hashMapOf(
            MESSAGE to feedback.toString(),
            REVIEW_COMMENT to comment
        ))
    }

    companion object {
        /**
         * Preference key written as true in the persistable preferences when the user accepts.
         */
        const val TAG_COMPLETED_APP_RATING = "TAG_COMPLETED_APP_RATING"

        /**
         * Builds the dialog with an empty arguments bundle.
         */
        fun newInstance() = AppRatingDialog().apply {
            arguments = Bundle()
        }
    }
}
