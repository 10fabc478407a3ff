// Stand-in for the old Places SDK's AutocompletePrediction (see api/Places.kt). Primary text is the
// first part of a geocoding result's formatted address, secondary text the rest. The app passes no
// match style, so none is applied.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.style.CharacterStyle

class AutocompletePrediction(
    val placeId: String,
    private val primaryText: String,
    private val secondaryText: String,
    private val placeTypes: List<Place.Type>
) {

    fun getPrimaryText(matchStyle: CharacterStyle?) = SpannableString(primaryText)

    fun getSecondaryText(matchStyle: CharacterStyle?) = SpannableString(secondaryText)

    fun getPlaceTypes(): List<Place.Type> = placeTypes
}
