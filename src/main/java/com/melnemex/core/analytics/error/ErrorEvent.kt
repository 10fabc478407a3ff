/*
 * Base type for error events: a map of parameters attached when the event is reported.
 */
package com.melnemex.core.analytics.error

interface ErrorEvent {
  val parameters: Map<String, Any>
}
