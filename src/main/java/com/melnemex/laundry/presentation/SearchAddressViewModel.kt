/*
 * Drives an address search screen: typed text becomes a list of place suggestions, a blank query
 * shows up to five past choices, and clicks on rows become one-shot effects and analytics events.
 * Events enter through handleEvent, and each search runs in its own coroutine that feeds
 * updateSearchAddressItems, which adds the fixed rows and publishes State.places. Two pieces of
 * shared state link the searches: searchCount marks which search is current, and
 * autocompletePredictions keeps the latest merged predictions so a later click can be classified
 * for analytics.
 */
package com.melnemex.laundry.presentation

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.usecase.GetAutoCompletePredictionsUseCase
import com.melnemex.laundry.ListType
import com.melnemex.laundry.R
import com.melnemex.laundry.SearchAddressEvent
import com.melnemex.laundry.domain.model.SearchAddressModel
import com.melnemex.laundry.domain.usecase.GetSearchAddressHistoricalUseCase
import com.melnemex.laundry.domain.usecase.PutSearchAddressHistoricalUseCase
import com.melnemex.library.base.presentation.viewmodel.JeffViewModel
import com.melnemex.library.base.presentation.viewmodel.UiEffect
import com.melnemex.library.base.presentation.viewmodel.UiEvent
import com.melnemex.library.base.presentation.viewmodel.UiState
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

