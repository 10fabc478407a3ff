/*
 * Fetches the signed-in customer's referral coupon and shows its code, with ways to copy or share
 * it. One boolean extra, read in onCreate, picks the toolbar icon and decides where the OK button
 * and back press lead: the address map screen or the main screen. loadReferral first hides the
 * content and shows the progress bar. A non-null coupon goes to CouponReferralHelper, whose
 * listener fills the texts, binds the copy and share actions, and then reveals the content. A null
 * coupon, a network error or a helper error hides both the content and the progress bar.
 */
package com.eltetix.ui.main.referral

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.track
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.infrastructure.localization.CountryLocale
import com.melnemex.laundry.presentation.MapAddressActivity
import com.melnemex.library.base.extensions.initTb
import com.eltetix.data.models.Coupon
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.remote.CouponService
import com.eltetix.data.network.remote.Projection
import com.eltetix.framework.customCapitalize
import com.eltetix.managers.AccountManager
import com.eltetix.managers.CouponReferralHelper
import com.eltetix.ui.BaseActivity
import com.eltetix.ui.jeffmain.presentation.JeffMainActivity
import com.eltetix.utils.Utils
import com.eltetix.utils.extensions.ifNotNull
import com.eltetix.utils.extensions.safetyShow
import com.eltetix.zzz.framework.util.patch.ensureNewLinePatch
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject

class UserReferralRemainderActivity : BaseActivity() {

