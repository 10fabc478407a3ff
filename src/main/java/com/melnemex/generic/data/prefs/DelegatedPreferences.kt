/*
 * Acts as a property delegate that keeps a value in the given SharedPreferences under the
 * delegated property's name. Reads choose the typed getter from the default value's runtime type,
 * and writes choose the putter from the assigned value's type; any other type throws
 * IllegalArgumentException.
 */
package com.melnemex.generic.data.prefs

import android.content.SharedPreferences
import kotlin.reflect.KProperty

class DelegatedPreferences<T>(
    val prefs: SharedPreferences,
    private val defaultValue: T,
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = getPreference(property.name, defaultValue)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        setPreference(property.name, value)
    }

    private fun getPreference(key: String, defaultValue: T): T =
        with(prefs) {
            val res: Any? = when (defaultValue) {
                is Boolean -> getBoolean(key, defaultValue)
                is Int -> getInt(key, defaultValue)
                is Long -> getLong(key, defaultValue)
                is Float -> getFloat(key, defaultValue)
                is String -> getString(key, defaultValue)
                // A null default reads the key as a String, so null only suits nullable String
                // properties.
                null -> getString(key, null)
                else -> throw IllegalArgumentException()
            }
            res as T
        }

    @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
    private fun setPreference(key: String, value: T) =
        with(prefs.edit()) {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                is String -> putString(key, value)
                null -> putString(key, null)
                else -> throw IllegalArgumentException()
            }
        }.apply()
}
