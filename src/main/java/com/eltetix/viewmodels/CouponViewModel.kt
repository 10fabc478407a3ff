/*
 * Holds the coupon wallet state for a screen. It loads the customer's coupon wallet, deletes
 * coupons, picks the first usable split or 2x1 coupon as a reminder, and fetches referral
 * restrictions. Results and failures go out asynchronously through MutableLiveData fields, and
 * both wallet loads report failure as FAILURE_LOAD_COUPONS. Each request reads the customer id
 * from AccountManager and the country from SessionPrefs at call time, using the one service
 * created in init.
 */
package com.eltetix.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.payments.coupon.CouponModel
import com.melnemex.core.payments.coupon.CouponModel.CouponItem.TypeCode
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.remote.CouponService
import com.eltetix.managers.AccountManager

class CouponViewModel : ViewModel() {

    enum class REQUESTFAILURE {
        FAILURE_LOAD_COUPONS, FAILURE_DELETE_COUPONS

    }

    enum class REQUEST_CONFIRMATIONS {
        CONFIRM_DELETE_COUPON
    }

    /**
     * These are public vars, but partialCoupon and offer2X1Coupon capture the instances created at
     * construction. Reassigning a var would leave those read-only views observing the old object.
     */
    var couponsLiveData = MutableLiveData<ArrayList<CouponModel.CouponCustomer>>()
    var requestFailureLiveData = MutableLiveData<REQUESTFAILURE>()
    var requestConfirmationLiveData = MutableLiveData<REQUEST_CONFIRMATIONS>()
    var requestPartialCouponLiveData = MutableLiveData<CouponModel.CouponCustomer>()
    var request2X1CouponLiveData = MutableLiveData<CouponModel.CouponCustomer>()

    val service: CouponService

    init {
        service = ApiService.getService(CouponService::class.java)
    }

    val partialCoupon: LiveData<CouponModel.CouponCustomer> = requestPartialCouponLiveData

    val offer2X1Coupon: LiveData<CouponModel.CouponCustomer> = request2X1CouponLiveData

    fun getCoupons() {
        service.getCouponsWallet(AccountManager.getCustomer().id, SessionPrefs.countryCode)
            .enqueue(object : ApiCallback2<CouponModel>() {

                override fun onSuccess(response: CouponModel?) {
                    response?.let {
                        val coupons = it.coupons
                        // A null list posts nothing, so observers get no update. An empty list is
                        // still posted.
                        if (coupons != null) {
                            couponsLiveData.postValue(coupons)
                        }
                    }
                }

                override fun onError(error: ApiCallback2.Error) {
                    requestFailureLiveData.postValue(REQUESTFAILURE.FAILURE_LOAD_COUPONS)
                }
            })
    }

    /**
     * Success posts only a confirmation event and does not change couponsLiveData, so the shown
     * list stays as it was until coupons are loaded again.
     */
    fun deleteCoupon(code: String, position: Int) {
        service.deleteCoupon(
            AccountManager.getCustomer().id,
            SessionPrefs.countryCode,
            code
        ).enqueue(object : ApiCallback2<Void?>() {
            override fun onSuccess(response: Void?) {
                requestConfirmationLiveData.postValue(REQUEST_CONFIRMATIONS.CONFIRM_DELETE_COUPON)
            }

            override fun onError(error: ApiCallback2.Error) {
                requestFailureLiveData.postValue(REQUESTFAILURE.FAILURE_DELETE_COUPONS)
            }
        })
    }

    /**
     * Walks the wallet in list order and stops at the first qualifying coupon. At most one of
     * partialCoupon or offer2X1Coupon is set per call, and neither is set if nothing qualifies.
     */
    fun getPartialCouponReminder() {
        service.getCouponsWallet(AccountManager.getCustomer().id, SessionPrefs.countryCode)
            .enqueue(object : ApiCallback2<CouponModel>() {
                override fun onSuccess(response: CouponModel?) {
                    response?.let {
                        val coupons = it.coupons
                        if (coupons != null) {
                            for (i in coupons.indices) {
                                if (coupons[i].coupon != null) {
                                    val coupon = coupons[i].coupon!!
                                    // A coupon qualifies only if it is active and has uses left.
                                    // For example, currentUsages 1 with maxUsages 2 qualifies,
                                    // while 2 with 2 is skipped.
                                    if ((coupon.discountTypeCode == TypeCode.FIXED_CART_SPLIT_2
                                                || coupon.discountTypeCode == TypeCode.FIXED_CART_SPLIT_3
                                                || coupon.discountTypeCode == TypeCode.FIXED_CART_SPLIT_4)
                                        && coupons[i].active
                                        && coupons[i].currentUsages < coupons[i].maxUsages
                                    ) {
                                        // setValue, unlike the postValue used elsewhere, is only
                                        // allowed on the main thread, so this requires onSuccess
                                        // to run there.
                                        requestPartialCouponLiveData.setValue(coupons[i])
                                        // This return leaves the whole onSuccess, not just the
                                        // loop, so later coupons are never examined.
                                        return
                                    } else if (coupon.discountTypeCode == TypeCode.COUPON_2X1
                                        && coupons[i].active
                                        && coupons[i].currentUsages < coupons[i].maxUsages
                                    ) {
                                        request2X1CouponLiveData.setValue(coupons[i])
                                        return
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onError(error: ApiCallback2.Error) {
                    requestFailureLiveData.postValue(REQUESTFAILURE.FAILURE_LOAD_COUPONS)
                }
            })
    }

    /**
     * The listener gets null both on error and when the body is null, so null does not tell the
     * two apart. No LiveData is touched here.
     */
    fun referralRestrictionsByCode(code: String, listener: (List<CouponModel.Restriction>?) -> Unit) {
        service.referralsRestrictions(code).enqueue(object : ApiCallback2<List<CouponModel.Restriction>>() {
            override fun onSuccess(response: List<CouponModel.Restriction>?) {
                listener.invoke(response)
            }

            override fun onError(error: ApiCallback2.Error) {
                listener.invoke(null)
            }
        })
    }
}
