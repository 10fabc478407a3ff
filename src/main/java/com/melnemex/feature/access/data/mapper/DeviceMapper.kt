/*
 * Converts a device response into a domain Device, reusing the inherited key mapping for its
 * nested key.
 */
package com.melnemex.feature.access.data.mapper

import com.melnemex.feature.access.data.dto.SaltoksDeviceResponse
import com.melnemex.feature.access.domain.model.Device

interface DeviceMapper : KeyMapper {
    fun SaltoksDeviceResponse.toDevice(): Device {
        // A null nested key yields a null key.
        return Device(
            mKeyData,
            certificate,
            id,
            deviceName,
            deviceUid,
            mKey?.toKey()
        )
    }
}
