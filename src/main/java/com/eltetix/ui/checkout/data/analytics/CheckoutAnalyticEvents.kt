/*
 * Defines the checkout screen's analytics events as a closed set. Each subtype fixes an event name
 * from the private constants at the bottom of the file. Where a subtype takes constructor
 * arguments, it packs them into a parameters map whose keys are more of those constants. Objects
 * carry no parameters and share one instance, while classes build a new map on each construction.
 * Callers pass an instance wherever a SegmentAndFirebaseEvent is expected, and it exposes only
 * name and parameters.
 */
package com.eltetix.ui.checkout.data.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent
import com.eltetix.ui.checkout.domain.model.LogisticMode
import com.eltetix.ui.recommendations.presentation.analytics.RecommendationTypes

/**
 * Both properties satisfy SegmentAndFirebaseEvent, and parameters defaults to an empty map, so
 * events without data pass only a name.
 */
internal sealed class CheckoutAnalyticEvents(
  override val name: String,
  override val parameters: Map<String, Any> = mapOf()
) : SegmentAndFirebaseEvent {

  object PurchaseBeginCheckoutFlow :
    CheckoutAnalyticEvents(name = PURCHASE_BEGIN_CHECKOUT_FLOW)

  object PurchaseCancelCheckoutFlow : CheckoutAnalyticEvents(
    name = PURCHASE_CANCEL_CHECKOUT_FLOW,
  )

  class NavigationViewOrderAddress(logisticsType: String) : CheckoutAnalyticEvents(
    name = NAVIGATION_VIEW_ORDER_ADDRESS,
    parameters = mapOf(
      LOGISTICS_TYPE to logisticsType
    )
  )

  /**
   * The key is taken from DeliveryTypes.FAST_DELIVERY.type, so an active fast delivery yields the
   * map "fastDelivery" -> true.
   */
  class NavigationViewFastDelivery(isFastDeliveryActive: Boolean) : CheckoutAnalyticEvents(
    name = NAVIGATION_VIEW_FAST_DELIVERY,
    parameters = mapOf(
      DeliveryTypes.FAST_DELIVERY.type to isFastDeliveryActive
    )
  )

  class PurchaseSwitchAddressSame(isChecked: Boolean) : CheckoutAnalyticEvents(
    name = PURCHASE_SWITCH_ADDRESS_SAME,
    parameters = mapOf(
      CHECKED to isChecked
    )
  )

  object ActionClickLocateUserDelivery : CheckoutAnalyticEvents(
    name = ACTION_CLICK_LOCATE_USER_DELIVERY,
  )

  object PurchaseAddOrderAddress : CheckoutAnalyticEvents(
    name = PURCHASE_ADD_ORDER_ADDRESS,
  )

  /**
   * All four values are stored as given; the date and hour strings are neither parsed nor checked,
   * so their format is whatever the caller supplies.
   */
  class ChangeDateTimetables(
    isPickup: Boolean,
    defaultDate: String,
    selectedDate: String,
    hour: String
  ) : CheckoutAnalyticEvents(
    name = CHANGE_DATE_TIMETABLES,
    parameters = mapOf(
      IS_PICKUP to isPickup,
      DEFAULT_DATE to defaultDate,
      SELECTED_DATE to selectedDate,
      HOUR to hour
    )
  )

  class ChangeHourTimetables(
    isPickup: Boolean,
    defaultHour: String,
    selectedHour: String,
    date: String
  ) : CheckoutAnalyticEvents(
    name = CHANGE_HOUR_TIMETABLES,
    parameters = mapOf(
      IS_PICKUP to isPickup,
      DEFAULT_HOUR to defaultHour,
      SELECTED_HOUR to selectedHour,
      DATE to date
    )
  )

  class ActionClickDatePicker(isPickup: Boolean) : CheckoutAnalyticEvents(
    name = ACTION_CLICK_DATE_PICKER,
    parameters = mapOf(IS_PICKUP to isPickup)
  )

  /**
   * The value is read once from logisticMode.getLogisticCode when the event is constructed, and
   * its key "Delivery Method" contains a space.
   */
  class PurchaseSwitchDeliveryMethod(logisticMode: LogisticMode) : CheckoutAnalyticEvents(
    name = PURCHASE_SWITCH_ADDRESS_SAME,
    parameters = mapOf(DELIVERY_METHOD to logisticMode.getLogisticCode)
  )

  /**
   * Both recommendation lists are stored as List values under keys from RecommendationTypes.
   * Because withFastDelivery defaults to false, a caller that omits it still records fast_delivery
   * -> false alongside order_id.
   */
  class PurchaseEndCheckoutFlow(
    orderID: String,
    relatedProducts: List<String>,
    recommendations: List<String>,
    withFastDelivery: Boolean = false,
  ) : CheckoutAnalyticEvents(
    name = PURCHASE_END_CHECKOUT_FLOW,
    parameters = mapOf(
      RecommendationTypes.RECOMMENDATION_TYPE_RELATED.type to relatedProducts,
      RecommendationTypes.RECOMMENDATION_TYPE_AGENDA.type to recommendations,
      WITH_FAST_DELIVERY to withFastDelivery,
      ORDER_ID to orderID
    )
  )

  /**
   * This takes DeliveryTypesOption, not DeliveryTypes, so option is sent as "fast delivery" or
   * "regular delivery", with a space.
   */
  class ActionClickFastDelivery(deliveryTypes: DeliveryTypesOption) : CheckoutAnalyticEvents(
    name = ACTION_CLICK_DELIVERY_OPTION,
    parameters = mapOf(OPTION to deliveryTypes.type)
  )
}

