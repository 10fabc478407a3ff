/*
 * Holds per-category logging switches, each with its own log tag and on/off flag.
 */
package com.melnemex.generic.util

sealed class LogStatus(private val isEnabled: Boolean, val tag: String) {
    object Network : LogStatus(false, "LogStatusNetwork")
    object Analytics : LogStatus(false, "LogStatusAnalytics")

    fun isLogEnabled(): Boolean {
        /**
         * Logging needs both a build type other than PRODUCTION and the category flag; both
         * categories are constructed with the flag off.
         */
        return ("release".toBuildType() != BuildType.PRODUCTION) && isEnabled
    }
}
