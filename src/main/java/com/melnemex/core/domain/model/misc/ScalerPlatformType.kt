/*
 * Maps platform value strings to enum entries, each carrying its own business name.
 */
package com.melnemex.core.domain.model.misc

enum class ScalerPlatformType(val value: String) {
    CLEAN("clean");

    val businessName: String
        get() = when (this) {
            CLEAN -> "Clean Jeff"
        }

    companion object {
        /**
         * Matches case-insensitively, so "CLEAN" or "Clean" give CLEAN; any other value gives
         * null.
         */
        fun fromValue(value: String): ScalerPlatformType? {
            values().forEach { type ->
                if (type.value.equals(value, ignoreCase = true))
                    return type
            }
            return null
        }
    }
}
