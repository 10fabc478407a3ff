/*
 * Shows a calendar prompt whose three actions the host supplies as lambdas. Each setter replaces a
 * no-op default, so any of them can be left out. The confirm and cancel buttons only call their
 * lambda and leave closing the dialog to that lambda or to the user. The dismiss lambda runs for
 * every dismissal, whatever its cause.
 */
package com.melnemex.feature.turndetail.presentation.turntocalendar

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.melnemex.feature.turndetail.R
import com.melnemex.feature.turndetail.databinding.FragmentTurnToCalendarDialogBinding

/**
 * Offers to add the booked turn to the device calendar. "Confirm" runs the positive action,
 * "Cancel" the negative one; the dismiss action runs whenever the dialog goes away.
 */
class TurnToCalendarDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(): TurnToCalendarDialogFragment = TurnToCalendarDialogFragment()
    }

    /**
     * The empty defaults mean the lambdas need not be set. Like any plain field, they are lost
     * when the fragment is recreated, and the defaults return.
     */
    private var onPositive: () -> Unit = {}
    private var onNegative: () -> Unit = {}
    private var onDismiss: () -> Unit = {}

    fun setOnPositive(action: () -> Unit) {
        onPositive = action
    }

    fun setOnNegative(action: () -> Unit) {
        onNegative = action
    }

    fun setOnDismiss(action: () -> Unit) {
        onDismiss = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTurnToCalendarDialogBinding.inflate(inflater, container, false)
        binding.textViewBody.setText(R.string.turn_to_calendar_body)
        // Neither button dismisses here. The dialog stays open unless the action closes it, and if
        // it does, onDismiss runs afterwards as well.
        binding.confirm.setOnClickListener { onPositive() }
        binding.cancel.setOnClickListener { onNegative() }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // With no argument, this call resolves to the stored lambda rather than to this override,
        // which needs a DialogInterface. It runs after super, and it runs on back press and on any
        // other dismissal.
        onDismiss()
    }
}
