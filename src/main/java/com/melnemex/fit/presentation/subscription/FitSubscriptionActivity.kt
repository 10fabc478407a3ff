/*
 * Hosts the subscription screen: it applies the Fit theme, reloads the subscription Koin module,
 * sets up the toolbar and places FitSubscriptionFragment in its container. When the fragment calls
 * back through its listener, the activity sets RESULT_OK for a change and RESULT_CANCELED
 * otherwise, then finishes, so a caller that launched it through getIntent can read the outcome.
 */
package com.melnemex.fit.presentation.subscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melnemex.fit.R
import com.melnemex.fit.databinding.ActivityFitSubscriptionBinding
import com.melnemex.fit.di.fitSubscriptionModule
import com.melnemex.library.base.extensions.initTb
import com.melnemex.library.localization.UserLanguageAwareActivity
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class FitSubscriptionActivity : UserLanguageAwareActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies when the views are created.
        setTheme(R.style.AppTheme_Fit)
        super.onCreate(savedInstanceState)
        val binding = ActivityFitSubscriptionBinding.inflate(layoutInflater)
        // Unloading the module first lets its definitions be loaded fresh each time the activity
        // is created.
        unloadKoinModules(fitSubscriptionModule)
        loadKoinModules(fitSubscriptionModule)
        setContentView(binding.root)
        initTb(binding.tb)
        binding.tb.setTvTitle(R.string.fit_classes_tab_subscription)

        val fragment = FitSubscriptionFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(binding.frameLayoutFragmentContainer.id, fragment)
            .commitAllowingStateLoss()

        fragment.onSuscriptionChangeListener = { isSuscriptionChange ->
            if (isSuscriptionChange) {
                setResult(RESULT_OK)
            } else if (!isSuscriptionChange) {
                setResult(RESULT_CANCELED)
            }
            finish()
        }
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, FitSubscriptionActivity::class.java)
    }
}
