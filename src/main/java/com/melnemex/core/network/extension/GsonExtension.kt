/*
 * Parses a JSON string into the reified type T, keeping generic arguments through an anonymous
 * TypeToken subclass.
 */
package com.melnemex.core.network.extension

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> Gson.fromJson(jsonString: String): T =
    fromJson(jsonString, object : TypeToken<T>() {}.type)
