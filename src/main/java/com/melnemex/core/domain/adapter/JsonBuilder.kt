/*
 * Holds one shared Gson instance configured with the loose boolean reader and the Joda date and
 * date-time readers.
 */
package com.melnemex.core.domain.adapter

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

object JsonBuilder {
    /**
     * Built once on first access of the object and then reused by every caller.
     */
    val gson: Gson =
        GsonBuilder()
            .registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
            .registerTypeAdapter(LocalDate::class.java, LocalDateJsonAdapter())
            .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeJsonAdapter())
            .create()
}
