/*
 * Shows an info dialog whose body is a string resource, cut to its first paragraph when the
 * free-money flag is false. newInstance puts the flag in the arguments bundle. onCreateView reads
 * it back into freeMoneyAvailable before the view exists, and onViewCreated uses it to pick the
 * text. The confirm button and the close image both dismiss the dialog, and onStart widens the
 * window to full width.
 */
package com.eltetix.ui.main.jeffcard

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.melnemex.R
import com.eltetix.zzz.framework.util.patch.ensureNewLinePatch

class InfoJeffCardDialog : DialogFragment() {
    /**
     * Defaults to false, so a dialog built without arguments shows only the first paragraph.
     */
    private var freeMoneyAvailable: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to run before the dialog's content is set, which is why the title is
        // removed here rather than in onCreateView.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        arguments?.let {
            // A missing key also yields false.
            freeMoneyAvailable = it.getBoolean(ARG_FREE_MONEY_AVAILABLE, false)
        }
        return inflater.inflate(R.layout.jeffcard_info_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val text = getString(R.string.jeffCardInfo_text).ensureNewLinePatch()
        var formattedText = text
        try {
            // Text with a blank line such as "A\n\nB" becomes "A". If there are no real newlines
            // but the literal escaped sequence is present, the text is split on that instead. Text
            // with neither is shown whole.
            if (!freeMoneyAvailable) { //Sin dinero gratis
                // Hacer un split y buscar el primer item
                if (formattedText.contains("\n\n"))
                    formattedText = text.split("\n\n")[0]
                else if (formattedText.contains("\\n\\n"))
                    formattedText = formattedText.split("\\n\\n")[0]
            }
        } catch (e: Exception) {
            // Any exception leaves formattedText as the full text, so the dialog still shows
            // content.
            e.printStackTrace()
        }

        // Nullable lookups mean a layout without this id is skipped instead of crashing.
        view.findViewById<TextView?>(R.id.cashPaymentDialogInfo)?.text = formattedText
        view.findViewById<Button?>(R.id.cashPaymentDialogConfirmButton)?.apply {
            setOnClickListener {
                handleConfirmation()
            }
        }
        view.findViewById<ImageView?>(R.id.cashPaymentCloseImageView)?.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        //Method for full width dialog
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun handleConfirmation() {
        // Unlike the close image's plain dismiss(), this does not throw if clicked after the state
        // has been saved.
        dismissAllowingStateLoss()
    }

    companion object {
        private const val ARG_FREE_MONEY_AVAILABLE = "ARG_FREE_MONEY_AVAILABLE"
        /**
         * Passing the flag through arguments lets it survive when the fragment is recreated, which
         * a constructor parameter would not.
         */
        fun newInstance(freeMoneyAvailable: Boolean): InfoJeffCardDialog {
            val fragment = InfoJeffCardDialog()
            fragment.arguments = Bundle().apply {
                putBoolean(ARG_FREE_MONEY_AVAILABLE, freeMoneyAvailable)
            }
            return fragment
        }
    }
}
