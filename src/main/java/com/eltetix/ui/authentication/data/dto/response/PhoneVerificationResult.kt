/*
 * Outcomes of a phone verification attempt, covering success and code, network and parameter
 * failures.
 */
package com.eltetix.ui.authentication.data.dto.response

enum class PhoneVerificationResult {
    VERIFIED, CODE_FAILED, NETWORK_FAILED, VERIFICATION_STARTED, VERIFICATION_INVALID_PARAM,
    VERIFICATION_MAX_INTENTS_REACHED, VERIFICATION_FAILED, UNKNOWN_ERROR
}
