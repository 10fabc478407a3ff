/*
 * Confirms that a coupon was added and shows up to two restriction texts passed in its arguments
 * bundle. newInstance stores the texts under two keys, and onViewCreated reads them back to choose
 * each subtitle's text and visibility. The confirm button calls callback and then dismisses the
 * dialog. Callback is a plain field, not part of the arguments, so the caller must set it after
 * construction, and after recreation the confirm button only dismisses.
 */
package com.eltetix.ui.main.coupons.newcoupon

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.melnemex.R
import com.melnemex.core.payments.coupon.CouponModel
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.eltetix.framework.customCapitalize

class AlertCouponAddedDialog : DialogFragment() {

    companion object {

        /**
         * These are the argument keys that newInstance writes and onViewCreated reads.
         */
        val RESTRICTION_TEXT = "RESTRICTION_TEXT"

        val RESTRICTION_TEXT2 = "RESTRICTION_TEXT2"

        fun newInstance(restriction1: String?, restriction2: String?): AlertCouponAddedDialog =
            AlertCouponAddedDialog().apply {
                this.arguments = Bundle().apply {
                    putString(RESTRICTION_TEXT, restriction1)
                    putString(RESTRICTION_TEXT2, restriction2)
                }
            }

    }

    var callback: ConfirmedListener? = null
    /**
     * The property already compiles to a JVM setter named setCallback(ConfirmedListener), so this
     * function is renamed to assignCallback to avoid a signature clash.
     */
    @JvmName("assignCallback") fun setCallback(listener: ConfirmedListener) { callback = listener }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature must be requested before content is set, which is why this is done
        // here rather than in onCreateView.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.alert_coupon_added_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.apply {


            val restriction1 = this.getString(RESTRICTION_TEXT)
            // The first subtitle is always shown, so a null restriction1 leaves it visible but
            // empty.
            requireView().findViewById<View>(R.id.couponAddedSubtitleCoupon1).visible()
            requireView().findViewById<TextView>(R.id.couponAddedSubtitleCoupon1)?.setText(
                restriction1
            )

            val restriction2 = this.getString(RESTRICTION_TEXT2)
            // The second subtitle is hidden when its text is null or "", so only non-empty text
            // takes up space.
            if (restriction2 == null || restriction2.isEmpty()) {
                requireView().findViewById<View>(R.id.couponAddedSubtitleCoupon2).gone()
            } else {
                requireView().findViewById<View>(R.id.couponAddedSubtitleCoupon2).visible()

                // When the text equals the enum name COUPON_2X1, a fixed 2x1 string and its
                // conditions view are shown in place of the raw text.
                if (restriction2 == CouponModel.CouponItem.TypeCode.COUPON_2X1.name) {
                    requireView().findViewById<TextView>(R.id.couponAddedSubtitleCoupon2)
                        ?.setText(getString(R.string.coupon_add_dialog_subtitle_2x1))
                    requireView().findViewById<View>(R.id.condicions2x1).visible()
                } else {
                    requireView().findViewById<TextView>(R.id.couponAddedSubtitleCoupon2)
                        ?.setText(restriction2)
                }
            }
        }

        requireView().findViewById<Button>(R.id.couponAddedDialogNewSearchButton)
            ?.customCapitalize()

        requireView().findViewById<Button>(R.id.couponAddedDialogNewSearchButton)?.setOnClickListener {
            callback?.onConfirmed()
            dismiss()
        }

        // The close icon dismisses without calling callback, so the caller's confirm action does
        // not run.
        requireView().findViewById<ImageView>(R.id.couponAddedDialogCloseImageView)?.setOnClickListener {
            dismiss()
        }

    }

    override fun onStart() {
        super.onStart()
        // The dialog is stretched to full width and wrapped to its content height in onStart, once
        // the window has been created.
        dialog?.window?.run {
            setLayout(
                MATCH_PARENT,
                WRAP_CONTENT
            )
        }
    }

    interface ConfirmedListener {
        fun onConfirmed()
    }

}
