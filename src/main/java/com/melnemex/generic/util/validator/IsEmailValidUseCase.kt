/*
 * Reports whether the whole string matches Android's email address pattern.
 */
package com.melnemex.generic.util.validator

import android.util.Patterns

class IsEmailValidUseCase {

    operator fun invoke(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
