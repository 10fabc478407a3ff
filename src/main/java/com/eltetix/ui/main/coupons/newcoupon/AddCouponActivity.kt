/*
 * Lets the user type a coupon code, looks it up for the session's country, attaches it to the
 * current customer and confirms the result. onCreate enables the add button only while the code
 * field holds text, and a tap runs addCoupon. addCoupon chains two network calls: a lookup by
 * code, then, if that response has a body, a post of the code to the customer's account. The
 * post's response picks one outcome: an expired-coupon error, the payment-restriction dialog, or
 * AlertCouponAddedDialog. Both dialogs close this screen with RESULT_OK only when the user
 * confirms, and a failure in either call marks the code field with a not-found error.
 */
package com.eltetix.ui.main.coupons.newcoupon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.track
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.payments.GetRestrictedPaymentMethod
import com.melnemex.core.payments.coupon.CouponModel
import com.melnemex.core.payments.coupon.CouponResponse
import com.melnemex.core.payments.coupon.CouponResquest
import com.melnemex.core.payments.dialog.CouponWithPaymentRestrictionDialog
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.library.base.extensions.initTbWithoutBack
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.remote.CouponService
import com.eltetix.data.network.remote.Projection
import com.eltetix.framework.customCapitalize
import com.eltetix.managers.AccountManager
import com.eltetix.ui.BaseActivity
import org.koin.core.KoinComponent
import org.koin.core.get

class AddCouponActivity : BaseActivity(), KoinComponent {

    companion object {

        /**
         * The launching fragment matches this in onActivityResult; RESULT_OK is set only after the
         * user confirms a successfully added coupon.
         */
        const val REQUEST_CODE = 1003

        /**
         * Launching through the fragment sends the result back to that fragment rather than only
         * to its host activity.
         */
        fun launchForResult(fragment: Fragment) {
            fragment.startActivityForResult(
                Intent(fragment.requireContext(), AddCouponActivity::class.java),
                REQUEST_CODE
            )
    }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_coupon)
        findViewById<Button>(R.id.btnCloseCash).customCapitalize()

        track(AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_ADD_COUPON)
        initTbWithoutBack(findViewById<Toolbar>(R.id.tb))
        findViewById<Button>(R.id.btnAddCupon).customCapitalize()

