/*
 * Persists the checkout's selected coupon, a selected flag and a preselected coupon id in shared
 * preferences obtained from an injected PrefsManager. The coupon is stored as Gson JSON and parsed
 * again on every read. Every getter reads from preferences, not from the backing field.
 */
package com.melnemex.core.payments

import android.content.SharedPreferences

import com.google.gson.Gson
import com.melnemex.core.payments.coupon.CouponModel
import com.melnemex.core.session.data.prefs.PrefsManager

import org.koin.core.KoinComponent
import org.koin.core.inject

class CouponPreferences : KoinComponent {
  private val prefsManager: PrefsManager by inject()

  private val prefs: SharedPreferences by lazy { prefsManager.prefs }

  var couponSelected: CouponModel.CouponCustomer? = null
    get() {
      val couponString = prefs.getString(COUPON_SELECTED, "")
      return Gson().fromJson(couponString, CouponModel.CouponCustomer::class.java)
    }
    set(coupon) {
      val couponString = Gson().toJson(coupon)
      field = coupon
      // apply writes to disk asynchronously, but later reads through the same preferences object
      // see the new value at once.
      prefs.edit().putString(COUPON_SELECTED, couponString).apply()
    }

  var isCouponSelected: Boolean = false
    get() = prefs.getBoolean(IS_COUPON_SELECTED, false)
    set(selected) {
      field = selected
      prefs.edit().putBoolean(IS_COUPON_SELECTED, selected).apply()
    }

  var idPreselectedCoupon: String = ""
    get() = prefs.getString(ID_PRESELECTED_COUPON, "") ?: ""
    set(id) {
      field = id
      prefs.edit().putString(ID_PRESELECTED_COUPON, id).apply()
    }

  // The accessor form that the checkout screens call.
  @JvmName("writeCouponSelected") fun setCouponSelected(coupon: CouponModel.CouponCustomer?) { couponSelected = coupon }
  /**
   * Both functions get JVM names of their own because the setters of couponSelected and
   * isCouponSelected already take the JVM name setCouponSelected.
   */
  @JvmName("writeIsCouponSelected") fun setCouponSelected(selected: Boolean) { isCouponSelected = selected }

  companion object {
    private const val COUPON_SELECTED = "COUPONSELECTED"
    private const val IS_COUPON_SELECTED = "ISCOUPONSELECTED"
    private const val ID_PRESELECTED_COUPON = "IDPRESELECTEDCOUPON"
  }
}
