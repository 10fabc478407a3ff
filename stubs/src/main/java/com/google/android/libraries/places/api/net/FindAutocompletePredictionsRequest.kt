// Stand-in for the old Places SDK's FindAutocompletePredictionsRequest (see api/Places.kt).
package com.google.android.libraries.places.api.net

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter

class FindAutocompletePredictionsRequest private constructor(
    val query: String,
    val typeFilter: TypeFilter?,
    val country: String?,
    val locationBias: RectangularBounds?,
    val origin: LatLng?
) {

    class Builder {
        /**
         * An unset query stays an empty string in this stub, where the Places SDK leaves getQuery
         * null.
         */
        private var query = ""
        private var typeFilter: TypeFilter? = null
        private var country: String? = null
        private var locationBias: RectangularBounds? = null
        private var origin: LatLng? = null

        fun setQuery(query: String) = apply { this.query = query }

        fun setTypeFilter(typeFilter: TypeFilter?) = apply { this.typeFilter = typeFilter }

        fun setCountry(country: String?) = apply { this.country = country }

        fun setLocationBias(locationBias: RectangularBounds?) = apply { this.locationBias = locationBias }

        fun setOrigin(origin: LatLng?) = apply { this.origin = origin }

        fun build() = FindAutocompletePredictionsRequest(query, typeFilter, country, locationBias, origin)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
