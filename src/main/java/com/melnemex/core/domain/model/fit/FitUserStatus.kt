/*
 * Pairs an optional provider id with a subscription status and parcels the two fields one after
 * the other.
 */
package com.melnemex.core.domain.model.fit

import android.os.Parcel
import android.os.Parcelable

data class FitUserStatus(
    val providerId: String?,
    val subscriptionStatus: FitSubscriptionStatus
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FitUserStatus> {
            // Reads the status with the enum's own CREATOR on the same parcel, matching
            // writeToParcel, which writes the status's name right after the provider id.
            override fun createFromParcel(parcel: Parcel) = FitUserStatus(
                parcel.readString(),
                FitSubscriptionStatus.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<FitUserStatus>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(providerId)
        subscriptionStatus.writeToParcel(parcel, flags)
    }
}
