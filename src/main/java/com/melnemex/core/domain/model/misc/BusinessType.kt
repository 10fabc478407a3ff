/*
 * Enum of business kinds, each carrying a lowercase wire value, a fixed display name and a numeric
 * code, and resolvable back from its value string.
 */
package com.melnemex.core.domain.model.misc

enum class BusinessType(val value: String) {
    LAUNDRY("laundry"),
    BEAUTY("beauty"),
    FIT("fit"),
    RELAX("relax"),
    WORKS("works");

    val businessName: String
        get() = when (this) {
            LAUNDRY -> "Clean Wash"
            BEAUTY -> "Glow Studio"
            FIT -> "Pulse Gym"
            RELAX -> "Calm Spa"
            WORKS -> "Desk Hub"
        }

    val code: Int
        get() = when (this) {
            LAUNDRY -> 0
            BEAUTY -> 1
            FIT -> 2
            RELAX -> 3
            WORKS -> 4
        }
    companion object {
        /**
         * Matches on value ignoring case, so "Fit" and "FIT" both give FIT; an unknown string
         * gives null rather than throwing.
         */
        fun fromValue(value: String): BusinessType? {
            return BusinessType.values().firstOrNull {
                it.value.equals(value, ignoreCase = true)
            }
        }
    }
}
