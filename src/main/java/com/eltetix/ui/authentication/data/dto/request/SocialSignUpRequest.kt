/*
 * Carries a token, locale and country code, all required and immutable strings.
 */
package com.eltetix.ui.authentication.data.dto.request

data class SocialSignUpRequest
    (
    val token: String,
    val locale: String,
    val countryCode: String
)
