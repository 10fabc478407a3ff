/*
 * Extensions that walk an org.json array element by element and turn each object into a Gson-built
 * instance.
 */
package com.melnemex.core.domain.adapter

import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

/**
 * Elements that are not JSONObject instances come out as null instead of failing.
 */
fun JSONArray.iterator(): Iterator<JSONObject?> =
    (0 until length()).asSequence().map { get(it) as? JSONObject }.iterator()

inline fun <reified T> JSONArray.toObjectList(): List<T> {
    val list: MutableList<T> = mutableListOf()
    iterator().forEach {
        // A new Gson is built for every element, so the custom adapters in JsonBuilder do not
        // apply here.
        list.add(Gson().fromJson(it.toString(), T::class.java))
    }
    return list
}
