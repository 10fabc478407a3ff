/*
 * Builds Material-styled dialogs from an Activity through overloads that each resolve string
 * resources and then delegate to a fuller overload, so the real building happens in the
 * String-message error factory and the three-argument loading factory. The error and info
 * factories return dialogs that are not yet shown, and the caller must call show(). The loading
 * factories show their dialog before returning, and the caller must dismiss it. A dialog gets
 * retry, ok or neutral buttons only where the overload adds them.
 */
package com.eltetix.ui

import android.app.Activity
import android.app.ProgressDialog
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import com.melnemex.R

class CustomDialogs {



    companion object {

        /**
         * Uses the server-connection message and the oops title; with the default null callback
         * the dialog has no buttons at all.
         */
        fun createServerError(context: Activity, callback:(()->Unit)? = null): AlertDialog
                = createServerError(context, R.string.server_connection_problems, R.string.oops, callback)

        /**
         * Turns the message resource into text with the activity's resources so that only the
         * String overload holds the building logic.
         */
        fun createServerError(context: Activity, @StringRes message: Int, @StringRes title: Int = R.string.oops, callback:(()->Unit)? = null): AlertDialog
                = createServerError(context, context.resources.getString(message), title, callback)

        fun createServerError(context: Activity, message: String, @StringRes title: Int = R.string.oops, callback:(()->Unit)? = null): AlertDialog {
            val builder = AlertDialog.Builder(context, R.style.AppTheme_AlertDialog)
                    .setTitle(title)
                    .setMessage(message)

            // Retry and cancel are added together or not at all: with no callback the dialog has
            // only a title and a message.
            if (callback != null) {
                builder.setPositiveButton(R.string.retry) { _, _ ->
                    callback.invoke()
                }
                // A null listener means tapping cancel just closes the dialog and runs nothing.
                builder.setNegativeButton(R.string.cancel, null)
            }
            // create() builds the dialog without showing it; the caller decides when to call
            // show().
            return builder.create()
        }

        fun createAndStartLoading(context: Activity, @StringRes stringResourceId: Int): ProgressDialog = createAndStartLoading(context, context.getString(stringResourceId))

        fun createAndStartLoading(context: Activity, message: String): ProgressDialog = createAndStartLoading(context, message, null)

        /**
         *  context activity
         *  message message to show
         *  onDismissListener called when the dialog is dismissed
         */
        fun createAndStartLoading(context: Activity, message: String, onDismissListener: (()->Unit)?): ProgressDialog {
            // Unlike the other factories, this one shows the dialog at once, so the returned
            // instance is the handle the caller must later dismiss.
            val progressDialog = ProgressDialog(context, R.style.AppTheme)
            // Indeterminate mode shows a spinner with no progress value, so nothing ever needs to
            // update it.
            progressDialog.isIndeterminate = true
            if (onDismissListener != null) {
                // The listener fires on any dismissal, including the caller's own dismiss() call,
                // not only when the user cancels.
                progressDialog.setOnDismissListener { onDismissListener.invoke() }
            }
            progressDialog.setMessage(message)
            progressDialog.show()
            return progressDialog
        }

        /**
         * Falls back to the generic loading string when the caller gives no message.
         */
        fun createAndStartLoading(context: Activity): ProgressDialog = createAndStartLoading(context, R.string.loading)

        /**
         * Create a simple alert dialog with message and title
         */
        fun createInfoWithTitle(context: Activity, @StringRes titleResID: Int, @StringRes messageResId: Int): AppCompatDialog
                = AlertDialog.Builder(context, R.style.AppTheme_AlertDialog)
            .setTitle(titleResID)
            .setMessage(messageResId)
            .create()

        /**
         * Create a simple alert dialog with message and title and one callback
         */
        fun createInfoWithTitle(context: Activity, @StringRes titleResID: Int, @StringRes messageResId: Int, @StringRes buttonOkResId: Int, callback:(()->Unit)?): AppCompatDialog
                = AlertDialog.Builder(context, R.style.AppTheme_AlertDialog).setTitle(titleResID)
            .setMessage(messageResId)
            .setPositiveButton(buttonOkResId) { _, _ ->
                callback?.invoke()
            }
            .create()

        /**
         * Create a simple alert dialog with message and title and two callbacks
         */
        fun createInfoWithTitle(context: Activity, @StringRes titleResID: Int, @StringRes messageResId: Int, @StringRes buttonOkResId: Int, callback:(()->Unit)?, @StringRes buttonNeutralResId: Int, callbackNeutral:(()->Unit)?): AppCompatDialog
          = AlertDialog.Builder(context, R.style.AppTheme_AlertDialog).setTitle(titleResID)
            .setMessage(messageResId)
            .setPositiveButton(buttonOkResId) { _, _ ->
                callback?.invoke()
            }
            .setNeutralButton(buttonNeutralResId)  { _, _ ->
                callbackNeutral?.invoke()
            }
            .create()



    }

}
