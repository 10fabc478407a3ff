/*
 * Shows a list of customer coupons as cards in a RecyclerView. Cards for unusable coupons are
 * dimmed, usable ones can expand a details section, and extra conditions appear based on discount
 * type and payment restriction. The adapter keeps the list and an edit-mode flag, and
 * onBindViewHolder passes each item, that flag and the listener to CouponHolder.bindTo. bindTo
 * resets every view on each call, because holders are reused for other rows. The expanded state is
 * stored on the item's isOpen field, not in the holder, so it survives recycling.
 */
package com.eltetix.ui.main.coupons

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.track
import com.melnemex.core.payments.coupon.CouponModel
import com.melnemex.core.payments.coupon.CouponModel.CouponCustomer
import com.melnemex.core.resources.rtl.RightToLeftListener
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.rotateAnim
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.infrastructure.localization.CountryLocale
import com.eltetix.utils.ItemTouchViewHolder
import com.eltetix.utils.extensions.getStringByEntryName

import kotlinx.android.synthetic.main.cell_coupon.view.*

import java.util.ArrayList

/**
 * listCoupons holds the same list object the caller passed in, not a copy, so changes the caller
 * makes show up after the next notify call.
 */
public class CouponsAdapter(listCouponsPaged: ArrayList<CouponCustomer>, editMode: Boolean, private val clickListener: CouponsClickListener) : RecyclerView.Adapter<CouponsAdapter.CouponHolder>() {
    var listCoupons: ArrayList<CouponCustomer> = listCouponsPaged
    var isInEditMode: Boolean = editMode

    interface CouponsClickListener {
        fun onCouponClick(itemPosition: Int)
        fun onCouponLongClick(itemPosition: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.cell_coupon, parent, false)
        return CouponHolder(v)
    }

    override fun onBindViewHolder(holder: CouponHolder, position: Int) {
        // The position given here is captured by the click handlers set in bindTo and later
        // reported back to the listener.
        holder.bindTo(position,listCoupons[position], isInEditMode, clickListener)
    }

    override fun getItemCount() = listCoupons.size


