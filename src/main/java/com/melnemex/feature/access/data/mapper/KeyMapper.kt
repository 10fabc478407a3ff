/*
 * Converts a key response into a domain Key, passing each field through unchanged.
 */
package com.melnemex.feature.access.data.mapper

import com.melnemex.feature.access.data.dto.SaltoksKeyResponse
import com.melnemex.feature.access.domain.model.Key

interface KeyMapper {
    fun SaltoksKeyResponse.toKey(): Key {
        // Arguments are positional, so their order must match Key's parameters.
        return Key(
            mKeyData,
            id,
            keyId,
            expiryDate,
            registrationDate
        )
    }
}
