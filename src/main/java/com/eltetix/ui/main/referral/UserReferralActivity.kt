/*
 * Shows the referral screen: `launch` opens this activity, which sets up its toolbar, puts a new
 * `UserReferralFragment` in the container and closes when the close menu item is tapped.
 */
package com.eltetix.ui.main.referral

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.melnemex.R
import com.melnemex.library.base.extensions.initTbWithoutBack
import com.eltetix.ui.BaseActivity
import kotlinx.android.synthetic.main.user_referral_activity.tb

class UserReferralActivity  : BaseActivity(){

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, UserReferralActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_referral_activity)
        this.initTbWithoutBack(tb)
        // `replace` swaps out whatever fragment the container already holds, including one
        // restored after recreation, so fragments never stack up; the commit still goes through
        // even after state is saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, UserReferralFragment())
            .commitAllowingStateLoss()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_activity_closeable, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Falls through to super after finishing, so other items still get default handling.
        if (item.itemId == R.id.itemClose) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
