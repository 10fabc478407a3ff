// Stand-in for TrueTime (com.instacart.library.truetime; not served). The SDK asks an NTP server
// for the time; no run may call off this machine, so initialize takes this machine's clock as the
// true time. As with the SDK, now() fails until initialize() has run.
package com.instacart.library.truetime

import java.io.IOException
import java.util.Date

class TrueTime private constructor() {

    fun withLoggingEnabled(enabled: Boolean): TrueTime = this

    fun withNtpHost(ntpHost: String): TrueTime = this

    @Throws(IOException::class)
    fun initialize() {
        initialized = true
    }

    companion object {
        private val instance = TrueTime()

        @Volatile
        private var initialized = false

        @JvmStatic
        fun build(): TrueTime = instance

        @JvmStatic
        fun now(): Date {
            check(initialized) { "You need to call init() on TrueTime at least once." }
            return Date()
        }
    }
}
