/*
 * A singleton of entry points that open screens, dialogs and external links for orders, products,
 * authorizations, referrals and tracking. Several methods first run a network or repository lookup
 * and act only inside its callback: the service survey checks whether the order already has a
 * rating, the second authorization overload fetches waiting authorizations, and product opening
 * turns a code into an id before building the detail intent. The survey dialog and the fetched
 * authorization dialog are shown only when BaseActivity reports that the activity is not in the
 * background at callback time. No state is kept between calls.
 */
package com.eltetix.managers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.review.ReviewManagerFactory
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.datasource.firebase.RemoteConfigFirebaseDatasource
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.util.InAppReviewHelper
import com.melnemex.generic.util.KLog
import com.eltetix.data.models.AUTHORIZATION_STATE
import com.eltetix.data.models.Authorization
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.io.responses.ResponseObjectProductsByProductTypeCode
import com.eltetix.data.network.remote.OrderService
import com.eltetix.data.network.remote.ProductService
import com.eltetix.data.repositories.ProductsRepository2
import com.eltetix.di.v2.laundryScreensModule
import com.eltetix.ui.BaseActivity
import com.eltetix.ui.alerts.AuthorizationNeededDialog
import com.eltetix.ui.alerts.newrateservice.presentation.NewRateServiceDialog
import com.eltetix.ui.help.presentation.entryPoints.contactUs.ContactUsActivity
import com.eltetix.ui.laundrymain.data.LaundryMainAnalyticEvents
import com.eltetix.ui.main.orders.detail.OrderDetailActivity
import com.eltetix.ui.main.orders.tracking.TrackingLinkActivity
import com.eltetix.ui.main.referral.UserReferralActivity
import com.eltetix.ui.main.shop.ProductDetailActivity
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

object BusinessActions {

    private val logTag = "BussActions"

