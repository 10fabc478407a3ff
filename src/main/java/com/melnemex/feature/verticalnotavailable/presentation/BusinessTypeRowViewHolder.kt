/*
 * Binds one vertical row in a recycler list by showing the illustration for its BusinessType and
 * passing taps on the row to the caller's callback.
 */
package com.melnemex.feature.verticalnotavailable.presentation

import android.view.View
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.resources.R
import com.melnemex.feature.verticalnotavailable.databinding.ItemVerticalLineRowBinding
import com.melnemex.library.base.extensions.recyclerview.ListAdapterBuilder

class BusinessTypeRowViewHolder(
    itemView: View,
    private val onItemClick: (BusinessType) -> Unit,
) : ListAdapterBuilder.ViewHolder<BusinessType>(itemView) {

    private val binding = ItemVerticalLineRowBinding.bind(itemView)

    override fun bind(item: BusinessType) {
        // The when is used as an expression with no else branch, so it must cover every
        // BusinessType value.
        val logo = when (item) {
            BusinessType.LAUNDRY -> R.drawable.il_vertical_laundry
            BusinessType.BEAUTY -> R.drawable.il_vertical_beauty
            BusinessType.FIT -> R.drawable.il_vertical_fit
            BusinessType.RELAX -> R.drawable.il_vertical_relax
            BusinessType.WORKS -> R.drawable.il_vertical_works
        }
        binding.ivItemVerticalLogo.setImageResource(logo)
        // The listener is set again on every bind, so a recycled row reports the item it now
        // shows.
        binding.root.setOnClickListener { onItemClick(item) }
    }
}
