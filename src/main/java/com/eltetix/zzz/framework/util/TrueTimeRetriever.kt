/*
 * Gets network-synced time from the TrueTime library. launch initializes it against a fixed NTP
 * host on the IO dispatcher, and now returns the synced date as an Option. now expects launch to
 * have finished; when TrueTime throws, the failure is sent to the error tracker and an empty
 * Option is returned.
 */
package com.eltetix.zzz.framework.util

import arrow.core.Option
import arrow.core.toOption
import com.instacart.library.truetime.TrueTime
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.error.NonStandardErrorEvent
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.get

class TrueTimeRetriever : KoinComponent {

    companion object {
        private const val NTP_SERVER = "time.google.com"
    }

    suspend fun launch() {
        withContext(Dispatchers.IO) {
            try {
                // An IOException from the NTP query is only printed, so launch returns normally
                // and later calls to now take the error path.
                TrueTime.build()
                    .withLoggingEnabled(false)
                    .withNtpHost(NTP_SERVER)
                    .initialize()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun now(): Option<Date> =
        try {
            TrueTime.now().toOption()
        } catch (e: Exception) {
            with(get<ErrorTrackerComponent>()) {
                trackError(
                    NonStandardErrorEvent(
                        "TRUE_TIME_RETRIEVER_CANNOT_GET_TRUE_TIME",
                        mapOf("exception" to (e.message ?: "Unknown error"))
                    )
                ).also {
                    trackError(e)
                }
            }
            Option.empty()
        }
}
