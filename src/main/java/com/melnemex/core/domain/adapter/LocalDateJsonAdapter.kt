/*
 * Deserializer that reads a JSON string as a Joda LocalDate using the pattern from
 * DateTimeDefaultFormat.DATE_FULL.
 */
package com.melnemex.core.domain.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.melnemex.generic.util.date.DateTimeDefaultFormat
import java.lang.reflect.Type
import org.joda.time.LocalDate

class LocalDateJsonAdapter : JsonDeserializer<LocalDate> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): LocalDate = LocalDate.parse(json?.asString, DateTimeDefaultFormat.DATE_FULL.getFormatter())
}
