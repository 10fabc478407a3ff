/*
 * Parses the subscription's renewal date text into a Joda LocalDate using the full-date default
 * format.
 */
package com.melnemex.fit.domain.model

import com.melnemex.generic.util.date.DateTimeDefaultFormat
import org.joda.time.LocalDate

fun CurrentSubscription.renewalDate(): LocalDate =
    DateTimeDefaultFormat.DATE_FULL.getFormatter()
        .parseLocalDate(this.renewalDate)
