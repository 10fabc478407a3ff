/*
 * Beauty constants: key names, fixed type strings, turn states, and maps from an index to a cancel
 * reason or rating code.
 */
package com.melnemex.core.domain.key.beauty

import androidx.annotation.Keep

@Keep
object BeautyKeys {

    const val ORDER_ID = "orderId"
    const val PROVIDER_ID = "providerId"
    const val TURN_DATE = "turnDate"
    const val RATE_ID = "rateId"

    const val BEAUTY = "BEAUTY"
    const val RATING_TYPE = "ORDER_COMPLETED"
    const val SOURCE_TYPE = "ORDER"

    /**
     * The constructor's name parameter is not stored as a property, so callers read each
     * constant's built-in name, which matches it here.
     */
    enum class turnStatus(name: String) {
        AWAITING("AWAITING"),
        ABSENT("ABSENT"),
        IN_PROGRESS("IN_PROGRESS"),
        CANCELLED("CANCELLED"),
        COMPLETED("COMPLETED")
    }

    /**
     * Indexes run 0 to 3; get with any other index returns null. The map is mutable and held by a
     * singleton.
     */
    val cancelReason: HashMap<Int, String> = hashMapOf(
        0 to "WAITING_TIME",
        1 to "UNABLE_TO_GO",
        2 to "TESTING",
        3 to "TOO_FAR"
    )

    /**
     * WAITING_TIME also appears in cancelReason, so the same code can mean either a cancel reason
     * or a bad rating.
     */
    val badRatingKeys: HashMap<Int, String> = hashMapOf(
        0 to "POOR_CUSTOMER_SERVICE",
        1 to "WAITING_TIME",
        2 to "CUSTOMER_SERVICE_WAS_BAD",
        3 to "QUALITY_PRICE_RATIO",
        4 to "GET_TURN_BY_APP"
    )

    val goodRatingKeys: HashMap<Int, String> = hashMapOf(
        0 to "SERVICE_PRICE",
        1 to "PUNCTUALITY",
        2 to "GET_TURN_COMFORT",
        3 to "SERVICE_CONVENIENCE",
        4 to "PERSONALIZED_ATTENTION"
    )
}