    /**
     * Set from the intent extra in onCreate and false when the extra is absent; true means this
     * screen comes right before address input.
     */
    var whenAcceptProceedWithAddress = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_referral_remainder_activity)

        // Must be read before the toolbar is set up, because the navigation icon depends on it.
        whenAcceptProceedWithAddress = intent.getBooleanExtra(EXTRA_WHEN_ACCEPT_PROCEED_WITH_ADDRESS, false)

        // The toolbar is initialised before its icon is replaced below.
        initTb(findViewById(R.id.tb))
        // set icon
        findViewById<Toolbar>(R.id.tb).setNavigationIcon(when (whenAcceptProceedWithAddress) {
            true -> R.drawable.ic_arrow_left
            else -> R.drawable.ic_close_primary_24dp
        })

        setupUI()
        loadReferral()
    }

    override fun onBackPressed() {
        // When the flag is false, super is not called, so back never pops this screen on its own;
        // it opens the main screen instead.
        if (whenAcceptProceedWithAddress) super.onBackPressed()
        else startMainActivity()
    }

    private fun setupUI() {
        findViewById<Button>(R.id.userReferralRemainderOKButton)?.setOnClickListener {
            loadNextActivity()
        }
    }

    private fun loadReferral() {
        // INVISIBLE keeps the content's layout space while the spinner shows, so nothing jumps
        // when the data arrives.
        setReferralDataVisibility(false)

        // The request is keyed by the session country code and the current customer's id, asking
        // for the full projection.
        ApiService.getService(CouponService::class.java).findReferralByCountryCodeAndCustomerId(
                SessionPrefs.countryCode, AccountManager.customer.id, Projection.FULL)
                .enqueue(object : ApiCallback2<Coupon>() {
                    override fun onSuccess(data: Coupon?) {
                        // A successful call with no body ends like an error: both the content and
                        // the spinner are gone, leaving the area empty.
                        if (data == null) {
                            findViewById<LinearLayout>(R.id.userReferralRemainderContent)?.gone()
                            findViewById<ProgressBar>(R.id.userReferralRemainderProgressBar)?.gone()
                            return
                        }

                        // The helper is resolved from Koin only once a coupon exists; with NONE
                        // the lazy delegate does no locking.
                        val couponReferralHelper: CouponReferralHelper by inject(mode = LazyThreadSafetyMode.NONE)
                        // The helper is given the fetched coupon and answers through exactly one
                        // of the two listener methods below.
                        couponReferralHelper.initialize(this@UserReferralRemainderActivity, object : CouponReferralHelper.EnsureReferralInfoListener {
                            override fun onCouponReferral(referralCode: String, referralUrl: String, coupon: Coupon) {

                                // Formatted once, then reused in the slogan and in the share
                                // message.
                                val formattedAmount = CountryLocale.getFormattedPriceWithCurrency(coupon.amount)

                                // slogan
                                findViewById<TextView>(R.id.userReferralRemainderSloganBody)?.let {
                                    // The same formatted amount fills both placeholders of the
                                    // string, and ensureNewLinePatch is applied to the result.
                                    val body = getString(R.string.referal_label_descriptionText, formattedAmount, formattedAmount).ensureNewLinePatch()
                                    it.text = body
                                }

                                // code
                                findViewById<TextView>(R.id.userReferralRemainderCodeTextView)?.let {
                                    it.text = referralCode
                                }

                                // copy
                                findViewById<TextView>(R.id.userReferralRemainderCopyLayout)?.apply {
                                    setOnClickListener {
                                        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                        // "REFERRAL_CODE" is only the clip's label; the copied
                                        // text is the referral code itself.
                                        val clip = ClipData.newPlainText("REFERRAL_CODE", referralCode)
                                        clipboard.setPrimaryClip(clip)

                                        // The confirmation is shown only after the clipboard has
                                        // been written, and it is shown through safetyShow with
                                        // this activity.
                                        AlertDialog.Builder(ContextThemeWrapper(this@UserReferralRemainderActivity, R.style.Theme_AppCompat_Light))
                                                .setMessage(R.string.referral_copied)
                                                .setPositiveButton(R.string.ok, null)
                                                .safetyShow(this@UserReferralRemainderActivity)
                                    }
                                }

                                // share
                                findViewById<Button>(R.id.userReferralRemainderShareButton)?.apply {
                                    // Applies customCapitalize to the share button before its
                                    // listener is set.
                                    customCapitalize()
                                    setOnClickListener {
                                        // Sharing and the analytics event both run inside
                                        // ifNotNull with the url and this activity; a null coupon
                                        // code is passed on as an empty string.
                                        referralUrl.ifNotNull(this@UserReferralRemainderActivity, { url, activity ->
                                            Utils.launchIntentShareReferral(activity, url, formattedAmount, coupon.code ?: "")
                                            track(AnalyticEvent.EVENT_ID.ACTION_CLICK_SHARE_REFERRAL, hashMapOf(
                                                    AnalyticEvent.EVENT_ATTRIBUTES.CODE to referralCode,
                                                    AnalyticEvent.EVENT_ATTRIBUTES.VIEW to "VIEW_INVITE_FRIEND"))
                                        })
                                    }
                                }

                                // The content is revealed only after every view above has been
                                // bound.
                                setReferralDataVisibility(true)
                            }

                            // A failure inside the helper is handled the same way as a network
                            // failure.
                            override fun onError() {
                                findViewById<LinearLayout>(R.id.userReferralRemainderContent)?.gone()
                                findViewById<ProgressBar>(R.id.userReferralRemainderProgressBar)?.gone()
                            }
                        }, data)
                    }

                    override fun onError(error: ApiCallback2.Error) {
                        findViewById<LinearLayout>(R.id.userReferralRemainderContent)?.gone()
                        findViewById<ProgressBar>(R.id.userReferralRemainderProgressBar)?.gone()
                    }
                })
    }

    /**
     * true shows the content and removes the spinner; false makes the content invisible and shows
     * the spinner.
     */
    fun setReferralDataVisibility(visibility: Boolean) {
        findViewById<LinearLayout>(R.id.userReferralRemainderContent)?.visibility = when (visibility) {
            true -> View.VISIBLE
            else -> View.INVISIBLE
        }
        findViewById<ProgressBar>(R.id.userReferralRemainderProgressBar)?.visibility = when (visibility) {
            true -> View.GONE
            else -> View.VISIBLE
        }
    }

    /**
     * Same routing rule as the toolbar icon: with the flag set, OK leads to address input,
     * otherwise to the main screen.
     */
    private fun loadNextActivity() {
        when (whenAcceptProceedWithAddress) {
            true -> startAddressInputActivity()
            else -> startMainActivity()
        }
    }

    private fun startMainActivity() {
        JeffMainActivity.launch(this)
    }

    private fun startAddressInputActivity() {
        // finish runs before the launch, so this screen leaves the back stack and back from the
        // map does not return here.
        finish()
        MapAddressActivity.launch(this, true, false, false, null, true)
    }

    companion object {
        private const val EXTRA_WHEN_ACCEPT_PROCEED_WITH_ADDRESS = "EXTRA_WHEN_ACCEPT_PROCEED_WITH_ADDRESS"

        /**
         * The caller chooses the flow through the flag, and the screen is started for a result
         * under REQUEST_CODE.
         */
        fun launchForResult(activity: Activity, whenAcceptProceedWithAddress: Boolean) {
            activity.startActivityForResult(Intent(activity, UserReferralRemainderActivity::class.java).apply {
                putExtra(EXTRA_WHEN_ACCEPT_PROCEED_WITH_ADDRESS, whenAcceptProceedWithAddress)
            }, REQUEST_CODE)
        }

        const val REQUEST_CODE = 1111
    }
}
