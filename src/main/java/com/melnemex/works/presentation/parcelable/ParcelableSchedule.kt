/*
 * Wraps a Schedule so it can travel in a Parcel. writeToParcel stores it as one JSON string, and
 * the Parcel constructor, reached through CREATOR, reads that string back and rebuilds the
 * Schedule with a fresh Gson instance.
 */
package com.melnemex.works.presentation.parcelable

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.melnemex.works.presentation.workspace_schedule.Schedule

/**
 * Parcels [schedule] as its Gson JSON form.
 */
data class ParcelableSchedule(val schedule: Schedule) : Parcelable {

    /**
     * This must read exactly the single string that writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
        Gson().fromJson<Schedule>(parcel.readString(), Schedule::class.java)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(schedule))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParcelableSchedule> {
        override fun createFromParcel(parcel: Parcel): ParcelableSchedule {
            return ParcelableSchedule(parcel)
        }

        override fun newArray(size: Int): Array<ParcelableSchedule?> {
            return arrayOfNulls(size)
        }
    }
}