    class CouponHolder(itemView: View) : ItemTouchViewHolder(itemView),
        RightToLeftListener {

        /**
         * If couponItem is null, nothing is set, so the holder keeps whatever the previous row put
         * in its views.
         */
        fun bindTo(position: Int, couponItem: CouponCustomer?, editMode: Boolean , listener: CouponsClickListener) {

            couponItem?.let { couponItem ->

                if(!couponItem.active || couponItem.couponStatus == CouponCustomer.Status.EXPIRED || couponItem.couponStatus == CouponCustomer.Status.REDEEMED || couponItem.couponStatus == CouponCustomer.Status.PAUSED){

                    // A card is dimmed to half opacity with a grey background when the coupon is
                    // inactive or its status is EXPIRED, REDEEMED or PAUSED.
                    itemView.cardCoupon.alpha = 0.5f
                    itemView.cardCoupon.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.c_grey_medium))
                }else{
                    itemView.cardCoupon.alpha = 1f
                    itemView.cardCoupon.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.DS_Color_Neutral_White))
                }

                // This branch needs active to be true, so an inactive coupon takes the else branch
                // whatever its status.
                if ((couponItem.couponStatus == CouponCustomer.Status.EXPIRED || couponItem.couponStatus == CouponCustomer.Status.REDEEMED || couponItem.couponStatus == CouponCustomer.Status.PAUSED) && couponItem.active) {
                    // Removes any toggle listener left by an earlier bind and forces the collapsed
                    // look, whatever the value of isOpen.
                    itemView.icOpenSection.setOnClickListener(null)
                    itemView.layoutDesplegable.gone()
                    itemView.separatorn1.visible()
                    itemView.icOpenSection.rotateAnim(0f)
                    when (couponItem.couponStatus) {
                        CouponCustomer.Status.EXPIRED, CouponCustomer.Status.PAUSED -> {
                            itemView.couponSubtitle.text =
                                itemView.context.getString(R.string.state_coupon_expired)
                        }
                        CouponCustomer.Status.REDEEMED -> {
                            itemView.couponSubtitle.text =
                                itemView.context.getString(R.string.state_coupon_redeemed)
                        }
                        else -> {}
                    }
                } else {
                    // Toggling writes isOpen on the item itself, so the row reopens in the same
                    // state when it is bound again.
                    itemView.icOpenSection.setOnClickListener {
                        if (couponItem.isOpen) {
                            couponItem.isOpen = false
                            itemView.icOpenSection.rotateAnim(0f)
                            itemView.layoutDesplegable.gone()
                            itemView.separatorn1.visible()
                        } else {
                            couponItem.isOpen = true
                            // The arrow turns 90 degrees, or -90 when right-to-left layout is
                            // active, so it points the matching way for the layout direction.
                            itemView.icOpenSection.rotateAnim(
                                if (isRightToLeftActivated(itemView.context)) -90f else 90f
                            )
                            itemView.layoutDesplegable.visible()
                            itemView.separatorn1.gone()
                        }
                    }
                    // Restores the arrow, details section and separator from isOpen on every bind,
                    // so a recycled holder does not keep another row's state.
                    if (couponItem.isOpen) {
                        itemView.icOpenSection.rotateAnim(
                            if (isRightToLeftActivated(itemView.context)) -90f else 90f
                        )
                        itemView.layoutDesplegable.visible()
                        itemView.separatorn1.gone()
                    } else {
                        itemView.icOpenSection.rotateAnim(0f)
                        itemView.layoutDesplegable.gone()
                        itemView.separatorn1.visible()
                    }
                    itemView.couponSubtitle.text =
                        itemView.context.getString(R.string.state_coupon_active)
                }

                // The coupon must be non-null here, because the !! throws otherwise.
                itemView.nameCoupon.text = couponItem.coupon!!.code
                itemView.priceCoupon.text = couponItem.getTextQuantity(itemView.context)
                itemView.textValido.text = couponItem.getTextRestrictionDate(itemView.context)
                itemView.textUses.text = couponItem.getTextRestrictionUses(itemView.context)
                itemView.textPrice.text = couponItem.getTextRestrictionPrice(itemView.context)
                itemView.textExclusive.text = couponItem.getTextRestrictionOrderSubs(itemView.context)

                // Hidden first on every bind, then shown only for the two type codes handled
                // below.
                itemView.coupon_condicions.gone()
                couponItem.coupon?.let { coupon ->
                    coupon.discountTypeCode?.let {
                        when (it) {
                            // A 2x1 coupon shows conditions 1 and 2 and hides condition 3.
                            CouponModel.CouponItem.TypeCode.COUPON_2X1 -> {
                                itemView.coupon_condicions.visible()
                                itemView.id_condition_1.visible()
                                itemView.id_condition_2.visible()
                                itemView.id_condition_3.gone()
                            }
                            CouponModel.CouponItem.TypeCode.PERCENTAGE_CART_LIMIT -> {
                                itemView.coupon_condicions.visible()
                                itemView.id_condition_3.visible()
                                // The text comes from a string resource found by its entry name
                                // and is filled in with the limit amount, formatted as a price
                                // with currency.
                                itemView.text_condition_3.text = itemView.context.resources.getStringByEntryName(
                                    "coupon.percentageCartLimit.restrictionText",
                                    itemView.context.packageName, CountryLocale.getFormattedPriceWithCurrency(coupon.discountTypeLimit.amount))
                                itemView.id_condition_1.gone()
                                itemView.id_condition_2.gone()
                            }
                            else -> {}
                        }
                    }
                }

                // A payment method restriction, when present, shows the payment condition section.
                val paymentTypeResCode = couponItem.getRestrictionByCode("restriction.coupon.payment.method.type")
                if (paymentTypeResCode != null) {
                    itemView.coupon_condicions_payment.visible()
                   // Values other than ONLINE and LOCAL leave textCondicionPayment with whatever
                   // text was there from an earlier bind.
                   when (paymentTypeResCode.value) {
                        "ONLINE" -> {
                            itemView.textCondicionPayment.text =
                                itemView.context.getString(R.string.coupon_add_dialog_condicions1_payment_online)
                        }
                        "LOCAL" -> {
                            itemView.textCondicionPayment.text =
                                itemView.context.getString(R.string.coupon_add_dialog_condicions1_payment_local)
                        }
                    }
                } else {
                    itemView.coupon_condicions_payment.gone()
                }


                // Edit mode swaps the expand arrow for a delete icon, so a row offers only one of
                // the two actions at a time.
                if (!editMode) {

                    itemView.icDelete.gone()
                    itemView.icOpenSection.visible()

                } else {

                    itemView.icDelete.visible()
                    itemView.icOpenSection.gone()
                    // A delete tap first tracks the analytics event, then reports the bound
                    // position through onCouponLongClick.
                    itemView.icDelete.setOnClickListener {
                        AnalyticEvent.EVENT_ID.ACTION_CLICK_DELETE_COUPON.track()
                        listener.onCouponLongClick(position)
                    }
                }

                // Card taps are forwarded only for active coupons outside the three ended states.
                // This is the same condition that keeps the card at full opacity.
                itemView.cardCoupon.setOnClickListener {
                    if (couponItem.couponStatus != CouponCustomer.Status.EXPIRED && couponItem.couponStatus != CouponCustomer.Status.REDEEMED && couponItem.couponStatus != CouponCustomer.Status.PAUSED && couponItem.active) {
                        listener.onCouponClick(position)
                    }
                }

            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so each holder reads the new flag and switches
     * between the delete icon and the arrow.
     */
    fun changeEditMode(editMode: Boolean) {
        isInEditMode = editMode
        notifyDataSetChanged()
    }
}
