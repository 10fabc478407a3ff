/*
 * Stores subscription-type lists and the periodicity in Room as JSON text, using Gson in both
 * directions. Each type has a pair of @TypeConverter methods. The write side goes through
 * toJsonString. The read side goes through fromJsonString, or through a direct class lookup for
 * the single periodicity object. A null value is written as an empty string, which Gson reads back
 * as null, so nulls survive the round trip.
 */
package com.eltetix.data.models

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SubscriptionTypeRoomConverters {
    /**
     * One Gson instance is built on first use and shared by every converter method of this
     * instance.
     */
    private val gson: Gson by lazy { Gson() }

    private inline fun <reified E> toJsonString(value: E): String {
        // A null list becomes "", while an empty list becomes "[]" and reads back as an empty list
        // rather than null.
        return if (value == null) "" else gson.toJson(value)
    }

    // Reified so that Gson gets the full generic type and builds typed list elements
    private inline fun <reified E> fromJsonString(value: String?): E? {
        return if (value == null) null
        else {
            val type = object : TypeToken<E>() {}.type
            gson.fromJson(value, type)
        }
    }

    @TypeConverter
    fun fromStringSubscriptionTypeProduct(value: String): ArrayList<SubscriptionTypeProductComposed>? {
        return fromJsonString<ArrayList<SubscriptionTypeProductComposed>>(value)
    }

    @TypeConverter
    fun fromSubscriptionTypeProduct(value: ArrayList<SubscriptionTypeProductComposed>?): String {
        return toJsonString(value)
    }

    @TypeConverter
    fun fromStringSubscriptionTypeFaq(value: String): ArrayList<SubscriptionTypeFaq>? {
        return fromJsonString<ArrayList<SubscriptionTypeFaq>>(value)
    }

    @TypeConverter
    fun fromSubscriptionTypeFaq(value: ArrayList<SubscriptionTypeFaq>?): String {
        return toJsonString(value)
    }

    @TypeConverter
    fun fromStringSubscriptionTypePeriodicity(value: String): SubscriptionTypePeriodicity? {
        // A plain class token is enough here because the periodicity has no generic parameters.
        return gson.fromJson(value, SubscriptionTypePeriodicity::class.java)
    }

    @TypeConverter
    fun fromSubscriptionTypePeriodicity(value: SubscriptionTypePeriodicity?): String {
        return toJsonString(value)
    }

    @TypeConverter
    fun fromStringSubscriptionsTypeProductInsideSubscriptionType(value: String): ArrayList<SubscriptionsTypeProduct>? {
        return fromJsonString<ArrayList<SubscriptionsTypeProduct>>(value)
    }

    @TypeConverter
    fun fromSubscriptionsTypeProductInsideSubscriptionType(value: ArrayList<SubscriptionsTypeProduct>?): String {
        return toJsonString(value)
    }
}
