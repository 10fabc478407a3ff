/*
 * Wraps a coupon as returned for a customer and turns it into the app's coupon model, or into the
 * title and subtitle of the add-coupon dialog. converterModel maps fields straight across. Both
 * text methods probe couponRestrictions through getRestrictionByCode in a fixed priority and pick
 * wording from the first restriction type found, refined by the discount type code. Amounts pass
 * through CountryLocale for currency formatting, and date restrictions through the inherited
 * toSimpleDateString.
 */
package com.melnemex.core.payments.coupon

import android.content.Context
import com.melnemex.core.payments.R
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.infrastructure.localization.CountryLocale

class CouponResponse(
    val description: String,
    val id: String,
    val paused: Boolean,
    val couponRestrictions: List<CouponModel.Restriction>,
    val usages: Int,
    val usagesRemaining: Int,
    val countryCode: String?,
    val amount: Double,
    val code: String,
    val discountType: DiscountType
): StringToSimpleDateString{
    /**
     * maxUsages is rebuilt as used plus remaining, so usages 1 with usagesRemaining 2 gives 3; the
     * discount limit amount is fixed at 0.0.
     */
    fun converterModel(): CouponModel.CouponCustomer {
        // customerId is read from SessionPrefs at call time; fields the response lacks get fixed
        // defaults.
        return CouponModel.CouponCustomer(
            countryCode = countryCode,
            customerId = SessionPrefs.getUserId(),
            currentUsages = usages,
            maxUsages = usages + usagesRemaining,
            couponStatus = CouponModel.CouponCustomer.Status.REGISTERED,
            active = true,
            creationDate = "",
            lastModificationDate = "",
            coupon = CouponModel.CouponItem(
                discountTypeCode = discountType.code,
                couponCategoryCode = "",
                usagesRemaining = usagesRemaining,
                amount = amount,
                discountTypeLimit = CouponModel.DiscountTypeLimit(amount = 0.0),
                code = code,
                couponRestrictions = couponRestrictions
            ),
            couponCodeDeeplinking = null
        )
    }

    /**
     * Checks USAGE, then COUPON_SUBS, COUPON_ORDER, ORDER_PRICE and DATE_TIME; only the first
     * restriction found decides the title, and finding none gives an empty string.
     */
    fun getTextRestriccion1(context: Context): String = if (getRestrictionByCode(CouponModel.CouponCustomer.Restrictions.USAGE.code)!=null){
        when(discountType.code){
            // Under USAGE only the split types yield a title, with the party count passed as text;
            // other discount types give an empty string.
            CouponModel.CouponItem.TypeCode.FIXED_CART_SPLIT_2 -> context.getString(R.string.coupon_add_dialog_title_split, "2")
            CouponModel.CouponItem.TypeCode.FIXED_CART_SPLIT_3 -> context.getString(R.string.coupon_add_dialog_title_split, "3")
            CouponModel.CouponItem.TypeCode.FIXED_CART_SPLIT_4 -> context.getString(R.string.coupon_add_dialog_title_split, "4")
            else -> ""
        }
    }else if (getRestrictionByCode(CouponModel.CouponCustomer.Restrictions.COUPON_SUBS.code)!=null){
        if (discountType.code == CouponModel.CouponItem.TypeCode.COUPON_2X1)
            context.getString(R.string.coupon_add_dialog_title_2x1)
        else
            context.getString(R.string.coupon_add_dialog_title_subs)

    }else if (getRestrictionByCode(CouponModel.CouponCustomer.Restrictions.COUPON_ORDER.code)!=null){

        context.getString(R.string.coupon_add_dialog_title_order)

    }else if (getRestrictionByCode(CouponModel.CouponCustomer.Restrictions.ORDER_PRICE.code)!=null){
        val price = getRestrictionByCode(CouponModel.CouponCustomer.Restrictions.ORDER_PRICE.code)
        val priceFormat = CountryLocale.getFormattedPriceWithCurrency(price!!.value.toDouble())
        context.getString(R.string.coupon_add_dialog_title_min, priceFormat)

    }else if (getRestrictionByCode(CouponModel.CouponCustomer.Restrictions.DATE_TIME.code)!=null){
        val date = getRestrictionByCode(CouponModel.CouponCustomer.Restrictions.DATE_TIME.code)
        // The value must match yyyy-MM-dd'T'HH:mm:ss or parsing throws; it is shown as dd/MM/yyyy.
        context.getString(R.string.coupon_add_dialog_title_date, date!!.value.toSimpleDateString())

    }else
        ""

    /**
     * Follows the same order as the title, but only USAGE and COUPON_SUBS produce a subtitle;
     * every other case gives an empty string.
     */
    fun getTextRestriccion2(context: Context): String = if (getRestrictionByCode(CouponModel.CouponCustomer.Restrictions.USAGE.code)!=null){
        when(discountType.code){
            // Shows each person's share: amount 30.0 under SPLIT_3 is divided to 10.0 before
            // currency formatting.
            CouponModel.CouponItem.TypeCode.FIXED_CART_SPLIT_2 -> context.getString(
                R.string.coupon_add_dialog_subtitle_split,
                CountryLocale.getFormattedPriceWithCurrency(amount.div(2))
            )
            CouponModel.CouponItem.TypeCode.FIXED_CART_SPLIT_3 -> context.getString(
                R.string.coupon_add_dialog_subtitle_split,
                CountryLocale.getFormattedPriceWithCurrency(amount.div(3))
            )
            CouponModel.CouponItem.TypeCode.FIXED_CART_SPLIT_4 -> context.getString(
                R.string.coupon_add_dialog_subtitle_split,
                CountryLocale.getFormattedPriceWithCurrency(amount.div(4))
            )
            else -> ""
        }
    }else if (getRestrictionByCode(CouponModel.CouponCustomer.Restrictions.COUPON_SUBS.code)!=null){

        if (discountType.code == CouponModel.CouponItem.TypeCode.COUPON_2X1)
            // Returns the enum constant's name rather than a string resource.
            discountType.code.name
        else
            ""

    }else
        ""

    /**
     * Retorna la restriccion por su codigo*/
    fun getRestrictionByCode(code: String?): CouponModel.Restriction? {
        // A null code returns null without scanning; otherwise the first restriction in list order
        // whose type code equals it wins, and restrictions with no type never match.
        if (code!=null){
            couponRestrictions.forEach {
                if (it.restrictionType?.code.equals(code))
                    return it
            }
        }
        return null
    }


}
