/*
 * Connects an AutoCompleteTextView to a PlacesAdapter of Place suggestions and reports typed
 * queries and chosen addresses to a Listener. launch must run before updatePlacesFromGeo, because
 * it creates the adapter that the text field and later updates share. SearchManager's onComplete
 * callback forwards typed input to Listener.onSearchQuery. The caller answers with
 * updatePlacesFromGeo, which either fills the list or adds a search placeholder and stores the
 * input in the view's tag. Clicking the placeholder reports that stored tag, while clicking a real
 * place reports its full text.
 */
package com.melnemex.core.resources.ui.search

import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.fragment.app.FragmentActivity
import com.melnemex.core.domain.model.misc.Place
import com.melnemex.core.resources.R
import com.melnemex.core.resources.adapters.PlacesAdapter
import com.eltetix.zzz.framework.extension.createProgressDialog
import com.melnemex.core.resources.ui.customview.ProgressJeffDialog
import com.melnemex.generic.framework.extension.hideKeyboard
import com.melnemex.generic.framework.util.SearchManager

class AutoCompleteSearchDelegate(
    private val activity: FragmentActivity,
    private val actvAddressSearch: AutoCompleteTextView,
    private val countryCode: String,
    private val listener: Listener
) {

    companion object {
        private const val ACTION_AVOID_NEXT_SEARCH = "ACTION_AVOID_NEXT_SEARCH"
    }

    /**
     * Set only in launch, so touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var placesAdapter: PlacesAdapter

    private var arrayAdapter: ArrayAdapter<String>? = null

    private var attemptWithCountrySuffix = false

    /**
     * Created on first use, so calling hideProgressDialog before any show still builds the dialog
     * just to dismiss it.
     */
    private val progressDialog: ProgressJeffDialog by lazy {
        activity.createProgressDialog()
    }


    fun launch() {
        this.placesAdapter =
            PlacesAdapter(
                activity,
                R.layout.select_autocomplete_place_item,
                ArrayList()
            )

        this.initAutoComplete()
        this.initSearchManager()
    }

    private fun initAutoComplete() {
        // The dropdown opens only once at least three characters are typed.
        this.actvAddressSearch.threshold = 3
        this.actvAddressSearch.setAdapter(this.placesAdapter)

        this.actvAddressSearch.setOnItemClickListener { parent, clickedView, position, id ->
            activity.hideKeyboard()
            // The cast holds because the adapter is filled only with Place items, including both
            // placeholder kinds.
            val place = parent.getItemAtPosition(position) as Place
            // The placeholder carries no address, so the last input that returned no places, kept
            // in the tag, is reported instead; a null tag reports nothing.
            if (place.isNotAPlace) {
                this.attemptWithCountrySuffix = false
                this.actvAddressSearch.tag?.toString()?.let {
                    this.listener.onAddressSelected(it)
                }
            } else {
                this.listener.onAddressSelected(place.fullText())
                this.actvAddressSearch.setText(place.fullText())
            }
        }

        // Returning true consumes every editor action, so the keyboard only hides and no default
        // IME action runs.
        this.actvAddressSearch.setOnEditorActionListener { view, actionId, event ->
            activity.hideKeyboard()
            true
        }
        this.actvAddressSearch.setOnClickListener { }

        // The parent's hierarchy save skips this view.
        this.actvAddressSearch.isSaveFromParentEnabled = false
        this.actvAddressSearch.isSaveEnabled = true

    }

    private fun initSearchManager() {
        // The SearchManager instance is not stored here; only its callback links typed input to
        // the listener.
        SearchManager(
            this.actvAddressSearch,
            object : SearchManager.Listener {
                override fun onComplete(input: String) {
                    this@AutoCompleteSearchDelegate.listener.onSearchQuery(input)
                }
            }
        )
    }


    fun updatePlacesFromGeo(
        input: String,
        places: List<Place>?
    ) {
        // A null list leaves the current suggestions untouched.
        if (places != null) {
            if (places.isNotEmpty()) {
                // Old results are cleared before the new ones, and the attribution row is appended
                // last.
                this.placesAdapter.clear()
                this.placesAdapter.addAll(places)
                this.addPoweredByGoogle(this.placesAdapter)
            } else {
                // Example: input "abcd" with no results adds the placeholder (unless the tag
                // equals the constant), and the tag becomes "abcd". Earlier suggestions are not
                // cleared in this branch.
                if (this.actvAddressSearch.tag != ACTION_AVOID_NEXT_SEARCH) {
                    this.addPlaceNotFound(this.placesAdapter, input)
                }
                this.actvAddressSearch.tag = input
            }

            this.arrayAdapter?.notifyDataSetChanged()
        }
    }

    private fun addPlaceNotFound(
        placesAdapter: PlacesAdapter,
        input: String
    ) {
        // Create a place holder
        val txt = activity.getString(R.string.address_input_let_me_search)
        val placeNotFound = Place(
            null,
            "",
            txt,
            R.drawable.ic_search
        )
        placeNotFound.isNotAPlace = true
        // The placeholder is added only when getPosition finds no equal item, so repeated empty
        // results do not stack it.
        if (placesAdapter.getPosition(placeNotFound) == -1) {
            placesAdapter.add(placeNotFound)
        }
    }

    private fun addPoweredByGoogle(
        placesAdapter: PlacesAdapter
    ) {
        val placeHolder = Place(
            null,
            "",
            "",
            R.drawable.powered_by_google_svg
        )
        placeHolder.isPoweredByGoogle = true
        // Same duplicate guard as the not-found placeholder, keeping a single attribution row.
        if (placesAdapter.getPosition(placeHolder) == -1) {
            placesAdapter.add(placeHolder)
        }
    }


    fun showProgressDialog() {
        this.progressDialog.show()
    }

    fun hideProgressDialog() {
        this.progressDialog.dismiss()
    }


    interface Listener {
        fun onSearchQuery(input: String)

        fun onAddressSelected(input: String)

        fun onShowDifferentCountryDialog()

        fun onShowAddressNotFoundDialog(
            input: String
        )
    }

}
