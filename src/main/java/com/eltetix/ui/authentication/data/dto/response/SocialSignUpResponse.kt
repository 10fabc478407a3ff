/*
 * Social sign-up reply holding a token and whether sign-up happened.
 */
package com.eltetix.ui.authentication.data.dto.response

data class SocialSignUpResponse(val token: String, val signedUp: Boolean)
