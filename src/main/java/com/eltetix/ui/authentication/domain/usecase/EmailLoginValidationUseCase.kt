/*
 * Validates an email and password pair. A valid pair comes back unchanged as the right of an
 * Either. The left holds a single Errors case.
 */
package com.eltetix.ui.authentication.domain.usecase

import arrow.core.Either
import arrow.core.extensions.fx
import java.util.regex.Pattern

class EmailLoginValidationUseCase {

    sealed class Errors {
        object InvalidEmailFormat : Errors()
        object InvalidPassword : Errors()
    }

    operator fun invoke(
        email: String,
        password: String
    ): Either<Errors, Pair<String, String>> {
        // Binding stops at the first left, so the email is checked first. A bad email yields
        // InvalidEmailFormat even when the password is also too short.
        return Either.fx {
            Pair(
                isValidEmail(
                    email
                ).bind(),
                isValidPassword(
                    password
                ).bind()
            )
        }
    }

    private fun isValidEmail(email: String): Either<Errors.InvalidEmailFormat, String> {
        return Either.cond(
            EMAIL_PATTERN.matcher(
                email
            ).matches(),
            { email },
            { Errors.InvalidEmailFormat }
        )
    }

    private fun isValidPassword(password: String): Either<Errors.InvalidPassword, String> {
        // Only length counts: "abc" fails and "abcd" passes.
        return Either.cond(
            password.length >= 4,
            { password },
            { Errors.InvalidPassword }
        )
    }

    companion object {
        private val EMAIL_PATTERN = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
        )
    }
}
