/*
 * Shows AddressesFragment under a toolbar, and can be started plainly or for a result.
 * launchForResult starts it from a fragment with REQUEST_CODE, so that fragment can match the
 * reply in onActivityResult. onCreate adds the fragment only on a first start.
 */
package com.eltetix.ui.main.addresses

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melnemex.R
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar
import com.melnemex.library.base.extensions.initTb
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class AddressesActivity : Hilt_AddressesActivity() {
    companion object {
        /**
         * The request code that callers of launchForResult match against when the result comes
         * back.
         */
        const val REQUEST_CODE = 5555
        fun launch(context: Context) {
            val intent = Intent(context, AddressesActivity::class.java)
            context.startActivity(intent)
        }

        fun launchForResult(fragment: Fragment) {
            val intent =
                Intent(
                    fragment.requireContext(),
                    AddressesActivity::class.java,
                )
            fragment.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_addresses)
        initTb(tb = findViewById<Toolbar>(R.id.tb))
        // After recreation the fragment manager restores the existing AddressesFragment. Adding it
        // again would stack a second copy in the same container.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.addressesFragment, AddressesFragment.newInstance())
                .commit()
        }
    }
}