    fun intentOpenExternalWebLink(
        url: String
    ): Intent {
        // The intent names no component, so the system picks a handler from the URI's scheme.
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    fun openExternalWebLink(
        context: Context?,
        url: String
    ) {
        // A null context starts nothing. If no installed app can handle the URI, startActivity
        // throws ActivityNotFoundException.
        context?.startActivity(intentOpenExternalWebLink(url))
    }

    fun openServiceSurvey(
        appCompatActivity: AppCompatActivity,
        orderId: String,
        viewSource: String,
        analyticsTracker: AnalyticsTrackerComponent,
        remoteConfigFirebaseDatasource: RemoteConfigFirebaseDatasource
    ) {
        // The success and error paths share this deferred lambda. It checks the background state
        // when the response arrives, not when the request is made.
        val showRateServiceDialog = {
            if (!BaseActivity.isActivityInBackground(appCompatActivity)) {
                // Unloading before loading clears instances already created from the module, so
                // the dialog resolves newly created dependencies instead of ones left from an
                // earlier use.
                unloadKoinModules(laundryScreensModule)
                loadKoinModules(laundryScreensModule)

                // The first lambda opens the contact screen. The second receives the user's rating
                // and passes it on to the in-app review flow.
                val newRateServiceDialog = NewRateServiceDialog.newInstance(
                    orderId,
                    { ContactUsActivity.launch(appCompatActivity) },
                    { rating -> handleShowInAppReview(appCompatActivity, rating, remoteConfigFirebaseDatasource, analyticsTracker) }
                )

                newRateServiceDialog.show(appCompatActivity.supportFragmentManager, "REVIEW_DIALOG")

                AnalyticsManager.trackEvent(
                    AnalyticEvent(AnalyticEvent.EVENT_ID.ACTION_CLICK_OPEN_SURVEY)
                )
            }
        }

        try {
            ApiService.getService(OrderService::class.java)
                .findOrderRatingByOrderId(orderId)
                .enqueue(object : ApiCallback2<HashMap<String, Any>>() {
                    override fun onSuccess(response: HashMap<String, Any>?) {
                        // The dialog is shown only for a non-null response with no "rating" key. A
                        // null body or an existing rating shows nothing, but a failed lookup still
                        // offers the survey.
                        if (response != null && !(response.containsKey("rating"))) {
                            showRateServiceDialog()
                        }
                    }

                    override fun onError(error: ApiCallback2.Error) {
                        showRateServiceDialog()
                    }
                })
        } catch (e: IllegalStateException) {
            KLog.e("Cannot open service survey due to illegal state: ${e.localizedMessage}")
        }
    }

    private fun handleShowInAppReview(activity: Activity, rating: Int, remoteConfigFirebaseDatasource: RemoteConfigFirebaseDatasource, eventTracker: AnalyticsTrackerComponent) {
        val reviewManager = ReviewManagerFactory.create(activity)
        InAppReviewHelper(reviewManager, activity).apply {
            // The user's rating goes to InAppReviewHelper through the Conditional level. The
            // trailing lambda records the review navigation event on the passed tracker.
            start(InAppReviewHelper.Level.Conditional(4, rating)) {
                eventTracker.trackEvent(LaundryMainAnalyticEvents.NavigationViewInAppReview)
            }
        }
    }

    /**
     * This overload shows the given authorizations right away, with no lookup and no background
     * check. The optional listener is attached to the dialog before it is shown.
     */
    fun openAuthorizationsDialog(
        appCompatActivity: AppCompatActivity,
        orderId: String,
        authorizations: List<Authorization>,
        callback: AuthorizationNeededDialog.ProductsAuthorizedListener? = null
    ) {
        val authorizationNeededDialog = AuthorizationNeededDialog.newInstance(
            authorizations,
            orderId
        )
        authorizationNeededDialog.callback = callback
        authorizationNeededDialog.show(
            appCompatActivity.supportFragmentManager,
            "AuthorizationNeededDialog"
        )
    }

    interface OpenAuthorizationsDialogListener {
        fun onDataResolved(hasAuthorizations: Boolean)
    }

    /**
     * This overload fetches the order's authorizations in the WAITING state and tells the optional
     * listener whether any data came back.
     */
    fun openAuthorizationsDialog(
        appCompatActivity: AppCompatActivity,
        orderId: String,
        listener: OpenAuthorizationsDialogListener? = null
    ) {
        AuthorizationsManager.getAuthorizationsByOrderIdAndStatus(
            orderId,
            AUTHORIZATION_STATE.WAITING
        ) { authorizations ->
            if (authorizations == null) {
                listener?.onDataResolved(false)
            } else {
                // The listener hears true before the background check runs, even when the dialog
                // is then skipped.
                listener?.onDataResolved(true)
                if (!BaseActivity.isActivityInBackground(appCompatActivity)) {
                    val authorizationNeededDialog = AuthorizationNeededDialog.newInstance(
                        authorizations,
                        orderId
                    )
                    authorizationNeededDialog.show(
                        appCompatActivity.supportFragmentManager,
                        "AuthorizationNeededDialog"
                    )
                }
            }
        }
    }

    fun openProductDetail(context: Context, productCode: String) {
        // If no product matches the code, the id is null and navigateToProductDetail does nothing.
        ProductsRepository2.getProductByCode(productCode) { product ->
            val productId = product?.id
            navigateToProductDetail(productId, context)
        }
    }

    fun openGlobalProductDetail(appCompatActivity: AppCompatActivity, productCode: String) {
        val countryCode = SessionPrefs.getCountryCode()
        val userHub = SessionPrefs.getUserHub(BusinessType.LAUNDRY)
        val hubCode = userHub?.code

        // Without a laundry hub code, or with an empty product code, the method returns silently
        // and makes no request.
        if (hubCode == null || productCode.isEmpty()) return

        ApiService.getService(ProductService::class.java)
            .findByProviderCodeAndGlobalProductCode(countryCode, hubCode, productCode)
            .enqueue(object : ApiCallback2<ResponseObjectProductsByProductTypeCode>() {
                override fun onSuccess(response: ResponseObjectProductsByProductTypeCode?) {
                    // Only the first product in the embedded list is used. A missing or empty list
                    // opens nothing.
                    val productId = response?.embedded?.products?.firstOrNull()?.id

                    productId?.let { navigateToProductDetail(it, appCompatActivity) }
                }

                override fun onError(error: ApiCallback2.Error) {
                    // Failures are only logged, so the user sees no screen and no message.
                    KLog.e(error.message)
                }
            })
    }

    /**
     * A null id is ignored. Otherwise the detail screen gets the id under the "TAG_PRODUCT_ID"
     * extra.
     */
    fun navigateToProductDetail(productId: String?, context: Context) {
        if (productId != null) {
            val productDetailIntent = Intent(context, ProductDetailActivity::class.java).apply {
                putExtra("TAG_PRODUCT_ID", productId)
            }
            context.startActivity(productDetailIntent)
        }
    }

    fun openOrderDetail(appCompatActivity: AppCompatActivity, orderId: String) {
        val intentOrderDetail = Intent(appCompatActivity, OrderDetailActivity::class.java).apply {
            // The order id is the only extra put on the intent.
            putExtra("EXTRA_ORDER_ID", orderId)
        }
        appCompatActivity.startActivity(intentOrderDetail)
    }

    fun openUserReferral(appCompatActivity: AppCompatActivity) {
        UserReferralActivity.launch(appCompatActivity)
    }

    fun openTrackingLink(
        appCompatActivity: AppCompatActivity,
        orderId: String,
        trackingLinkUrl: String,
        trackingLinkId: String
    ) {
        // The tracking URL, link id and order id are passed in that order, with null as the final
        // argument.
        TrackingLinkActivity.launch(
            appCompatActivity,
            trackingLinkUrl,
            trackingLinkId,
            orderId,
            null
        )
    }
}
