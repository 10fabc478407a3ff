/*
 * Binds one country phone prefix to a list cell: the name, flag and prefix go into their text
 * views, and tapping the cell passes that country to the callback given at construction.
 */
package com.eltetix.ui.authentication.presentation.searchcountryprefix

import android.view.View
import com.melnemex.core.domain.model.misc.CountryPhonePrefix
import com.melnemex.databinding.CellCountryBinding
import com.melnemex.library.base.extensions.recyclerview.ListAdapterBuilder

class CountryPhonePrefixViewHolder(
    itemView: View,
    private val onClick: (CountryPhonePrefix) -> Unit
) : ListAdapterBuilder.ViewHolder<CountryPhonePrefix>(itemView) {

    private val binding = CellCountryBinding.bind(itemView)

    override fun bind(country: CountryPhonePrefix) {
        with(binding) {
            textNameCountry.setText(country.nameCountry)
            textFlagCountry.setText(country.flag)
            textPrefixCountry.setText(country.phonePrefix)
            // The listener is set again on each bind, so a recycled cell reports the country it
            // now shows.
            root.setOnClickListener{
                onClick(country)
            }
        }

    }
}
