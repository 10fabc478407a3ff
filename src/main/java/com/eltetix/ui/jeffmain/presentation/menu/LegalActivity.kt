/*
 * Shows a legal screen with terms and privacy rows, each opening a country-specific URL in
 * WebViewActivity. launch starts it with a plain Intent, and onCreate inflates the binding before
 * setup wires the clicks.
 */
package com.eltetix.ui.jeffmain.presentation.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melnemex.core.resources.ui.customview.WebViewActivity
import com.melnemex.core.session.data.misc.country.CountryConfig
import com.melnemex.databinding.ActivityLegalBinding
import com.eltetix.framework.customCapitalize

class LegalActivity : Activity() {
    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, LegalActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate before setup runs, so any earlier access throws.
     */
    private lateinit var binding: ActivityLegalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLegalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    private fun setup() {
        // The URL is read from CountryConfig when the row is tapped, not when setup runs.
        binding.llTerms.setOnClickListener { openUrl(CountryConfig.getUrlTermsAndConditions()) }
        binding.tvTerms.customCapitalize()
        binding.llPrivacy.setOnClickListener { openUrl(CountryConfig.getUrlPrivacyPolicy()) }
        binding.tvPrivacy.customCapitalize()
        // The toolbar's navigation icon acts like the system back button.
        binding.tbLegal.setNavigationOnClickListener { onBackPressed() }
    }

    private fun openUrl(url: String) {
        WebViewActivity.launch(this, url)
    }
}
