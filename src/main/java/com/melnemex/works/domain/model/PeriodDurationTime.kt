/*
 * Time units for room timeslot intervals, plus a lenient string parser.
 */
package com.melnemex.works.domain.model

enum class PeriodDurationTime {
    MINUTE,
    MONTH,
    YEAR,
    ;

    companion object {
        /**
         * Case-sensitive; "minute" or unknown text yields MONTH instead of failing.
         */
        fun fromValue(value: String): PeriodDurationTime {
            return when (value) {
                "MINUTE" -> MINUTE
                "YEAR" -> YEAR
                "MONTH" -> MONTH
                else -> MONTH
            }
        }
    }
}
