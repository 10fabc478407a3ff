/*
 * Holds one fitness class session as Gson reads it from JSON keys, and carries it between Android
 * components as a Parcelable. Every constructor field is nullable. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, because the parcel has
 * no field names. Nullable Int and Boolean values are stored as a presence flag followed by the
 * value. The date travels through Java serialization.
 */
package com.melnemex.core.domain.model.fit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.joda.time.LocalDate

/**
 * classTypeId and _classTypeId come from two different JSON keys, "class_type" and
 * "class_type_id", and both are parcelled so a round trip keeps each one. classTypeId and date are
 * var, so callers can change them after construction.
 */
data class FitClass(
    @SerializedName("id")
    val id: String?,
    @SerializedName("class_type")
    var classTypeId: String?,
    @SerializedName("class_type_id")
    private val _classTypeId: String?,
    @SerializedName("sport_name")
    val sportName: String?,
    @SerializedName("class_name")
    val className: String?,
    @SerializedName("professional_name")
    val professionalName: String?,
    @SerializedName("location")
    val locationId: String?,
    @SerializedName("remaining_spots")
    val remainingSpots: Int?,
    @SerializedName("total_spots")
    val totalSpots: Int?,
    @SerializedName("hour")
    val hour: String?,
    @SerializedName("minutes")
    val minutes: String?,
    @SerializedName("date")
    var date: LocalDate?,
    @SerializedName("im_participant")
    val participant: Boolean?,
    @SerializedName("reservation_id")
    val bookingId: String?,
    @SerializedName("class_participant_id")
    val classParticipantId: String?,
    @SerializedName("duration")
    val duration: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FitClass> {
            // Reads the arguments by position in the order writeToParcel wrote them. For
            // remainingSpots, a flag of 0 yields null and no value is read. A flag of 1 is
            // followed by a second readInt that returns the count.
            override fun createFromParcel(parcel: Parcel) = FitClass(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as LocalDate?,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<FitClass>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(classTypeId)
        parcel.writeString(_classTypeId)
        parcel.writeString(sportName)
        parcel.writeString(className)
        parcel.writeString(professionalName)
        parcel.writeString(locationId)
        // A null count writes a single 0. Otherwise the flag 1 comes first, so 12 spots writes 1
        // then 12, and createFromParcel reads back the same number of ints.
        if (remainingSpots == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(remainingSpots) }
        if (totalSpots == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(totalSpots) }
        parcel.writeString(hour)
        parcel.writeString(minutes)
        // Joda LocalDate is Serializable, so it passes through writeSerializable; a null date is
        // read back as null.
        parcel.writeSerializable(date)
        // Writes null as 0, true as 1, 1 and false as 1, 0. The reader turns the second int back
        // into a Boolean with != 0.
        if (participant == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (participant) 1 else 0) }
        parcel.writeString(bookingId)
        parcel.writeString(classParticipantId)
        parcel.writeString(duration)
    }
}
