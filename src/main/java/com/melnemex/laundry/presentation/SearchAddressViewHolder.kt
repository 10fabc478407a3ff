/*
 * Binds one address search row: a click on the row sends the bound item to onClick, the icon gets
 * its image and a tint, and the title and subtitle are filled according to which of the four
 * SearchAddressItemView variants the item is.
 */
package com.melnemex.laundry.presentation

import androidx.core.content.ContextCompat
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.setVisibleOrGone
import com.melnemex.laundry.R
import com.melnemex.laundry.databinding.ItemAddressBinding
import com.melnemex.laundry.presentation.SearchAddressViewModel.SearchAddressItemView
import com.melnemex.library.base.extensions.recyclerview.BindingListAdapterBuilder

class SearchAddressViewHolder(
    val binding: ItemAddressBinding,
    val onClick: (SearchAddressItemView) -> Unit
) : BindingListAdapterBuilder.ViewHolder<ItemAddressBinding, SearchAddressItemView>(binding) {

    override fun bind(item: SearchAddressItemView) {
        binding.apply {
            // The listener is set again on every bind, so a recycled holder reports the item it
            // now shows rather than an earlier one.
            root.setOnClickListener {
                onClick(item)
            }

            ivIcon.apply {
                setImageResource(item.icon.icon)
                // A colour filter is set in both branches: blue when tintColor is non-null, black
                // otherwise. This keeps a recycled view from carrying over the previous row's
                // tint.
                if (item.icon.tintColor != null) {
                    setColorFilter(ContextCompat.getColor(root.context, R.color.DS_Color_Blue_Pure))
                } else {
                    setColorFilter(
                        ContextCompat.getColor(
                            root.context,
                            R.color.DS_Color_Neutral_Black
                        )
                    )
                }
            }

            when (item) {
                is SearchAddressItemView.NotFindAddressType -> {
                    tvTitle.text = root.context.getText(R.string.find_your_address_question)
                    tvSubTitle.text = root.context.getText(R.string.select_point_map_to_calculate_address)
                }

                is SearchAddressItemView.PredictionType -> {
                    tvTitle.text = item.title
                    // The subtitle is hidden when it is null or empty. For example, a subTitle of
                    // "" leaves the view gone even though the next step still sets its text.
                    tvSubTitle.setVisibleOrGone(item.subTitle.isNullOrEmpty().not())
                    // The text is written only for a non-null subtitle; a null one leaves the old
                    // text in place on a view that is gone.
                    item.subTitle?.let {
                        tvSubTitle.text = it
                    }
                }

                is SearchAddressItemView.SuggestedAddressSelectedType -> {
                    tvTitle.text = item.title
                    tvSubTitle.setVisibleOrGone(item.subTitle.isNullOrEmpty().not())
                    item.subTitle?.let {
                        tvSubTitle.text = it
                    }
                }

                is SearchAddressItemView.UseLocationType -> {
                    tvTitle.text = root.context.getText(R.string.use_current_location)
                    // The current-location row shows only a title.
                    tvSubTitle.gone()
                }
            }
        }
    }
}
