/*
 * Takes an incoming deep-link intent, reports it to AppsFlyer and analytics, and starts the
 * matching screen. A missing link opens the loader. A link on the AppsFlyer OneLink host is
 * decoded from its af_dp parameter into a vertical and a target, and then into one of the show
 * methods. A link with a referrer parameter only stores UTM values. Every other link goes through
 * a Branch session, and its metadata picks the route. Routes hand over their destination by
 * setting SessionManager fields before launching JeffMainActivity or the loader, and onNewIntent
 * keeps intent current for the methods that read it.
 */
package com.eltetix.ui.main

import android.net.Uri
import android.content.Intent
import android.os.Handler


import com.appsflyer.AppsFlyerLib
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.analytics.track
import com.melnemex.fit.presentation.home.FitHomeActivity
import com.eltetix.managers.AccountManager
import com.eltetix.managers.BusinessActions
import com.eltetix.managers.SessionManager
import com.eltetix.ui.BaseActivity
import com.eltetix.ui.jeffmain.presentation.JeffMainActivity
import com.eltetix.utils.extensions.toUpper
import com.eltetix.zzz.framework.extension.fadeTransition

import io.branch.referral.Branch

/**
 * Redirects the user to the section of the application that
 * documents requested by deepLink
 *
 */
class DeepLinkActivity : BaseActivity() {

    companion object {
        const val CATEGORY_LAUNDRY = "laundry"
        const val CATEGORY_DRYCLEANING = "drycleaning"
        const val CATEGORY_IRON = "iron"
        const val CATEGORY_HOME = "home"

        /**
         * Links on this host take the af_dp route instead of Branch, and APPSFLYER_TARGET names
         * the query parameter that holds the inner link.
         */
        private const val APPSFLYER_AUTHORITY = "jeff.onelink.me"
        private const val APPSFLYER_TARGET = "af_dp"

        /**
         * A vertical is chosen by which slash-wrapped name appears inside the af_dp value; see
         * getVerticalFromUri.
         */
        private const val VERTICAL_JEFF = "jeff"
        private const val VERTICAL_MRJEFF = "mrjeff"
        private const val VERTICAL_BEAUTYJEFF = "beautyjeff"
        private const val VERTICAL_FITJEFF = "fitjeff"

        /**
         * These values are compared with the first path segment of the af_dp link, which is
         * lowercased first, so they must stay lowercase.
         */
        private const val DEEPLINK_VIEW_HOME = "home"
        private const val DEEPLINK_VIEW_REFERRAL = "referral"
        private const val DEEPLINK_VIEW_ADDCOUPON = "addcoupon"
        private const val DEEPLINK_VIEW_JEFFCARD = "jeffcard"
        private const val DEEPLINK_VIEW_JEFFCARD_RECHARGE = "jeffcardrecharge"
        private const val DEEPLINK_VIEW_PAYMENT_METHODS = "paymentmethods"
        private const val DEEPLINK_VIEW_PRODUCTS_LIST = "products"
        private const val DEEPLINK_VIEW_PRODUCT_DETAIL = "product"
        private const val DEEPLINK_VIEW_SUBSCRIPTIONS_LIST = "subscriptions"
        private const val DEEPLINK_VIEW_SUBSCRIPTION_DETAIL = "subscription"
        private const val DEEPLINK_VIEW_CUSTOMER_SUBSCRIPTION = "customersubscription"
        /**
         * These are matched case-sensitively against the outer link's last path segment, and only
         * when af_dp yields no vertical or no target.
         */
        private const val LEGACY_APPS_FLYER_DEEPLINK_TO_LAUNDRY_JEFF_HOME = "LaundryJeffHome"
        private const val LEGACY_APPS_FLYER_DEEPLINK_TO_BEAUTY_JEFF_HOME = "BeautyJeffHome"
    }

