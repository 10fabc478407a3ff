/*
 * Hosts a customer subscription fragment in an otherwise empty activity; callers open it with
 * launch, and onCreate sets the container layout before placing a new fragment into its container
 * view.
 */
package com.eltetix.ui.activesubscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melnemex.R
import com.eltetix.ui.main.subscriptions.CustomerSubscriptionFragment
import com.eltetix.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The annotation argument makes the generated Hilt_ActiveSubscriptionActivity base class extend
 * BaseActivity, which is why the class inherits from it.
 */
@AndroidEntryPoint(BaseActivity::class)
class ActiveSubscriptionActivity : Hilt_ActiveSubscriptionActivity() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, ActiveSubscriptionActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.test_activity_empty)

        // Runs only on first creation, so after recreation the restored fragment is kept as
        // it is.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.flTestEmptyActivityFragmentContainer, CustomerSubscriptionFragment.newInstance()
            ).commit()
        }
    }
}
