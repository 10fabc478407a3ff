package com.eltetix.ui.authentication.data.dto.response

/**
 * Body of the e-mail token endpoint: the customer's JWT.
 */
data class LoginEmailPasswordResponse(val token: String)
