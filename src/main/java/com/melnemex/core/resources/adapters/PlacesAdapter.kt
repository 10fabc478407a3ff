/*
 * Adapts a list of Place items for an autocomplete dropdown and filters it by a case-insensitive
 * prefix match on the long name. Typing triggers getFilter's Filter: performFiltering builds
 * matches from allItems, and publishResults empties the adapter and re-adds those matches. Because
 * the adapter's backing list is the same items list, getCount, getItem and getView then read the
 * filtered set. allItems is never changed after construction, so each new query starts again from
 * the full set.
 */
package com.melnemex.core.resources.adapters

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView

import com.melnemex.core.domain.model.misc.Place
import com.melnemex.core.resources.R

import java.util.Locale

/**
 * ArrayAdapter keeps items as its backing list, so the filter's clear() and add() rewrite it.
 * allItems keeps the full set to filter from.
 */
class PlacesAdapter(
    context: Context,
    private val resourceId: Int,
    private val items: List<Place>
) :
    ArrayAdapter<Place>(context, resourceId, items) {
    // Separate copy of the full list, used as the source when filtering.
    private val allItems: MutableList<Place> = ArrayList(items)
    /**
     * Reused across filter runs; a copy is handed to publishResults as the result values.
     */
    private val suggestions: MutableList<Place> = ArrayList()
    /**
     * Reuses convertView when Android passes one; it inflates a new row from resourceId only when
     * there is nothing to recycle.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var row = convertView
        if (row == null) {
            // The cast requires the adapter to be built with an Activity context; any other
            // Context type throws here.
            val inflater = (context as Activity).layoutInflater
            row = inflater.inflate(resourceId, parent, false)
        }
        try {
            val item: Place? = getItem(position)
            val placeLongTextView: TextView = row!!.findViewById<TextView>(R.id.placeLongTextView)
            val placeShortTextView: TextView = row.findViewById<TextView>(R.id.placeShortTextView)
            val placeImageView: ImageView = row.findViewById<ImageView>(R.id.placeImageView)

            placeShortTextView.text = item?.shortName
            placeLongTextView.text = item?.longName
            if (item != null) {
                item.icon?.let {
                    placeImageView.setImageResource(it)
                }
                // The icon shows for non-place entries and Google-attributed entries; any other
                // place hides it.
                placeImageView.visibility = if(item.isNotAPlace ||item.isPoweredByGoogle ) View.VISIBLE else View.GONE
                // Non-place entries show only the short text, so the long line is hidden for them.
                placeLongTextView.visibility = if (!item.isNotAPlace){
                    View.VISIBLE

                } else View.GONE
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return row

    }

    /**
     * Counts from items, the list that the filter's clear and add rewrite, so the count follows
     * the latest filter result.
     */
    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Place? {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getFilter(): Filter {
        return placeFilter
    }

    private val placeFilter: Filter = object : Filter() {
        // Supplies the text put into the input field when a suggestion is picked, which is the
        // long name.
        override fun convertResultToString(resultValue: Any): CharSequence {
            val place: Place = resultValue as Place
            return place.longName
        }

        // Filter runs this off the main thread; a null query returns empty results with count 0,
        // so publishResults clears the list.
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            return if (charSequence != null) {
                suggestions.clear()
                for (place: Place in allItems) {

                    // Both sides are lowercased with Locale.ROOT so matching does not depend on
                    // the device language: query "san" matches "San Jose" and "SANTA Cruz", but
                    // not "Los Santos".
                    val longName = place.longName.lowercase(Locale.ROOT)
                    val query = charSequence.toString().lowercase(Locale.ROOT)
                    if (longName.startsWith(query)) {
                        suggestions.add(place)
                    }
                }
                val filterResults = FilterResults()
                // A copy is stored because suggestions is cleared and refilled on the next filter
                // run.
                filterResults.values = ArrayList(suggestions)
                filterResults.count = suggestions.size
                filterResults
            } else {
                FilterResults()
            }
        }

        override fun publishResults(
            charSequence: CharSequence?,
            filterResults: FilterResults
        ) {
            // Runs on the main thread and rewrites the adapter's own list, either with the matches
            // or with nothing.
            val filterList = filterResults.values as? ArrayList<Place>
            if (filterResults.count > 0) {
                clear()
                filterList?.let {
                    for (place in it) {
                        add(place)
                        notifyDataSetChanged()
                    }
                }
            }
            else{
                clear()
                notifyDataSetChanged()
            }
        }
    }
}
