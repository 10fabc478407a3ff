/*
 * A RecyclerView adapter that shows the vertical cards as one flat list: available items first,
 * then an optional header, then unavailable items. submitVerticalLists wraps each entry in an
 * AdapterItem tagged with an ItemType. getItemViewType passes on that tag's int, and
 * onCreateViewHolder turns the int back into an ItemType to pick a layout. onBindViewHolder then
 * casts the wrapped value to match the holder it gets. Taps on a card go to the listener given to
 * the constructor.
 */
package com.eltetix.ui.jeffmain.presentation.choosevertical

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melnemex.R
import com.melnemex.databinding.ItemVerticalBigBinding
import com.melnemex.databinding.ItemVerticalHeaderBinding
import com.melnemex.generic.framework.extension.view.inflate

class VerticalsBigAdapter(val listener: (MainScreenItem) -> Unit)
    : ListAdapter<VerticalsBigAdapter.AdapterItem<*>, RecyclerView.ViewHolder>(diffItemCallback) {

    companion object {
        /**
         * Both checks compare the hashCode of the data class AdapterItem, which comes from value
         * and viewType. An item whose contents change therefore counts as a different item, so it
         * shows up as a removal plus an insertion and not as a change.
         */
        val diffItemCallback: DiffUtil.ItemCallback<AdapterItem<*>> = object : DiffUtil.ItemCallback<AdapterItem<*>>() {
            override fun areItemsTheSame(oldItem: AdapterItem<*>, newItem: AdapterItem<*>): Boolean {
                return oldItem.hashCode() == newItem.hashCode()
            }

            override fun areContentsTheSame(oldItem: AdapterItem<*>, newItem: AdapterItem<*>): Boolean {
                return oldItem.hashCode() == newItem.hashCode()
            }
        }
    }

    /**
     * The view type is the enum's int. For example, TYPE_HEADER gives 2.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.value
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Available and unavailable items share the big card layout. An int that matches no
        // ItemType makes valueOf throw.
        return when (ItemType.valueOf(viewType)) {
            ItemType.TYPE_HEADER -> HeaderViewHolder(parent.inflate(R.layout.item_vertical_header))
            else -> VerticalViewHolder(parent.inflate(R.layout.item_vertical_big))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // These casts hold only because submitVerticalLists pairs MainScreenItem values with the
        // item types and the Int resource id with TYPE_HEADER.
        if (holder is VerticalViewHolder) {
            holder.bindItem(item.value as MainScreenItem, listener)
        } else if (holder is HeaderViewHolder) {
            holder.bindItem(item.value as Int)
        }
    }

    fun submitVerticalLists(
        availableVerticals: List<MainScreenItem>,
        unavailableVerticals: List<MainScreenItem>
    ) {
        // With 2 available and 1 unavailable vertical, the list becomes [available, available,
        // header, unavailable] at positions 0 to 3.
        val list = arrayListOf<AdapterItem<*>>()
        list.addAll(availableVerticals.map { AdapterItem(it, ItemType.TYPE_AVAILABLE_ITEM) })
        // The header (a string resource id) is only shown above unavailable verticals
        if (unavailableVerticals.isNotEmpty()) {
            list.add(AdapterItem(R.string.jeffHome_notAvailable_text, ItemType.TYPE_HEADER))
        }
        list.addAll(unavailableVerticals.map { AdapterItem(it, ItemType.TYPE_UNAVAILABLE_ITEM) })
        super.submitList(list)
    }

    class VerticalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(
            item: MainScreenItem,
            listener: (MainScreenItem) -> Unit
        ) {
            // A binding is built over the recycled itemView on every bind.
            val binding = ItemVerticalBigBinding.bind(itemView)
            binding.ivPoster.setImageResource(item.posterResId)
            binding.tvTitle.setText(item.titleResId)
            binding.ivLogo.setImageResource(item.logoResId)
            // The holder is reused, so the old listener is dropped before a listener for the
            // current item is set. Unavailable cards get a listener too.
            with(binding.cardViewVerticalBig) {
                isClickable = false
                setOnClickListener(null)
                isClickable = true
                setOnClickListener {
                    listener(item)
                }
            }
        }
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * item is a string resource id, passed to setText.
         */
        fun bindItem(item: Int) {
            val binding = ItemVerticalHeaderBinding.bind(itemView)
            binding.textViewItemVerticalHeader.setText(item)
        }
    }

    /**
     * Being a data class gives AdapterItem the equals and hashCode that diffItemCallback relies
     * on.
     */
    data class AdapterItem<T>(val value: T, val viewType: ItemType)

    enum class ItemType(val value: Int) {
        TYPE_AVAILABLE_ITEM(0),
        TYPE_UNAVAILABLE_ITEM(1),
        TYPE_HEADER(2);

        companion object {
            /**
             * A linear search over the constants. first throws NoSuchElementException if no
             * constant matches.
             */
            fun valueOf(value: Int): ItemType = values().first { it.value == value }
        }
    }
}
