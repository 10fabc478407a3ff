/*
 * Converts raw build-type strings into BuildType values and derives a short uppercase label from a
 * BuildType.
 */
@file:JvmName("BuildTypeKt")

package com.melnemex.generic.util

import java.util.Locale

fun BuildType.shortName(): String {
    // Takes the first three letters of displayName, so Preproduction gives PRE.
    return this.displayName.take(3).uppercase(Locale.US)
}

fun String.toBuildType(): BuildType {
    // Matches only exact internalName values or the profiler string; any other input, including
    // different casing, throws.
    return when (this) {
        BuildType.DEVELOPMENT.internalName -> BuildType.DEVELOPMENT
        BuildType.PREPRODUCTION.internalName -> BuildType.PREPRODUCTION
        BuildType.PRODUCTION.internalName -> BuildType.PRODUCTION
        // Profiler builds are treated as development builds
        BuildType.PROFILER -> BuildType.DEVELOPMENT
        else -> throw Exception("'$this' is a unknown build type")
    }
}
