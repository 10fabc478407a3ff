/*
 * Converts an already-parsed JSON tree into a SearchIncidencePage with the shared JsonBuilder Gson
 * instance.
 */
package com.melnemex.core.network.converter

import com.google.gson.JsonElement
import com.melnemex.core.domain.adapter.JsonBuilder
import com.melnemex.core.domain.model.response.page.incidence.SearchIncidencePage

/**
 * The tree is turned back into text and then parsed again.
 */
fun JsonElement.toSearchIncidencePage(): SearchIncidencePage =
    JsonBuilder.gson.fromJson(this.toString(), SearchIncidencePage::class.java)
