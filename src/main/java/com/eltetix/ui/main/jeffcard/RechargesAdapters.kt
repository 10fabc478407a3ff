/*
 * Lists recharge packs, one cell each, showing the amount paid, the amount received and the free
 * percentage as a whole number. A selected position, taken from the constructor, gives that pack's
 * card 4-pixel margins, and the other cards get zero margins. Margins are only touched when a
 * selection exists. Taps pass the position and pack to the RechargeClickListener. The adapter
 * never changes the selection itself.
 */
package com.eltetix.ui.main.jeffcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melnemex.R
import com.melnemex.infrastructure.localization.CountryLocale
import com.eltetix.data.models.jeffcard.RechargePack
import com.eltetix.utils.ItemTouchViewHolder
import kotlinx.android.synthetic.main.cell_recharge.view.*

class RechargesAdapters(
    val listRechargePack: List<RechargePack>,
    val itemselected: Int?,
    private val clickListener: RechargeClickListener
) : RecyclerView.Adapter<RechargesAdapters.RechargesHolder>() {

    // Public and mutable; a new value appears on screen only once the affected items are bound
    // again.
    var selectedPosition: Int? = itemselected

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargesHolder {
        // Create a new view.
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.cell_recharge, parent, false)

        return RechargesHolder(v)
    }

    override fun onBindViewHolder(holder: RechargesHolder, position: Int) {
        // The list element is never null here, but bindTo still accepts and skips a null pack.
        holder.bindTo(position, listRechargePack[position], selectedPosition, clickListener)
    }

    override fun getItemCount(): Int {
        return listRechargePack.size
    }

    class RechargesHolder(itemView: View) : ItemTouchViewHolder(itemView) {
        fun bindTo(
            position: Int,
            recharge: RechargePack?,
            selectedPosition: Int?,
            listener: RechargeClickListener
        ) {
            if (recharge == null) {
                return
            } else {
                // With no selection, margins are not set at all.
                if(selectedPosition != null) {
                    if (position == selectedPosition) {
                        //selected
                        val cardLayoutParams = itemView.cardRecharge.layoutParams as ViewGroup.MarginLayoutParams
                        // setMargins takes pixels, so the selected card is inset by 4 px on each
                        // side regardless of screen density.
                        cardLayoutParams.setMargins(4,4,4,4)
                        itemView.cardRecharge.requestLayout()
                    } else {
                        // A recycled view may have shown the selected pack: back to the layout's
                        // margins (none).
                        (itemView.cardRecharge.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0,0,0,0)
                        itemView.cardRecharge.requestLayout()
                    }
                }

                // The position captured at bind time is what the listener receives; each bind
                // replaces the previous click listener.
                itemView.cardRecharge.setOnClickListener {
                    listener.onRechargeClick(position, recharge)
                }
                //bindVista
                val rechargedBalance =
                    CountryLocale.getFormattedPriceWithCurrency(recharge.rechargedBalance.toDouble())

                val receivedBalance =
                    CountryLocale.getFormattedPriceWithCurrency(recharge.receivedBalance.toDouble())

                // The value is converted with toInt before the percent sign is added, e.g. 10
                // becomes "10%".
                val freeBalance = recharge.freeBalance.toInt().toString() + "%"
                itemView.apply {
                    priceRecharge.text = rechargedBalance
                    freeMoneyRecharge.text = freeBalance
                    // The this. prefix selects the cell's views, since the local strings of the
                    // same names would otherwise be chosen.
                    this.receivedBalance.text = itemView.context.resources.getString(R.string.jeffCard_receiveText, receivedBalance)
                    this.rechargedBalance.text = itemView.context.resources.getString(R.string.jeffCard_rechargeText, rechargedBalance)
                }

            }
        }
    }

    // Implemented by the host, which decides what a tap on a pack does.
    interface RechargeClickListener {
        fun onRechargeClick(itemPosition: Int, recharge: RechargePack)
    }
}
