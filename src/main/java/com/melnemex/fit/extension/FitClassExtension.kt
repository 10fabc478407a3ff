/*
 * Combines a class's date with its hour and minutes text into a LocalDateTime. It returns null
 * when the date is missing or either text field is not a whole number.
 */
package com.melnemex.fit.extension

import com.melnemex.core.domain.model.fit.FitClass
import org.joda.time.LocalDateTime

val FitClass.startDateTime: LocalDateTime?
    get() {
        val hour = hour?.toIntOrNull()
        val minutes = minutes?.toIntOrNull()
        return date?.let {
            if (hour != null && minutes != null) {
                LocalDateTime(it.year, it.monthOfYear, it.dayOfMonth, hour, minutes)
            } else {
                null
            }
        }
    }
