/*
 * Shows a title-less, full-width dialog whose subtitle includes a coupon code. Callers create it
 * with newInstance, which puts the code into the fragment arguments. onViewCreated reads the code
 * back, fills the subtitle and wires the two controls. The accept button calls the listener's
 * onConfirmed and then dismisses. The close icon only dismisses.
 */
package com.eltetix.ui.main.coupons

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.melnemex.R
import com.eltetix.framework.customCapitalize

class AlertCoupon2x1ActiveDialog : DialogFragment() {

    /**
     * The host sets this after creating the fragment. It is not kept in the arguments, so a
     * fragment rebuilt by the system has it null, and accept then just dismisses.
     */
    var callback: ConfirmedListener? = null
    /**
     * Assigned only in onViewCreated, and only when arguments exist. A fragment built without
     * newInstance throws UninitializedPropertyAccessException when the subtitle reads it.
     */
    lateinit var couponCode: String

    interface ConfirmedListener {
        fun onConfirmed()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Title removal has to be requested before the window gets its content, and onCreateDialog
        // runs before the view is attached.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.alert_coupon_2x1_active, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        arguments?.let { bundle ->
            couponCode = bundle.getString(COUPON_CODE) ?: ""
        }

        requireView().findViewById<TextView>(R.id.alertCoupon2x1SubtitleCoupon2).apply {
           // The code fills the placeholder in the string resource. A missing argument key shows
           // as an empty string.
           text = getString(R.string.coupon_text_hascoupon,couponCode)
        }

        this.view?.findViewById<Button>(R.id.btnCouponDialog2x1Accept)?.apply {
            customCapitalize()
        }

        this.view?.findViewById<Button>(R.id.btnCouponDialog2x1Accept)?.setOnClickListener {
            callback?.onConfirmed()
            dismiss()
        }

        this.view?.findViewById<ImageView>(R.id.alertCoupon2x1DialogCloseImageView)?.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Runs in onStart, once the dialog window exists, to replace the default dialog size:
            // full width, with height wrapping the content.
            window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        private const val COUPON_CODE = "COUPON_CODE"
        fun newInstance( couponCode: String): AlertCoupon2x1ActiveDialog {
            val fragment = AlertCoupon2x1ActiveDialog()
            val args = Bundle()
            args.putString(COUPON_CODE, couponCode)
            fragment.arguments = args
            return fragment
        }
    }
}