class SearchAddressViewModel @Inject constructor(
    @Named("locationLatLng") val latLng: LatLng?,
    @Named("extraAddress") val address: String?,
    private val getAutoCompletePredictionsUseCase: GetAutoCompletePredictionsUseCase,
    private val countryCode: String,
    private val putSearchAddressHistoricalUseCase: PutSearchAddressHistoricalUseCase,
    private val getSearchAddressHistoricalUseCase: GetSearchAddressHistoricalUseCase,
    private val analyticsTrackerComponent: AnalyticsTrackerComponent,
) : JeffViewModel<SearchAddressViewModel.State, SearchAddressViewModel.Event, SearchAddressViewModel.Effect>() {

    /**
     * Latest merged predictions, replaced by each current search; only
     * sendNavigationClickSelectAddressAnalyticsEvent reads it, to find the place types of a
     * clicked row.
     */
    private var autocompletePredictions: List<AutocompletePrediction>? = listOf()

    /**
     * Counts the searches started; only the latest one may show its results.
     */
    private var searchCount = 0

    /**
     * places is the list in display order, already holding the location row and the not-found row
     * placed by updateSearchAddressItems.
     */
    data class State(
        val places: List<SearchAddressItemView> = emptyList(),
        val toolbarDefaultAddress: String = "",
    ) : UiState

    sealed class Event : UiEvent {
        data class SearchAddress(val address: String) : Event()
        data class ItemClicked(val itemClicked: SearchAddressItemView) : Event()
        object OnBackPressed : Event()
        object ItemClickedUseLocationType : Event()
        object ItemClickedNotFindAddressType : Event()
    }

    sealed class Effect : UiEffect {
        data class OnItemClicked(val searchAddressModel: SearchAddressModel) : Effect()
        object OnItemClickedUseLocationType : Effect()
        object OnItemClickedNotFindAddressType : Effect()
        data class DefaultToolbarText(val toolbarDefaultAddress: String) : Effect()
    }

    /**
     * Shared fields that rows expose to clicks; the data subclasses pass their m-prefixed values
     * up, so itemClicked can read id, title, subTitle and isThoroughfare from any row.
     */
    sealed class SearchAddressItemView(val id: String = "", val icon: Icon, val title: String?, val subTitle: String? = null, val isThoroughfare: Boolean) {
        data class PredictionType(
            val mId: String,
            val mIcon: Icon = Icon(icon = R.drawable.ds_icon_search_24dp),
            val mTitle: String,
            val mSubTitle: String? = null,
            val mIsThoroughfare: Boolean,
        ) : SearchAddressItemView(mId, mIcon, mTitle, mSubTitle, mIsThoroughfare)

        data class SuggestedAddressSelectedType(
            val mId: String,
            val mIcon: Icon = Icon(icon = R.drawable.ds_icon_reload_24dp),
            val mTitle: String?,
            val mSubTitle: String? = null,
            val mIsThoroughfare: Boolean,
        ) : SearchAddressItemView(mId, mIcon, mTitle, mSubTitle, mIsThoroughfare)

        /**
         * Being plain classes without their own equals, two instances of these compare equal only
         * when they are the same object.
         */
        class NotFindAddressType : SearchAddressItemView("", Icon(icon = R.drawable.ds_icon_marker_line_24dp, R.color.DS_Color_Blue_Pure), null, null, false)
        class UseLocationType : SearchAddressItemView("", Icon(icon = R.drawable.ic_position_gps_temporal), null, null, false)

        /**
         * icon is a drawable resource id and tintColor an optional color resource; null means no
         * tint is given.
         */
        data class Icon(val icon: Int, val tintColor: Int? = null)
    }

    override fun createInitialState(): State = State()

    override suspend fun extraInitializationSteps() {
        super.extraInitializationSteps()
        val currentAddress = address
        // A null or blank address runs the empty search, which lists history instead of asking for
        // predictions.
        if (currentAddress != null && currentAddress.isNotEmpty() && currentAddress.isNotBlank()) {
            setEffect { Effect.DefaultToolbarText(toolbarDefaultAddress = currentAddress) }
            searchAddress(currentAddress)
        } else {
            searchAddress("")
        }
    }

    /**
     * Every emission of the history flow replaces the list, but only while search is still the
     * latest value of searchCount, so history arriving after a newer typed query is ignored.
     */
    private suspend fun getSearchAddressHistoricalSelected(search: Int) {
        getSearchAddressHistoricalUseCase(sizeList = 5)
            .collect {
                if (search == searchCount) updateSearchAddressItems(it.searchAddressModelToSearchAddressItemView())
            }
    }

    /**
     * A null receiver yields null. A prediction counts as a thoroughfare if any of its types is
     * STREET_ADDRESS, ROUTE or GEOCODE, so [ESTABLISHMENT, ROUTE] gives true and [ESTABLISHMENT]
     * gives false.
     */
    private fun List<AutocompletePrediction>?.autoCompletePredictionsToSearchAddressItemView(): MutableList<SearchAddressItemView>? =
        this?.mapTo(mutableListOf()) {
            val id = it.placeId
            val title = it.getPrimaryText(null).toString()
            val subTitle = it.getSecondaryText(null).toString()
            val placeTypes = it.getPlaceTypes()
            val isThoroughfare = placeTypes.any { placeType ->
                placeType == Place.Type.STREET_ADDRESS || placeType == Place.Type.ROUTE || placeType == Place.Type.GEOCODE
            }
            SearchAddressItemView.PredictionType(mId = id, mTitle = title, mSubTitle = subTitle, mIsThoroughfare = isThoroughfare)
        }

    /**
     * History rows keep the stored id, texts and thoroughfare flag, and get the default reload
     * icon.
     */
    private fun List<SearchAddressModel>.searchAddressModelToSearchAddressItemView(): MutableList<SearchAddressItemView> =
        this.mapTo(mutableListOf()) {
            SearchAddressItemView.SuggestedAddressSelectedType(
                mId = it.id,
                mTitle = it.title,
                mSubTitle = it.subTitle,
                mIsThoroughfare = it.isThoroughfare
            )
        }

    /**
     * Mutates the given list. The location row goes first; the not-found row is added only when
     * predictions are present. Example: five predictions plus the location row make six items, so
     * not-found goes in at index 4, after three predictions; two predictions make three items, so
     * it is appended at index 3. An empty list ends up as the location row alone.
     */
    private fun updateSearchAddressItems(searchAddressItems: MutableList<SearchAddressItemView>) {
        if (!searchAddressItems.contains(SearchAddressItemView.UseLocationType())) {
            searchAddressItems.add(0, SearchAddressItemView.UseLocationType())
        }
        val thereIsPrediction = searchAddressItems.filterIsInstance<SearchAddressItemView.PredictionType>().isNotEmpty()
        if (thereIsPrediction) {
            if (searchAddressItems.size > 4) {
                searchAddressItems.add(4, SearchAddressItemView.NotFindAddressType())
            } else {
                searchAddressItems.add(searchAddressItems.size, SearchAddressItemView.NotFindAddressType())
            }
        }
        setState { this.copy(places = searchAddressItems.toList()) }
    }

    /**
     * Looks only at the first place type of the matching prediction, unlike isThoroughfare.
     * STREET_ADDRESS or ROUTE gives LIST_1; any other type, or no match at all (such as a history
     * row id), gives LIST_2.
     */
    private fun sendNavigationClickSelectAddressAnalyticsEvent(id: String) {
        val selectedPrediction = autocompletePredictions?.firstOrNull { it.placeId == id }
        when (selectedPrediction?.getPlaceTypes()?.firstOrNull()) {
            Place.Type.STREET_ADDRESS, Place.Type.ROUTE -> {
                analyticsTrackerComponent.trackEvent(SearchAddressEvent.NavigationClickSelectAddress(type = ListType.LIST_1))
            }
            else -> analyticsTrackerComponent.trackEvent(SearchAddressEvent.NavigationClickSelectAddress(type = ListType.LIST_2))
        }
    }

    override suspend fun handleEvent(event: Event) {
        when (event) {
            is Event.ItemClicked -> itemClicked(event.itemClicked)
            is Event.ItemClickedNotFindAddressType -> itemClickedNotFindAddressType()
            is Event.ItemClickedUseLocationType -> itemClickedUseLocationType()
            is Event.OnBackPressed -> onBackPressed()
            is Event.SearchAddress -> searchAddress(event.address)
        }
    }

    /**
     * Returns the launched Job; each call takes the next searchCount value before any work starts.
     */
    private fun searchAddress(address: String) = viewModelScope.launch {
        // An earlier search is not cancelled: a places request cancelled before it answers throws
        // when its answer comes. Its late results are dropped instead.
        val search = ++searchCount
        if (address.isEmpty() || address.isBlank()) {
            getSearchAddressHistoricalSelected(search)
            return@launch
        }

        try {
            // Both queries use the same text and location and differ only in usingCountryAcronym.
            val predictions = getAutoCompletePredictionsUseCase(countryCode = countryCode, query = address, currentLocation = latLng, usingCountryAcronym = false)
            val acronymPredictions = getAutoCompletePredictionsUseCase(countryCode = countryCode, query = address, currentLocation = latLng, usingCountryAcronym = true)

            // Merges the results of both queries, dropping duplicates
            predictions
                .zip(acronymPredictions) { resultPredictions, resultAcronymPredictions -> listOf(resultPredictions, resultAcronymPredictions).flatMap { it!! }.distinct() }
                .collect { listAutocompletePrediction ->
                    if (search != searchCount) return@collect
                    // Stored before mapping so a click on any of these rows can be classified for
                    // analytics.
                    autocompletePredictions = listAutocompletePrediction
                    val searchAddressItemViews = listAutocompletePrediction.autoCompletePredictionsToSearchAddressItemView()
                    searchAddressItemViews?.let {
                        // An empty prediction list still refreshes the screen, leaving only the
                        // location row.
                        if (it.isEmpty()) {
                            updateSearchAddressItems(arrayListOf())
                        } else {
                            updateSearchAddressItems(it)
                        }
                    }
                }
        } catch (e: Exception) {
            // Any failure is only logged, including a null result list, which throws in the merge
            // above; the list shown stays as it was.
            e.localizedMessage?.let { Log.e("EXCEPTION", it) }
        }
    }

    private fun itemClicked(itemClicked: SearchAddressItemView) = viewModelScope.launch {
        // A missing subtitle is stored as an empty string, while the title may stay null.
        val model = SearchAddressModel(itemClicked.id, itemClicked.title, itemClicked.subTitle ?: "", itemClicked.isThoroughfare)
        // The choice is saved to history before the effect is emitted, and analytics runs last.
        putSearchAddressHistoricalUseCase(model)
        setEffect { Effect.OnItemClicked(model) }
        sendNavigationClickSelectAddressAnalyticsEvent(itemClicked.id)
    }

    /**
     * Unlike the not-found row, this click records no analytics event.
     */
    private fun itemClickedUseLocationType() {
        setEffect { Effect.OnItemClickedUseLocationType }
    }

    private fun itemClickedNotFindAddressType() = viewModelScope.launch {
        setEffect { Effect.OnItemClickedNotFindAddressType }
        analyticsTrackerComponent.trackEvent(SearchAddressEvent.ActionClickAddressNotFound)
    }

    /**
     * Only tracks analytics; it emits no effect and changes no state.
     */
    private fun onBackPressed() = viewModelScope.launch {
        analyticsTrackerComponent.trackEvent(SearchAddressEvent.ActionClickBack)
    }
}
