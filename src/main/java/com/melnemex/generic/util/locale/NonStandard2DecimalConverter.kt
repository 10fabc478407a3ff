/*
 * Rewrites a string of Unicode decimal digits, such as Arabic-Indic ones, as ASCII digits, and
 * returns null for blank input or any non-digit.
 */
package com.melnemex.generic.util.locale

class NonStandard2DecimalConverter {
    operator fun invoke(input: String): String? {
        if (input.isBlank()) return null

        if (!input.toCharArray().all { it.isDigit() }) return null

        // Each digit maps to its numeric value and is joined back, so "١٢" becomes "12".
        return input.toCharArray()
            // Add numeric conversion and filter out negative numbers
            .map { Character.getNumericValue(it) }
            .filter { it >= 0 }
            .joinToString(separator = "") { it.toString() }
    }
}
