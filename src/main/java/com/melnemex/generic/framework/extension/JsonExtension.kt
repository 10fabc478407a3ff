package com.melnemex.generic.framework.extension

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

private val gson = Gson()

/**
 * The object as JSON text, by its fields.
 */
fun Any.toJSONString(): String = gson.toJson(this)

/**
 * The object as a JSON object tree, for request bodies. Throws IllegalStateException when the
 * object does not serialize to a JSON object.
 */
fun Any.toJsonObject(): JsonObject = gson.toJsonTree(this).asJsonObject

/**
 * The element as a JSON array. Throws IllegalStateException when it is not one.
 */
fun JsonElement.toJSONArray(): JsonArray = asJsonArray
