/*
 * Names the phone verification options, and toString yields each constant's own name.
 */
package com.eltetix.ui.authentication.domain.model

enum class PhoneVerificationMethod {
    NONE,
    SMS,
    CALL;

    override fun toString(): String = when (this) {
        NONE -> "NONE"
        SMS -> "SMS"
        CALL -> "CALL"
    }
}
