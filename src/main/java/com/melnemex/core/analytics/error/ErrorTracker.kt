/*
 * Composite tracker that passes each event to every component, in list order.
 */
package com.melnemex.core.analytics.error

class ErrorTracker(
  private val components: List<ErrorTrackerComponent>,
) : ErrorTrackerComponent {
  override fun <E : ErrorEvent> trackError(event: E) =
    components.forEach {
      it.trackError(event)
    }
}
