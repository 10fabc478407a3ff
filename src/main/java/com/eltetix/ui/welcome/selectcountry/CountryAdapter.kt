/*
 * Binds a fixed list of countries to RecyclerView rows, each showing a name and a flag. The
 * adapter gives every holder the same click callback, and each bind sets the row's listener to
 * report that row's Country.
 */
package com.eltetix.ui.welcome.selectcountry

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnemex.R
import com.melnemex.core.domain.model.newmodel.Country
import com.melnemex.generic.framework.extension.view.inflate

class CountryAdapter(
    private val countries: List<Country>,
    private val onClick: (Country) -> Unit
) : RecyclerView.Adapter<CountryAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(parent.inflate(R.layout.item_user_country), onClick)
    }

    override fun getItemCount() = countries.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(countries[position])
    }

    class Holder(
        itemView: View,
        private val onClick: (Country) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * The flag drawable comes from RegionCountryResourcesRetriever, and the country code is
         * kept as the name view's tag. Views are looked up again on every bind.
         */
        fun bind(country: Country) = with(itemView) {
            findViewById<TextView>(R.id.tvCountryDisplayName).text = country.name

            findViewById<ImageView>(R.id.ivCountryFlag)
                .setImageResource(RegionCountryResourcesRetriever.getFlagDrawableForCountry(country))

            findViewById<TextView>(R.id.tvCountryDisplayName).tag = country.code

            setOnClickListener { onClick(country) }
        }
    }
}
