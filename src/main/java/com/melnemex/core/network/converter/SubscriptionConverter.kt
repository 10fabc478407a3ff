/*
 * Converts an already-parsed JSON tree into a Subscription with the shared JsonBuilder Gson
 * instance.
 */
package com.melnemex.core.network.converter

import com.google.gson.JsonElement
import com.melnemex.core.domain.adapter.JsonBuilder
import com.melnemex.core.domain.model.misc.subscription.Subscription

/**
 * The element is turned back into a JSON string before Gson reads it.
 */
fun JsonElement.toSubscription(): Subscription =
    JsonBuilder.gson.fromJson(this.toString(), Subscription::class.java)
