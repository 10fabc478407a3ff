/*
 * Shows a list of customer addresses in a RecyclerView, with a row layout and binding chosen by
 * one of four display modes fixed when the adapter is built. onCreateViewHolder inflates the
 * layout for that mode, and onBindViewHolder hands each row its Address and a last-row flag
 * through AddressHolder.bindTo, which fills the views and wires clicks back to the
 * AddressClickListener. The adapter works on the very list passed to its constructor; setAddresses
 * and the two sort methods change that list in place and then redraw every row. In the
 * USER_ADDRESS mode, holders share the adapter's ivCurrentDefaultAddress so a click can clear the
 * old default's radio icon at once.
 */
package com.eltetix.ui.main.addresses

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melnemex.R
import com.melnemex.core.domain.model.misc.customer.Address
import com.eltetix.framework.customCapitalize
import com.eltetix.utils.ItemTouchViewHolder
import com.eltetix.zzz.framework.util.FontRetriever

/**
 * The mode is shared by every row, so one adapter never mixes layouts; getItemViewType is not
 * overridden and viewType is ignored.
 */
class AddressesAdapter(
    val addresses: MutableList<Address>,
    private val addressContextType: AddressContextType,
    private val clickListener: AddressClickListener
) : RecyclerView.Adapter<AddressesAdapter.AddressHolder>() {

    // Option icon of the row currently marked as default, reset when another row is picked
    private var ivCurrentDefaultAddress: ImageView? = null

    /**
     * Both callbacks receive the position the row had when it was last bound, not a live adapter
     * position.
     */
    interface AddressClickListener {
        fun onAddressClick(itemPosition: Int)
        fun onAddressLongClick(itemPosition: Int)
    }

    /**
     * Chooses both the inflated layout and the bindTo branch: WALLET uses cell_address,
     * USER_ADDRESS and USER_SELECTION share cell_current_address, and PROVIDER_ADDRESS uses
     * cell_current_provider_address.
     */
    enum class AddressContextType {
        WALLET, USER_ADDRESS, USER_SELECTION, PROVIDER_ADDRESS
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressesAdapter.AddressHolder {
        @LayoutRes var layoutRes = R.layout.cell_current_address

        // The when covers every enum value, so the initial layoutRes is always overwritten.
        when(addressContextType) {
            AddressContextType.WALLET -> layoutRes = R.layout.cell_address
            AddressContextType.USER_ADDRESS -> layoutRes = R.layout.cell_current_address
            AddressContextType.USER_SELECTION -> layoutRes = R.layout.cell_current_address
            AddressContextType.PROVIDER_ADDRESS -> layoutRes = R.layout.cell_current_provider_address
        }

        val rowView = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)

        return AddressHolder(rowView, addressContextType)
    }

    override fun onBindViewHolder(holder: AddressesAdapter.AddressHolder, position: Int) {
        // Only the last row hides its bottom divider in the two user modes; with three addresses,
        // position 2 gets isLastItem true and positions 0 and 1 get false.
        val lastPosition = itemCount - 1
        val isLastItem = position == lastPosition

        holder.bindTo(position, addresses[position], isLastItem, clickListener)
    }

    override fun getItemCount(): Int = this.addresses.size

    /**
     * Clearing first and then adding means the result holds exactly the given array, in its order,
     * even when it is empty.
     */
    fun setAddresses(addressList: Array<Address>) {
        addresses.clear()
        addresses.addAll(addressList)
        notifyDataSetChanged()
    }

    /**
     * Boolean sorts with true above false, and Kotlin's sort is stable, so [A(false), B(true),
     * C(false)] becomes [B, A, C]. Lists of zero or one item skip sorting but are still redrawn.
     */
    fun sortAddressesByDefault() {
        if (addresses.size > 1) {
            addresses.sortByDescending { it.default }
        }
        notifyDataSetChanged()
    }

    /**
     * Same stable ordering as sortAddressesByDefault, keyed on selected instead, putting selected
     * addresses first.
     */
    fun sortAddressesBySelected() {
        if (addresses.size > 1) {
            addresses.sortByDescending { it.selected }
        }
        notifyDataSetChanged()
    }

    inner class AddressHolder(itemView: View, private val addressContextType: AddressContextType) : ItemTouchViewHolder(itemView) {

        /**
         * Both typefaces are fetched once per holder and reused on every rebind to bold the
         * default or selected row.
         */
        private val boldTypeface = FontRetriever(itemView.context).getBold()
        private val regularTypeface = FontRetriever(itemView.context).getRegular()

        /**
         * A null address binds nothing, so the row keeps whatever its views last showed.
         */
        fun bindTo(position: Int, addressItem: Address?, isLastItem: Boolean, listener: AddressClickListener) {
            addressItem?.let {
                val isDefault = it.default
                val isSelected = it.selected
                // The starting icon is only a placeholder; every branch that uses categoryResource
                // assigns it first, and PROVIDER_ADDRESS never reads it.
                var categoryResource = R.drawable.ic_address_wallet_office_t01
                // Assigned only in the USER_ADDRESS and USER_SELECTION branches, the only ones
                // that read it.
                @DrawableRes var trailingDrawableResource: Int

                when(addressContextType) {
                    AddressContextType.WALLET -> {
                        // HOUSE maps to the home icon, WORK to the office icon and any other
                        // category to the other icon; the default address gets the t01 variant and
                        // the rest the gray one.
                        if (it.category == Address.CategoryType.HOUSE) {
                            categoryResource = if (isDefault) R.drawable.ic_address_wallet_home_t01 else R.drawable.ic_address_wallet_home_gray
                        } else if (it.category == Address.CategoryType.WORK) {
                            categoryResource = if (isDefault) R.drawable.ic_address_wallet_office_t01 else R.drawable.ic_address_wallet_office_gray
                        } else {
                            categoryResource = if (isDefault) R.drawable.ic_address_wallet_other_t01 else R.drawable.ic_address_wallet_other_gray
                        }

                        itemView.findViewById<ImageView>(R.id.cellAddressOptionsImageView)?.setImageResource(R.drawable.ic_address_wallet_dots)
                        itemView.findViewById<TextView>(R.id.cellAddressTextView)?.text = it.toString()
                        itemView.findViewById<TextView>(R.id.cellAddressAliasTextView)?.text = it.alias?.customCapitalize()
                        itemView.findViewById<ImageView>(R.id.cellAddressCategoryImageView)?.setImageResource(categoryResource)
                        // Both decorating views show only around the default row.
                        itemView.findViewById<View>(R.id.cellAddressTopView)?.visibility = if (isDefault) View.VISIBLE else View.GONE
                        itemView.findViewById<View>(R.id.cellAddressBottomView)?.visibility = if (isDefault) View.VISIBLE else View.GONE
                        itemView.findViewById<TextView>(R.id.cellAddressTextView)?.typeface = if (isDefault) boldTypeface else regularTypeface


                        // In WALLET mode only the options icon is clickable, and it reports the
                        // position captured at this bind.
                        itemView.findViewById<ImageView>(R.id.cellAddressOptionsImageView)?.setOnClickListener {
                            listener.onAddressClick(position)
                        }
                    }
                    AddressContextType.USER_ADDRESS -> {
                        // Same category mapping as WALLET, but always with the t01 icons, whether
                        // default or not.
                        categoryResource =
                            if (it.category == Address.CategoryType.HOUSE) {
                                R.drawable.ic_address_wallet_home_t01
                            } else {
                                if (it.category == Address.CategoryType.WORK) {
                                    R.drawable.ic_address_wallet_office_t01
                                } else {
                                    R.drawable.ic_address_wallet_other_t01
                                }
                            }
                        trailingDrawableResource = if (isDefault) R.drawable.ic_radio_button_selected else R.drawable.ic_radio_button_unselected

                        // Keeps the default row's option icon so a click on another row can
                        // uncheck it without a rebind.
                        if (isDefault) {
                            ivCurrentDefaultAddress = itemView.findViewById(R.id.cellCurrentAddressOptionsImageView)
                        }

                        itemView.findViewById<ImageView>(R.id.cellCurrentAddressOptionsImageView)?.setImageResource(trailingDrawableResource)
                        itemView.findViewById<TextView>(R.id.cellCurrentAddressTextView)?.text = it.toString()
                        itemView.findViewById<TextView>(R.id.cellCurrentAddressAliasTextView)?.text = it.alias?.customCapitalize()
                        itemView.findViewById<ImageView>(R.id.cellCurrentAddressCategoryImageView)?.setImageResource(categoryResource)
                        itemView.findViewById<View>(R.id.cellCurrentAddressBottomView)?.visibility = if (!isLastItem) View.VISIBLE else View.GONE
                        itemView.findViewById<TextView>(R.id.cellCurrentAddressTextView)?.typeface = if (isDefault) boldTypeface else regularTypeface

                        // The foreground property exists only from API 23, so the default row's
                        // foreground drawable is cleared just on those versions.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (isDefault) {
                                itemView.findViewById<ConstraintLayout>(R.id.cellCurrentAddressLayout)?.isClickable = false
                                itemView.findViewById<ConstraintLayout>(R.id.cellCurrentAddressLayout)?.foreground = null
                            }
                        }

                        // A click on the default row does nothing because of the isDefault check
                        // below.
                        itemView.findViewById<ConstraintLayout>(R.id.cellCurrentAddressLayout)?.setOnClickListener {
                            if (!isDefault) {
                                // The icons are swapped in place before the listener is told, so
                                // the radio change shows at once: the old default is unchecked and
                                // this row is checked.
                                ivCurrentDefaultAddress?.setImageResource(R.drawable.ic_radio_button_unselected)
                                itemView.findViewById<ImageView>(R.id.cellCurrentAddressOptionsImageView).setImageResource(R.drawable.ic_radio_button_selected)
                                listener.onAddressClick(position)
                            }
                        }
                    }
                    // Same as USER_ADDRESS but keyed on selected instead of default, without the
                    // shared icon reference or any in-place icon swap; the listener alone reacts
                    // to the click.
                    AddressContextType.USER_SELECTION -> {
                        categoryResource =
                            if (it.category == Address.CategoryType.HOUSE) {
                                R.drawable.ic_address_wallet_home_t01
                            } else {
                                if (it.category == Address.CategoryType.WORK) {
                                    R.drawable.ic_address_wallet_office_t01
                                } else {
                                    R.drawable.ic_address_wallet_other_t01
                                }
                            }
                        // The selected row gets the checked icon. Every other row gets the
                        // unselected radio drawable.
                        trailingDrawableResource = if (isSelected) R.drawable.ic_address_wallet_checked else R.drawable.ic_radio_button_unselected

                        itemView.findViewById<ImageView>(R.id.cellCurrentAddressOptionsImageView)?.setImageResource(trailingDrawableResource)
                        itemView.findViewById<TextView>(R.id.cellCurrentAddressTextView)?.text = it.toString()
                        itemView.findViewById<TextView>(R.id.cellCurrentAddressAliasTextView)?.text = it.alias?.customCapitalize()
                        itemView.findViewById<ImageView>(R.id.cellCurrentAddressCategoryImageView)?.setImageResource(categoryResource)
                        itemView.findViewById<View>(R.id.cellCurrentAddressBottomView)?.visibility = if (!isLastItem) View.VISIBLE else View.GONE
                        itemView.findViewById<TextView>(R.id.cellCurrentAddressTextView)?.typeface = if (isSelected) boldTypeface else regularTypeface

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (isSelected) {
                                itemView.findViewById<ConstraintLayout>(R.id.cellCurrentAddressLayout)?.isClickable = false
                                itemView.findViewById<ConstraintLayout>(R.id.cellCurrentAddressLayout)?.foreground = null
                            }
                        }

                        // Clicking the already selected row does nothing; any other row reports
                        // its bound position.
                        itemView.findViewById<ConstraintLayout>(R.id.cellCurrentAddressLayout)?.setOnClickListener {
                            if (!isSelected) {
                                listener.onAddressClick(position)
                            }
                        }
                    }
                    // Provider rows show the provider name as the title, the address string under
                    // it and a fixed marker icon, and they set no click listener.
                    AddressContextType.PROVIDER_ADDRESS -> {
                        itemView.findViewById<TextView>(R.id.cellCurrentProviderAddressTextView)?.text = it.providerName
                        itemView.findViewById<TextView>(R.id.cellCurrentProviderAddressAliasTextView)?.text = it.toString()
                        itemView.findViewById<ImageView>(R.id.cellCurrentProviderAddressCategoryImageView)?.setImageResource(R.drawable.ic_hub_marker_selected)
                    }
                }
            }
        }
    }
}
