/*
 * Hosts the profile screen using a shared fragment-and-toolbar layout. It sets the toolbar title
 * to the profile label, wires the back button, and places a ProfileFragment in the container.
 * Other screens open it through launch.
 */
package com.eltetix.ui.main.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.melnemex.R
import dagger.hilt.android.AndroidEntryPoint
import androidx.appcompat.app.AppCompatActivity

/**
 * Hilt generates Hilt_ProfileActivity as an AppCompatActivity subclass that performs injection.
 * The annotation names that base class because this class extends the generated one directly.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ProfileActivity : Hilt_ProfileActivity() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, ProfileActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_and_toolbar)

        findViewById<TextView>(R.id.tvEmptyToolbarTitle).text = getString(R.string.menu_profile)
        findViewById<Toolbar>(R.id.tbEmpty).setNavigationOnClickListener {
            this.onBackPressed()
        }

        // Runs only on first creation; after recreation the restored fragment in the container is
        // kept.
        if (savedInstanceState == null) {
            val fragment = ProfileFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.flEmptyFragmentContainer, fragment)
                .commit()
        }

    }
}
