/*
 * String constants naming the fit-classes service, its reservation, listing, history and date
 * terms, and a snake_case location_id key.
 */
package com.melnemex.core.domain.key.fit

import androidx.annotation.Keep

@Keep
object FitClassKeys {

    const val SERVICE_NAME = "fit-classes-service"
    const val BOOKINGS = "reservations"
    const val ME = "me"

    const val LISTING = "listing"
    const val HISTORY = "history"
    const val DATE = "date"

    const val LOCATION_ID = "location_id"
}