    /**
     * All routing runs in onStart, so it repeats each time the activity starts again with whatever
     * intent is current.
     */
    override fun onStart() {
        super.onStart()

        // Any exception from the AppsFlyer call is printed and swallowed so routing still
        // proceeds.
        try {
            AppsFlyerLib.getInstance().sendDeepLinkData(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val uri = intent.data
        if (uri == null) {
            defaultAction()
            return
        }
        // Login state is read once here; the Branch callback captures this value rather than
        // re-reading it when it fires.
        val isUserLogged = AccountManager.isCustomerLogged()
        track(AnalyticEvent.EVENT_ID.CUSTOMER_OPEN_DEEPLINK)

        // OneLink links are routed only for logged-in customers; anyone else gets the loader and
        // af_dp is ignored.
        if (uri.authority == APPSFLYER_AUTHORITY) {
            if (isUserLogged) handleAppsflyerDeeplink()
            else defaultAction()
            return
        }

        val hasReferred = (uri.queryParameterNames?.contains("referrer") == true)
        if (hasReferred) {
            // The referrer value is itself a query string, and prefixing "?" lets Uri parse it.
            // For example, a decoded value of utm_source=mail&utm_campaign=spring yields source
            // "mail" and campaign "spring", while medium stays unset.
            val referrerUri = Uri.parse("?" + intent?.data?.getQueryParameter("referrer"))
            referrerUri?.apply {
                if (queryParameterNames.contains("utm_campaign")) {
                    AnalyticsManager.setUtmCampaign(getQueryParameter("utm_campaign"))
                }
                if (queryParameterNames.contains("utm_medium")) {
                    AnalyticsManager.setUtmMedium(getQueryParameter("utm_medium"))
                }
                if (queryParameterNames.contains("utm_source")) {
                    AnalyticsManager.setUtmSource(getQueryParameter("utm_source"))
                }
            }
            // Referrer links stop here after storing the UTM values and opening the loader, so
            // Branch is never initialised for them.
            defaultAction()
            return
        }

        val branch = Branch.getInstance()
        branch.initSession(Branch.BranchUniversalReferralInitListener { branchUniversalObject, _, _ ->
            val metadata = branchUniversalObject?.metadata
            // A referral key wins over any routing: its value is stored as the referral coupon and
            // the loader opens, for logged-in and anonymous users alike.
            if (metadata?.containsKey("referral") == true) {
                SessionManager.deepLinkReferralCoupon = branchUniversalObject?.metadata?.get("referral") as String
                defaultAction()
            } else if (metadata != null) {
                // Logged-in users are routed from the metadata. Everyone else goes to the loader.
                if (isUserLogged) parseDeeplinkUrl(metadata)
                else MainLoaderActivity.launchFromDeepLink(this)
            } else {
                defaultAction()
            }
        }, uri, this)
    }

    private fun handleAppsflyerDeeplink() {
        // Both a vertical and a target must come out of af_dp before the vertical dispatch is
        // used; otherwise only the two legacy path names are recognised.
        intent.data?.let { uri ->
            var vertical = getVerticalFromUri(uri)
            val target = getTargetFromUri(uri)
            val couponCode = getCouponCodeFromUri(uri)
            val productCategory = getProductCategoryFromUri(uri)
            val productCode = getProductCodeFromUri(uri)

            if (vertical != null && target != null) {
                vertical = vertical.lowercase()
                handleDeeplinkByVertical(vertical, target.lowercase(), couponCode, productCategory, productCode)
            } else {
                val uriLastPathSegment = uri.lastPathSegment
                if (uriLastPathSegment == LEGACY_APPS_FLYER_DEEPLINK_TO_LAUNDRY_JEFF_HOME)
                    showLaundryJeffHome()
                else if (uriLastPathSegment == LEGACY_APPS_FLYER_DEEPLINK_TO_BEAUTY_JEFF_HOME)
                    showBeautyJeffHome()
                else defaultAction()
            }
        }
    }

    private fun getVerticalFromUri(uri: Uri): String? {
        val urlString = uri.getQueryParameter(APPSFLYER_TARGET) ?: return null
        return when {
            urlString.contains("/jeff/") -> VERTICAL_JEFF
            urlString.contains("/mrjeff/") -> VERTICAL_MRJEFF
            urlString.contains("/beautyjeff/") -> VERTICAL_BEAUTYJEFF
            urlString.contains("/fitjeff/") -> VERTICAL_FITJEFF
            else -> null
        }
    }

    private fun getTargetFromUri(uri: Uri): String? {
        return uri.getQueryParameter(APPSFLYER_TARGET)?.let {
            Uri.parse(it).pathSegments?.firstOrNull()?.lowercase()
        }
    }

    private fun getCouponCodeFromUri(uri: Uri): String? {
        if (getTargetFromUri(uri) != DEEPLINK_VIEW_ADDCOUPON) return null
        return uri.getQueryParameter(APPSFLYER_TARGET)?.let { Uri.parse(it).lastPathSegment }
    }

    private fun getProductCategoryFromUri(uri: Uri): String? {
        if (getTargetFromUri(uri) != DEEPLINK_VIEW_PRODUCTS_LIST) return null
        return uri.getQueryParameter(APPSFLYER_TARGET)?.let { Uri.parse(it).lastPathSegment }
    }

    private fun getProductCodeFromUri(uri: Uri): String? {
        if (getTargetFromUri(uri) != DEEPLINK_VIEW_PRODUCT_DETAIL) return null
        return uri.getQueryParameter(APPSFLYER_TARGET)?.let { Uri.parse(it).lastPathSegment }
    }

    /**
     * The only caller passes a vertical from getVerticalFromUri, which is always one of the four
     * constants, so the when needs no fallback.
     */
    private fun handleDeeplinkByVertical(vertical: String?, target: String?, couponCode: String? = null, productCategory: String? = null, productCode: String? = null) {
        when (vertical) {
            VERTICAL_JEFF -> jeffVerticalDeeplink(target, couponCode)
            VERTICAL_MRJEFF -> mrJeffVerticalDeeplink(target, productCategory, productCode)
            VERTICAL_BEAUTYJEFF -> beautyJeffVerticalDeeplink(target)
            VERTICAL_FITJEFF -> fitJeffVerticalDeeplink(target)
        }
    }

    private fun jeffVerticalDeeplink(target: String?, couponCode: String? = null) {
        when (target) {
            DEEPLINK_VIEW_HOME -> showJeffHome()
            DEEPLINK_VIEW_REFERRAL -> showReferral()
            // The code is wrapped under the key couponID so the Branch path and this path share
            // handleCoupon. A null code becomes an empty string, and that empty string is still
            // stored.
            DEEPLINK_VIEW_ADDCOUPON -> handleCoupon(hashMapOf("couponID" to (couponCode ?: "")))
            DEEPLINK_VIEW_JEFFCARD -> showJeffCard()
            DEEPLINK_VIEW_PAYMENT_METHODS -> showPaymentMethods()
            else -> defaultAction()
        }
    }

    private fun mrJeffVerticalDeeplink(target: String?, productCategory: String? = null, productCode: String? = null) {
        when (target) {
            DEEPLINK_VIEW_HOME -> showLaundryJeffHome()
            DEEPLINK_VIEW_PRODUCTS_LIST -> showProductList(productCategory)
            DEEPLINK_VIEW_SUBSCRIPTIONS_LIST -> showSubscriptionList()
            DEEPLINK_VIEW_PRODUCT_DETAIL -> showProductDetail(productCode)
            DEEPLINK_VIEW_CUSTOMER_SUBSCRIPTION -> showCustomerSubscription()
            else -> defaultAction()
        }
    }

    private fun beautyJeffVerticalDeeplink(target: String?) {
        when (target) {
            DEEPLINK_VIEW_HOME -> showBeautyJeffHome()
            else -> defaultAction()
        }
    }

    private fun fitJeffVerticalDeeplink(target: String?) {
        when (target) {
            DEEPLINK_VIEW_HOME -> showFitJeffHome()
            else -> defaultAction()
        }
    }

    /**
     * Unlike the show methods, this starts the loader without finishing this activity.
     */
    private fun defaultAction() {
        MainLoaderActivity.launchFromDeepLink(this)
    }

    /**
     * Replacing the intent makes later reads of intent.data in onStart, handleAppsflyerDeeplink
     * and handleOrderDetail see the new link.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    /**
     * Each show method launches its screen and then calls finishAndFade. All of them except this
     * one and showFitJeffHome first set a SessionManager field that names the destination.
     */
    private fun showJeffHome() {
        JeffMainActivity.launch(activity)
        finishAndFade()
    }

    private fun showReferral() {
        SessionManager.deepLinkToReferral = true
        JeffMainActivity.launch(activity)
        finishAndFade()
    }

    private fun showJeffCard() {
        SessionManager.deepLinkToJeffCard = true
        JeffMainActivity.launch(activity)
        finishAndFade()
    }

    private fun showPaymentMethods() {
        SessionManager.deepLinkToPaymentMethods = true
        JeffMainActivity.launch(activity)
        finishAndFade()
    }

    private fun showLaundryJeffHome() {
        SessionManager.deepLinkToLaundryJeffHome = true
        JeffMainActivity.launch(activity)
        finishAndFade()
    }

    private fun showProductList(productCategory: String?) {
        // The category string, possibly null, is stored instead of a flag.
        SessionManager.deepLinkToProductList = productCategory
        JeffMainActivity.launch(activity)
        finishAndFade()
    }

    private fun showSubscriptionList() {
        SessionManager.deepLinkToSubscriptionList = true
        JeffMainActivity.launch(activity)
        finishAndFade()
    }

    private fun showProductDetail(productCode: String?) {
        SessionManager.deepLinkToProductDetail = productCode
        JeffMainActivity.launch(activity)
        finishAndFade()
    }

    private fun showCustomerSubscription() {
        SessionManager.deepLinkToCustomerSubscription = true
        JeffMainActivity.launch(activity)
        finishAndFade()
    }

    private fun showBeautyJeffHome() {
        SessionManager.deepLinkToBeautyJeffHome = true
        JeffMainActivity.launch(activity)
        finishAndFade()
    }

    private fun showFitJeffHome() {
        FitHomeActivity.launch(this)
        finishAndFade()
    }

    private fun parseDeeplinkUrl(metadata: HashMap<String, String>) {
        var authority: String? = null
        try {
            authority = Uri.parse(metadata["\$baseURL"]).authority
        } catch (ignore: Exception) {
        }

        when (authority) {
            "order-detail" -> handleOrderDetail()
            "order" -> handleOrderDetail()
            "order-edit" -> handleOrderDetail()
            "view-order" -> handleOrderDetail()
            "referral" -> handleOpenReferral()
            "coupon" -> handleCoupon(metadata)
            "cupon" -> handleCoupon(metadata)
            else -> defaultAction()
        }
    }

    private fun handleOrderDetail() {
        // The loader starts first, and the order id comes from the intent's own URI path, not from
        // the Branch metadata.
        defaultAction()
        try {
            val uri: Uri? = intent?.data ?: null
            if (uri != null) {
                uri.pathSegments?.let { pathSegments ->
                    if (pathSegments.isNotEmpty()) {
                        // After toUpper, the ORDERID= prefix is removed and the rest is trimmed;
                        // for example, a first segment ORDERID=AB12 gives AB12. Any other segment
                        // is passed through unchanged apart from toUpper and the trim.
                        val orderId = pathSegments[0].toUpper().replace("ORDERID=", "").trim()
                        if (orderId.length > 0) {
                            // The order screen is posted one second later, after the loader
                            // launch, and only when the id is non-empty.
                            Handler().postDelayed({
                                BusinessActions.openOrderDetail(this, orderId)
                            }, 1000)
                        }
                    }
                }
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }

    private fun handleCoupon(metadata: HashMap<String, String>) {
        try {
            // Only the loader is launched when the couponID key is absent.
            metadata["couponID"]?.let {
                // Both branches open the loader; the coupon is only stored in SessionManager when
                // the key is present.
                SessionManager.deepLinkCoupon = it
                defaultAction()
            } ?: defaultAction()
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }

    private fun handleOpenReferral() {
        // As with order detail, the loader starts at once and the referral screen is requested one
        // second later with this activity as context.
        defaultAction()
        Handler().postDelayed({
            BusinessActions.openUserReferral(this)
        }, 1000)
    }

    private fun finishAndFade() {
        // Finishing removes this routing activity from the back stack once the destination has
        // been launched.
        finish()
        fadeTransition()
    }

}
