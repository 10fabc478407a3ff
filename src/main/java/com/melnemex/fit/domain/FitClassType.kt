/*
 * Maps a class name to one of four supported class types by matching each type's display-name
 * prefix.
 */
package com.melnemex.fit.domain

enum class FitClassType(val className: String) {
    Functional("Funcional"),
    Yoga("Yoga"),
    Pilates("Pilates"),
    Hiit("HIIT")
    ;

    companion object {
        fun valueOfName(name: String?): FitClassType? {
            name?.let {
                FitClassType.values().forEach { type ->
                    if (name.startsWith(type.className, ignoreCase = false)) {
                        return type
                    }
                }
            }
            return null
        }

        fun isSupportedType(name: String?): Boolean {
            return FitClassType.valueOfName(name) != null
        }
    }
}
