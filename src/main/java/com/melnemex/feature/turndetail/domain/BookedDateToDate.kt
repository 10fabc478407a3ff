/*
 * Mixin interface whose default extension parses a date string into a Joda DateTime.
 */
package com.melnemex.feature.turndetail.domain

import org.joda.time.DateTime

interface BookedDateToDate {

    fun String.toDateTime(): DateTime {
        return DateTime.parse(this)
    }
}
