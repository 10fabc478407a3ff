/*
 * Shows the customer's referral screen. It requests the referral coupon, passes it to
 * CouponReferralHelper to get a referral code and URL, then fills the slogan, code,
 * accumulated-funds, copy and share views. Three methods switch the progress bar, timeout
 * container, content scroll view and share button between loading, loaded and error states:
 * loadReferral, the success callback and showRetryError. The pending Retrofit call is kept so that
 * onPause can cancel it and onStart can start a new load. The copy and share actions each also
 * record an analytics event.
 */
package com.eltetix.ui.main.referral

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.track
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.infrastructure.localization.CountryLocale
import com.eltetix.data.models.Coupon
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.remote.CouponService
import com.eltetix.data.network.remote.Projection
import com.eltetix.framework.customCapitalize
import com.eltetix.managers.AccountManager
import com.eltetix.managers.CouponReferralHelper
import com.eltetix.ui.main.SharedToolbarListener
import com.eltetix.utils.Utils
import com.eltetix.utils.extensions.ifNotNull
import com.eltetix.utils.extensions.safetyShow
import com.eltetix.zzz.framework.util.patch.ensureNewLinePatch

import org.koin.android.ext.android.inject
import org.koin.core.KoinComponent

import retrofit2.Call

class UserReferralFragment : Fragment(), SharedToolbarListener, KoinComponent {

    /**
     * Both fields stay null until CouponReferralHelper reports success, and each later success
     * overwrites them.
     */
    var referralUrl: String? = null
    var referralCode: String? = null

    /**
     * Holds the most recent coupon request, replaced on each loadReferral; onPause, onStart and
     * showRetryError read it to cancel the request or decide whether to reload.
     */
    var currentCouponCall: Call<Coupon>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.user_referral_new_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so a recreated view always starts from the loading state.
        loadReferral()

