/*
 * Lists three cart summary analytics events. Each is an object whose name comes from a private
 * constant and whose parameters stay the empty default.
 */
package com.eltetix.ui.checkout.data.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

/**
 * Unlike the other checkout event classes this one is public rather than internal, so code in
 * other modules can reference these events.
 */
sealed class CheckoutSummaryAnalyticEvents(
  override val name: String,
  override val parameters: Map<String, Any> = mapOf()
) : SegmentAndFirebaseEvent {

  object NavigationViewCart : CheckoutSummaryAnalyticEvents(name = NAVIGATION_VIEW_CART)
  object ActionSwipeDeleteProduct :
    CheckoutSummaryAnalyticEvents(name = ACTION_SWIPE_DELETE_PRODUCT)

  object ActionClickSubmitCart : CheckoutSummaryAnalyticEvents(name = ACTION_CLICK_SUBMIT_CART)
}

private const val NAVIGATION_VIEW_CART = "NAVIGATION_VIEW_CART"
private const val ACTION_SWIPE_DELETE_PRODUCT = "ACTION_SWIPE_DELETE_PRODUCT"
private const val ACTION_CLICK_SUBMIT_CART = "ACTION_CLICK_SUBMIT_CART"
