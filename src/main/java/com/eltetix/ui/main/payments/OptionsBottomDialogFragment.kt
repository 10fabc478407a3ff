/*
 * Shows a bottom sheet with two options for a card: newInstance packs the card details into
 * arguments, onCreateView copies them into fields, and onActivityCreated fills the views and maps
 * taps to positions 1 and 2. A listener must be assigned with setCallback before any option is
 * tapped.
 */
package com.eltetix.ui.main.payments

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.generic.framework.extension.view.gone
import com.eltetix.managers.SessionManager

class OptionsBottomDialogFragment : BottomSheetDialogFragment() {
    /**
     * Being lateinit, this throws UninitializedPropertyAccessException if an option is tapped
     * before a listener is assigned.
     */
    lateinit var callback: SelectOptionBottomDialogListener
    /**
     * The JVM name keeps this method from clashing with the setter that the var property already
     * generates under the name setCallback.
     */
    @JvmName("assignCallback") fun setCallback(listener: SelectOptionBottomDialogListener) { callback = listener }
    private var animateDialog = false
    private var isjeffcard = false
    private var cardname = ""
    private var cardExpiration = ""

    companion object {
        private const val ISJEFFCARD = "ISJEFFCARD"
        private const val CARDNAME = "CARDNAME"
        /**
         * Despite its name, this key stores the cardExpiration string passed to newInstance.
         */
        private const val CARDCVC = "CARDCVC"

        fun newInstance(isJeffCard: Boolean, cardname: String, cardExpiration: String): OptionsBottomDialogFragment =
            OptionsBottomDialogFragment().apply {
                arguments = Bundle()
                arguments?.putBoolean(ISJEFFCARD, isJeffCard)
                arguments?.putString(CARDNAME, cardname)
                arguments?.putString(CARDCVC, cardExpiration)
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.let {
            // Defaults to false when the flag is missing, and the card strings default to empty.
            isjeffcard = getArguments()?.getBoolean(ISJEFFCARD, false) ?: false
            cardname = it.getString(CARDNAME, "")
            cardExpiration = it.getString(CARDCVC, "")
        }
        return inflater.inflate(R.layout.options_bottom_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()

        // Converts 16dp to pixels; for example, at density 2.0 this gives 32px, and toInt
        // truncates any fraction.
        val paddingDp = 16f
        val density = resources.displayMetrics
        val paddingPixel = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, paddingDp, density
        ).toInt()

        // Only left and right padding are set, so the sheet is inset from the screen sides but not
        // from the top or bottom.
        dialog?.window?.decorView?.setPadding(paddingPixel, 0, paddingPixel, 0)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (animateDialog) {
            dialog?.window?.attributes?.windowAnimations = R.style.BottomSheetDialogAnimation
        }

        // This runs after onCreateView has read the arguments, so the fields already hold the card
        // values.
        requireView().findViewById<TextView>(R.id.nameCard).text = cardname
        requireView().findViewById<LinearLayout>(R.id.btnOptionPreference).setOnClickListener {
            // Position 1 always means the preference option, while position 2 means recharge for a
            // jeff card and delete otherwise, so the listener must know which kind of card was
            // shown.
            callback.onSelected(1)
        }

        if (isjeffcard) {
            requireView().findViewById<View>(R.id.cvcCard).gone()
            requireView().findViewById<View>(R.id.btnOptionDelete).gone()
            requireView().findViewById<LinearLayout>(R.id.btnOptionRecharge)
                .setOnClickListener {
                    callback.onSelected(2)
                }
            // Stores the origin in the session manager so later jeff card tracking can read it.
            SessionManager.lastJeffCardSourceTracked = AnalyticEvent.ORIGIN_JEFFCARD.PAYMENT_METHOD.name
        } else {
            // The cvcCard view shows the expiration string passed in under the CARDCVC key.
            requireView().findViewById<TextView>(R.id.cvcCard).text = cardExpiration
            requireView().findViewById<View>(R.id.btnOptionRecharge).gone()
            requireView().findViewById<LinearLayout>(R.id.btnOptionDelete).setOnClickListener {
                callback.onSelected(2)
            }

        }
    }

    /**
     * onCreateDialog also uses this style when it builds the BottomSheetDialog.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    /**
     * Receives 1 or 2, as set by the click listeners in onActivityCreated.
     */
    interface SelectOptionBottomDialogListener {
        /**
         * Handling on item selected
         * @param btnposition i.e to identify recently item selected
         */
        fun onSelected(btnposition: Int)
    }
}
