/*
 * Full-width, untitled notice whose OK button passes control to a listener set through
 * setCallback. The listener is a plain field and is not kept in arguments. A recreated instance
 * therefore has none until the caller sets it again, and OK then only closes the dialog.
 */
package com.eltetix.ui.main.orders.detail

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.melnemex.databinding.DataChangesConfirmationDialogBinding

/**
 * Confirms that the user's data was saved. OK runs the callback and then closes; the close icon
 * only closes.
 */
class DataChangesConfirmationDialog : DialogFragment() {

    interface DataChangeConfirmationListener {
        fun onAcceptDataChanged()
    }

    /**
     * Nullable: setCallback accepts null to clear it, and the OK handler skips the call when it is
     * absent.
     */
    private var callback: DataChangeConfirmationListener? = null

    fun setCallback(callback: DataChangeConfirmationListener?) {
        this.callback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // requestFeature must run before the dialog's content is set, so it is applied right
            // after the dialog is created.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataChangesConfirmationDialogBinding.inflate(inflater, container, false)
        binding.dataChangesConfirmationDialogOkButton.setOnClickListener {
            callback?.onAcceptDataChanged()
            // Closed with plain dismiss, which commits the removal as a normal fragment
            // transaction. The coupon dialogs use dismissAllowingStateLoss instead.
            dismiss()
        }
        binding.dataChangesConfirmationDialogCloseImageView.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog is showing, so the window spans the full width and is
        // only as tall as its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        /**
         * Takes no arguments; the only input is the listener given to setCallback afterwards.
         */
        fun newInstance(): DataChangesConfirmationDialog {
            return DataChangesConfirmationDialog()
        }
    }
}
