/*
 * Shows a list of DetailBlock values in a RecyclerView, one row per block, with a separate view
 * holder for each kind of block. getItemViewType maps each block subtype to an ITEM_TYPE constant,
 * onCreateViewHolder inflates the matching binding for that constant, and onBindViewHolder passes
 * the block and both click callbacks to the holder. These three methods must agree with each
 * other: if a block meets a holder of the wrong class when bound, its row stays unbound. New lists
 * arrive through ListAdapter's submitList, which compares them using the diff callback below.
 */
package com.melnemex.feature.detail.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melnemex.feature.detail.data.dto.DetailBlock
import com.melnemex.feature.detail.databinding.ItemDetailContentBannerBinding
import com.melnemex.feature.detail.databinding.ItemDetailContentBulletsBinding
import com.melnemex.feature.detail.databinding.ItemDetailContentChipsBinding
import com.melnemex.feature.detail.databinding.ItemDetailContentDescriptionBinding
import com.melnemex.feature.detail.databinding.ItemDetailContentFaqCardBinding
import com.melnemex.feature.detail.databinding.ItemDetailContentHorizontalListBinding
import com.melnemex.feature.detail.databinding.ItemDetailContentImageBinding
import com.melnemex.feature.detail.databinding.ItemDetailContentListBinding
import com.melnemex.feature.detail.databinding.ItemDetailContentTitleBinding
import com.melnemex.feature.detail.presentation.blocks.BlockBannerViewHolder
import com.melnemex.feature.detail.presentation.blocks.BlockBulletsViewHolder
import com.melnemex.feature.detail.presentation.blocks.BlockCardListViewHolder
import com.melnemex.feature.detail.presentation.blocks.BlockChipListViewHolder
import com.melnemex.feature.detail.presentation.blocks.BlockDescriptionViewHolder
import com.melnemex.feature.detail.presentation.blocks.BlockFAQCardViewHolder
import com.melnemex.feature.detail.presentation.blocks.BlockImageViewHolder
import com.melnemex.feature.detail.presentation.blocks.BlockItemListViewHolder
import com.melnemex.feature.detail.presentation.blocks.BlockTitleViewHolder

/**
 * The two click handlers go unchanged to every holder on each bind, so each holder decides when to
 * call them with its block or with one of the block's clickable items.
 */
