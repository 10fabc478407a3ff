/*
 * Names the fit-vertical AppsFlyer events. Each function sends one fixed "af_f_" event through
 * AppsFlyerEvent.track, some with a map keyed by Key strings built from booking or subscription
 * data.
 */
package com.melnemex.core.analytics.appsflyer

import org.joda.time.LocalDateTime

object AppsFlyerFitEvent {

  /**
   * eventTime is put into the map as a LocalDateTime object, not a formatted string.
   */
  data class ClassData(
    val eventTime: LocalDateTime?,
    val classType: String?,
    val customerId: String
  )

  /**
   * s is the literal map key sent to AppsFlyer.
   */
  enum class Key(val s: String) {
    EVENT_TIME("EventTime"),
    CLASS_TYPE("ClassType"),
    CUSTOMER_ID("CustomerId"),
    SHOW_PROMO("ShowPromo"),
    COUNTRY_CODE("CountryCode"),
    EVENT_DATE("EventDate"),
    TOTAL_PRICE("TotalPrice"),
    TOTAL_PRICE_DISCOUNT("TotalPriceDiscount"),
    PROVIDER_CODE("ProviderCode")
  }

  fun clickSelectFit() =
    AppsFlyerEvent.track("af_f_click_fit")

  fun clickSelectCenter() =
    AppsFlyerEvent.track("af_f_click_select_gym")

  fun searchCenter() =
    AppsFlyerEvent.track("af_f_use_search_gym")

  fun clickAnotherCenter() =
    AppsFlyerEvent.track("af_f_click_browse_gym")

  fun clickViewClasses() =
    AppsFlyerEvent.track("af_f_click_view_sessions")

  fun viewCenterInfo() =
    AppsFlyerEvent.track("af_f_view_gym_details")

  fun viewConfirmClassScreen() =
    AppsFlyerEvent.track("af_f_view_session_confirmation")

  /**
   * The same three-key ClassData map is sent for paid confirmations, free confirmations and final
   * cancellations.
   */
  fun clickConfirmClass(classData: ClassData) =
    AppsFlyerEvent.track("af_f_click_session_confirmation", classData.toHashMap())

  fun viewConfirmFreeClassScreen() =
    AppsFlyerEvent.track("af_f_view_freesession_confirmation")

  fun clickConfirmFreeClass(classData: ClassData) =
    AppsFlyerEvent.track("af_f_click_freesession_confirmation", classData.toHashMap())

  fun viewBookClassWithoutSubscriptionScreen() =
    AppsFlyerEvent.track("af_f_view_nos_session_confirmation")

  fun clickBookClassWithoutSubscription() =
    AppsFlyerEvent.track("af_f_click_nos_session_confirmation")

  fun viewConfirmedClassScreen() =
    AppsFlyerEvent.track("af_f_view_confirmed_session")

  fun viewBookedClassesScreen() =
    AppsFlyerEvent.track("af_f_view_booked_session")

  fun clickCancelClassOnList() =
    AppsFlyerEvent.track("af_f_click_indirect_cancel_session")

  fun viewCancelClassScreen() =
    AppsFlyerEvent.track("af_f_view_cancel")

  fun clickCancelClassOnCancelClassScreen(classData: ClassData) =
    AppsFlyerEvent.track("af_f_click_final_cancel", classData.toHashMap())

  fun viewSubscriptionMap() =
    AppsFlyerEvent.track("af_f_view_subs_map")

  fun clickContinueToSubscription() =
    AppsFlyerEvent.track("af_f_clicks_subs_map")

  /**
   * The boolean is sent as-is under ShowPromo.
   */
  fun viewSubscriptionScreen(showPromo: Boolean) =
    AppsFlyerEvent.track("af_f_view_subs_screen", hashMapOf(Key.SHOW_PROMO.s to showPromo))

  fun viewSubscriptionScreenWithPaymentAdded(showPromo: Boolean) =
    AppsFlyerEvent.track("af_f_add_payment_method", hashMapOf(Key.SHOW_PROMO.s to showPromo))

  /**
   * Prices go as Float values and eventDate as a string the caller has already formatted.
   */
  fun subscriptionSuccessfullyPaid(
    customerId: String,
    countryCode: String,
    eventDate: String,
    totalPrice: Float,
    totalPriceDiscount: Float,
    providerCode: String,
    showPromo: Boolean
  ) =
    AppsFlyerEvent.track(
      "af_f_confirm_subscription",
      hashMapOf(
        Key.CUSTOMER_ID.s to customerId,
        Key.COUNTRY_CODE.s to countryCode,
        Key.EVENT_DATE.s to eventDate,
        Key.TOTAL_PRICE.s to totalPrice,
        Key.TOTAL_PRICE_DISCOUNT.s to totalPriceDiscount,
        Key.PROVIDER_CODE.s to providerCode,
        Key.SHOW_PROMO.s to showPromo
      )
    )

  fun viewSubscriptionConfirmedScreen() =
    AppsFlyerEvent.track("af_f_view_subscription_confirmation")

  /**
   * Null eventTime or classType values are kept as null entries rather than left out.
   */
  private fun ClassData.toHashMap() = hashMapOf<String, Any?>(
    Key.EVENT_TIME.s to eventTime,
    Key.CLASS_TYPE.s to classType,
    Key.CUSTOMER_ID.s to customerId
  )
}