        track(AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_REFERRAL)
    }

    /**
     * Puts the screen in the loading state before any request. When AccountManager reports no
     * initialized customer, no request is sent and the screen stays in that loading state.
     */
    private fun loadReferral() {
        view?.findViewById<ConstraintLayout>(R.id.timeoutContainer)?.gone()
        view?.findViewById<ProgressBar>(R.id.progressBar)?.visible()
        view?.findViewById<ScrollView>(R.id.contentView)?.gone()
        view?.findViewById<Button>(R.id.userReferralShareButton)?.gone()

        if (AccountManager.isCustomerInitialized()) {
            val couponService = ApiService.getService(CouponService::class.java)
            currentCouponCall = couponService
                .findReferralByCountryCodeAndCustomerId(
                    SessionPrefs.countryCode, AccountManager.customer.id, Projection.FULL
                )
            // The callbacks run asynchronously and reach views only through view?, so they change
            // nothing once the view is gone.
            currentCouponCall?.enqueue(object : ApiCallback2<Coupon>() {
                override fun onSuccess(response: Coupon?) {
                    // The coupon and the host activity go to ifNotNull; the second lambda passed
                    // in routes to showRetryError.
                    ifNotNull(response, activity, { couponResponse: Coupon, activity: FragmentActivity ->

                        val couponReferralHelper: CouponReferralHelper by inject()

                        // The helper gets the activity, the listener and the fetched coupon; it
                        // answers through either onCouponReferral or onError.
                        couponReferralHelper.initialize(activity, object : CouponReferralHelper.EnsureReferralInfoListener {
                            override fun onCouponReferral(referralCode: String, referralUrl: String, coupon: Coupon) {
                                this@UserReferralFragment.referralUrl = referralUrl
                                this@UserReferralFragment.referralCode = referralCode
                                // This is the coupon amount times the remaining usages, floored at
                                // zero. For example, amount 5.0 with 3 usages left gives 15.0, and
                                // 0 or fewer usages give 0.0.
                                val totalAccumulated: Double = if (coupon.usagesRemaining > 0) coupon.amount * coupon.usagesRemaining else 0.0
                                // The price of one coupon, with currency. It is reused in the
                                // title, twice in the body, in both claims and in the share
                                // intent.
                                val amountSlogan = CountryLocale.getFormattedPriceWithCurrency(coupon.amount)

                                view?.findViewById<TextView>(R.id.userReferralReferralSloganTitle)
                                    ?.text = getString(R.string.referal_label_win, amountSlogan)

                                view?.findViewById<TextView>(R.id.userReferralReferralSloganBody)
                                    ?.text = getString(R.string.referal_label_descriptionText, amountSlogan, amountSlogan).ensureNewLinePatch()

                                view?.findViewById<TextView>(R.id.userReferralCodeTextView)
                                    ?.text = referralCode

                                view?.findViewById<LinearLayout>(R.id.userReferralFinally_cart_share_content)?.visible()

                                view?.findViewById<TextView>(R.id.userReferralClaim2)
                                    ?.text = getString(R.string.referal_label_howItWorks_claim2, amountSlogan)

                                view?.findViewById<TextView>(R.id.userReferralClaim3)
                                    ?.text = getString(R.string.referal_label_howItWorks_claim3, amountSlogan)

                                // Copies the code as a plain-text clip labelled "REFERRAL_CODE".
                                // It then shows a confirmation dialog in the light AppCompat theme
                                // through safetyShow and tracks the copy click.
                                view?.findViewById<TextView>(R.id.userReferralCopyLayout)
                                    ?.setOnClickListener {
                                        val clipboard = activity.getSystemService(
                                            Context.CLIPBOARD_SERVICE
                                        ) as ClipboardManager
                                        val clip =
                                            ClipData.newPlainText("REFERRAL_CODE", referralCode)
                                        clipboard.setPrimaryClip(clip)

                                        val copyDialog = AlertDialog.Builder(
                                            ContextThemeWrapper(
                                                activity,
                                                R.style.Theme_AppCompat_Light
                                            )
                                        )
                                            .setMessage(R.string.referral_copied)
                                            .setPositiveButton(R.string.ok, null)
                                        copyDialog.safetyShow(activity)

                                        track(AnalyticEvent.EVENT_ID.ACTION_CLICK_COPY_REFERRAL)
                                    }
                                view?.findViewById<Button>(R.id.userReferralShareButton)
                                    ?.customCapitalize()
                                view?.findViewById<Button>(R.id.userReferralShareButton)
                                    ?.setOnClickListener {
                                        // Inside this listener, referralUrl is the
                                        // onCouponReferral parameter, not the field. When
                                        // coupon.code is null, an empty string is sent instead.
                                        ifNotNull(referralUrl, activity, { referralUrl: String, activity: FragmentActivity ->
                                            Utils.launchIntentShareReferral(activity, referralUrl, amountSlogan, coupon.code ?: "")
                                            track(
                                                AnalyticEvent.EVENT_ID.ACTION_CLICK_SHARE_REFERRAL,
                                                hashMapOf(
                                                    AnalyticEvent.EVENT_ATTRIBUTES.CODE to referralCode,
                                                    AnalyticEvent.EVENT_ATTRIBUTES.VIEW to "VIEW_INVITE_FRIEND"
                                                )
                                            )
                                        })
                                    }
                                view?.findViewById<TextView>(R.id.textViewAcumulatedFunds)
                                    ?.text = CountryLocale.getFormattedPriceWithCurrency(totalAccumulated)

                                // The content is shown only after every text and listener has been
                                // set, so partly filled views never appear.
                                view?.findViewById<ProgressBar>(R.id.progressBar)?.gone()
                                view?.findViewById<ScrollView>(R.id.contentView)?.visible()
                                view?.findViewById<Button>(R.id.userReferralShareButton)?.visible()
                            }

                            override fun onError() {
                                showRetryError()
                            }
                        }, couponResponse)
                    }, { _: Coupon?, _: FragmentActivity? -> showRetryError() })
                }

                override fun onError(
                    error: ApiCallback2.Error
                ) {
                    showRetryError()
                }
            })
        }
    }

    /**
     * Switches to the error state and cancels the pending call. Any exception from cancel is
     * swallowed so the error view still shows. The retry button reruns loadReferral, which
     * replaces currentCouponCall.
     */
    private fun showRetryError() {
        view?.findViewById<ProgressBar>(R.id.progressBar)?.gone()
        view?.findViewById<ConstraintLayout>(R.id.timeoutContainer)?.visible()
        view?.findViewById<ScrollView>(R.id.contentView)?.gone()
        view?.findViewById<Button>(R.id.userReferralShareButton)?.gone()

        try {
            currentCouponCall?.cancel()
        } catch (ignore: Exception) {
        }
        view?.findViewById<TextView>(R.id.btnRetry)?.setOnClickListener { loadReferral() }
    }

    /**
     * Cancelling here means no callback arrives while the fragment is paused. It also leaves the
     * call marked cancelled, which onStart uses to trigger a reload.
     */
    override fun onPause() {
        try {
            currentCouponCall?.cancel()
        } catch (ignore: Exception) {
        }
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Reloads when the last call was cancelled or has not been executed. On the first start
        // after onViewCreated the call is already enqueued, so there is no second load. A null
        // call makes both checks false, so nothing reloads.
        if (currentCouponCall?.isCanceled == true || currentCouponCall?.isExecuted == false)
            loadReferral()
    }


    /**
     * These three properties feed the shared toolbar: the invite-friends title is shown and the
     * address is hidden.
     */
    override val title: Int
        get() = R.string.menu_drawer_invite_friends_title

    override val showTitle: Boolean
        get() = true

    override val showAddress: Boolean
        get() = false

}
