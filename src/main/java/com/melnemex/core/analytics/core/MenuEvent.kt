/*
 * Analytics calls for the verticals menu: a screen view, and a click tagged with the chosen
 * vertical.
 */
package com.melnemex.core.analytics.core

import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.track

object MenuEvent {
  fun viewVerticals() =
    AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_MENU_VERTICALS.track()

  /**
   * The attribute holds the enum constant's name, so Value.FIT sends "FIT".
   */
  fun clickOnVertical(value: Value) =
    AnalyticEvent.EVENT_ID.ACTION_CLICK_VISIT_VERTICAL.track(
      hashMapOf(
        AnalyticEvent.EVENT_ATTRIBUTES.VERTICAL to value.name,
      ),
    )

  enum class Value {
    LAUNDRY,
    BEAUTY,
    FIT,
  }
}
