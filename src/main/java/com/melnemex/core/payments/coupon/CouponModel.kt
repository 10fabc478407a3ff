/*
 * Models a paged coupon-wallet response and turns each customer coupon's discount and restrictions
 * into display strings. The coupons getter reaches the wallet list through _embedded. Each
 * CouponCustomer finds restrictions in its CouponItem by type code through getRestrictionByCode,
 * which the other text methods build on, and formats the results with Android string resources and
 * CountryLocale prices.
 */
package com.melnemex.core.payments.coupon

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.melnemex.core.payments.R
import com.melnemex.core.payments.coupon.CouponModel.CouponItem.TypeCode
import com.melnemex.infrastructure.localization.CountryLocale

class CouponModel {
  var _embedded: Embedded? = null
  /**
   * Being lateinit, reading page before it has been assigned throws
   * UninitializedPropertyAccessException.
   */
  lateinit var page: Page
  /**
   * Null both when _embedded is missing and when its list is null, so callers must handle null as
   * well as an empty list.
   */
  val coupons: ArrayList<CouponCustomer>?
    get() = if (_embedded == null) null else _embedded!!.couponCustomerWalletResponses

  class Embedded {
    var couponCustomerWalletResponses: ArrayList<CouponCustomer>? = null

  }

  class Page {
    var size = 0
    var totalElements = 0
    var totalPages = 0
    var number = 0

  }

