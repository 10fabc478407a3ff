/*
 * Sends the device calls of SaltoksService and turns each response into a Device through the
 * toDevice mapping this class inherits from DeviceMapper. Every method wraps its call in
 * Either.catch, so a thrown exception comes back as the Left side instead of escaping, and a
 * mapped result comes back as the Right side. Each method is a suspend function, so the calling
 * coroutine waits for the service to answer.
 */
package com.melnemex.feature.access.data.datasource

import android.os.Handler
import arrow.core.Either
import com.melnemex.feature.access.data.mapper.DeviceMapper
import com.melnemex.feature.access.data.service.SaltoksService
import com.melnemex.feature.access.domain.model.Device
import com.melnemex.feature.access.util.DeviceInfoMapper
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationService

class AccessNetworkDatasource(
    private val deviceInfoMapper: DeviceInfoMapper,
    private val authorizationService: AuthorizationService,
    private val state: AuthState,
    private val handler: Handler,
    private val service: SaltoksService,
) : DeviceMapper {

    suspend fun registerDevice(
        deviceName: String,
        deviceUid: String,
        publicKey: String,
    ): Either<Throwable, Device> = Either.catch {
        // Sends the three values as a map body under snake_case keys, so the key spelling here
        // must match what the service reads.
        service.registerDevice(hashMapOf(
            "device_uid" to deviceUid,
            "device_name" to deviceName,
            "public_key" to publicKey
        )).toDevice()
    }

    suspend fun getDeviceList(): Either<Throwable, List<Device>> = Either.catch {
        // Limits the list to this device by quoting its pseudo id in a filter expression; for
        // example, an id of abc gives device_uid eq 'abc'.
        service.getDeviceList("device_uid eq '${deviceInfoMapper.uniquePseudoID()}'")
            .list.map { it.toDevice() }
    }

    suspend fun getDevice(deviceId: String): Either<Throwable, Device> = Either.catch {
        service.getDevice(deviceId).toDevice()
    }

    /**
     * Looks the key up by user id, yet maps the answer to the same Device type as the device
     * calls.
     */
    suspend fun getMobileKey(userId: String): Either<Throwable, Device> = Either.catch {
        service.getMobileKey(userId).toDevice()
    }

    suspend fun putDeviceCertificate(
        userId: String,
        publicKey: String,
    ): Either<Throwable, Device> = Either.catch {
        // Only the public key goes in the body; the user id is passed to the service as a separate
        // argument.
        service.putDeviceCertificate(userId, hashMapOf(
            "public_key" to publicKey
        )).toDevice()
    }
}
