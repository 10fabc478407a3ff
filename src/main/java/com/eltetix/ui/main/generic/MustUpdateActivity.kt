/*
 * Shows a forced-update screen. launch starts it with clear flags and the required minimum version
 * as an extra. onCreate reads that extra, defaulting to "0.0.0" when it is absent, and logs a view
 * event with the minimum and a fixed current-version string. The update button logs a click event
 * with the same two values, then opens the app's store page.
 */
package com.eltetix.ui.main.generic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.generic.framework.extension.addClearFlags
import com.eltetix.ui.BaseActivity
import com.eltetix.utils.Utils

class MustUpdateActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.must_update_activity)
        // The minimumVersion read here is captured by the click listener, so both events report
        // the same value.
        val minimumVersion = intent?.getStringExtra(EXTRA_MINIMUM_VERSION) ?: "0.0.0"
        AnalyticsManager.trackEvent(
            AnalyticEvent(
                id = AnalyticEvent.EVENT_ID.NAVIGATION_SHOW_FORCE_UPDATE_VIEW,
                attributes = hashMapOf(
                    Pair(AnalyticEvent.EVENT_ATTRIBUTES.CURRENT_VERSION, "6.39.0"),
                    Pair(AnalyticEvent.EVENT_ATTRIBUTES.MINIMUM_VERSION, minimumVersion)
                )
            )
        )
        findViewById<Button>(R.id.btnUpdate)?.setOnClickListener {
            AnalyticsManager.trackEvent(
                AnalyticEvent(
                    id = AnalyticEvent.EVENT_ID.ACTION_CLICK_FORCE_UPDATE_BUTTON,
                    attributes = hashMapOf(
                        Pair(AnalyticEvent.EVENT_ATTRIBUTES.CURRENT_VERSION, "6.39.0"),
                        Pair(AnalyticEvent.EVENT_ATTRIBUTES.MINIMUM_VERSION, minimumVersion)
                    )
                )
            )
            Utils.openAppInGooglePlay(this)
        }
    }

    companion object {
        /**
         * Key shared by launch, which writes the extra, and onCreate, which reads it.
         */
        private const val EXTRA_MINIMUM_VERSION = "EXTRA_MINIMUM_VERSION"

        fun launch(context: Context, minimumVersion: String) {
            val intent = Intent(context, MustUpdateActivity::class.java)
            // The two flags are set before the extra is added and the activity is started.
            intent.addClearFlags(true, true)
            intent.putExtra(EXTRA_MINIMUM_VERSION, minimumVersion)
            context.startActivity(intent)
        }
    }
}
