/*
 * Contract for an error sink; a bare Throwable is wrapped in a ThrowableErrorEvent.
 */
package com.melnemex.core.analytics.error

interface ErrorTrackerComponent {
  fun <E : ErrorEvent> trackError(event: E)

  fun trackError(error: Throwable) = trackError(ThrowableErrorEvent(error))
}
