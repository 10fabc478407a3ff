/*
 * Reformats a yyyy-MM-dd... string as dd/MM by fixed character offsets; strings shorter than ten
 * characters throw.
 */
package com.melnemex.feature.turndetail.domain

interface BookedDateToDayAndMonth {

    fun String.toDayAndMonth(): String {
        val day: String = this.substring(8, 10)
        val month: String = this.substring(5, 7)
        return "$day/$month"
    }
}
