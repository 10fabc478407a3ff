/*
 * At construction, the init block sets up the AppsFlyer SDK. It registers the dev key with a
 * conversion listener, then enables Facebook deferred app links, starts tracking and, when isDebug
 * is true, turns on debug logging. Both successful attribution callbacks feed one shared handler,
 * which copies campaign, source and medium into AnalyticsManager's UTM setters.
 */
package com.melnemex.core.analytics.appsflyer

import android.content.Context
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.melnemex.core.analytics.AnalyticsManager

class AppsFlyerInitializer(
  context: Context,
  appsFlyerDevKey: String,
  isDebug: Boolean,
) {
  init {
    // Each key is checked on its own, so partial data sets only what it carries: {media_source=x}
    // calls just setUtmSource("x"), and a null map does nothing.
    val onConversionData: ((Map<String, String>?) -> Unit) = { conversionData ->
      conversionData?.let {
        if (it.containsKey(MEDIA_CAMPAIGN)) {
          AnalyticsManager.setUtmCampaign(it[MEDIA_CAMPAIGN]!!)
        }
        if (it.containsKey(MEDIA_SOURCE)) {
          AnalyticsManager.setUtmSource(it[MEDIA_SOURCE]!!)
        }
        if (it.containsKey(MEDIA_MEDIUM)) {
          AnalyticsManager.setUtmMedium(it[MEDIA_MEDIUM]!!)
        }
      }
    }

    AppsFlyerLib
      .getInstance()
      .apply {
        init(
          appsFlyerDevKey,
          object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
              // Values arrive as Any and are turned into strings so this callback can reuse the
              // String-map handler.
              val resultMap = data
                ?.mapValues { it.value.toString() }
                ?.toMutableMap()
              onConversionData(resultMap)
            }

            override fun onConversionDataFail(error: String?) {
              // UNUSED
            }

            override fun onAppOpenAttribution(conversionData: MutableMap<String, String>?) {
              onConversionData(conversionData)
            }

            override fun onAttributionFailure(error: String?) {
              // UNUSED
            }
          },
          context,
        )
        enableFacebookDeferredApplinks(true)
        startTracking(context)
        if (isDebug) {
          setDebugLog(isDebug)
        }
      }
  }

  companion object {
    private const val MEDIA_CAMPAIGN = "media_campaign"
    private const val MEDIA_SOURCE = "media_source"
    private const val MEDIA_MEDIUM = "media_medium"
  }
}
