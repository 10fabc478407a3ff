/*
 * Converts an org.json object to a Gson tree by writing it to text and parsing that text back.
 */
package com.melnemex.core.domain.adapter

import com.google.gson.Gson
import com.google.gson.JsonElement
import org.json.JSONObject

fun JSONObject.toJsonElement(): JsonElement {
    return Gson().fromJson(this.toString(), JsonElement::class.java)
}
