/*
 * Room converters that store a list of ProductFaq as one JSON array string using Gson.
 */
package com.eltetix.data.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.eltetix.data.models.ProductFaq
import java.io.Serializable

class ProductFaqConverter : Serializable {
    @TypeConverter
    fun toProductFaqs(value: String?): List<ProductFaq>? {
        if (value.isNullOrEmpty()) {
            return null
        }
        // The TypeToken keeps the element type, so Gson builds ProductFaq objects instead of
        // generic maps.
        val listType = object : TypeToken<List<ProductFaq>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromProductFaqs(value: List<ProductFaq>?): String? {
        // An empty list is written as null, so after a round trip it comes back as null, not as an
        // empty list.
        if (value.isNullOrEmpty()) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<ProductFaq>>() {}.type
        return gson.toJson(value, type)
    }
}
