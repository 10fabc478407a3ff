/*
 * Names the two social providers a user can sign up through.
 */
package com.eltetix.ui.authentication.domain.model

enum class SocialSignUpSource {
    FACEBOOK,
    GOOGLE
}
