/*
 * Groups four visit screen analytics events. Each object sends only a name, taken from the private
 * constants below, with the default empty parameters map. As objects, each is one shared instance,
 * and the internal modifier keeps the hierarchy inside this module.
 */
package com.eltetix.ui.checkout.data.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

internal sealed class CheckoutVisitAnalyticEvents(
  override val name: String,
  override val parameters: Map<String, Any> = mapOf()
) : SegmentAndFirebaseEvent {

  object NavigationViewPreferToGo : CheckoutVisitAnalyticEvents(
    name = NAVIGATION_VIEW_PREFER_TO_GO
  )

  object ActionClickPreferToGo : CheckoutVisitAnalyticEvents(
    name = ACTION_CLICK_PREFER_TO_GO
  )

  object ActionClickHubOpenHours : CheckoutVisitAnalyticEvents(
    name = ACTION_CLICK_HUB_OPEN_HOURS
  )

  object ActionClickLocateUserPreferToGo : CheckoutVisitAnalyticEvents(
    name = ACTION_CLICK_LOCATE_USER_PREFER_TO_GO
  )
}

private const val NAVIGATION_VIEW_PREFER_TO_GO = "NAVIGATION_VIEW_PREFER_TO_GO"
private const val ACTION_CLICK_PREFER_TO_GO = "ACTION_CLICK_PREFER_TO_GO"
private const val ACTION_CLICK_HUB_OPEN_HOURS = "ACTION_CLICK_HUB_OPEN_HOURS"
private const val ACTION_CLICK_LOCATE_USER_PREFER_TO_GO = "ACTION_CLICK_LOCATE_USER_PREFER_TO_GO"
