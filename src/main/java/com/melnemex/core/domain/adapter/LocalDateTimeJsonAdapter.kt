/*
 * Deserializer that reads a JSON string as a Joda LocalDateTime using the DATE_TIME_FULL pattern
 * from DateTimeDefaultFormat.
 */
package com.melnemex.core.domain.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.melnemex.generic.util.date.DateTimeDefaultFormat
import java.lang.reflect.Type
import org.joda.time.LocalDateTime

class LocalDateTimeJsonAdapter : JsonDeserializer<LocalDateTime> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): LocalDateTime = LocalDateTime.parse(json?.asString, DateTimeDefaultFormat.DATE_TIME_FULL.getFormatter())
}
