/*
 * Builds the version text shown for a given build type.
 */
package com.melnemex.generic.util

import java.util.Locale

class VersionLabel(
    private val buildType: String,
    private val versionName: String,
    private val versionCode: Int
) {
    fun get(): String {
        // With versionName 1.2 and code 5, release gives v1.2 (5), profiler gives PROFILER v1.2
        // (5), and debug gives DEV v1.2 (5); unknown types throw in toBuildType.
        return when (buildType) {
            BuildType.PRODUCTION.internalName -> {
                "v$versionName ($versionCode)"
            }

            BuildType.PROFILER -> {
                "${BuildType.PROFILER.uppercase(Locale.US)} v$versionName ($versionCode)"
            }

            else -> {
                "${buildType.toBuildType().shortName()} v$versionName ($versionCode)"
            }
        }
    }
}
