/*
 * Names each build type three ways: a display label, the raw build-type string it matches, and a
 * public label.
 */
package com.melnemex.generic.util

enum class BuildType(
    val displayName: String,
    val internalName: String,
    val publicName: String
) {
    DEVELOPMENT("Development", "debug", "development"),
    PREPRODUCTION("Preproduction", "preproduction", "preproduction"),
    PRODUCTION("Production", "release", "production");

    companion object {
        const val PROFILER = "profiler"
    }
}
