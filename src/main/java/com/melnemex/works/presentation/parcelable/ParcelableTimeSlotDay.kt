/*
 * Carries a TimeSlotDay through a Parcel as a single JSON string. writeToParcel serialises it with
 * Gson, and CREATOR hands incoming parcels to the Parcel constructor, which turns that string back
 * into a TimeSlotDay.
 */
package com.melnemex.works.presentation.parcelable

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.melnemex.works.domain.model.TimeSlotDay

/**
 * Parcels [timeSlotDay] as its Gson JSON form.
 */
data class ParcelableTimeSlotDay(val timeSlotDay: TimeSlotDay) : Parcelable {

    constructor(parcel: Parcel) : this(
        Gson().fromJson<TimeSlotDay>(parcel.readString(), TimeSlotDay::class.java)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(timeSlotDay))
    }

    /**
     * This is zero because the parcel holds only a string and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParcelableTimeSlotDay> {
        override fun createFromParcel(parcel: Parcel): ParcelableTimeSlotDay {
            return ParcelableTimeSlotDay(parcel)
        }

        override fun newArray(size: Int): Array<ParcelableTimeSlotDay?> {
            return arrayOfNulls(size)
        }
    }
}