class DetailAdapter(
    @ColorInt val accentColor: Int,
    val handleBlockClicked: (DetailBlock) -> Unit,
    val handleBlockItemClicked: (DetailBlock, DetailBlock.ClickableItem) -> Unit,
) : ListAdapter<DetailBlock, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<DetailBlock>() {
        /**
         * Identity here depends on DetailBlock's own equals. Whenever an old and a new block are
         * not equal, the diff reports a removal and an insertion rather than a change in place.
         */
        override fun areItemsTheSame(
            oldItem: DetailBlock,
            newItem: DetailBlock
        ): Boolean {
            return oldItem == newItem
        }

        /**
         * This always returns false, so every pair the diff matches as the same item is still
         * reported as changed. Each submitList therefore rebinds all matched rows.
         */
        override fun areContentsTheSame(
            oldItem: DetailBlock,
            newItem: DetailBlock
        ): Boolean {
            return false
        }
    }
) {
    // These ids are returned by getItemViewType and switched on in onCreateViewHolder. Each value
    // must stay unique, because RecyclerView pools and reuses holders by this id.
    companion object {
        private const val ITEM_TYPE_IMAGE = 0
        private const val ITEM_TYPE_BULLETS = 1
        private const val ITEM_TYPE_DESCRIPTION = 2
        private const val ITEM_TYPE_TITLE = 3
        private const val ITEM_TYPE_FAQ_CARD = 4
        private const val ITEM_TYPE_LIST_ITEMS = 5
        private const val ITEM_TYPE_CARD_LIST = 6
        private const val ITEM_TYPE_CHIP_LIST = 7
        private const val ITEM_TYPE_BANNER = 8
    }

    // Each layout is inflated with attachToParent set to false, because RecyclerView attaches the
    // row itself. A viewType outside the constants gets a description holder instead of an
    // exception.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Of all the holders, only the title holder also receives the parent's context.
            ITEM_TYPE_TITLE -> BlockTitleViewHolder(
                context = parent.context,
                binding = ItemDetailContentTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            ITEM_TYPE_DESCRIPTION -> BlockDescriptionViewHolder(
                binding = ItemDetailContentDescriptionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            ITEM_TYPE_IMAGE -> BlockImageViewHolder(
                binding = ItemDetailContentImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            // The bullets holder is the only one given the adapter's accentColor.
            ITEM_TYPE_BULLETS -> BlockBulletsViewHolder(
                binding = ItemDetailContentBulletsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                accentColor = accentColor
            )

            ITEM_TYPE_FAQ_CARD -> BlockFAQCardViewHolder(
                binding = ItemDetailContentFaqCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            ITEM_TYPE_LIST_ITEMS -> BlockItemListViewHolder(
                binding = ItemDetailContentListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            ITEM_TYPE_CARD_LIST -> BlockCardListViewHolder(
                binding = ItemDetailContentHorizontalListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            ITEM_TYPE_CHIP_LIST -> BlockChipListViewHolder(
                binding = ItemDetailContentChipsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            ITEM_TYPE_BANNER -> BlockBannerViewHolder(
                binding = ItemDetailContentBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> BlockDescriptionViewHolder(
                binding = ItemDetailContentDescriptionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    // Each branch checks the holder's class before binding. If a holder of another class meets the
    // block, for example the description fallback, nothing is bound and no error is raised.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is DetailBlock.Image -> if (holder is BlockImageViewHolder) {
                // Image and ImageUrl share BlockImageViewHolder, which matches getItemViewType
                // giving both of them ITEM_TYPE_IMAGE.
                holder.bind(item, handleBlockClicked, handleBlockItemClicked)
            }

            is DetailBlock.ImageUrl -> if (holder is BlockImageViewHolder) {
                holder.bind(item, handleBlockClicked, handleBlockItemClicked)
            }

            is DetailBlock.BulletList -> if (holder is BlockBulletsViewHolder) {
                holder.bind(item, handleBlockClicked, handleBlockItemClicked)
            }

            is DetailBlock.Description -> if (holder is BlockDescriptionViewHolder) {
                holder.bind(item, handleBlockClicked, handleBlockItemClicked)
            }

            is DetailBlock.Title -> if (holder is BlockTitleViewHolder) {
                holder.bind(item, handleBlockClicked, handleBlockItemClicked)
            }

            is DetailBlock.FAQ -> if (holder is BlockFAQCardViewHolder) {
                holder.bind(item, handleBlockClicked, handleBlockItemClicked)
            }

            is DetailBlock.ItemList -> if (holder is BlockItemListViewHolder) {
                holder.bind(item, handleBlockClicked, handleBlockItemClicked)
            }

            is DetailBlock.CardListItems -> if (holder is BlockCardListViewHolder) {
                holder.bind(item, handleBlockClicked, handleBlockItemClicked)
            }

            is DetailBlock.ChipListItems -> if (holder is BlockChipListViewHolder) {
                holder.bind(item, handleBlockClicked, handleBlockItemClicked)
            }

            is DetailBlock.Banner -> if (holder is BlockBannerViewHolder) {
                holder.bind(item, handleBlockClicked, handleBlockItemClicked)
            }
        }
    }

    // This when is an expression with no else branch, so it compiles only while it covers every
    // DetailBlock subtype. Adding a block type forces a view type to be chosen here, but
    // onCreateViewHolder and onBindViewHolder must then be extended by hand.
    override fun getItemViewType(position: Int): Int {
        // For example, a list of Title, ImageUrl, Description gives view types 3, 0 and 2 in that
        // order.
        return when (getItem(position)) {
            is DetailBlock.Image,
            is DetailBlock.ImageUrl,
            -> ITEM_TYPE_IMAGE

            is DetailBlock.BulletList,
            -> ITEM_TYPE_BULLETS

            is DetailBlock.Description,
            -> ITEM_TYPE_DESCRIPTION

            is DetailBlock.Title,
            -> ITEM_TYPE_TITLE

            is DetailBlock.FAQ,
            -> ITEM_TYPE_FAQ_CARD

            is DetailBlock.ItemList,
            -> ITEM_TYPE_LIST_ITEMS

            is DetailBlock.CardListItems,
            -> ITEM_TYPE_CARD_LIST

            is DetailBlock.ChipListItems,
            -> ITEM_TYPE_CHIP_LIST

            is DetailBlock.Banner,
            -> ITEM_TYPE_BANNER
        }
    }
}
