package com.eltetix.ui.location.map

import androidx.appcompat.app.AppCompatActivity
import com.eltetix.ui.BaseActivity

/**
 * AppCompat base of the geolocation screens. The screens track their own analytics events; the
 * base gives them the activity reference and the background check that BaseActivity offers.
 */
abstract class BaseAnalyticsAppCompatActivity : AppCompatActivity() {

    protected val activity: AppCompatActivity
        get() = this

    /**
     * True while the activity is finishing: dialogs and results are no longer shown then.
     */
    fun isActivityInBackground(): Boolean = BaseActivity.isActivityInBackground(this)
}
