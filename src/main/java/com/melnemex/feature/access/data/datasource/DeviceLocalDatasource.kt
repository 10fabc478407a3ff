/*
 * Saves one Device as Gson JSON in SharedPreferences and reads it back, with null meaning that no
 * device is stored.
 */
package com.melnemex.feature.access.data.datasource

import android.content.SharedPreferences
import com.google.gson.Gson
import com.melnemex.feature.access.domain.model.Device

class DeviceLocalDatasource(
    private val sharedPreferences: SharedPreferences,
) {
    private val gson: Gson = Gson()

    /**
     * The key becomes "com.melnemex.device".
     */
    private val deviceKey = STRING_PLACE_HOLDER.format(DEVICE)

    /**
     * A stored string that Gson cannot parse makes fromJson throw here instead of returning null.
     */
    fun getDevice(): Device? = sharedPreferences.getString(deviceKey, null)
        ?.let { gson.fromJson(it, Device::class.java) }

    fun setDevice(value: Device?) {
        // A non-null value is written as JSON; a null value removes the key instead of storing
        // anything.
        value?.let {
            sharedPreferences
                .edit()
                .putString(deviceKey, gson.toJson(value))
                .apply()
        } ?: run {
            // Like the write above, apply saves in the background and does not report whether the
            // removal was stored.
            sharedPreferences.edit()
                .remove(deviceKey)
                .apply()
        }
    }

    companion object {
        private const val DEVICE = "device"
        private const val STRING_PLACE_HOLDER = "com.melnemex.%s"
    }
}
