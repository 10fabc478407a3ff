/*
 * Asks the user for a card's security code in a dialog and hands it to a listener. newInstance
 * stores the card number and the isSuscription flag in the arguments and keeps the listener in a
 * plain field. onCreateView reads the arguments back, and onViewCreated wires the buttons. The
 * code is posted only when it is non-empty and shorter than six characters, and the dialog then
 * closes. The close icon dismisses the dialog without posting anything.
 */
package com.melnemex.core.payments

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

import com.google.android.material.textfield.TextInputEditText
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticsManager

class CVVNeededDialog : DialogFragment() {
  interface CVVListener {
    fun onPostCVV(code: String)
  }

  companion object {
    private const val ARG_CARDNUMBER = "ARG_CARDNUMBER"
    private const val ARG_ISSUBS = "ARG_ISSUBS"

    /**
     * Creates the arguments bundle here, so both values are in place before onCreateView reads
     * them.
     */
    fun newInstance(cardNumber: String, isSuscription: Boolean, listener: CVVListener): CVVNeededDialog {
      val fragment = CVVNeededDialog()

      fragment.callback = listener

      fragment.arguments = Bundle()

      fragment.arguments?.putString(ARG_CARDNUMBER, cardNumber)
      fragment.arguments?.putBoolean(ARG_ISSUBS, isSuscription)

      return fragment
    }
  }


  var callback: CVVListener? = null
  var cardNumber: String? = null
  var isSubs: Boolean? = null


  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)

    dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

    return dialog
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Missing arguments fall back to an empty card number and false, so both fields are non-null
    // after this point.
    cardNumber = arguments?.getString(ARG_CARDNUMBER, "") ?: ""
    isSubs = arguments?.getBoolean(ARG_ISSUBS, false) ?: false
    return inflater.inflate(R.layout.cvv_needed_dialog, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The listener is not restored with the arguments, so a recreated dialog could not post the
    // code. It closes instead, and the payment can be started again.
    if (callback == null) {
      dismissAllowingStateLoss()
      return
    }

    AnalyticsManager.trackEvent(AnalyticEvent(AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_CVV_NEEDED))



    // The card number fills the format placeholder of the message string.
    this.view!!.findViewById<TextView>(R.id.CVVsubtitleTextView).text = getString(R.string.paymentNeedsCVVPopup_message, cardNumber)

    this.view?.findViewById<Button?>(R.id.CVVaddButton)?.setOnClickListener {

      // Accepts one to five characters of any kind: "123" or "12345" is posted, while "" or
      // "123456" leaves the dialog open with no feedback.
      if (this.view!!.findViewById<TextInputEditText>(R.id.CVVEditText).text.toString().isNotEmpty() &&
          this.view!!.findViewById<TextInputEditText>(R.id.CVVEditText).text.toString().length < 6) {

        AnalyticsManager.trackEvent(AnalyticEvent(AnalyticEvent.EVENT_ID.ACTION_CLICK_CONFIRM_CVV_CHECKOUT))
        callback?.onPostCVV(this.view!!.findViewById<TextInputEditText>(R.id.CVVEditText).text.toString())
        dismissAllowingStateLoss()
      }
    }

    this.view!!.findViewById<ImageView>(R.id.deleteCouponCloseImageView).setOnClickListener {
      dismissAllowingStateLoss()
    }
  }

  override fun onStart() {
    super.onStart()
    // Stretches the dialog to full width and lets its height follow its content. This runs each
    // time the dialog starts.
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

}
