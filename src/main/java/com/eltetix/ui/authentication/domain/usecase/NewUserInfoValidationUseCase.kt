/*
 * Validates a new user's sign-up data and, when all fields pass, returns a copy whose phone
 * carries the country prefix. The invoke operator runs five independent checks, each yielding
 * either the field or a one-element error list. Arrow's applicative over the NonEmptyList
 * semigroup then concatenates the errors of all failing checks instead of stopping at the first.
 * The phone and email checks use the precompiled patterns in the companion object, and the three
 * length checks share one helper.
 */
package com.eltetix.ui.authentication.domain.usecase

import arrow.core.NonEmptyList
import arrow.core.Validated
import arrow.core.ValidatedNel
import arrow.core.extensions.nonemptylist.semigroup.semigroup
import arrow.core.extensions.validated.applicative.applicative
import arrow.core.fix

import com.melnemex.core.domain.model.misc.CountryPhonePrefix
import com.eltetix.ui.authentication.domain.model.NewUserInfo

import java.util.regex.Pattern

class NewUserInfoValidationUseCase {

    /**
     * Data-free markers, one per field, so the accumulated list tells the caller which fields
     * failed.
     */
    sealed class Errors{
        object InvalidPhoneFormat : Errors()
        object InvalidEmailFormat : Errors()
        object InvalidPassword : Errors()
        object InvalidName : Errors()
        object InvalidLastName : Errors()
    }

    // Runs every check and accumulates all errors; on success the phone gets the country prefix.
    operator fun invoke(
        newUserInfo: NewUserInfo,
        countryPhonePrefix: CountryPhonePrefix
    ): Validated<NonEmptyList<Errors>, NewUserInfo> =
        Validated.applicative(NonEmptyList.semigroup<Errors>()).map(
            isValidEmail(newUserInfo.email),
            isValidName(newUserInfo.name),
            isValidLastName(newUserInfo.lastName),
            isValidPassword(newUserInfo.password),
            isValidPhone(newUserInfo.phone)
        ) { (_, _, _, _, phone) ->
            newUserInfo.copy(phone = countryPhonePrefix.phonePrefix + phone)
        }.fix()

    /**
     * Both the pattern and a 4–15 length bound must hold: "123" matches the pattern but is too
     * short, and "+1 (555) 123-4567" matches yet fails at 17 characters.
     */
    private fun isValidPhone(phone: String): ValidatedNel<Errors, String> =
        if (PHONE_PATTERN.matcher(phone).matches() && phone.length >= 4 && phone.length <= 15) {
            Validated.Valid(phone)
        } else {
            Validated.Invalid(NonEmptyList.of(Errors.InvalidPhoneFormat))
        }

    private fun isValidEmail(email: String): ValidatedNel<Errors, String> =
        if (EMAIL_PATTERN.matcher(email).matches()) {
            Validated.Valid(email)
        } else {
            Validated.Invalid(NonEmptyList.of(Errors.InvalidEmailFormat))
        }

    private fun isValidPassword(password: String): ValidatedNel<Errors, String> =
        hasStringLength(password, 7, Errors.InvalidPassword)

    private fun isValidName(name: String): ValidatedNel<Errors, String> =
        hasStringLength(name, 2, Errors.InvalidName)

    private fun isValidLastName(lastName: String): ValidatedNel<Errors, String> =
        hasStringLength(lastName, 2, Errors.InvalidLastName)

    /**
     * Counts characters with String.length, so an empty value fails here because every caller asks
     * for at least 2.
     */
    private fun hasStringLength(str: String, atLeastLength: Int, error: Errors): ValidatedNel<Errors, String> =
        if (str.length >= atLeastLength) {
            Validated.Valid(str)
        } else {
            Validated.Invalid(NonEmptyList.of(error))
        }

    private fun <A, B> cond(
        condition: Boolean,
        ifTrue: () -> B,
        ifFalse: () -> A
    ): Validated<NonEmptyList<A>, B> =
        if (condition) {
            Validated.Valid(ifTrue())
        } else {
            Validated.Invalid(NonEmptyList.of(ifFalse()))
        }

    companion object {
        private val EMAIL_PATTERN = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                    ")+"
        )

        /**
         * An optional + country code and an optional parenthesised area code come first, then a
         * run that must start and end with a digit, with spaces, dots or hyphens allowed in
         * between.
         */
        private val PHONE_PATTERN = Pattern.compile(
            "(\\+[0-9]+[\\- \\.]*)?"
                    + "(\\([0-9]+\\)[\\- \\.]*)?"
                    + "([0-9][0-9\\- \\.]+[0-9])"
        )
    }
}
