/*
 * Pairs a phone with a code, both required and immutable strings.
 */
package com.eltetix.ui.authentication.data.dto.request

data class VerificationPhoneCheckRequestBody
(
    val phone: String,
    val code: String
)
