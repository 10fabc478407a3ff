/*
 * Lists logistics modes, each carrying its string form in realName. Gson annotations map
 * hyphenated or lowercase JSON strings onto the underscored constants.
 */
package com.eltetix.data.models

import com.google.gson.annotations.SerializedName

enum class LogisticsType(val realName: String) {
    /**
     * Without an annotation, Gson uses the constant name LOCAL, which matches realName.
     */
    LOCAL("LOCAL"),
    @SerializedName("PICKUP-DELIVERY")
    PICKUP_DELIVERY("PICKUP-DELIVERY"),
    @SerializedName("LOCAL-DELIVERY")
    LOCAL_DELIVERY("LOCAL-DELIVERY"),
    @SerializedName("PICKUP-LOCAL")
    PICKUP_LOCAL("PICKUP-LOCAL"),
    @SerializedName("express-delivery")
    EXPRESS_DELIVERY("express-delivery");

    /**
     * Only two constants return their hyphenated name; the rest return the constant name, so
     * PICKUP_LOCAL prints PICKUP_LOCAL rather than its realName PICKUP-LOCAL.
     */
    override fun toString(): String {
        return when (this) {
            PICKUP_DELIVERY -> "PICKUP-DELIVERY"
            LOCAL_DELIVERY -> "LOCAL-DELIVERY"
            else -> super.toString()
        }
    }
}