/**
 * These names and keys are private to this file, so only these subtypes emit them. Key casing
 * varies (Checked, isPickup, default_date), and changing any string changes what is reported.
 */
private const val PURCHASE_BEGIN_CHECKOUT_FLOW = "PURCHASE_BEGIN_CHECKOUT_FLOW"
private const val PURCHASE_CANCEL_CHECKOUT_FLOW = "PURCHASE_CANCEL_CHECKOUT_FLOW"
private const val CHECKED = "Checked"
private const val IS_PICKUP = "isPickup"
private const val DEFAULT_DATE = "default_date"
private const val SELECTED_DATE = "selected_date"
private const val HOUR = "hour"
private const val ACTION_CLICK_LOCATE_USER_DELIVERY = "ACTION_CLICK_LOCATE_USER_DELIVERY"
private const val DEFAULT_HOUR = "default_hour"
private const val SELECTED_HOUR = "selected_hour"
private const val DATE = "date"
private const val DELIVERY_METHOD = "Delivery Method"

private const val NAVIGATION_VIEW_ORDER_ADDRESS = "NAVIGATION_VIEW_ORDER_ADDRESS"
private const val LOGISTICS_TYPE = "logistics_type"

private const val NAVIGATION_VIEW_FAST_DELIVERY = "NAVIGATION_VIEW_FAST_DELIVERY"
private const val PURCHASE_ADD_ORDER_ADDRESS = "PURCHASE_ADD_ORDER_ADDRESS"

private const val CHANGE_DATE_TIMETABLES = "CHANGE_DATE_TIMETABLES"
private const val CHANGE_HOUR_TIMETABLES = "CHANGE_HOUR_TIMETABLES"
private const val ACTION_CLICK_DATE_PICKER = "ACTION_CLICK_DATE_PICKER"

private const val PURCHASE_SWITCH_ADDRESS_SAME = "PURCHASE_SWITCH_ADDRESS_SAME"

private const val PURCHASE_END_CHECKOUT_FLOW = "PURCHASE_END_CHECKOUT_FLOW"
private const val WITH_FAST_DELIVERY = "fast_delivery"
private const val ORDER_ID = "order_id"

private const val OPTION = "option"
private const val ACTION_CLICK_DELIVERY_OPTION = "ACTION_CLICK_DELIVERY_OPTION"
