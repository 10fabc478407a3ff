/*
 * Wraps a social sign-up token, with the subclass telling whether the account already existed.
 */
package com.eltetix.ui.authentication.domain.model

sealed class SocialUserSignUpState(
    val token: String
) {
    class NotRegistered(token: String) : SocialUserSignUpState(token)
    class AlreadyRegistered(token: String) : SocialUserSignUpState(token)
}
