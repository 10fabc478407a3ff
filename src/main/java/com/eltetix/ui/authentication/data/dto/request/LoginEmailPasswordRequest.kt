package com.eltetix.ui.authentication.data.dto.request

/**
 * Body of the e-mail token endpoint.
 */
data class LoginEmailPasswordRequest(val email: String, val password: String)
