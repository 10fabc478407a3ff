/*
 * Carries the five sign-up fields, each defaulting to an empty string.
 */
package com.eltetix.ui.authentication.domain.model

data class NewUserInfo(
    val email: String = "",
    val password: String = "",
    val name: String = "",
    val lastName: String = "",
    val phone: String = ""
) {
    /**
     * A value made only of spaces still counts as filled.
     */
    fun isFilled(): Boolean = email.isNotEmpty() && password.isNotEmpty() && name.isNotEmpty() &&
            lastName.isNotEmpty() && phone.isNotEmpty()
}
