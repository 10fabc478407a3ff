// Stand-in for the Clay door-lock SDK error codes (com.elririx.claysdk.api.error.ClayErrorCode, not served).
package com.elririx.claysdk.api.error

enum class ClayErrorCode(val value: Int) {
    LOCK_NOT_FOUND_ERROR(1),
    DECRYPT_FAILED_ERROR(2)
}
