/*
 * Generic helpers that turn a Gson tree into typed objects by serializing it to text and reading
 * it back with the shared JsonBuilder gson.
 */
package com.melnemex.core.domain.adapter

import com.google.gson.JsonElement
import com.melnemex.generic.framework.extension.toJSONArray
import org.json.JSONException

inline fun <reified T> JsonElement.toObject(): T =
    JsonBuilder.gson
        .fromJson(toString(), T::class.java)

/**
 * Uses the same gson as toObject, so both read 0/1 booleans alike.
 */
inline fun <reified T> JsonElement.toObjectWithBooleanNumbers(): T =
    JsonBuilder.gson
        .fromJson(toString(), T::class.java)

@Throws(JSONException::class)
inline fun <reified T> JsonElement.toObjectList(): List<T> {
    val list: MutableList<T> = mutableListOf()

    // The tree is first converted to an org.json array, and any JSONException from that step
    // escapes to the caller.
    toJSONArray().iterator().forEach {
        list.add(
            JsonBuilder.gson
                .fromJson(it.toString(), T::class.java)
        )
    }

    return list
}
