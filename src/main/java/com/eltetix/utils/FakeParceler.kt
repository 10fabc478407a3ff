/*
 * Turns any value into a JSON string with Gson and back, using the given Type to rebuild generic
 * values.
 */
package com.eltetix.utils

import com.google.gson.Gson
import java.lang.reflect.Type

object FakeParceler {

    fun <T> parcelWrap(item: T): String = Gson().toJson(item)

    fun <T> parcelUnwrap(parceled: String, type: Type): T {
        return Gson().fromJson(parceled, type)
    }
}
