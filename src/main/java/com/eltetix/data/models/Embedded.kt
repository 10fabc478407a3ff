/*
 * Generic open wrapper whose embedded field Gson fills from the JSON key _embedded; toString shows
 * that value or null.
 */
package com.eltetix.data.models

import com.google.gson.annotations.SerializedName

open class Embedded<T> {
    @SerializedName("_embedded")
    var embedded: T? = null
    override fun toString(): String {
        return "Embedded(embedded=$embedded)"
    }
}
