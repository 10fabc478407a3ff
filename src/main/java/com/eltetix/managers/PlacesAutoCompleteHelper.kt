/*
 * Connects an AutoCompleteTextView to place autocomplete predictions, shows them in a
 * PlacesAdapter and geocodes the chosen row into an Address for a listener. Typed text reaches
 * setAddresses through SearchManager. getPlaceResults then fetches predictions on the IO
 * dispatcher, and orderPlaces sorts them by distance from AddressInputActivity.lastLocation, using
 * a process-wide distance cache. The results come back on the main looper. An empty result adds a
 * "let me search" row, which geocodes the raw text kept in the view's tag and may retry once with
 * the localized country name appended. placesAutoCompleteListener is lateinit, so it must be
 * assigned before any text, clear or result callback fires.
 */
package com.eltetix.managers

import android.location.Address
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View.OnFocusChangeListener
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place.Field.LAT_LNG
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.track
import com.melnemex.core.data.legacy.PlacesManager
import com.melnemex.core.data.repository.GeoRetrieverRepository
import com.melnemex.core.domain.model.misc.Place
import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.core.resources.adapters.PlacesAdapter
import com.melnemex.core.resources.ui.customview.ProgressJeffDialog
import com.melnemex.core.session.data.misc.country.CountryConfig
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.feature.selecthub.presentation.section.search.AddressDistinctCountryDialog
import com.melnemex.feature.selecthub.presentation.section.search.AddressNotFoundDialog
import com.melnemex.feature.selecthub.presentation.section.search.AddressWithoutNumberDialog
import com.melnemex.generic.framework.extension.view.showKeyboard
import com.melnemex.generic.framework.util.SearchManager
import com.eltetix.ui.BaseActivity
import com.eltetix.ui.location.address.AddressInputActivity
import com.eltetix.utils.CompatUtils
import com.eltetix.utils.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.concurrent.ConcurrentHashMap

/**
 * The constructor runs initialize, so every listener is attached to the view as soon as the helper
 * is built. latLng is passed to the prediction request, and showAddressNotFoundDialog only gates
 * the dialog on the "let me search" path.
 */
