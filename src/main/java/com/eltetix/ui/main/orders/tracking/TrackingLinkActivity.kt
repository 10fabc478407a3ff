/*
 * Shows an order's tracking web page in a WebView, with an order-number header and a driver
 * contact row above it. onCreate reads the launch extras and builds the page URL from the session
 * token and the current locale. It closes the screen when the link id or the token is missing. The
 * order header and the contact data come from the view model through callbacks. When the page
 * finishes loading, a script hides the page's own header and footer, then the view fades in and an
 * analytics event is sent depending on whether the page shows finished tracking.
 */
package com.eltetix.ui.main.orders.tracking

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.track
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.isFilled
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.generic.util.BuildType
import com.melnemex.generic.util.toBuildType
import com.melnemex.library.base.extensions.initTb
import com.melnemex.library.localization.LocalizationService
import com.eltetix.managers.JwtManager
import com.eltetix.ui.main.orders.detail.OrderDetailActivity
import com.eltetix.viewmodels.TrackingLinkViewModel
import kotlinx.android.synthetic.main.activity_tracking_link.*
import org.koin.android.ext.android.inject

class TrackingLinkActivity : AppCompatActivity() {

    private val localizationService: LocalizationService by inject()

    private lateinit var viewModel: TrackingLinkViewModel

