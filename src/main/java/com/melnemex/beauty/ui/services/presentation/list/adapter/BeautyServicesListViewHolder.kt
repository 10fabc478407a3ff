/*
 * Renders one beauty product row by building a HorizontalServiceDetails and binding it into a
 * DetailHorizontalViewHolder that wraps the included layout. The title comes from a string
 * resource looked up by the product code, with the product name as fallback. The price is
 * formatted by CountryLocale, and an image URL is added only when the product has an imageId.
 * Selection and the click listener are applied after the details on every bind.
 */
package com.melnemex.beauty.ui.services.presentation.list.adapter

import android.view.View
import com.melnemex.beauty.databinding.ItemBeautyServiceBinding
import com.melnemex.beauty.legacy.BeautyServiceCodeAdapter
import com.melnemex.feature.detail.data.dto.HorizontalServiceDetails
import com.melnemex.feature.detail.presentation.DetailHorizontalViewHolder
import com.melnemex.infrastructure.localization.CountryLocale
import com.melnemex.library.base.extensions.recyclerview.ListAdapterBuilder

class BeautyServicesListViewHolder(
    val itemView: View,
    private val onItemClick: (SelectableBeautyProduct) -> Unit,
) : ListAdapterBuilder.ViewHolder<SelectableBeautyProduct>(itemView) {

    val binding: ItemBeautyServiceBinding = ItemBeautyServiceBinding.bind(itemView)
    /**
     * Created once per view holder and reused on each bind. It is not recreated for every item.
     */
    private val serviceDetailsViewHolder = DetailHorizontalViewHolder(
        context = itemView.context,
        view = binding.viewHorizontalService.root
    )

    override fun bind(item: SelectableBeautyProduct) {
        val context = itemView.context
        // Falls back to the product name when no localized string is available
        val title = try {
            BeautyServiceCodeAdapter
                .getByKey(item.beautyProduct.code)
                ?.let { context.getString(it.stringRes) }
                ?: item.beautyProduct.name
        } catch (e: Exception) {
            item.beautyProduct.name
        }
        val description = item.beautyProduct.description.orEmpty()
        val imageId = item.beautyProduct.imageId

        val detailBuilder = HorizontalServiceDetails.Builder(context)
            .title(title)
            .content(description)
            .detail(CountryLocale.getFormattedPriceWithCurrency(item.beautyProduct.price))

        if (imageId != null) {
            // The imageId goes into a fixed URL template with a .jpg suffix. For example, imageId
            // 42 yields a path ending in 42.jpg.
            detailBuilder.imageUrl("https://images.example/$imageId.jpg")

        }
        serviceDetailsViewHolder.bind(detailBuilder.build())
        serviceDetailsViewHolder.isSelected = item.isSelected
        // The listener is replaced on each bind and captures the current item, so a recycled row
        // reports its new product.
        serviceDetailsViewHolder.view.setOnClickListener { onItemClick(item) }
    }
}
