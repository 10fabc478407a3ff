/*
 * Shows a full-width dialog with one of three coupon and payment-restriction messages, chosen by a
 * type read from the fragment arguments together with a payment method text. newInstance packs
 * both values into a Bundle, and onCreateView reads them back into the lateinit fields before
 * onViewCreated fills the title, subtitle and buttons for that type. Button taps notify the
 * optional callback, which callers set directly on the instance, and then dismiss the dialog. The
 * callback is a plain field, so it is not part of the arguments and a recreated fragment has it
 * null. show commits its own transaction and drops IllegalStateException.
 */
package com.melnemex.core.payments.dialog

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
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.melnemex.core.payments.R
import com.melnemex.generic.framework.extension.view.visible

class CouponWithPaymentRestrictionDialog : DialogFragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dialogType: DialogType

    /**
     * Entries travel through the Bundle by name and are parsed with valueOf, so stored arguments
     * depend on these exact names.
     */
    enum class DialogType {
        NO_PAYMENT_SELECTED,
        NO_PAYMENT_COMPATIBLE,
        WALLET_INFO
    }

    /**
     * Format argument for the title in NO_PAYMENT_COMPATIBLE and for the subtitle in the other two
     * types.
     */
    lateinit var paymentMethod: String

    companion object {
        private const val ARG_DIALOG_TYPE = "ARG_DIALOG_TYPE"
        private const val ARG_PAYMENT_METHOD = "ARG_PAYMENT_METHOD"

        fun newInstance(
            dialogType: DialogType,
            paymentMethod: String
        ): CouponWithPaymentRestrictionDialog {
            return CouponWithPaymentRestrictionDialog().apply {
                arguments = Bundle()
                // An enum's toString returns its name, which is the form DialogType.valueOf
                // expects when onCreateView reads it back.
                arguments?.putString(ARG_DIALOG_TYPE, dialogType.toString())
                arguments?.putString(ARG_PAYMENT_METHOD, paymentMethod)
            }

        }
    }

    /**
     * When null, every button still dismisses the dialog but nothing is notified.
     */
    var callback: CouponWithPaymentRestrictionListener? = null

    interface CouponWithPaymentRestrictionListener {
        fun onChangeCouponAction()

        fun onChangePaymentMethodAction()

        fun onAccept()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // requestFeature has to run before the window gets content, which is why it runs here
            // and not after the view is inflated.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A missing argument becomes an empty string, and valueOf then throws
        // IllegalArgumentException, so instances need the arguments that newInstance sets.
        dialogType = DialogType.valueOf(arguments?.getString(ARG_DIALOG_TYPE, null).orEmpty())

        // A missing value falls back to an empty string, which is then inserted into the messages.
        paymentMethod = arguments?.getString(ARG_PAYMENT_METHOD, "").orEmpty()

        return inflater.inflate(
            R.layout.coupon_with_payment_restriction_dialog,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each branch calls visible() only on the buttons it uses; any other button keeps whatever
        // state the layout gives it.
        when (dialogType) {
            DialogType.NO_PAYMENT_SELECTED -> {
                view?.findViewById<TextView>(R.id.couponWithPaymentRestrictionDialogTitle)?.text =
                    getString(R.string.coupon_with_payment_restriction_user_without_payment_info_title)
                view?.findViewById<TextView>(R.id.couponWithPaymentRestrictionDialogSubtitle)?.text =
                    getString(
                        R.string.coupon_with_payment_restriction_user_without_payment_info_subtitle,
                        paymentMethod
                    )
                view?.findViewById<Button>(R.id.couponWithPaymentRestrictionDialogBlueButton)?.text =
                    getString(R.string.coupon_with_payment_restriction_user_without_payment_button_text)
                view?.findViewById<Button>(R.id.couponWithPaymentRestrictionDialogBlueButton)
                    ?.visible()
                // In this case the button only closes the dialog and does not call the callback.
                view?.findViewById<Button>(R.id.couponWithPaymentRestrictionDialogBlueButton)
                    ?.setOnClickListener {
                        dismiss()
                    }
            }
            DialogType.NO_PAYMENT_COMPATIBLE -> {
                view?.findViewById<TextView>(R.id.couponWithPaymentRestrictionDialogTitle)?.text =
                    getString(
                        R.string.coupon_with_payment_restriction_incompatible_payment_info_title,
                        paymentMethod
                    )
                view?.findViewById<TextView>(R.id.couponWithPaymentRestrictionDialogSubtitle)?.text =
                    getString(R.string.coupon_with_payment_restriction_incompatible_payment_info_subtitle)
                view?.findViewById<Button>(R.id.couponWithPaymentRestrictionDialogRedButton)?.text =
                    getString(R.string.coupon_with_payment_restriction_incompatible_payment_button_change_coupon_text)
                view?.findViewById<Button>(R.id.couponWithPaymentRestrictionDialogRedButton)
                    ?.visible()
                // The callback runs before dismiss, so the listener reacts while the dialog is
                // still attached.
                view?.findViewById<Button>(R.id.couponWithPaymentRestrictionDialogRedButton)
                    ?.setOnClickListener {
                    callback?.onChangeCouponAction()
                        dismiss()
                    }
                view?.findViewById<Button>(R.id.couponWithPaymentRestrictionDialogWhiteButton)?.text =
                    getString(R.string.coupon_with_payment_restriction_incompatible_payment_button_change_payment_method_text)
                view?.findViewById<Button>(R.id.couponWithPaymentRestrictionDialogWhiteButton)
                    ?.visible()
                view?.findViewById<Button>(R.id.couponWithPaymentRestrictionDialogWhiteButton)
                    ?.setOnClickListener {
                        callback?.onChangePaymentMethodAction()
                        dismiss()
                    }
            }
            DialogType.WALLET_INFO -> {
                view?.findViewById<TextView>(R.id.couponWithPaymentRestrictionDialogTitle)?.text =
                    getString(R.string.coupon_title_added)
                view?.findViewById<TextView>(R.id.couponWithPaymentRestrictionDialogSubtitle)?.text =
                    getString(
                        R.string.coupon_with_payment_restriction_wallet_info_subtitle,
                        paymentMethod
                    )
                view?.findViewById<Button>(R.id.couponWithPaymentRestrictionDialogRedButton)?.text =
                    getString(R.string.coupon_with_payment_restriction_wallet_info_button_text)
                view?.findViewById<Button>(R.id.couponWithPaymentRestrictionDialogRedButton)
                    ?.visible()
                // Only this type reports onAccept; the other types use onChangeCouponAction and
                // onChangePaymentMethodAction.
                view?.findViewById<Button>(R.id.couponWithPaymentRestrictionDialogRedButton)
                    ?.setOnClickListener {
                        callback?.onAccept()
                        dismiss()
                    }
            }
        }
        // These calls are not null-safe, so the layout must contain this view. Closing here calls
        // no callback method, whatever the type.
        view.findViewById<ImageView>(R.id.couponWithPaymentRestrictionDialogCloseImageView)
            .setOnClickListener {
                dismiss()
            }
    }

    override fun onStart() {
        super.onStart()
        // Make dialog fill the screen width
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the fragment through its own transaction with commitAllowingStateLoss, so showing
        // still works after the host has saved its state. If IllegalStateException is thrown, it
        // is caught and ignored, and the dialog is simply not shown.
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
        }
    }
}
