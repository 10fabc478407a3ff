/*
 * Forwards error events to Chucker under the "CHUCKER" tag, wrapping a non-standard event's tag in
 * an Exception; other event types are ignored.
 */
package com.melnemex.core.analytics.error

import com.chuckerteam.chucker.api.ChuckerCollector

class ChuckerErrorTrackerComponent(
  private val chuckerCollector: ChuckerCollector,
) : ErrorTrackerComponent {
  override fun <E : ErrorEvent> trackError(event: E) {
    when (event) {
      is NonStandardErrorEvent -> chuckerCollector.onError("CHUCKER", Exception(event.tag))
      is ThrowableErrorEvent -> chuckerCollector.onError("CHUCKER", event.throwable)
    }
  }
}
