/*
 * Checks a phone number by joining it to the country dial prefix and validating the joined string.
 * The result is either that string or an IllegalArgumentException.
 */
package com.eltetix.ui.authentication.domain.usecase

import arrow.core.Either
import com.melnemex.core.domain.model.misc.CountryPhonePrefix
import java.util.regex.Pattern

class PhoneNumberValidationUseCase {
    operator fun invoke(
        phone: String,
        countryPhonePrefix: CountryPhonePrefix,
    ): Either<IllegalArgumentException, String> =
        (countryPhonePrefix.phonePrefix + phone).let {
            // For example, prefix "+49" and "301234567" give "+49301234567": 12 characters, one
            // '+', so Right.
            Either.cond(
                test = phoneMatchesPattern(it) && phoneStartsWithSinglePrefix(it),
                ifTrue = { it },
                ifFalse = {
                    IllegalArgumentException("Phone format is invalid")
                }
            )
        }

    /**
     * A number typed with its own '+' fails here, because the joined string then holds two.
     */
    private fun phoneStartsWithSinglePrefix(phone: String) =
        phone.startsWith("+") && phone.count { it == '+' } == 1

    /**
     * Spaces, dashes and dots count toward the 4 to 15 character range.
     */
    private fun phoneMatchesPattern(phone: String) =
        PHONE_PATTERN.matcher(phone).matches() && (phone.length in 4..15)

    companion object {
        private val PHONE_PATTERN: Pattern =
            Pattern.compile("(\\+[0-9]+[\\- \\.]*)?(\\([0-9]+\\)[\\- \\.]*)?([0-9][0-9\\- \\.]+[0-9])")
    }
}
