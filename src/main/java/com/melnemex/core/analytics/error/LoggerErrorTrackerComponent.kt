/*
 * Logs error events as warnings through KLog: the tag, or the throwable's message ("null" when
 * absent). Other event types are skipped.
 */
package com.melnemex.core.analytics.error

import com.melnemex.generic.util.KLog

class LoggerErrorTrackerComponent : ErrorTrackerComponent {
  override fun <E : ErrorEvent> trackError(event: E) {
    when (event) {
      is NonStandardErrorEvent -> KLog.w(event.tag)
      is ThrowableErrorEvent -> KLog.w(event.throwable.message.toString())
    }
  }
}
