package com.melnemex.core.network.util

/**
 * Helps keep tack of the current [Status] while loading data.
 */
enum class Status {
  /**
   * Reordering these constants changes their ordinal values.
   */
  SUCCESS,
  ERROR,
  LOADING
}
