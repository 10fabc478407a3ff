/*
 * Holds a rating given for one source, with Gson field names set by SerializedName, and lets it
 * travel between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, with the category set written as a count followed by each string.
 * CREATOR.createFromParcel reads them back in that same order to rebuild the object.
 */
package com.melnemex.core.domain.model.beauty.rating

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.HashSet

/**
 * Every field except ratingCategories has a default, so Kotlin callers must pass at least the
 * category set.
 */
data class UserRating(
    @SerializedName("rating")
    val rating: Double = 0.0,
    @SerializedName("comment")
    val comment: String = "",
    @SerializedName("ratingType")
    val ratingType: String = "ORDER_COMPLETED",
    @SerializedName("sourceType")
    val sourceType: String = "ORDER",
    @SerializedName("sourceId")
    val sourceId: String = "",
    @SerializedName("sourceCode")
    val sourceCode: String = "",
    @SerializedName("vertical")
    val vertical: String = "BEAUTY",
    @SerializedName("providerId")
    val providerId: String = "",
    @SerializedName("customerId")
    val customerId: String = "",
    @SerializedName("ratingCategories")
    val ratingCategories: HashSet<String>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the contract with createFromParcel. Reordering, adding or removing a
     * write without the matching read change shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(rating)
        dest.writeString(comment)
        dest.writeString(ratingType)
        dest.writeString(sourceType)
        dest.writeString(sourceId)
        dest.writeString(sourceCode)
        dest.writeString(vertical)
        dest.writeString(providerId)
        dest.writeString(customerId)
        // The size goes first so the reader knows how many strings follow. An empty set writes 0
        // and no strings.
        dest.writeInt(ratingCategories.size)
        // The order of the categories follows HashSet iteration. That order does not matter
        // because the reader puts them back into a set.
        for (category in ratingCategories) {
            dest.writeString(category)
        }

    }

    companion object CREATOR : Parcelable.Creator<UserRating> {
        override fun createFromParcel(source: Parcel): UserRating {
            val rating = source.readDouble()
            // The !! checks rely on writeToParcel having written these non-null String fields at
            // the same positions. A parcel out of step with that layout throws here.
            val comment = source.readString()!!
            val ratingType = source.readString()!!
            val sourceType = source.readString()!!
            val sourceId = source.readString()!!
            val sourceCode = source.readString()!!
            val vertical = source.readString()!!
            val providerId = source.readString()!!
            val customerId = source.readString()!!
            val categoryCount = source.readInt()
            // categoryCount is passed only as the initial capacity. A count of 0 gives an empty
            // set and skips the loop.
            val ratingCategories = HashSet<String>(categoryCount)
            for (i in 0 until categoryCount) {
                ratingCategories.add(source.readString()!!)
            }
            return UserRating(
                rating,
                comment,
                ratingType,
                sourceType,
                sourceId,
                sourceCode,
                vertical,
                providerId,
                customerId,
                ratingCategories
            )
        }

        /**
         * The Parcelable array factory returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<UserRating?> {
            return arrayOfNulls(size)
        }

    }
}
