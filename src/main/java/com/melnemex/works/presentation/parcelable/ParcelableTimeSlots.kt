/*
 * Moves a list of TimeSlot values through a Parcel as one JSON array string. writeToParcel writes
 * the string, and the Parcel constructor that CREATOR calls decodes it.
 */
package com.melnemex.works.presentation.parcelable

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnemex.works.domain.model.TimeSlot

/**
 * Parcels [timeSlots] as their Gson JSON form.
 */
data class ParcelableTimeSlots(
    val timeSlots: List<TimeSlot>
) : Parcelable {

    /**
     * The anonymous TypeToken subclass keeps the full List<TimeSlot> type at runtime, so Gson
     * builds TimeSlot elements instead of generic maps.
     */
    constructor(parcel: Parcel) : this(
        Gson().fromJson<List<TimeSlot>>(
            parcel.readString() ?: "",
            object : TypeToken<List<TimeSlot>>() {}.type
        )
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(timeSlots))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParcelableTimeSlots> {
        override fun createFromParcel(parcel: Parcel): ParcelableTimeSlots {
            return ParcelableTimeSlots(parcel)
        }

        override fun newArray(size: Int): Array<ParcelableTimeSlots?> {
            return arrayOfNulls(size)
        }
    }
}
