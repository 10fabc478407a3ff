/*
 * Gson deserializer that tries three parses in turn, and each failed step catches
 * ClassCastException to move on to the next.
 */
package com.melnemex.core.domain.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a boolean that may also arrive as "0"/"1"/"false"/"true" text or as a 0/1 number;
 * anything else yields null.
 * */
class BooleanTypeAdapter : JsonDeserializer<Boolean> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): Boolean? {
        return try {
            // A primitive that is not a true boolean throws on purpose, so the text branch below
            // gets it; real booleans return here.
            if (json.isJsonPrimitive && json.asJsonPrimitive.isBoolean) json.asBoolean else throw ClassCastException()
        } catch (e: ClassCastException) {
            try {
                // Numeric primitives also arrive here as text, so a JSON number 1 reads as "1" and
                // gives true, while 2 gives null.
                when (json.asString) {
                    "0", "false" -> false
                    "1", "true" -> true
                    else -> null
                }
            } catch (e: ClassCastException) {
                return try {
                    return when (json.asNumber) {
                        1 -> true
                        0 -> false
                        else -> null
                    }
                } catch (e: ClassCastException) {
                    null
                }
            }
        }
    }
}
