/*
 * Carries a device's key data, certificate, identifiers and optional mobile key between Android
 * components as a Parcelable. writeToParcel and CREATOR must agree on the layout: five strings,
 * then an int flag, then the nested Key's fields only when the flag is 1.
 */
package com.melnemex.feature.access.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Device(
    val keyData: String?,
    val certificate: String?,
    val id: String?,
    val deviceName: String?,
    val deviceUid: String?,
    val key: Key?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(keyData)
        parcel.writeString(certificate)
        parcel.writeString(id)
        parcel.writeString(deviceName)
        parcel.writeString(deviceUid)
        // The flag tells the reader whether Key fields follow; without it, reads after a null key
        // would fall out of step.
        if (key == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            key.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Device> = object : Parcelable.Creator<Device> {
            // Reads in the order written. For example, a device without a key yields five strings
            // then 0, so key becomes null.
            override fun createFromParcel(parcel: Parcel): Device = Device(
                keyData = parcel.readString(),
                certificate = parcel.readString(),
                id = parcel.readString(),
                deviceName = parcel.readString(),
                deviceUid = parcel.readString(),
                key = if (parcel.readInt().equals(0)) {
                    null
                } else {
                    Key.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int): Array<Device?> {
                return arrayOfNulls(size)
            }
        }
    }
}
