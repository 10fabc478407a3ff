/*
 * Registers coupons that arrive through deep links or a signup offer into the signed-in customer's
 * wallet and reports the outcome through LiveData. checkDeepLinkCoupon and checkForSignupCoupon
 * read pending coupons from SessionManager and fetch data through ApiService. On success they call
 * the private register methods, which post the code for the customer from AccountManager with the
 * country from SessionPrefs. A successful, active, unexpired registration clears the pending
 * SessionManager entry and stores the code in its place; otherwise the entry stays and a later
 * check posts it again. All results arrive through asynchronous enqueue callbacks.
 */
package com.eltetix.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.track
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.payments.coupon.CouponModel
import com.melnemex.core.payments.coupon.CouponResquest
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.util.KLog
import com.eltetix.data.models.Coupon
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.io.requests.SignupCouponRequest
import com.eltetix.data.network.io.responses.SignupCouponResponse
import com.eltetix.data.network.remote.AggregatorService
import com.eltetix.data.network.remote.CouponService
import com.eltetix.data.network.remote.Projection
import com.eltetix.managers.AccountManager
import com.eltetix.managers.CouponReferralHelper
import com.eltetix.managers.SessionManager
import com.eltetix.zzz.framework.util.ContextContainer
import org.koin.core.KoinComponent
import org.koin.core.inject

class MainViewModel : ViewModel(), KoinComponent {

    /**
     * Guards the error LiveData so that only the first failed deep-link registration is published;
     * later failures are only logged.
     */
    var deepLinkCouponErrorShowed: Boolean = false

    private val _deepLinkCoupon = MutableLiveData<String>()
    var deepLinkCoupon: LiveData<String> = _deepLinkCoupon
    private val _deepLinkCouponError = MutableLiveData<Boolean>()
    var deepLinkCouponError: LiveData<Boolean> = _deepLinkCouponError

    fun checkDeepLinkCoupon() {
        val deeplinkReferralCoupon = SessionManager.deepLinkReferralCoupon

        // A referral code is posted only after the referral info check below, and only when it
        // differs from the code the helper reports, so it is never registered when the two match.
        if (deeplinkReferralCoupon != null) {
            ApiService.getService(CouponService::class.java)
                .findReferralByCountryCodeAndCustomerId(SessionPrefs.countryCode, AccountManager.getCustomer().id, Projection.FULL)
                .enqueue(object : ApiCallback2<Coupon>() {
                    override fun onError(error: ApiCallback2.Error) {
                        KLog.e(error.toString())
                    }

                    override fun onSuccess(response: Coupon?) {
                        if (response != null) {
                            // Koin resolves these lazily, on first use inside this callback.
                            val referralHelper by inject<CouponReferralHelper>()
                            val contextContainer by inject<ContextContainer>()

                            referralHelper.initialize(
                                contextContainer.context,
                                object : CouponReferralHelper.EnsureReferralInfoListener {
                                    override fun onCouponReferral(referralCode: String, referralUrl: String, coupon: Coupon) {
                                        if (referralCode != deeplinkReferralCoupon) {
                                            registerDeeplinkCouponInWallet(deeplinkReferralCoupon)
                                        }
                                    }

                                    override fun onError() {
                                    }
                                },
                                response
                            )
                        }
                    }
                })
        }

        // This is independent of the referral branch: a plain deep-link coupon is posted at once,
        // so both codes may be posted in one call.
        val deepLinkCoupon = SessionManager.deepLinkCoupon
        if (deepLinkCoupon != null) {
            registerDeeplinkCouponInWallet(deepLinkCoupon)
        }
    }

    fun checkForSignupCoupon() {
        // Inside run, countryCode and amount are read from the pending urgency item; nothing
        // happens while that item is null.
        SessionManager.discountCouponsUrgencyItem?.run {
            ApiService.getService(AggregatorService::class.java)
                .signupCoupon(SignupCouponRequest(countryCode, amount))
                .enqueue(object : ApiCallback2<SignupCouponResponse>() {
                    override fun onError(error: ApiCallback2.Error) {
                        KLog.e(error.toString())
                    }

                    override fun onSuccess(response: SignupCouponResponse?) {
                        // Here this is the returned coupon code; a null response or null code ends
                        // the flow without registering anything.
                        response?.couponCode?.run { registerSignupCouponInWallet(this) }
                    }
                })
        }
    }

    private fun registerDeeplinkCouponInWallet(couponCode: String) {
        ApiService.getService(CouponService::class.java)
            .postCoupon(
                AccountManager.getCustomer().id,
                CouponResquest(couponCode, SessionPrefs.countryCode)
            )
            .enqueue(object : ApiCallback2<CouponModel.CouponCustomer>() {
                override fun onSuccess(response: CouponModel.CouponCustomer?) {
                    // A null response fails this test: null differs from EXPIRED, but null == true
                    // is false, so nothing is published or cleared.
                    if (response?.couponStatus != CouponModel.CouponCustomer.Status.EXPIRED && response?.active == true) {
                        _deepLinkCoupon.value = couponCode
                        response.couponCodeDeeplinking = couponCode
                        // Clearing the pending coupon stops later checks from posting it again.
                        // The referral coupon entry is left as it is, and it decides the analytics
                        // event below.
                        SessionManager.deepLinkCoupon = null
                        SessionManager.deepLinkCouponCode = couponCode

                        if (SessionManager.deepLinkReferralCoupon != null) {
                            AnalyticEvent.EVENT_ID.CUSTOMER_ADD_REFERRAL.track()
                        }
                    }
                }

                override fun onError(error: ApiCallback2.Error) {
                    // The pending coupon is dropped only on the first error; after that the flag
                    // is set and any failure leaves SessionManager untouched.
                    if (!deepLinkCouponErrorShowed) {
                        deepLinkCouponErrorShowed = true
                        _deepLinkCouponError.value = true
                        SessionManager.deepLinkCoupon = null
                    }
                    KLog.e(error.message)
                }
            })
    }

    private fun registerSignupCouponInWallet(couponCode: String) {
        ApiService.getService(CouponService::class.java)
            .postCoupon(
                AccountManager.getCustomer().id,
                CouponResquest(couponCode, SessionPrefs.countryCode)
            )
            .enqueue(object : ApiCallback2<CouponModel.CouponCustomer>() {
                override fun onSuccess(response: CouponModel.CouponCustomer?) {
                    // This uses the same acceptance rule as for deep-link coupons. A rejected or
                    // failed post keeps the urgency item, so the next checkForSignupCoupon
                    // requests a code again.
                    if (response?.couponStatus != CouponModel.CouponCustomer.Status.EXPIRED && response?.active == true) {
                        SessionManager.discountCouponsUrgencyItem = null
                        SessionManager.discountCouponsUrgencyItemCode = couponCode
                    }
                }

                override fun onError(error: ApiCallback2.Error) {
                    KLog.e(error.message)
                }
            })
    }

}
