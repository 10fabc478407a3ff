/*
 * Shows a list of country phone prefixes in a RecyclerView, one row per country with name, flag
 * and prefix, and reports a tapped row back through CountryClickListener. The list and listener
 * are fixed at construction, so a changed list needs a new adapter.
 */
package com.eltetix.ui.phoneverification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnemex.R
import com.melnemex.core.domain.model.misc.CountryPhonePrefix

class CountriesListAdapter(
    val countries: List<CountryPhonePrefix>,
    val listener: CountryClickListener
) : RecyclerView.Adapter<CountriesListAdapter.CountryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.cell_country, parent, false)
        return CountryViewHolder(view)
    }

    override fun getItemCount() = countries.size

    /**
     * Rows are looked up by view id on each bind; the click listener is replaced on every bind so
     * a recycled row always reports the country it currently shows.
     */
    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = countries[position]
        holder.itemView.run {
            findViewById<TextView>(R.id.textNameCountry).text = country.nameCountry
            findViewById<TextView>(R.id.textFlagCountry).text = country.flag.toString()
            findViewById<TextView>(R.id.textPrefixCountry).text = country.phonePrefix
            findViewById<LinearLayout>(R.id.itemCellCountry).setOnClickListener { listener.onClickCountry(country) }
        }
    }

    inner class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Implemented by the screen that owns the list; it is called with the tapped country's entry.
     */
    interface CountryClickListener {
        fun onClickCountry(country: CountryPhonePrefix)
    }
}
