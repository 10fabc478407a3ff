/*
 * Answers build-type questions about a raw build-type string, with every check defaulting to
 * release.
 */
package com.melnemex.generic.util

object BuildVariantManager {

    fun isProfiler(buildType: String = "release"): Boolean {
        return buildType == BuildType.PROFILER
    }

    /**
     * Compares the raw string directly, so profiler gives false here even though isDevelopment
     * gives true for it.
     */
    fun isDebug(buildType: String = "release"): Boolean {
        return buildType == BuildType.DEVELOPMENT.internalName
    }

    fun isDevelopment(buildType: String = "release"): Boolean {
        // Goes through toBuildType, so an unknown string throws here and in both production
        // checks.
        return buildType.toBuildType() == BuildType.DEVELOPMENT
    }

    fun isProduction(buildType: String = "release"): Boolean {
        return buildType.toBuildType() == BuildType.PRODUCTION
    }

    fun isNotProduction(buildType: String = "release"): Boolean {
        return !isProduction(buildType)
    }
}
