// Stand-in for the old Places SDK's Place (see api/Places.kt): a geocoding result's id, name
// (the first part of its formatted address) and position.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class Place(val id: String?, val name: String?, val latLng: LatLng?) {

    enum class Field {
        ID,
        NAME,
        LAT_LNG
    }

    enum class Type {
        STREET_ADDRESS,
        ROUTE,
        ESTABLISHMENT,
        GEOCODE
    }
}
