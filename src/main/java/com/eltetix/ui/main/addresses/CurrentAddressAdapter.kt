/*
 * Renders addresses as cells with the default address first and highlighted. setAddresses replaces
 * the backing list, sorts defaults to the top and redraws everything. Each AddressHolder picks its
 * icon, font and marker visibility from the address's default flag and category. Only the options
 * icon reports clicks, passing the row position to AddressClickListener.
 */
package com.eltetix.ui.main.addresses

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnemex.R
import com.melnemex.core.domain.model.misc.customer.Address
import com.eltetix.framework.customCapitalize
import com.eltetix.utils.ItemTouchViewHolder
import com.eltetix.zzz.framework.util.FontRetriever

/**
 * The passed list is kept and mutated directly, so the caller's list changes whenever setAddresses
 * runs.
 */
class CurrentAddressAdapter(private val addresses: MutableList<Address>,
                            private val clickListener: AddressClickListener) :
        RecyclerView.Adapter<CurrentAddressAdapter.AddressHolder>() {

    // =================================================================================================================
    fun getAddresses(): List<Address> {
        // Returns the backing list itself rather than a copy, so it reflects later setAddresses
        // calls.
        return this.addresses
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.cell_current_address, parent, false)
        return AddressHolder(view)
    }

    override fun onBindViewHolder(holder: AddressHolder, position: Int) {
        // The position goes to the holder so a click can report which row was tapped.
        holder.bindTo(position, addresses[position], clickListener)
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    // =================================================================================================================
    fun setAddresses(addressList: Array<Address>) {
        addresses.clear()
        addresses.addAll(addressList)

        // Sort
        if (addresses.size > 1) {
            // Descending on a boolean puts true first, and the sort is stable, so the other rows
            // keep their order. Example: [B, A default, C] becomes [A, B, C].
            addresses.sortByDescending { it.default }
        }

        // Full refresh, since both the contents and their order may change.
        notifyDataSetChanged()
    }

    // =================================================================================================================
    class AddressHolder(itemView: View) : ItemTouchViewHolder(itemView) {

        // =============================================================================================================
        private val boldTypeface = FontRetriever(itemView.context).getBold()
        /**
         * Both typefaces are loaded once per holder and reused on every rebind.
         */
        private val regularTypeface = FontRetriever(itemView.context).getRegular()

        fun bindTo(position: Int, addressItem: Address?, listener: AddressClickListener) {
            // A null address binds nothing and leaves the cell's views as they were.
            addressItem?.let { address ->
                val isDefaultAddress = address.default
                // The icon follows the category (HOUSE, WORK or anything else), in a coloured
                // version for the default address and a grey one otherwise.
                val drawableCatResId = when (address.category) {
                    Address.CategoryType.HOUSE -> if (isDefaultAddress) R.drawable.ic_address_wallet_home_t01 else R.drawable.ic_address_wallet_home_gray
                    Address.CategoryType.WORK -> if (isDefaultAddress) R.drawable.ic_address_wallet_office_t01 else R.drawable.ic_address_wallet_office_gray
                    else -> if (isDefaultAddress) R.drawable.ic_address_wallet_other_t01 else R.drawable.ic_address_wallet_other_gray
                }

                itemView.findViewById<TextView>(R.id.cellAddressTextView).text = address.address
                itemView.findViewById<TextView>(R.id.cellAddressAliasTextView).text = address.alias?.customCapitalize()
                itemView.findViewById<ImageView>(R.id.cellAddressCategoryImageView).setImageResource(drawableCatResId)
                itemView.findViewById<View>(R.id.cellAddressTopView).visibility = if (isDefaultAddress) View.VISIBLE else View.GONE
                itemView.findViewById<View>(R.id.cellAddressBottomView).visibility = if (isDefaultAddress) View.VISIBLE else View.GONE

                // Both branches set the typeface because holders are recycled between default and
                // other rows.
                if (isDefaultAddress) {
                    itemView.findViewById<TextView>(R.id.cellAddressTextView).typeface = boldTypeface
                } else {
                    itemView.findViewById<TextView>(R.id.cellAddressTextView).typeface = regularTypeface
                }

                // The listener receives the position captured at bind time, and the safe call
                // skips layouts that lack the options view.
                itemView.findViewById<ImageView>(R.id.cellAddressOptionsImageView)?.setOnClickListener {
                    listener.onAddressClick(position)
                }
            }
        }
    }

    // =================================================================================================================
    interface AddressClickListener {
        fun onAddressClick(itemPosition: Int)
        fun onAddressLongClick(itemPosition: Int)
    }
}
