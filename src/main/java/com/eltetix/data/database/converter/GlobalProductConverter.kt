/*
 * Room converters that store a GlobalProduct as a JSON string using Gson.
 */
package com.eltetix.data.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnemex.core.domain.model.newmodel.GlobalProduct
import java.io.Serializable

class GlobalProductConverter : Serializable {
    @TypeConverter
    fun toGlobalProduct(value: String?): GlobalProduct? {
        // Null or empty column text reads back as null.
        if (value.isNullOrEmpty()) {
            return null
        }
        val listType = object : TypeToken<GlobalProduct?>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromGlobalProducts(value: GlobalProduct?): String? {
        // A product whose code is null is stored as null, so it reads back as null rather than as
        // a partial object.
        if (value?.code == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<GlobalProduct?>() {}.type
        return gson.toJson(value, type)
    }
}
