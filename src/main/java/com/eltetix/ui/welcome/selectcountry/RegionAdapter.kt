/*
 * Lists regions in a RecyclerView using the item_user_country row, hides its flag, and reports
 * taps through a callback. onCreateViewHolder passes that callback to each Holder, and
 * onBindViewHolder then binds the region at the given position.
 */
package com.eltetix.ui.welcome.selectcountry

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnemex.R
import com.melnemex.core.domain.model.newmodel.Region
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.inflate

class RegionAdapter(
    private val allRegions: List<Region>,
    private val onClick: (Region) -> Unit
) :
    RecyclerView.Adapter<RegionAdapter.Holder>() {

    class Holder(itemView: View, private val onClick: (Region) -> Unit) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(region: Region) {
            itemView.findViewById<TextView>(R.id.tvCountryDisplayName).text =
                RegionCountryResourcesRetriever.getDisplayNameForRegion(region, itemView.context)
            // The flag is hidden on every bind, so a recycled row never shows a flag for a region.
            itemView.findViewById<ImageView>(R.id.ivCountryFlag).gone()
            itemView.findViewById<TextView>(R.id.tvCountryDisplayName).tag = region.name
            // The listener is replaced on each bind, so a recycled row reports the region it
            // currently shows.
            itemView.setOnClickListener {
                onClick(region)
            }
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Position runs from 0 to getItemCount() minus one, matching allRegions indices.
        holder.bind(allRegions[position])
    }

    override fun getItemCount() = allRegions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(parent.inflate(R.layout.item_user_country), onClick)
    }
}