        // The confirm click is tracked before the request starts, so it is counted even when the
        // lookup later fails.
        findViewById<Button>(R.id.btnAddCupon).setOnClickListener {
            track(AnalyticEvent.EVENT_ID.ACTION_CLICK_CONFIRM_ADD_COUPON)
            addCoupon() }

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The button is enabled only while the field is non-empty; for example, deleting the
            // last character disables it. Until the first edit, the button keeps whatever enabled
            // state the layout gives it.
            override fun afterTextChanged(s: Editable?) {
                findViewById<Button>(R.id.btnAddCupon).isEnabled = !(s.isNullOrEmpty())
            }

        }
        this.findViewById<EditText>(R.id.couponCodeEditText).addTextChangedListener(textWatcher)


    }

    /**
     * The two calls are nested: postCoupon runs only inside the lookup's success callback, and the
     * lookup response is what provides the restriction data used for the dialogs.
     */
    private fun addCoupon() {
        // Disabling stops a second lookup while one is pending; both lookup callbacks turn the
        // button back on.
        findViewById<Button>(R.id.btnAddCupon).isEnabled = false
        ApiService.getService(CouponService::class.java)
            .findByCodeAndActiveTrue(
                findViewById<EditText>(R.id.couponCodeEditText).text.toString(),
                SessionPrefs.countryCode,
                Projection.FULL
            )
            .enqueue(object : ApiCallback2<CouponResponse>() {
                override fun onSuccess(coupon: CouponResponse?) {
                    findViewById<Button>(R.id.btnAddCupon).isEnabled = true
                    track(AnalyticEvent.EVENT_ID.CUSTOMER_ADD_VALID_COUPON)
                    // The posted request is built again from the field text and the session
                    // country code, not from the lookup response.
                    val couponRequest = CouponResquest(
                        findViewById<EditText>(R.id.couponCodeEditText).text.toString(),
                        SessionPrefs.countryCode)
                    // A successful lookup with a null body ends here, with no post and no error
                    // shown.
                    coupon?.let { theCouponInfo ->
                        ApiService.getService(CouponService::class.java)
                            .postCoupon(
                                AccountManager.customer.id,
                                couponRequest
                            )
                            .enqueue(object : ApiCallback2<CouponModel.CouponCustomer>() {
                                override fun onSuccess(addedCoupon: CouponModel.CouponCustomer?) {
                                    // A null body from the post is ignored. All UI work is skipped
                                    // when isActivityInBackground reports true for this activity.
                                    addedCoupon?.let { coupon ->
                                        if (!isActivityInBackground(this@AddCouponActivity)) {
                                            // Either condition alone counts as expired: a coupon
                                            // with active = true but status EXPIRED still gets the
                                            // expired error.
                                            if (coupon.couponStatus == CouponModel.CouponCustomer.Status.EXPIRED || !coupon.active) {
                                                findViewById<EditText>(R.id.couponCodeEditText).error =
                                                    getString(R.string.couponexpired)
                                            } else {
                                                // A coupon limited to a payment method type gets the restriction dialog
                                                val paymentRestriction =
                                                    theCouponInfo.getRestrictionByCode("restriction.coupon.payment.method.type")

                                                // When the lookup carries a payment-method-type
                                                // restriction, the dialog receives the result of
                                                // GetRestrictedPaymentMethod, resolved through Koin.
                                                // It is called with this activity, a flag that is
                                                // true only when the restriction value equals
                                                // "ONLINE", and true.
                                                if (paymentRestriction != null) {
                                                    val dialog =
                                                        CouponWithPaymentRestrictionDialog.newInstance(
                                                            CouponWithPaymentRestrictionDialog.DialogType.WALLET_INFO,
                                                            get<GetRestrictedPaymentMethod>().invoke(
                                                                this@AddCouponActivity,
                                                                paymentRestriction.value == "ONLINE",
                                                                true
                                                            )
                                                        )
                                                    // Of the three listener actions, only onAccept
                                                    // returns RESULT_OK and closes this screen.
                                                    dialog.callback = (object :
                                                        CouponWithPaymentRestrictionDialog.CouponWithPaymentRestrictionListener {
                                                        override fun onAccept() {
                                                            setResult(Activity.RESULT_OK)
                                                            finish()
                                                        }

                                                        override fun onChangePaymentMethodAction() {

                                                        }

                                                        override fun onChangeCouponAction() {

                                                        }
                                                    })

                                                    // The background check is repeated right before the
                                                    // show call, because committing a DialogFragment
                                                    // after the activity has saved its state throws
                                                    // IllegalStateException.
                                                    if(!isActivityInBackground(this@AddCouponActivity)){  dialog.show(
                                                        supportFragmentManager,
                                                        "CouponWithPaymentRestrictionDialog"
                                                    )}


                                                } else {
                                                    // Without a payment restriction, the confirmation
                                                    // dialog shows the two restriction texts from the
                                                    // lookup response. Its confirm button finishes with
                                                    // RESULT_OK, while its close icon leaves this screen
                                                    // open.
                                                    AlertCouponAddedDialog.newInstance(
                                                        theCouponInfo.getTextRestriccion1(this@AddCouponActivity),
                                                        theCouponInfo.getTextRestriccion2(this@AddCouponActivity)
                                                    ).apply {
                                                        callback = object : AlertCouponAddedDialog.ConfirmedListener {
                                                            override fun onConfirmed() {
                                                                setResult(Activity.RESULT_OK)
                                                                finish()
                                                            }
                                                        }
                                                    }.also {
                                                        if (!isActivityInBackground(this@AddCouponActivity)) {
                                                            it.show(supportFragmentManager, "")
                                                        }
                                                    }

                                                }
                                            }
                                        }
                                    }

                                }

                                // A failed post shows the same not-found error as a failed lookup.
                                // The button was already re-enabled when the lookup succeeded.
                                override fun onError(error: ApiCallback2.Error) {
                                    findViewById<EditText>(R.id.couponCodeEditText).error =
                                        getString(R.string.couponnotfound)
                                }

                            })
                    }
                }

                // A failed lookup is tracked as an invalid coupon and turns the button back on so
                // the user can retry.
                override fun onError(error: ApiCallback2.Error) {
                    track(AnalyticEvent.EVENT_ID.CUSTOMER_ADD_INVALID_COUPON)
                    findViewById<Button>(R.id.btnAddCupon).isEnabled = true
                    findViewById<EditText>(R.id.couponCodeEditText).error =
                        getString(R.string.couponnotfound)
                }
            })
    }

    /**
     * The toolbar's up action behaves exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
