/*
 * Sends named events to AppsFlyer with a string-keyed map, removing the "email" key before every
 * send. trackOLD turns an AnalyticEvent's enum-keyed attributes into such a map with lower-cased
 * keys. For the order and checkout names it also adds the event's extra payload under "products".
 */
package com.melnemex.core.analytics.appsflyer

import com.appsflyer.AppsFlyerLib
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AppCoreAnalytics
import java.util.ConcurrentModificationException
import java.util.Locale

object AppsFlyerEvent {

  fun track(
    eventName: String,
    map: HashMap<String, Any?> = hashMapOf()
  ) {
    // Removes the key from the caller's own map, not from a copy.
    ensureGPDR(map)
    AppsFlyerLib.getInstance().trackEvent(AppCoreAnalytics.context, eventName, map)
  }

  private fun ensureGPDR(map: HashMap<String, Any?>) {
    // Only the exact lower-case key "email" is removed.
    map.remove("email")
  }

  @Deprecated("Migrate this calls to the track() method")
  fun trackOLD(
    eventName: String,
    event: AnalyticEvent
  ) {
    // Attribute keys are sent in lower case.
    val map = event.attributes.getAsGenericHashMap(true)

    // The products payload is added only for these event names, and only when aditionalAny is
    // non-null.
    if (event.aditionalAny != null) {
      when (eventName) {
        "af_purchase_order" -> {
          map["products"] = event.aditionalAny
          map.remove("EMAIL")
        }
        "af_purchase_subscription" -> {
          map.remove("EMAIL")
        }
        "af_initiated_checkout" -> {
          map["products"] = event.aditionalAny
        }
      }
    }
    ensureGPDR(map)
    AppsFlyerLib.getInstance().trackEvent(AppCoreAnalytics.context, eventName, map)
  }

  /**
   * Synchronized on the object, so copies are made one at a time, though other threads can still
   * write the source map. If a ConcurrentModificationException occurs, the copy made so far is
   * returned. Keys are lower-cased with English rules so the result doesn't depend on the device
   * locale.
   */
  @Synchronized
  private fun HashMap<AnalyticEvent.EVENT_ATTRIBUTES, String?>?.getAsGenericHashMap(
    lowerCaseAttributeKeyTransformation: Boolean = false,
    ignoreList: List<String>? = null
  ): HashMap<String, Any?> {
    val map = HashMap<String, Any?>()
    if (this != null) {
      try {
        for ((keyEnum, value) in entries) {
          val key = if (lowerCaseAttributeKeyTransformation) keyEnum.toString().lowercase(Locale.ENGLISH) else keyEnum.toString()
          map.put(key, value)
        }
      } catch (e: ConcurrentModificationException) {
        e.printStackTrace()
      }
    }
    return map
  }
}
