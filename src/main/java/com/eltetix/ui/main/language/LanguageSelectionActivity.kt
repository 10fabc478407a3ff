/*
 * Hosts LanguageFragment under a toolbar on a screen started for a result. When the fragment
 * reports a language change, the screen returns CHANGE_LANGUAGE_RESULT and finishes. Back
 * navigation leaves the default canceled result.
 */
package com.eltetix.ui.main.language

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.melnemex.R
import com.melnemex.library.localization.UserLanguageAwareActivity
import kotlinx.android.synthetic.main.activity_fragment_and_toolbar.*

class LanguageSelectionActivity : UserLanguageAwareActivity() {
    companion object {
        /**
         * The caller should match REQUEST_CODE in onActivityResult; 200 differs from RESULT_OK
         * (-1) and RESULT_CANCELED (0).
         */
        const val REQUEST_CODE = 100
        const val CHANGE_LANGUAGE_RESULT = 200

        fun launchForResult(activity: Activity) {
            val intent = Intent(activity, LanguageSelectionActivity::class.java)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_and_toolbar)

        val languageFragment = LanguageFragment.newInstance {
            setResult(CHANGE_LANGUAGE_RESULT)
            finish()
        }

        // Reuses the title the fragment exposes to the toolbar.
        tvEmptyToolbarTitle.text = getString(languageFragment.title)
        tbEmpty.setNavigationOnClickListener { onBackPressed() }

        supportFragmentManager.beginTransaction().replace(
                R.id.flEmptyFragmentContainer,
                languageFragment
        ).commit()
    }
}
