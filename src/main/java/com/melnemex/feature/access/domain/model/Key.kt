/*
 * Describes a mobile key with its ids and its expiry and registration dates. It is flattened to a
 * Parcel as five strings in declaration order.
 */
package com.melnemex.feature.access.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Key(
    var mKeyData: String?,
    var id: String,
    var keyId: String,
    var expiryDate: String,
    var registrationDate: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mKeyData)
        parcel.writeString(id)
        parcel.writeString(keyId)
        parcel.writeString(expiryDate)
        parcel.writeString(registrationDate)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Key> = object : Parcelable.Creator<Key> {
            // Only mKeyData may be null. The other four fields are non-null, so parcels written by
            // this class hold real strings there and the !! reads succeed.
            override fun createFromParcel(parcel: Parcel): Key = Key(
                mKeyData = parcel.readString(),
                id = parcel.readString()!!,
                keyId = parcel.readString()!!,
                expiryDate = parcel.readString()!!,
                registrationDate = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Key?> {
                return arrayOfNulls(size)
            }
        }
    }
}
