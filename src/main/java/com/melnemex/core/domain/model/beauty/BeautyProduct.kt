package com.melnemex.core.domain.model.beauty

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

/**
 * BeautyProduct
 *
 * @param name Product name
 * @param description Product description
 * @param id Product id
 * @param code Product code
 * @param price Product price
 * @param productType Product type
 * @param timing Product timing
 * @param imageId Image id
 * @param category Product category
 */
data class BeautyProduct(
    val name: String,
    val description: String?,
    val id: String,
    val code: String,
    val price: Double,
    val productType: String,
    val timing: Int?,
    val imageId: String?,
    val category: BeautyCategory
): Serializable, Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later field. A null string for a non-null field becomes empty, and a null category
     * becomes AT_HUB.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readDouble(),
        parcel.readString() ?: "",
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString()?.let { BeautyCategory.valueOf(it) } ?: BeautyCategory.AT_HUB
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(id)
        parcel.writeString(code)
        parcel.writeDouble(price)
        parcel.writeString(productType)
        // writeValue tags the type, so a null timing reads back as null.
        parcel.writeValue(timing)
        parcel.writeString(imageId)
        parcel.writeString(category.name)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Parcelable finds a static CREATOR field on BeautyProduct.
     */
    companion object CREATOR : Parcelable.Creator<BeautyProduct> {
        override fun createFromParcel(parcel: Parcel): BeautyProduct {
            return BeautyProduct(parcel)
        }

        override fun newArray(size: Int): Array<BeautyProduct?> {
            return arrayOfNulls(size)
        }
    }
}
