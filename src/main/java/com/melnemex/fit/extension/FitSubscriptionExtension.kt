/*
 * Parses the subscription's renewal date text with the full date format, giving null when no
 * renewal date exists.
 */
package com.melnemex.fit.extension

import com.melnemex.fit.domain.model.CurrentSubscription
import com.melnemex.generic.util.date.DateTimeDefaultFormat
import org.joda.time.LocalDate

fun CurrentSubscription.getRenewalLocalDate(): LocalDate? = renewalDate?.let {
    DateTimeDefaultFormat.DATE_FULL.getFormatter().parseLocalDate(it)
}
