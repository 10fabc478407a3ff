/*
 * Room converters that store a Joda DateTime as epoch milliseconds; the time zone is not kept.
 */
package com.eltetix.data.database.converter

import androidx.room.TypeConverter
import org.joda.time.DateTime

class DateConverter {
    @TypeConverter
    fun toDate(dateLong: Long): DateTime = DateTime(dateLong)

    @TypeConverter
    fun fromDate(date: DateTime): Long = date.millis
}
