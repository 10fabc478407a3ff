/*
 * Carries a SubscriptionPlan through a Parcel by turning it into one Gson JSON string.
 * writeToParcel writes that string, and the Parcel constructor, reached through CREATOR, reads it
 * back, so both sides must keep this one-string layout.
 */
package com.melnemex.works.presentation.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.melnemex.works.domain.model.SubscriptionPlan

data class ParcelableSubscriptionPlan(
    val subscriptionPlan: SubscriptionPlan
) : Parcelable {
    /**
     * Reads back the single string written by writeToParcel. Gson rebuilds SubscriptionPlan from
     * its fields by reflection.
     */
    constructor(parcel: Parcel) : this(Gson().fromJson(parcel.readString(), SubscriptionPlan::class.java))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(subscriptionPlan))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParcelableSubscriptionPlan> {
        override fun createFromParcel(parcel: Parcel): ParcelableSubscriptionPlan {
            return ParcelableSubscriptionPlan(parcel)
        }

        override fun newArray(size: Int): Array<ParcelableSubscriptionPlan?> {
            return arrayOfNulls(size)
        }
    }
}
