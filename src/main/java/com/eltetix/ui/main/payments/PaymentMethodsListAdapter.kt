/*
 * A RecyclerView adapter that shows a list of payment methods, one row per ResponsePayments entry.
 * Each bind first resets the recycled row to its default look, fills in the title, label and icon,
 * and then styles the switch by the method's code. In auxMode the switch shows whether the method
 * is the favourite stored in PaymentPreferences; otherwise it shows a dots icon. Taps on the row
 * foreground and on the switch go through one shared listener to the host's
 * MethodPaymentClickListener. Binding a JEFF_CARD row writes its balance into PaymentPreferences.
 */
package com.eltetix.ui.main.payments

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.melnemex.R
import com.melnemex.core.payments.PaymentPreferences
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.infrastructure.localization.CountryLocale
import com.eltetix.data.models.PaymentType
import com.eltetix.data.network.io.responses.ResponsePayments
import com.eltetix.utils.ItemTouchViewHolder

import kotlinx.android.synthetic.main.cell_payment_method.view.*

import org.koin.core.KoinComponent
import org.koin.core.inject

class PaymentMethodsListAdapter(val context: Context,
                                val methods: List<ResponsePayments>,
                                isSubscription: Boolean,
                                editMode: Boolean,
                                val purchasePrice: Double,
                                val auxMode: Boolean,
                                private val methodClickListener: MethodPaymentClickListener)
    : RecyclerView.Adapter<PaymentMethodsListAdapter.MethodPaymentViewHolder>(), KoinComponent {

    /**
     * The row click listener reads this at tap time, so a change affects later taps right away.
     * The CASH dimming only changes on the next bind.
     */
    var isSubscriptionProduct: Boolean = isSubscription
    var isInEditMode: Boolean = editMode

    /**
     * Koin resolves this lazily on first access. Binding reads the stored favourite from it and
     * writes the Jeff card balance to it.
     */
    private val paymentPreferences: PaymentPreferences by inject()

    /**
     * Keeps the card background and error-card colour the layout had when inflated, so each bind
     * can restore them. Without this, a reused holder would keep the grey background or error
     * colour of its earlier item.
     */
    class MethodPaymentViewHolder(view: View): ItemTouchViewHolder(view) {
        val defaultCardBackground: Drawable? = view.cardMethodPay.background
        val defaultErrorCardColor: ColorStateList? = view.cardErrorMethodPay.cardBackgroundColor
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MethodPaymentViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_payment_method, parent, false)
        return MethodPaymentViewHolder(view)
    }

    override fun onBindViewHolder(holder: MethodPaymentViewHolder, position: Int) {
        val paymentMethod = methods[position]
        // This is a new local on each bind, and the listener closure captures it by reference. The
        // JEFF_CARD branch sets it after the listener is built but before any tap can happen, so
        // taps still see the updated value.
        var isbadJeffCard = false
        // Holders are recycled, so alpha, background, error colour and error text are reset before
        // the per-code styling runs.
        holder.itemView.itemSubscription.alpha = 1F
        holder.itemView.cardMethodPay.background = holder.defaultCardBackground
        holder.itemView.cardErrorMethodPay.setCardBackgroundColor(holder.defaultErrorCardColor)
        holder.itemView.errorText.visibility = View.GONE
        holder.itemView.titleMethod.text = paymentMethod.getTitlePayment(context)
        holder.itemView.labelMethod.text = paymentMethod.getLabelPayment(context)
        holder.itemView.iconMethod.setImageDrawable(ContextCompat.getDrawable(context, paymentMethod.getIconPayment()))
        // A subscription product with the literal code "CASH" only dims the row to 0.5 and reports
        // nothing. A Jeff card without enough balance asks for a recharge. Any other method
        // restores full alpha and reports the selection.
        val listener = View.OnClickListener {
            if (isSubscriptionProduct && paymentMethod.code == "CASH") {
                holder.itemView.itemSubscription.alpha = 0.5F
            } else {
                if (isbadJeffCard) {
                    methodClickListener.onRechageJeffCard()
                } else {
                    holder.itemView.itemSubscription.alpha = 1F
                    methodClickListener.onPaymentSelectedClick(paymentMethod)
                }
            }
        }
        holder.itemView.viewForeground.setOnClickListener(listener)
        // Every listed branch sets the switch icon and attaches the same listener as the
        // foreground. Only the icon depends on auxMode and the stored favourite.
        when (paymentMethod.code) {
            // These three card providers all count as the CARD favourite.
            PaymentType.SMART.type,
            PaymentType.STRIPE_PSD2.type,
            PaymentType.MERCADOPAGO_CUSTOMER.type -> {

                if (auxMode) {
                    if (paymentPreferences.paymentFavorite == PaymentPreferences.PaymentType.CARD) holder.itemView.switchMethod.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.switch_selected))
                    else holder.itemView.switchMethod.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.switch_noselected))
                    holder.itemView.switchMethod.setOnClickListener(listener)
                } else {
                    holder.itemView.switchMethod.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_address_wallet_dots))
                    holder.itemView.switchMethod.setOnClickListener(listener)
                }
            }
            PaymentType.BRAINTREE_CUSTOMER.type -> {
                if (auxMode) {
                    if (paymentPreferences.paymentFavorite == PaymentPreferences.PaymentType.PAYPAL) holder.itemView.switchMethod.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.switch_selected))
                    else holder.itemView.switchMethod.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.switch_noselected))
                    holder.itemView.switchMethod.setOnClickListener(listener)
                } else {
                    holder.itemView.switchMethod.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_address_wallet_dots))
                    holder.itemView.switchMethod.setOnClickListener(listener)
                }
            }
            PaymentType.CASH.type -> {
                if (auxMode) {
                    if (paymentPreferences.paymentFavorite == PaymentPreferences.PaymentType.CASH) holder.itemView.switchMethod.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.switch_selected))
                    else holder.itemView.switchMethod.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.switch_noselected))
                    holder.itemView.switchMethod.setOnClickListener(listener)
                    if (isSubscriptionProduct) {
                        holder.itemView.itemSubscription.alpha = 0.3F
                        holder.itemView.cardMethodPay.setBackgroundColor(ContextCompat.getColor(context, R.color.c_grey_light))
                    } else {
                        holder.itemView.itemSubscription.alpha = 1F
                    }
                } else {
                    holder.itemView.switchMethod.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_address_wallet_dots))
                    holder.itemView.switchMethod.setOnClickListener(listener)
                }
            }
            PaymentType.JEFF_CARD.type -> {
                if (auxMode) {
                    if (paymentPreferences.paymentFavorite == PaymentPreferences.PaymentType.JEFF_CARD) holder.itemView.switchMethod.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.switch_selected))
                    else holder.itemView.switchMethod.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.switch_noselected))
                    holder.itemView.switchMethod.setOnClickListener(listener)
                    // When details is null, no balance is stored, no error is shown and the card
                    // keeps its default colour.
                    paymentMethod.details?.let { details ->
                        paymentPreferences.balanceJeffCard = details.jeffCard!!.balance.toFloat()
                        // The comparison is strict. With price 25.0 and balance 10.0, the row
                        // turns red, shows a shortfall of 15.0 and gets an arrow icon, and taps go
                        // to recharge. With price 10.0 and balance 10.0, the card stays white.
                        if (purchasePrice > details.jeffCard.balance) {
                            holder.itemView.cardErrorMethodPay.setCardBackgroundColor(context.resources.getColor(R.color.DSM_Color_Error_Medium))
                            holder.itemView.errorText.text = context.getString(R.string.checkoutPayment_jeffCardBalanceNotEnough_label, CountryLocale.getFormattedPriceWithCurrency(purchasePrice - details.jeffCard.balance))
                            holder.itemView.errorText.visible()
                            holder.itemView.switchMethod.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_right))
                            isbadJeffCard = true
                        } else holder.itemView.cardErrorMethodPay.setCardBackgroundColor(context.resources.getColor(R.color.DS_Color_Neutral_White))
                    }
                } else {
                    // Outside auxMode the switch icon and its click handler are always set; the
                    // stored balance is updated only when details is present.
                    holder.itemView.switchMethod.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_address_wallet_dots))
                    holder.itemView.switchMethod.setOnClickListener(listener)
                    paymentMethod.details?.let { details ->
                        paymentPreferences.balanceJeffCard = details.jeffCard!!.balance.toFloat()
                    }
                }
            }
        }
    }

    /**
     * The count follows the methods list given at construction, whose reference is never
     * reassigned.
     */
    override fun getItemCount(): Int { return methods.size }

    /**
     * The host implements these callbacks. The shared row listener reaches onPaymentSelectedClick
     * or onRechageJeffCard.
     */
    interface MethodPaymentClickListener {
        fun onPaymentSelectedClick(paymentMethod: ResponsePayments)
        fun onPaymentFavoriteClick(paymentMethod: ResponsePayments)
        fun onPaymentDelete(paymentMethod: ResponsePayments)
        fun onRechageJeffCard()
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so all rows are restyled together.
     */
    fun changeEditMode(editMode: Boolean) {
        this.isInEditMode = editMode
        notifyDataSetChanged()
    }
}