    companion object {
        private const val EXTRA_TRACKING_LINK_URL_PARAM = "trackingLinkUrlParam"
        private const val EXTRA_LINK_ID_PARAM = "linkIdParam"
        private const val EXTRA_ORDER_ID_PARAM = "orderIdParam"
        private const val EXTRA_ORDER_CODE_PARAM = "orderCodeParam"
        /**
         * Starts this screen with its four extras; trackingLinkUrl and orderCode may be null, and
         * a null orderCode makes onCreate look the code up by orderId.
         */
        fun launch(
            context: Context, trackingLinkUrl: String?, linkId: String, orderId: String, orderCode: String?
        ) {
            val intent = Intent(context, TrackingLinkActivity::class.java)
            intent.putExtra(EXTRA_TRACKING_LINK_URL_PARAM, trackingLinkUrl)
            intent.putExtra(EXTRA_LINK_ID_PARAM, linkId)
            intent.putExtra(EXTRA_ORDER_ID_PARAM, orderId)
            intent.putExtra(EXTRA_ORDER_CODE_PARAM, orderCode)
            context.startActivity(intent)
        }

        // Url
        private const val URL_HOST_PRO = "tracking.orders.example/"
        private const val URL_HOST_PRE = "tracking.pre.orders.example/"
        private const val URL_HOST_DEV = "tracking.dev.orders.example/"
        private const val URL_QUERY_PARAM_LINK = "trackingLinkId"
        private const val URL_QUERY_PARAM_TOKEN = "token"
        private const val URL_QUERY_PARAM_LOCALE = "locale"
        private const val URL_DEFAULT_SCHEME = "https"

        // Retries for hiding the web page elements
        private const val MAX_HIDE_RETRIES = 5
        private const val HIDE_RETRY_DELAY = 200L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tracking_link)
        viewModel = ViewModelProviders.of(this).get(TrackingLinkViewModel::class.java)
        val orderId = intent.getStringExtra(EXTRA_ORDER_ID_PARAM)
        val orderCode = intent.getStringExtra(EXTRA_ORDER_CODE_PARAM)
        val baseUrl = intent.getStringExtra(EXTRA_TRACKING_LINK_URL_PARAM)
        val linkId = intent.getStringExtra(EXTRA_LINK_ID_PARAM)
        val token = JwtManager.token
        val locale = localizationService.getLocaleTagForCurrentLanguage()
        // The URL is built before the null check below, so getLinkUrl must accept a null linkId or
        // token.
        val url = getLinkUrl(baseUrl, linkId, token, locale.toString())
        initTb(tb as androidx.appcompat.widget.Toolbar)
        // If either the link id or the token is missing, the screen closes right away without
        // loading the page.
        if (linkId == null || token == null){
            finish()
        } else {
            progress?.visible()
            // Header and contact rows are filled only when an order id was passed; the web page
            // loads either way.
            if (orderId!=null) {
                setupOrderCode(orderId, orderCode)
                setupOrderContact(orderId)
            }
            setupWebView(url)
        }
    }

    private fun setupOrderCode(orderId: String, orderCode: String?) {
        // A filled code from the extras is shown at once; otherwise the view model looks it up and
        // the header is set in its callback.
        if (orderCode.isFilled())
            setOrderHeader(orderId, orderCode)
        else viewModel.getOrderCodeById(orderId) { setOrderHeader(orderId, it) }
    }

    private fun setOrderHeader(orderId: String, orderCode: String?) {
        // For code "A12" the header reads the localized order label followed by " - A12".
        val textOrderText = getString(R.string.ecommerce_floatingButton_order) + " - $orderCode"
        tvOrder?.text = textOrderText
        tvOrder?.setOnClickListener {
            OrderDetailActivity.launch(this, orderId, true)
            track(AnalyticEvent.EVENT_ID.ACTION_CLICK_ORDER_NUMBER_TRACKING_MAP)
        }
    }

    private fun setupOrderContact(orderId: String) {
        val hub = SessionPrefs.getHubForContact(BusinessType.LAUNDRY)
        // With no stored hub, an empty provider id is sent.
        val providerId = hub?.id?:""
        // Tapping the call button always records the analytics event, but it dials only when the
        // returned phone is non-empty.
        viewModel.getContact(orderId, providerId){ text, phone ->
            tvDriver?.text = text
            btnCallDriver?.setOnClickListener {
                if (!phone.isNullOrEmpty()) dialAction(phone)
                track(AnalyticEvent.EVENT_ID.ACTION_CLICK_CALL_DRIVER_TRACKING_MAP)
            }
        }
    }

    private fun setupWebView(url: String) {
        webViewTrackingLink.webViewClient = getWebViewClient()
        // JavaScript must be on for the evaluateJavascript calls that hide elements and detect
        // finished tracking.
        webViewTrackingLink.settings.javaScriptEnabled = true
        webViewTrackingLink.settings.domStorageEnabled = true
        webViewTrackingLink.loadUrl(url)
    }

    private fun getWebViewClient() = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Reveal and tracking wait until hiding succeeds or the retries run out, so the page
            // header and footer are not shown while loading.
            if (view != null) hideWebElements(view) {
                view.post {
                    progress?.gone()
                    // Fades the view in over 700 ms.
                    view.animate().alpha(1F).setDuration(700L).withEndAction {
                        view.visible()
                    }
                }
                trackEventsOfTrackingMap(view)
            }
        }
    }

    // Hides the page header and footer, retrying until the page reports them hidden or the retries run out
    private fun hideWebElements(
        webView: WebView?, retriesLeft: Int = MAX_HIDE_RETRIES, callback: (() -> Unit)?
    ) {
        // The script sets the running section to full screen height and hides the header and
        // footer, then returns the footer's display value; evaluateJavascript hands it back
        // JSON-encoded, hence the quoted "none" below.
        webView?.evaluateJavascript("var fnHideElements = function() {  try{  var screen = document.getElementsByClassName('tracking-running')[0];  var header = document.getElementsByClassName('tracking-header')[0];  var footer = document.getElementsByClassName('tracking-footer')[0];  screen.style.height = \"100vh\";  header.style.display = \"none\";  footer.style.display = \"none\";  } catch(e) {};  return footer.style.display;}; fnHideElements();") {
            // With 5 retries and a 200 ms delay, the script runs at most 6 times over about 1
            // second of waits; at zero retries the callback runs even if the elements are still
            // visible.
            if (it == "\"none\"" || retriesLeft <= 0)
                callback?.invoke()
            else Handler().postDelayed({
                hideWebElements(
                    webView, retriesLeft - 1, callback
                )
            }, HIDE_RETRY_DELAY)
        }
    }

    private fun trackEventsOfTrackingMap(webView: WebView?) {
        // The script reports whether an element with class 'tracking-finished' exists; the boolean
        // arrives as the string "true" or "false".
        webView?.evaluateJavascript("var fnIsFinished = function() {  try{      return document.getElementsByClassName('tracking-finished')[0] != null;  } catch(e) {};  return false;}; fnIsFinished();") {
            if (it == "true")
                track(AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_EMPTY_TRACKING_MAP)
            else {
                track(AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_TRACKING_MAP)
            }
        }
    }

    /**
     * Only the scheme and host of the given URL are kept; its path and query are replaced by the
     * link id, token and locale parameters. A null or schemeless base falls back to https, and a
     * hostless one falls back to getDefaultHost.
     */
    private fun getLinkUrl(baseUrl: String?, linkId: String?, token: String?, locale: String): String {
        val originUri = try {
            baseUrl?.let { Uri.parse(baseUrl) }
        } catch (e: Exception){ null }
        val scheme = originUri?.scheme?: URL_DEFAULT_SCHEME
        val host = originUri?.host?:getDefaultHost()
        return Uri.Builder()
            .scheme(scheme)
            .encodedAuthority(host)
            .appendQueryParameter(URL_QUERY_PARAM_LINK, linkId)
            .appendQueryParameter(URL_QUERY_PARAM_TOKEN, token)
            .appendQueryParameter(URL_QUERY_PARAM_LOCALE, locale)
            .build().toString()
    }

    private fun getDefaultHost(): String {
        // The build type is derived from the fixed string "release" rather than from a runtime
        // value.
        return when("release".toBuildType()){
            BuildType.DEVELOPMENT -> URL_HOST_DEV
            BuildType.PREPRODUCTION -> URL_HOST_PRE
            BuildType.PRODUCTION -> URL_HOST_PRO
        }
    }

    private fun dialAction(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL opens the dialer with the number filled in; no call is placed without the
        // user.
        intent.data = Uri.parse("tel:$phone")
        startActivity(intent)
    }

}
