/*
 * Captures the install referrer broadcast and turns its UTM values into analytics attributes. The
 * intent goes first to the AppsFlyer superclass and then to a new Branch InstallListener. It is
 * then parsed here only if its extras hold a "referrer" key. The referrer is URL-decoded, parsed
 * as a query string, and any of utm_campaign, utm_medium and utm_source it contains are passed to
 * AnalyticsManager; keys that are absent leave the stored value untouched.
 */
package com.eltetix.receivers

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.appsflyer.SingleInstallBroadcastReceiver
import com.melnemex.core.analytics.AnalyticsManager

import io.branch.referral.InstallListener

import java.net.URLDecoder
import java.nio.charset.Charset

class InstallReferrerBroadcastReceiver : SingleInstallBroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        InstallListener().onReceive(context, intent)

        // The key can be present while getString returns null; the let chain then skips parsing.
        // Example: "utm_source%3Dgoogle%26utm_medium%3Dcpc" decodes to
        // "utm_source=google&utm_medium=cpc", which sets source google and medium cpc but not
        // campaign.
        if (intent?.extras?.keySet()?.contains("referrer") == true) {
            // The referrer is an url-encoded query string; prefix "?" so Uri can parse its parameters
            intent?.extras?.getString("referrer")?.let {
                Uri.parse("?" + URLDecoder.decode(it, Charset.defaultCharset().name()))
            }?.let { uri ->
                try {
                    if (uri != null && uri.queryParameterNames.contains("utm_campaign")) {
                        AnalyticsManager.setUtmCampaign(uri.getQueryParameter("utm_campaign"))
                    }
                    if (uri != null && uri.queryParameterNames.contains("utm_medium")) {
                        AnalyticsManager.setUtmMedium(uri.getQueryParameter("utm_medium"))
                    }
                    if (uri != null && uri.queryParameterNames.contains("utm_source")) {
                        AnalyticsManager.setUtmSource(uri.getQueryParameter("utm_source"))
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
    }
}
