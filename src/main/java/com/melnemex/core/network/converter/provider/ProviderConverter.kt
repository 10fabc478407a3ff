/*
 * Converts an already-parsed JSON tree into a FullProvider with the shared JsonBuilder Gson
 * instance.
 */
package com.melnemex.core.network.converter.provider

import com.google.gson.JsonElement
import com.melnemex.core.domain.adapter.JsonBuilder
import com.melnemex.core.domain.model.misc.provider.FullProvider

/**
 * The element is turned back into a JSON string before Gson reads it.
 */
fun JsonElement.toFullProvider(): FullProvider =
    JsonBuilder.gson.fromJson(this.toString(), FullProvider::class.java)
