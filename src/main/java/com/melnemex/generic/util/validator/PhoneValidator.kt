/*
 * Phone checks built from Android's phone pattern, a 4 to 15 character limit and the position and
 * count of '+'.
 */
package com.melnemex.generic.util.validator

import android.util.Patterns

object PhoneValidator {

    fun check(phone: String): Boolean {
        // The length counts '+' and separators too, so "+12" fails even if it matches the pattern.
        return Patterns.PHONE.matcher(phone).matches() && phone.length >= 4 && phone.length <= 15
    }

    fun startsWithPrefix(phone: String): Boolean {
        // An empty string has no first character, so it returns false.
        return phone.toCharArray().firstOrNull() == '+'
    }

    fun startsWithSinglePrefix(phone: String): Boolean {
        if (!startsWithPrefix(phone)) return false
        // Only the leading '+' may appear in the number
        return phone.toCharArray().count { it == '+' } == 1
    }

    /**
     * These three combine the shape check with a prefix rule: '+' is required, forbidden, or
     * required exactly once.
     */
    fun checkIsPhoneWithPrefix(phone: String): Boolean = check(phone) && startsWithPrefix(phone)
    fun checkIsPhoneWithoutPrefix(phone: String): Boolean = check(phone) && startsWithPrefix(phone).not()
    fun checkIsPhoneWithSinglePrefix(phone: String): Boolean = check(phone) && startsWithSinglePrefix(phone)
}
