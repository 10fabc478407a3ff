/*
 * Room converters that store a list of ProductTranslation as one JSON array string using Gson, for
 * a column type Room cannot store by itself.
 */
package com.eltetix.data.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.eltetix.data.models.ProductTranslation
import java.io.Serializable

class ProductTranslationConverter : Serializable {
    @TypeConverter
    fun toProductTranslationsType(productTranslationsString: String?): List<ProductTranslation>? {
        if (productTranslationsString.isNullOrEmpty()) {
            return null
        }
        // The anonymous TypeToken subclass keeps the generic type that erasure would otherwise
        // lose; without it Gson would return untyped maps.
        val listType = object : TypeToken<List<ProductTranslation>>() {}.type
        return Gson().fromJson(productTranslationsString, listType)
    }

    @TypeConverter
    fun fromProductTranslationsType(productTranslations: List<ProductTranslation>?): String? {
        // Null and empty lists both become a null column, so an empty list reads back as null.
        if (productTranslations.isNullOrEmpty()) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<ProductTranslation>>() {}.type
        return gson.toJson(productTranslations, type)
    }
}
