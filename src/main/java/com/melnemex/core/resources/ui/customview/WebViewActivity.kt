/*
 * An Activity that shows a single URL in a WebView under a toolbar. The toolbar's navigation
 * button calls onBackPressed. launch passes the URL both as the "url" extra and in a shared
 * companion field. onCreate reads the extra first and falls back to the field, and it loads
 * nothing if both are null.
 */
package com.melnemex.core.resources.ui.customview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import com.melnemex.core.resources.databinding.ActivityWebviewBinding

class WebViewActivity : Activity() {

    private lateinit var binding: ActivityWebviewBinding

    companion object {
        /**
         * Shared across instances. It holds the URL of the latest launch; onCreate prefers the intent extra.
         */
        private var url: String? = null

        fun launch(context: Context, url: String) {
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("url", url))
            Companion.url = url
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (intent.getStringExtra("url") ?: url)?.let {
            with(binding.webView) {
                loadUrl(it)
                // A plain WebViewClient makes links followed inside the page load in this WebView
                // instead of being handed to another app.
                webViewClient = WebViewClient()
            }
        }

        binding.tbWebView.setNavigationOnClickListener { onBackPressed() }
    }

}