  class CouponCustomer(
    val countryCode: String?,
    val customerId: String,
    val currentUsages: Int,
    val maxUsages: Int,
    val couponStatus: Status,
    val active: Boolean,
    val creationDate: String,
    val lastModificationDate: String,
    val coupon: CouponItem?,
    var isOpen: Boolean = false,
    var couponCodeDeeplinking: String?
  ) : StringToSimpleDateString {
    /**
     * Only the first matching branch is used, in this order: inactive, expired, usages, expiry
     * date, minimum price, order scope, subscription scope, payment method. An empty string is
     * returned if none match. For example, an active REGISTERED coupon with both usage and date
     * restrictions, currentUsages 1 and maxUsages 3, shows only the uses label followed by " :
     * 1/3".
     */
    fun getRestriction(context: Context): String {
      return when {
        !active -> context.getString(R.string.coupon_state_gone)
        couponStatus == Status.EXPIRED -> context.getString(R.string.coupon_state_expired)
        getRestrictionByCode(Restrictions.USAGE.code) != null ->
            context.getString(R.string.couponUses) + " : " +
                currentUsages + "/" + maxUsages
        getRestrictionByCode(Restrictions.DATE_TIME.code) != null ->
          context.getString(R.string.coupondate) + " : " + getRestrictionByCode(Restrictions.DATE_TIME.code)!!.value.toSimpleDateString()
        getRestrictionByCode(Restrictions.ORDER_PRICE.code) != null ->
          context.getString(R.string.coupon_restriction_min) + " : " +
              CountryLocale.getFormattedPriceWithCurrency(
                getRestrictionByCode(Restrictions.ORDER_PRICE.code)!!.value.toDouble()
              )
        getRestrictionByCode(Restrictions.COUPON_ORDER.code) != null ->
          context.getString(R.string.coupon_restriction_order)
        getRestrictionByCode(Restrictions.COUPON_SUBS.code) != null ->
          context.getString(R.string.coupon_restriction_subscription)
        // The payment method code is not in Restrictions, so it is matched by its literal string.
        // Only exactly "ONLINE" or "LOCAL" produce text; any other value gives an empty string.
        getRestrictionByCode("restriction.coupon.payment.method.type") != null -> when (getRestrictionByCode(
          "restriction.coupon.payment.method.type"
        )!!.value) {
          "ONLINE" -> context.getString(
            R.string.coupon_restriction_payment_online
          )
          "LOCAL" -> context.getString(
            R.string.coupon_restriction_payment_local
          )
          else -> ""
        }
        else -> ""
      }
    }

    fun getTextRestrictionDate(context: Context) = when {
      getRestrictionByCode(Restrictions.DATE_TIME.code)!= null ->
        (getRestrictionByCode(Restrictions.DATE_TIME.code)!!.value.toSimpleDateString())
      else -> context.getString(R.string.coupon_no_date)
    }

    /**
     * Built from the customer's own counters whether or not a usage restriction exists, so
     * currentUsages 2 and maxUsages 5 give "2/5".
     */
    fun getTextRestrictionUses(context: Context): String {
      return currentUsages.toString() + "/" + maxUsages
    }

    fun getTextRestrictionPrice(context: Context) = when {
      getRestrictionByCode(Restrictions.ORDER_PRICE.code) != null ->
          CountryLocale.getFormattedPriceWithCurrency(
            getRestrictionByCode(Restrictions.ORDER_PRICE.code)!!.value.toDouble()
          )
      else -> context.getString(R.string.coupon_no_price_min)
    }

    /**
     * Order scope is checked before subscription scope, so a coupon with both shows only the order
     * text.
     */
    fun getTextRestrictionOrderSubs(context: Context) = when {
      getRestrictionByCode(Restrictions.COUPON_ORDER.code) != null ->
          context.getString(R.string.coupon_restriction_order)
      getRestrictionByCode(Restrictions.COUPON_SUBS.code) != null ->
          context.getString(R.string.coupon_restriction_subscription)
      else -> context.getString(R.string.coupon_no_price_min)
    }

    /**
     * Matching is case-sensitive and returns the first restriction in list order. It returns null
     * when code, coupon or the restriction list is null, and also when no entry matches, including
     * entries whose type code is null.
     */
    fun getRestrictionByCode(code: String?): Restriction? {
      if (code != null) {
        if (coupon != null) {
          val restrictions = coupon.couponRestrictions ?: return null
          return restrictions.firstOrNull { it.restrictionTypeCode.equals(code, false) }
        }
      }
      return null
    }

    /**
     * Fixed types are shown negative, with split types dividing the amount first; for example,
     * 12.0 with FIXED_CART_SPLIT_3 formats 4.0. Percentages are truncated by toInt, so 15.7 shows
     * "15%". A null discountTypeCode falls to the empty string.
     */
    fun getTextQuantity(context: Context): String {
      if (coupon != null) {
        return when (coupon.discountTypeCode) {
          TypeCode.FIXED_PRODUCT -> "-" + CountryLocale.getFormattedPriceWithCurrency(coupon.amount)
          TypeCode.PERCENTAGE_PRODUCT -> coupon.amount.toInt().toString() + "%"
          TypeCode.PERCENTAGE_CART -> coupon.amount.toInt().toString() + "%"
          TypeCode.FIXED_CART -> "-" + CountryLocale.getFormattedPriceWithCurrency(coupon.amount)
          TypeCode.FIXED_CART_SPLIT_2 -> "-" + CountryLocale.getFormattedPriceWithCurrency(
            coupon.amount / 2
          )
          TypeCode.FIXED_CART_SPLIT_3 -> "-" + CountryLocale.getFormattedPriceWithCurrency(
            coupon.amount / 3
          )
          TypeCode.FIXED_CART_SPLIT_4 -> "-" + CountryLocale.getFormattedPriceWithCurrency(
            coupon.amount / 4
          )
          TypeCode.COUPON_2X1 -> context.getString(R.string.coupon_price_2x1)
          TypeCode.PERCENTAGE_CART_LIMIT -> coupon.amount.toInt().toString() + "%"
          else -> ""
        }
      }
      return ""
    }


    enum class Status {
      REGISTERED,
      PARTIAL_REDEEMED,
      REDEEMED,
      EXPIRED,
      PAUSED
    }

    /**
     * coupon restrictions
     */
    enum class Restrictions(val code: String) {
      /**
       * These codes are compared case-sensitively against Restriction.restrictionTypeCode.
       */
      USAGE("restriction.coupon.discount.type.split.usages"),
      DATE_TIME("validation.coupon.expiration.datetime"),
      ORDER_PRICE("restriction.coupon.order.price.min.es"),
      COUPON_ORDER("restriction.coupon.scope.order"),
      COUPON_SUBS("restriction.coupon.scope.subscription")
    }
  }

  class CouponItem(
    val discountTypeCode: TypeCode?,
    val couponCategoryCode: String,
    val usagesRemaining: Int,
    val amount: Double,
    val discountTypeLimit: DiscountTypeLimit,
    val code: String,
    val couponRestrictions: List<Restriction>?
  ) {
    enum class TypeCode {
      FIXED_PRODUCT,
      FIXED_CART,
      FIXED_CART_SPLIT_4,
      FIXED_CART_SPLIT_3,
      FIXED_CART_SPLIT_2,
      PERCENTAGE_CART,
      PERCENTAGE_PRODUCT,

      /**
       * With Gson, the JSON value "2X1" maps to COUPON_2X1.
       */
      @SerializedName("2X1")
      COUPON_2X1,
      PERCENTAGE_CART_LIMIT
    }
    enum class CategoryCode {
      REFERRAL
    }
  }


  /**
   * The meaning of value depends on restrictionTypeCode: a date string for DATE_TIME, a number for
   * ORDER_PRICE, or ONLINE/LOCAL for the payment method type.
   */
  class Restriction(
    var value: String,
    var restrictionTypeCode: String?,
    var restrictionType: RestrictionType?
  )

  class RestrictionType(var description: String, var name: String?, var code: String?)

  class DiscountTypeLimit(var amount: Double)

}
