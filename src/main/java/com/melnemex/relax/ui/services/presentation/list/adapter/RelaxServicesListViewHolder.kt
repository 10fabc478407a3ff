/*
 * Shows one RelaxService through a DetailHorizontalViewHolder that the holder keeps. bind turns
 * the service into HorizontalServiceDetails with its name, description, a localized "from" price
 * and an image address built from imageId. It then hands that data to the inner holder and routes
 * taps back to onItemClick.
 */
package com.melnemex.relax.ui.services.presentation.list.adapter

import android.view.View
import com.melnemex.core.domain.model.relax.RelaxService
import com.melnemex.core.resources.R
import com.melnemex.feature.detail.data.dto.HorizontalServiceDetails
import com.melnemex.feature.detail.presentation.DetailHorizontalViewHolder
import com.melnemex.infrastructure.localization.CountryLocale
import com.melnemex.library.base.extensions.recyclerview.ListAdapterBuilder
import com.melnemex.relax.databinding.ItemRelaxServiceBinding

class RelaxServicesListViewHolder(
    val itemView: View,
    private val onItemClick: (RelaxService) -> Unit
) : ListAdapterBuilder.ViewHolder<RelaxService>(itemView) {

    val binding = ItemRelaxServiceBinding.bind(itemView)

    /**
     * Created once per holder over the included horizontal layout, and reused for every item this
     * holder binds.
     */
    private val serviceDetailsViewHolder = DetailHorizontalViewHolder(
        context = itemView.context,
        view = binding.viewHorizontalService.root
    )

    override fun bind(item: RelaxService) {
        HorizontalServiceDetails.Builder(itemView.context)
            .title(item.name)
            .content(item.description)
            .detail("${itemView.context.getString(R.string.from)} ${CountryLocale.getFormattedPriceWithCurrency(item.minimumPrice.toDouble())}")
            .imageUrl("https://images.example/${item.imageId}.jpg")
            .build()
            .let { detailDataObject ->
                serviceDetailsViewHolder.bind(detailDataObject)
            }
        // The listener is reset on each bind so that a tap reports the service bound now, not an
        // earlier one.
        serviceDetailsViewHolder.view.setOnClickListener { onItemClick(item) }
    }
}
