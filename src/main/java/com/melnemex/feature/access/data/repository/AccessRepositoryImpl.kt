/*
 * Implements AccessRepository by splitting work between a local device cache and a network source.
 * Registration checks and the default device come only from the local cache. Network calls return
 * their Either result unchanged, except downloadKey, which is the only method here that writes a
 * device into the local cache, and only on success.
 */
package com.melnemex.feature.access.data.repository

import arrow.core.Either
import com.melnemex.feature.access.data.datasource.AccessNetworkDatasource
import com.melnemex.feature.access.data.datasource.DeviceLocalDatasource
import com.melnemex.feature.access.domain.model.Device
import com.melnemex.feature.access.domain.repository.AccessRepository

class AccessRepositoryImpl(
    private val networkDatasource: AccessNetworkDatasource,
    private val deviceLocalDatasource: DeviceLocalDatasource
) : AccessRepository {

    /**
     * A device counts as registered only when one is in the local cache. registerDevice here
     * writes nothing locally, so this becomes true only after downloadKey has succeeded.
     */
    override suspend fun isDeviceRegistered(): Boolean {
        return deviceLocalDatasource.getDevice() != null
    }

    override suspend fun getDefaultDevice(): Device? {
        return deviceLocalDatasource.getDevice()
    }

    override suspend fun registerDevice(
        deviceName: String,
        deviceUid: String,
        publicKey: String
    ): Either<Throwable, Device> {
        return networkDatasource.registerDevice(deviceName, deviceUid, publicKey)
    }

    override suspend fun getDeviceList(): Either<Throwable, List<Device>> {
        return networkDatasource.getDeviceList()
    }

    override suspend fun getDevice(deviceId: String): Either<Throwable, Device> {
        return networkDatasource.getDevice(deviceId)
    }

    override suspend fun putCertificate(userId: String, publicKey: String): Either<Throwable, Device> {
        return networkDatasource.putDeviceCertificate(userId, publicKey)
    }

    override suspend fun downloadKey(userId: String): Either<Throwable, Device> {
        // On Right, the device is cached before it is returned, so later isDeviceRegistered and
        // getDefaultDevice calls see it. A Left is passed back as it is and leaves the cache
        // untouched.
        return when (val response = networkDatasource.getMobileKey(userId)) {
            is Either.Right -> {
                // Store the device in local cache
                deviceLocalDatasource.setDevice(response.b)
                Either.Right(response.b)
            }
            is Either.Left -> {
                response
            }
        }
    }
}
