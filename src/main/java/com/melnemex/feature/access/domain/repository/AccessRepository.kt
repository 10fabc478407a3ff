/*
 * Declares suspending device operations for listing, fetching, registering, certifying and key
 * download, each returning an Either with Throwable on the Left.
 */
package com.melnemex.feature.access.domain.repository

import arrow.core.Either
import com.melnemex.feature.access.domain.model.Device

interface AccessRepository {
    suspend fun getDeviceList(): Either<Throwable, List<Device>>
    suspend fun getDevice(deviceId: String): Either<Throwable, Device>
    suspend fun registerDevice(
        deviceName: String,
        deviceUid: String,
        publicKey: String
    ): Either<Throwable, Device>

    suspend fun putCertificate(
        userId: String,
        publicKey: String
    ): Either<Throwable, Device>

    suspend fun downloadKey(
        userId: String
    ): Either<Throwable, Device>

    /**
     * These two return plain values instead of Either, so callers get null or false rather than a
     * Left.
     */
    suspend fun getDefaultDevice(): Device?
    suspend fun isDeviceRegistered(): Boolean
}