class PlacesAutoCompleteHelper(
        private val context: AppCompatActivity,
        private val autoCompleteTextView: AutoCompleteTextView?,
        private val hintText: String?,
        private val placesManager: PlacesManager,
        private val showDialogOnAddressWithoutNumber: Boolean = true,
        private val showAddressNotFoundDialog: Boolean,
        private val progressDialog: ProgressJeffDialog? = null,
        private val onClickListener: ((MotionEvent) -> Unit)? = null,
        private val vertical: VERTICAL = VERTICAL.LAUNDRY,
        private val latLng: LatLng? = null
) : KoinComponent {

    enum class VERTICAL { JEFF, LAUNDRY, BEAUTY }

    /**
     * Read without a null check from UI callbacks, so reaching any of them before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var placesAutoCompleteListener: PlacesAutoCompleteListener
    private var arrayAdapter: ArrayAdapter<String>? = null

    private val geoRetrieverRepository: GeoRetrieverRepository by inject()

    private var placesAdapter: PlacesAdapter? = null

    /**
     * Limits the country-name retry in geocodeUnknownPlaceByName to one per click on the "let me
     * search" row.
     */
    private var attemptWithCountrySuffix: Boolean = false

    // ---------------------------------------------
    // Methods --------------------------------------
    init {
        initialize()
    }

    private fun initialize() {
        // Starts empty. Only setAddresses fills it, after each completed search.
        placesAdapter = PlacesAdapter(context, R.layout.select_autocomplete_place_item, ArrayList())

        // A threshold of 1 lets the dropdown open once a single character is typed.
        autoCompleteTextView?.threshold = 1
        autoCompleteTextView?.setAdapter(placesAdapter)
        autoCompleteTextView?.hint = hintText ?: CountryConfig.getAddressInputHintByCountry(SessionPrefs.countryCode)

        autoCompleteTextView?.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            progressDialog?.show()
            CompatUtils.hideKeyboardFrom(context, autoCompleteTextView)

            val place: Place = parent.getItemAtPosition(position) as Place
            // Only addPlaceNotFound creates rows with isNotAPlace. For those, the text that got no
            // predictions was stored in the tag by setAddresses, so that text is geocoded instead
            // of the row.
            if (place.isNotAPlace) {
                // Cleared on each such click so the country-suffix retry is available again.
                attemptWithCountrySuffix = false
                autoCompleteTextView.getTag()?.toString()?.let { placeName ->
                    geocodeUnknownPlaceByName(placeName)
                }
            } else {
                // longName is passed as the street so the without-number dialog can refill the
                // field with it.
                geocodePlaceByName(place.fullText(), place.longName)
                autoCompleteTextView.setText(place.fullText())
            }
            track(AnalyticEvent.EVENT_ID.ACTION_CLICK_SELECT_ADDRESS_SEARCH_BAR)
        }

        autoCompleteTextView?.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_UP) {
                // Runs on every finger lift, before the clear-icon handler below is registered.
                onClickListener?.let { onClickListener.invoke(event) }

                // Re-registered on each ACTION_UP. Tapping the right drawable empties the text and
                // tells the listener the user cleared it.
                ViewUtils.setOnDrawableRightClickListener(autoCompleteTextView) {
                    clear()
                    placesAutoCompleteListener.onUserClearAction()
                }
            }

            // Returning false leaves the touch unconsumed, so normal focus and cursor handling
            // still happen.
            false
        }

        // The parent's hierarchy save/restore skips this view, while the view can still save its
        // own state when asked directly.
        autoCompleteTextView?.isSaveFromParentEnabled = false
        autoCompleteTextView?.isSaveEnabled = true

        // ----------------------------------------
        initSearchManager()

        // Consumes every editor action, so the IME action key only hides the keyboard.
        autoCompleteTextView?.setOnEditorActionListener { _, _, _ ->
            CompatUtils.hideKeyboardFrom(context)
            true
        }

        // ----------------------------------------
        autoCompleteTextView?.setOnFocusChangeListener(OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                track(AnalyticEvent.EVENT_ID.ACTION_CLICK_SEARCH_ADDRESS)
                // Refreshes only for more than 3 characters: "Mai" does not trigger it, "Main"
                // does. It also only runs when the popup is not already open.
                if (autoCompleteTextView.text?.length ?: 0 > 3) {
                    if (!autoCompleteTextView.isPopupShowing) {
                        setAddresses(autoCompleteTextView.text.toString())
                        autoCompleteTextView.showDropDown()
                    }
                }
            }
        })
    }

    /**
     * onComplete feeds typed text into setAddresses. onTextBlanked is forwarded through
     * runOnUiThread so the listener runs on the main thread.
     */
    private fun initSearchManager() {
        if (autoCompleteTextView != null) {
            SearchManager(autoCompleteTextView, object : SearchManager.Listener {
                override fun onComplete(text: String) {
                    setAddresses(text)
                }

                override fun onTextBlanked() {
                    context.runOnUiThread { placesAutoCompleteListener.onTextBlanked() }
                }
            })
        }
    }

    /**
     * The callback runs on the main looper, which is posted by orderPlaces.
     */
    private fun setAddresses(text: String) {
        getPlaceResults(text, latLng) { results ->

            if (results.isNotEmpty()) {
                // Clearing before addAll replaces the old predictions. The powered-by row is
                // appended after them.
                placesAdapter?.clear()
                placesAdapter?.addAll(results)
                addPoweredByGoogle(placesAdapter)
                track(AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_ADDRESS_LIST)
            } else {
                // After geocodeUnknownPlaceByName stores ACTION_AVOID_NEXT_SEARCH, the next empty
                // result skips the "let me search" row. Storing the text just below replaces the
                // marker, so only one search is suppressed.
                if (autoCompleteTextView?.tag != ACTION_AVOID_NEXT_SEARCH) {
                    addPlaceNotFound(placesAdapter, text)
                }
                // The adapter is not cleared on this path, so earlier rows stay above the added
                // entry.
                autoCompleteTextView?.setTag(text)
            }

            arrayAdapter?.notifyDataSetChanged()
        }
    }

    private fun addPlaceNotFound(placesAdapter: PlacesAdapter?, addressInput: String) {
        val placeName = context.getString(R.string.address_input_let_me_search)
        val placeImage = R.drawable.ic_search_c_263238
        val notAPlace = Place(null, "", placeName, placeImage)
        notAPlace.isNotAPlace = true
        // getPosition looks the row up by equality. The row is added only when the result is -1. A
        // null adapter yields null, so nothing is added.
        val index = placesAdapter?.getPosition(notAPlace)
        if (index == -1) {
            placesAdapter?.add(notAPlace)

            // --------------------
            val params = hashMapOf<AnalyticEvent.EVENT_ATTRIBUTES, String?>().apply {
                put(AnalyticEvent.EVENT_ATTRIBUTES.COUNTRY, null)
                put(AnalyticEvent.EVENT_ATTRIBUTES.CITY, null)
                put(AnalyticEvent.EVENT_ATTRIBUTES.ADDRESS, addressInput)
            }
            track(AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_ADDRESS_SEARCH_REQUIRED, params)
        }
    }

    private fun addPoweredByGoogle(placesAdapter: PlacesAdapter?) {
        // A row with empty texts and no placeId that renders the attribution image. It is added
        // once per list.
        val notAPlace = Place(null, "", "", R.drawable.places_powered_by_google_light)
        notAPlace.isPoweredByGoogle = true
        val index = placesAdapter?.getPosition(notAPlace)
        if (index == -1) placesAdapter?.add(notAPlace)
    }

    private fun getPlaceResults(address: String, latLng: LatLng?, callback: (List<Place>) -> Unit) {
        // Tied to the activity's lifecycleScope, so the work is cancelled when the activity is
        // destroyed. The network calls run on IO.
        context.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val predictions = geoRetrieverRepository.getAutoCompletePredictions(SessionPrefs.countryCode, address, latLng)
                    val placesResults = ArrayList<Place>()
                    // A null prediction list leaves placesResults empty, which leads to the "let
                    // me search" path in setAddresses.
                    predictions?.forEach {
                        val placeId = it.placeId
                        // A null CharacterStyle requests the plain, unstyled text of the
                        // prediction.
                        val primaryText = it.getPrimaryText(null).toString()
                        val secondaryText = it.getSecondaryText(null).toString()
                        placesResults.add(Place(placeId, primaryText, secondaryText))
                    }

                    // Any exception thrown while fetching distances inside orderPlaces also lands
                    // in the catch below, and then no results are delivered.
                    orderPlaces(placesResults, callback)
                } catch (e: Exception) {
                    // Posted to the main looper because the listener touches UI while this block
                    // is on an IO thread.
                    Handler(Looper.getMainLooper()).post {
                        placesAutoCompleteListener.onPlaceResultsError()
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private suspend fun orderPlaces(places: ArrayList<Place>, callback: (List<Place>) -> Unit) {
        fun sortAndCallback(places: ArrayList<Place>, callback: (List<Place>) -> Unit) {
            // Ascending, so the nearest place is listed first.
            if (places.size > 1) places.sortBy { it.distanceFromUser }
            callback(places)
        }

        // Without a known user location, results are delivered on the main thread in prediction
        // order.
        val userLocation = AddressInputActivity.lastLocation
        if (userLocation == null) {
            Handler(Looper.getMainLooper()).post { callback(places) }
            return
        }

        var placeIdCounter = 0

        var placeIdResolvedCounter = 0

        places.forEach { place ->
            val placeId = place.placeId ?: return@forEach

            placeIdCounter++

            // Check if cached value exists
            val distance = mapDistances[placeId]
            // A cached distance avoids another place-details request for the same placeId.
            if (distance != null) {
                place.distanceFromUser = distance
                placeIdResolvedCounter++
                return@forEach
            }

            // Request the place to compute its distance from the user
            val placesResponse = geoRetrieverRepository.getPlaceById(placeId, LAT_LNG)
            // Counted for each place that got a response, so both counters match after the loop.
            placeIdResolvedCounter++

            val placeLatLng = placesResponse.place.latLng
            // result[0] stays 0 when the place has no coordinates. Such a place gets distance 0,
            // sorts first and is cached as 0.
            val result = FloatArray(1)
            if (placeLatLng != null) {
                Location.distanceBetween(
                        userLocation.latitude,
                        userLocation.longitude,
                        placeLatLng.latitude,
                        placeLatLng.longitude,
                        result
                )
            }
            // Meters are truncated toward zero, so 1234.9 is stored as 1234.
            val distanceFromUser = result[0].toLong()
            place.distanceFromUser = distanceFromUser
            // The cache lives in the companion object, so it is shared by every helper in the
            // process. Nothing here removes entries.
            mapDistances[placeId] = distanceFromUser
        }

        // Delivery is delayed 100 ms and posted to the main looper. If the counters match, the
        // list is sorted first. Otherwise there is a second check after another 600 ms, and
        // failing that the list is delivered unsorted.
        Handler(Looper.getMainLooper()).postDelayed({
            val allPlacesResolved = placeIdCounter == placeIdResolvedCounter
            if (allPlacesResolved) {
                sortAndCallback(places, callback)
            } else {
                // wait 600 ms
                Handler().postDelayed({
                    val allPlacesResolvedAfterRetry = placeIdCounter == placeIdResolvedCounter
                    if (allPlacesResolvedAfterRetry) {
                        sortAndCallback(places, callback)
                    } else {
                        callback(places)
                    }
                }, 600)
            }
        }, 100)
    }

    fun geocodePlaceByName(addressName: String, addressStreet: String = "") {
        placesManager.getAddressFromMaps(addressName) { address, _, _, countryContextProblem ->
            if (!countryContextProblem && CountryType.ES.toString() == SessionPrefs.countryCode && showDialogOnAddressWithoutNumber) {
                showAddressWithoutNumberDialog(addressStreet)
            } else if (address != null) {
                placesAutoCompleteListener.onPlaceGeocode(addressName, address)
            } else {
                showAddressNotFoundDialog(addressName)
            }
            progressDialog?.dismiss()
        }
    }

    private fun geocodeUnknownPlaceByName(addressName: String) {
        placesManager.getAddressFromMaps(addressName) { address, exceptionMessage, _, _ ->
            progressDialog?.dismiss()
            // Puts the searched text back into the field with the cursor at its end.
            autoCompleteTextView?.setText(addressName)
            autoCompleteTextView?.setSelection(addressName.length)
            // Suppresses the "let me search" row for the next search that returns no predictions.
            autoCompleteTextView?.setTag(ACTION_AVOID_NEXT_SEARCH)

            if (address == null || exceptionMessage.isNullOrEmpty()) {
                if (showAddressNotFoundDialog) showAddressNotFoundDialog(addressName)

                placesAutoCompleteListener.onAddressNotFound(addressName)
            } else {
                // An address in the session country is delivered only while the activity is in the
                // foreground.
                if (SessionPrefs.countryCode == address.countryCode) {
                    if (!isActivityInBackground()) placesAutoCompleteListener.onPlaceGeocode(addressName, address)
                } else {
                    // On the first mismatch the query is re-geocoded with the localized country
                    // name appended: "Main St 5" becomes "Main St 5 Spain". The flag is set so a
                    // later mismatch shows the distinct-country dialog.
                    if (!attemptWithCountrySuffix) {
                        attemptWithCountrySuffix = true
                        val countryName = CountryConfig.getLocalizedCountryName(context, SessionPrefs.countryCode)
                        val withCountryName = "$addressName $countryName"
                        geocodePlaceByName(withCountryName)
                    } else {
                        showAddressDistinctCountryDialog()
                    }
                }
            }

            // ------------------------------------------
            track(AnalyticEvent.EVENT_ID.ACTION_CLICK_ADDRESS_SEARCH_REQUIRED, hashMapOf<AnalyticEvent.EVENT_ATTRIBUTES, String?>().apply {
                put(AnalyticEvent.EVENT_ATTRIBUTES.COUNTRY, address?.countryName)
                put(AnalyticEvent.EVENT_ATTRIBUTES.CITY, address?.locality)
                put(AnalyticEvent.EVENT_ATTRIBUTES.ADDRESS, address?.toString())
            })
        }
    }

    private fun showAddressWithoutNumberDialog(address: String) {
        if (!isActivityInBackground()) {
            AddressWithoutNumberDialog.newInstance().apply {
                setCallback(object : AddressWithoutNumberDialog.AddressWithoutNumberListener {
                    override fun onAddNumber() {
                        // The trailing space, cursor at the end and shown keyboard leave the user
                        // ready to type the street number.
                        val newAddress = "$address "
                        autoCompleteTextView?.setText(newAddress)
                        autoCompleteTextView?.setSelection(newAddress.length)
                        autoCompleteTextView?.showKeyboard()
                    }
                })
            }.show(context.supportFragmentManager, "")
        }
    }

    private fun showAddressNotFoundDialog(address: String) {
        // Both the tracking event and the dialog are skipped while the activity is in the
        // background.
        if (!isActivityInBackground()) {
            track(AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_ADDRESS_NOTVALID, hashMapOf<AnalyticEvent.EVENT_ATTRIBUTES, String?>().apply {
                put(AnalyticEvent.EVENT_ATTRIBUTES.COUNTRY_CODE, SessionPrefs.countryCode)
                put(AnalyticEvent.EVENT_ATTRIBUTES.ADDRESS, address)
            })

            // ------------------------------------------
            AddressNotFoundDialog.newInstance().show(context.supportFragmentManager, "")
        }
    }

    private fun showAddressDistinctCountryDialog() {
        if (!isActivityInBackground()) {
            AddressDistinctCountryDialog.newInstance().show(context.supportFragmentManager, "")
        }
    }

    fun isActivityInBackground(): Boolean {
        return BaseActivity.isActivityInBackground(context)
    }

    fun clear() {
        autoCompleteTextView?.setText("")
    }

    // ------------------------------------------
    interface PlacesAutoCompleteListener {
        fun onTextBlanked()

        fun onUserClearAction()

        fun onPlaceGeocode(addressName: String, address: Address)

        /**
         * The empty default body makes this optional for implementers.
         */
        fun onAddressNotFound(addressName: String) {}

        fun onPlaceResultsError()
    }

    companion object {
        private const val DELAY_TO_SEARCH: Long = 300
        /**
         * A sentinel stored in the view's tag instead of search text.
         */
        private const val ACTION_AVOID_NEXT_SEARCH = "ACTION_AVOID_NEXT_SEARCH"
        /**
         * Maps placeId to distance in whole meters. ConcurrentHashMap because orderPlaces reads
         * and writes it from IO threads.
         */
        private val mapDistances = ConcurrentHashMap<String, Long>()
    }
}
