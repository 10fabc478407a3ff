/*
 * Produces a key string either from the stored default device or by running a full device flow
 * against AccessRepository. The flow finds or registers this phone's device, uploads the IClaySDK
 * public key for that device id, downloads the key and returns its keyData. Every step returns
 * Either, so the first Left ends the chain and is returned as is.
 */
package com.melnemex.feature.access.domain.usecase

import arrow.core.Either
import arrow.core.flatMap
import arrow.core.left
import arrow.core.right
import com.melnemex.feature.access.domain.model.Device
import com.melnemex.feature.access.domain.repository.AccessRepository
import com.melnemex.feature.access.util.DeviceInfoMapper
import com.elririx.claysdk.api.IClaySDK

class GetUserKeyUseCaseImpl(
    private val repository: AccessRepository,
    private val deviceInfo: DeviceInfoMapper,
    private val claySDK: IClaySDK,
) : GetUserKeyUseCase {
    override suspend operator fun invoke(forceRefresh: Boolean): Either<Throwable, String> {
        // The full flow runs whenever no device is registered, even if forceRefresh is false; the
        // default device is read only when a device is registered and forceRefresh is false.
        if (!repository.isDeviceRegistered() || forceRefresh) {
            return this.forceRegister()
        } else {
            // A missing default device or one with null keyData becomes a Left
            // NullPointerException rather than a thrown error.
            return repository.getDefaultDevice()?.keyData?.right()
                ?: NullPointerException().left()
        }
    }

    private suspend fun forceRegister(): Either<Throwable, String> {
        // Reuses the listed device whose deviceUid matches this phone's pseudo ID instead of
        // registering again. Any Left stops the chain, and a device with no id becomes a Left
        // NullPointerException.
        return getDeviceList()
            .flatMap { list ->
                list.find { device -> device.deviceUid == deviceInfo.uniquePseudoID() }
                    ?.right()//found
                    ?: register()//not found
            }
            .flatMap { device ->
                device.id?.let { id -> putDeviceCertificate(id) } ?: NullPointerException().left()
            }
            .flatMap { device ->
                device.id?.let { id -> downloadKey(id) } ?: NullPointerException().left()
            }
            .flatMap { device ->
                device.keyData?.right() ?: NullPointerException().left()
            }
    }

    private suspend fun getDeviceList(): Either<Throwable, List<Device>> =
        repository.getDeviceList()

    /**
     * Registers with the device model as name and the pseudo ID as deviceUid, the same value
     * forceRegister matches on, so a later run finds this device instead of registering again.
     */
    private suspend fun register(): Either<Throwable, Device> =
        repository.registerDevice(
            deviceInfo.getModel(),
            deviceInfo.uniquePseudoID(),
            claySDK.publicKey
        )

    private suspend fun putDeviceCertificate(id: String): Either<Throwable, Device> =
        repository.putCertificate(id, claySDK.publicKey)

    private suspend fun downloadKey(id: String): Either<Throwable, Device> =
        repository.downloadKey(id)
}
