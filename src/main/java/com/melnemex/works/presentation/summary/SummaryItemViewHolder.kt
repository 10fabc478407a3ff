/*
 * Binds a SummaryItem into one summary row. It sets the vertical padding from the chosen Height,
 * fills in the title and price, and bolds both when the item is highlighted. It then shows or
 * hides the two subtitle views. Their texts come from SummaryItemUIRetriever, which decides
 * whether a delay line or a tax line appears; each view is hidden when its text is null or empty.
 */
package com.melnemex.works.presentation.summary

import android.content.Context
import android.view.View

import com.melnemex.generic.framework.extension.dpToPx
import com.melnemex.generic.framework.extension.view.setTextStyle
import com.melnemex.library.base.extensions.recyclerview.BindingListAdapterBuilder
import com.melnemex.works.R
import com.melnemex.works.databinding.RowSummaryItemBinding
import com.melnemex.works.presentation.subscription.PriceUIRetriever

class SummaryItemViewHolder(val binding: RowSummaryItemBinding, val height: Height = Height.SMALL) :
    BindingListAdapterBuilder.ViewHolder<RowSummaryItemBinding, SummaryItem>(binding),
    SummaryItemUIRetriever,
    PriceUIRetriever {

    enum class Height {
        SMALL,
        LARGE
    }

    override fun bind(item: SummaryItem) {
        with(binding) {
            val context = binding.root.context
            // Only the top and bottom padding change; the left and right keep the values already
            // on the root view.
            root.setPadding(
                root.paddingLeft,
                context.getPaddingSize(height),
                root.paddingRight,
                context.getPaddingSize(height)
            )

            tvMainPropertyName.text = item.getTitle(context)
            tvMainPropertyValue.text = item.getPrice(context).getNetAmountWithCurrency(context)
            tvMainPropertyName.setTextStyle(if (item.isHighlighted) R.style.DS_TextAppearance_Small_Bold else R.style.DS_TextAppearance_Small)
            tvMainPropertyValue.setTextStyle(if (item.isHighlighted) R.style.DS_TextAppearance_Small_Bold else R.style.DS_TextAppearance_Small)

            val subtitle = item.getDetailTitle(context)
            // Visibility is set in both branches because holders are reused; without the GONE
            // branch, a row could keep showing a previous item's subtitle.
            if (!subtitle.isNullOrEmpty()) {
                tvSubtitlePropertyName.visibility = View.VISIBLE
                tvSubtitlePropertyName.text = subtitle
            } else {
                tvSubtitlePropertyName.visibility = View.GONE
            }

            val value = item.getDetailValue(context)
            if (!value.isNullOrEmpty()) {
                tvSubtitlePropertyValue.visibility = View.VISIBLE
                tvSubtitlePropertyValue.text = value
            } else {
                tvSubtitlePropertyValue.visibility = View.GONE
            }
        }
    }

    /**
     * SMALL gives 4 dp and LARGE gives 8 dp, each applied to both top and bottom and converted to
     * pixels for this context.
     */
    private fun Context.getPaddingSize(height: Height) = when (height) {
        Height.SMALL -> dpToPx(4)
        Height.LARGE -> dpToPx(8)
    }
}
