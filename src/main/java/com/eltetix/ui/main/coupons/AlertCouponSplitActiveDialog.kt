/*
 * Shows a title-less, full-width dialog built from several price and count strings and a coupon
 * code, which the user can accept or refuse. newInstance packs the values into the fragment
 * arguments under the companion keys. onViewCreated reads them back into the lateinit fields,
 * formats the subtitle and wires three controls. Only the accept button calls the listener's
 * onConfirmed before dismissing. The deny button and the close icon just dismiss.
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

class AlertCouponSplitActiveDialog : DialogFragment() {

    /**
     * Set by the host after newInstance. It is not saved in the arguments, so after the system
     * recreates the fragment it is null, and accept only dismisses.
     */
    var callback: ConfirmedListener? = null
    /**
     * All five fields are assigned together in onViewCreated, and only when arguments exist.
     * Without them, building the subtitle throws UninitializedPropertyAccessException.
     */
    lateinit var totalprice: String
    lateinit var partialprice: String
    lateinit var numberTotal: String
    lateinit var numberCurrent: String
    lateinit var couponCode: String

    interface ConfirmedListener {
        fun onConfirmed()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.alert_coupon_split_active, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Each key absent from the bundle becomes an empty string rather than failing.
        arguments?.let { bundle ->
            totalprice = bundle.getString(TOTAL_PRICE) ?: ""
            partialprice = bundle.getString(PARTIAL_PRICE) ?: ""
            numberTotal = bundle.getString(NUMBER_TOTAL) ?: ""
            numberCurrent = bundle.getString(NUMBER_CURRENT) ?: ""
            couponCode = bundle.getString(COUPON_CODE) ?: ""
        }

        requireView().findViewById<TextView>(R.id.splitCouponSubtitleCoupon2).apply {
           // The format arguments are positional. They fill the resource's placeholders in this
           // order: total price, total number, coupon code, partial price. The resource's
           // placeholder order must match.
           text = getString(R.string.coupon_dialog_split_active_text,totalprice,numberTotal,couponCode,partialprice)
        }
        this.view?.findViewById<Button>(R.id.btnCouponDialogSplitAccept)?.setOnClickListener {
            callback?.onConfirmed()
            dismiss()
        }

        this.view?.findViewById<ImageView>(R.id.splitCouponDialogCloseImageView)?.setOnClickListener {
            dismiss()
        }

        // Refusing closes the dialog without notifying the callback, the same as the close icon.
        this.view?.findViewById<Button>(R.id.btnCouponDialogSplitDenied)?.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        /**
         * newInstance and onViewCreated both use these keys. A key changed on only one side makes
         * the lookup miss and the text show an empty string.
         */
        val TOTAL_PRICE = "TOTAL_PRICE"
        val PARTIAL_PRICE = "PARTIAL_PRICE"
        val NUMBER_TOTAL = "NUMBER_TOTAL"
        val NUMBER_CURRENT = "NUMBER_CURRENT"
        val COUPON_CODE = "COUPON_CODE"
        /**
         * Every value is passed as an already formatted String. Nothing here parses or formats
         * numbers or currency.
         */
        fun newInstance(totalprice: String, partialprice: String, numberTotal: String, numberCurrent: String, couponCode: String): AlertCouponSplitActiveDialog {
            val fragment = AlertCouponSplitActiveDialog()
            val args = Bundle()
            args.putString(TOTAL_PRICE, totalprice)
            args.putString(PARTIAL_PRICE, partialprice)
            args.putString(NUMBER_TOTAL, numberTotal)
            args.putString(NUMBER_CURRENT, numberCurrent)
            args.putString(COUPON_CODE, couponCode)
            fragment.arguments = args
            return fragment
        }
    }
}
