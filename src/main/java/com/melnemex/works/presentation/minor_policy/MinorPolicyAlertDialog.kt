/*
 * Shows a dialog that asks the user to pick one of two age choices and reports the pick through
 * callbacks. The constructor is private, so a Builder collects the three callbacks and creates and
 * shows the dialog. onCreate inflates the layout and wires the listeners. Each radio change calls
 * onCheck and re-evaluates whether the confirm button is enabled, and the button passes the choice
 * to onConfirm before closing the dialog.
 */
package com.melnemex.works.presentation.minor_policy

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.melnemex.core.ds.atom.button.TextButtonState
import com.melnemex.works.databinding.DialogMinorPolicyBinding

class MinorPolicyAlertDialog private constructor(
    private val onCheck: (MinorPolicySelection) -> Unit,
    private val onConfirm: (MinorPolicySelection) -> Unit,
    private val onCancel: () -> Unit,
    context: Context,
) : AlertDialog(context) {
    /**
     * The two choices; confirm always reports exactly one of them.
     */
    sealed class MinorPolicySelection {
        object UpperNine : MinorPolicySelection()
        object UnderNine : MinorPolicySelection()
    }

    class Builder(private val context: Context) {

        /**
         * Defaults are no-op lambdas, so any callback left unset does nothing.
         */
        private var onCheck: (MinorPolicySelection) -> Unit = {}
        private var onConfirm: (MinorPolicySelection) -> Unit = {}
        private var onCancel: () -> Unit = {}

        fun onCheck(f: (MinorPolicySelection) -> Unit): Builder {
            onCheck = f
            return this
        }

        fun onConfirm(f: (MinorPolicySelection) -> Unit): Builder {
            onConfirm = f
            return this
        }

        fun onCancel(f: () -> Unit): Builder {
            onCancel = f
            return this
        }

        /**
         * Each call builds and shows a new dialog with the callbacks set so far and returns no
         * handle to it.
         */
        fun buildAndShow() {
            MinorPolicyAlertDialog(
                onCheck = onCheck,
                onConfirm = onConfirm,
                onCancel = onCancel,
                context = context
            ).show()
        }
    }

    /**
     * Assigned only at the end of onCreate, and setupRadioButton reads it, so setupRadioButton
     * must not run before then.
     */
    lateinit var binding: DialogMinorPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        val dialogBinding = DialogMinorPolicyBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)
        // The listeners are attached here but fire only on later check changes, by which time
        // binding has been assigned below.
        setupUI(dialogBinding)

        binding = dialogBinding
    }

    private fun setupUI(dialogBinding: DialogMinorPolicyBinding) {
        with(dialogBinding) {
            // Starts disabled because neither option is checked yet.
            btn.dsState = TextButtonState.DISABLED
            radioButtonUpperThanNine.setOnCheckedChangeListener { _, isChecked ->
                // 한쪽이 선택되면 다른 쪽 선택을 해제한다.
                if (isChecked) {
                    radioButtonLowerThanNine.dsChecked = false
                    onCheck(MinorPolicySelection.UpperNine)
                }
                // Runs on both check and uncheck, so unchecking the only checked option disables
                // the button again.
                setupRadioButton()
            }
            radioButtonLowerThanNine.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    radioButtonUpperThanNine.dsChecked = false
                    onCheck(MinorPolicySelection.UnderNine)
                }
                setupRadioButton()
            }
            btn.setOnClickListener {
                onConfirm(
                    when {
                        // If neither option is checked, the choice falls back to UpperNine.
                        radioButtonUpperThanNine.dsChecked -> MinorPolicySelection.UpperNine
                        radioButtonLowerThanNine.dsChecked -> MinorPolicySelection.UnderNine
                        else -> MinorPolicySelection.UpperNine
                    }
                )
                // Dismissing does not fire the cancel listener, so onCancel runs only on
                // cancellation, such as the back key, and never after confirm.
                this@MinorPolicyAlertDialog.dismiss()
            }
            this@MinorPolicyAlertDialog.setOnCancelListener { onCancel() }
        }

    }

    private fun setupRadioButton() {
        with(binding) {
            btn.dsState =
                when {
                    // Disabled only when both options are unchecked; otherwise confirm is enabled.
                    !radioButtonUpperThanNine.dsChecked && !radioButtonLowerThanNine.dsChecked -> TextButtonState.DISABLED
                    else -> TextButtonState.ENABLED
                }
        }
    }
}
