/*
 * Holds one rating record whose fields Gson fills from the JSON keys named in SerializedName, and
 * lets it cross an Android Parcel. writeToParcel and CREATOR.createFromParcel walk the same fields
 * in the same fixed order, so the two must change together. Each map or set is written as an
 * element count followed by its entries, and that count is what lets the reader know where the
 * collection ends.
 */
package com.melnemex.core.domain.model.beauty.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.HashMap
import java.util.HashSet

/**
 * Response model for rating response
 * */
data class RatingResponse(
    @SerializedName("country")
    val country: HashMap<String, String>,
    @SerializedName("comment")
    val comment: String = "",
    @SerializedName("id")
    val id: String,
    @SerializedName("rating")
    val rating: Double,
    @SerializedName("city")
    val city: HashMap<String, String>,
    @SerializedName("providerId") val providerId: String = "",
    @SerializedName("creationDate")
    val creationDate: String = "",
    @SerializedName("ratingCategory")
    val ratingCategory: HashSet<String>,
    @SerializedName("vertical")
    val vertical: String = "BEAUTY",
    @SerializedName("ratingType")
    val ratingType: String = ""

) : Parcelable {
    override fun describeContents() = 0
    /**
     * Any field that is added, removed or reordered here must be matched in createFromParcel, or
     * every value read after that point is misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a country map with 2 entries writes 2, then key, value, key, value.
        parcel.writeInt(country.size)
        for ((key, value) in country) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
        parcel.writeString(comment)
        parcel.writeString(id)
        parcel.writeDouble(rating)
        parcel.writeInt(city.size)
        for ((key, value) in city) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
        parcel.writeString(providerId)
        parcel.writeString(creationDate)
        // HashSet iteration order is not fixed, but reading the entries back into a set makes that
        // order irrelevant.
        parcel.writeInt(ratingCategory.size)
        for (category in ratingCategory) {
            parcel.writeString(category)
        }
        parcel.writeString(vertical)
        parcel.writeString(ratingType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RatingResponse> {
            // Reads the parcel in the exact order writeToParcel wrote it; each !! throws
            // NullPointerException if a string slot comes back null.
            override fun createFromParcel(parcel: Parcel): RatingResponse {
                val countryMap = HashMap<String, String>()
                val countrySize = parcel.readInt()
                for (i in 0 until countrySize) {
                    // `map[k] = v` calls set(k, v) with its arguments evaluated left to right, so
                    // the key is read before its value.
                    countryMap[parcel.readString()!!] = parcel.readString()!!
                }
                val comment = parcel.readString()!!
                val id = parcel.readString()!!
                val rating = parcel.readDouble()
                val cityMap = HashMap<String, String>()
                val citySize = parcel.readInt()
                for (i in 0 until citySize) {
                    cityMap[parcel.readString()!!] = parcel.readString()!!
                }
                val providerId = parcel.readString()!!
                val creationDate = parcel.readString()!!
                val ratingCategorySize = parcel.readInt()
                val ratingCategory = HashSet<String>()
                for (i in 0 until ratingCategorySize) {
                    ratingCategory.add(parcel.readString()!!)
                }
                val vertical = parcel.readString()!!
                val ratingType = parcel.readString()!!

                // The arguments are positional and must follow the constructor's parameter order.
                return RatingResponse(
                    countryMap,
                    comment,
                    id,
                    rating,
                    cityMap,
                    providerId,
                    creationDate,
                    ratingCategory,
                    vertical,
                    ratingType
                )
            }

            override fun newArray(size: Int): Array<RatingResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
