/*
 * Two outcomes of a failed open: key decryption failure, or unknown.
 */
package com.melnemex.feature.access.domain.exception

sealed class OpenException {

    object OnKeyDecryptFail : OpenException()

    object Unknown : OpenException()
}
