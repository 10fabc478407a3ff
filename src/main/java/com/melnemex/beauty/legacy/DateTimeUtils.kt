/*
 * Turns a server timestamp of the form yyyy-MM-dd'T'HH:mm:ss into one of several display strings,
 * chosen by the DATE_FORMAT value passed in and using the device's default locale.
 */
package com.melnemex.beauty.legacy

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

object DateTimeUtils {

    private const val DEFAULT_DATE_FORMAT= "YYYY-MM-dd"

    fun getDateFormated(dateString: String?, format: DATE_FORMAT): String {
        val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
                Locale.getDefault())
        // A null dateString is parsed as an empty string, which SimpleDateFormat.parse rejects
        // with a ParseException, so callers get an exception rather than a blank result.
        val date = serverFormat.parse(dateString ?: "")
        return when (format) {
            DATE_FORMAT.DEFAULT ->
                DateFormat.getDateInstance(DateFormat.LONG).format(date)
            DATE_FORMAT.DAY -> SimpleDateFormat("EEEE",
                    Locale.getDefault()).format(date ?: "").capitalize()
            DATE_FORMAT.MONTH -> SimpleDateFormat("MMMM",
                    Locale.getDefault()).format(date ?: "")
            DATE_FORMAT.NUMBER_OF_DAY -> SimpleDateFormat("d",
                    Locale.getDefault()).format(date ?: "")
            // Joins the capitalized weekday name and the day number with nothing between them.
            DATE_FORMAT.DAY_AND_NUMBER -> SimpleDateFormat("EEEE",
                    Locale.getDefault()).format(date ?: "").capitalize() +
                    SimpleDateFormat("d", Locale.getDefault()).format(date ?: "")
        }
    }

    enum class DATE_FORMAT{
        DEFAULT,
        DAY,
        NUMBER_OF_DAY,
        MONTH,
        DAY_AND_NUMBER
    }
}
