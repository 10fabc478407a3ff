/*
 * Provides a referral code and a short share link for a coupon. Both values are cached in fields
 * and backed by preferences. Each getter reads preferences only while its field is null, and each
 * setter writes the new value straight back. initialize either returns the cached pair at once or
 * builds a BranchUniversalObject and asks Branch for a short URL. The result reaches the caller
 * asynchronously through EnsureReferralInfoListener.
 */
package com.eltetix.managers

import android.content.Context
import com.melnemex.R
import com.melnemex.core.session.data.prefs.PrefsManager
import com.eltetix.data.models.Coupon
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.BranchError
import io.branch.referral.util.LinkProperties

class CouponReferralHelper(private val context: Context) {

    var referralCode : String? = null
        get() {
            // The stored value is read lazily, so a code saved in an earlier session is picked up
            // on first access.
            if (field == null)
                field = PrefsManager.getInstance(context).prefs.getString(TAG_REFERRAL_CODE_STORED, null)
            return field
        }
        set(value) {
            field = value
            // Every assignment, null included, is committed to preferences. On Android, putString
            // with null removes the key, so clear() also wipes the stored values.
            PrefsManager.getInstance(context).editor.putString(TAG_REFERRAL_CODE_STORED, value).commit()
        }

    private var referralUrl : String? = null
        get() {
            if (field == null)
                field = PrefsManager.getInstance(context).prefs.getString(TAG_REFERRAL_URL_STORED, null)
            return field
        }
        set(value) {
            field = value
            PrefsManager.getInstance(context).editor.putString(TAG_REFERRAL_URL_STORED, value).commit()
        }

    fun clear() {
        referralCode = null
        referralUrl = null
    }

    fun initialize(context: Context,
                   referralInfoListener: EnsureReferralInfoListener,
                   coupon: Coupon) {
        // If both values are cached, the listener is called synchronously. If only the URL is
        // missing, the existing code is kept. Otherwise, including when a URL exists but the code
        // does not, the coupon's code becomes the referral code and a new URL is generated.
        if (referralCode == null || referralUrl == null) {
            if (referralCode != null && referralUrl == null) {
                createUniversalDeepLinkUrl(context, referralInfoListener, coupon)
            }
            else {
                referralCode = coupon.code
                createUniversalDeepLinkUrl(context, referralInfoListener, coupon)
            }
        }
        else {
            referralInfoListener.onCouponReferral(referralCode as String, referralUrl as String, coupon)
        }
    }

    fun createUniversalDeepLinkUrl(context: Context,
                                   ensureReferralInfoListener: EnsureReferralInfoListener,
                                    coupon: Coupon
    ) {
        // With no referral code this returns without calling either listener method.
        referralCode ?: return

        // Create url for referral
        val branchUniversalObject = BranchUniversalObject()
            .setCanonicalIdentifier("referral/$referralCode")
            .setTitle(context.getString(R.string.referral_deeplink_title))
            .setContentDescription(context.getString(R.string.referral_deeplink_content_description))
            .setContentImageUrl("http://is1.mzstatic.com/image/thumb/Purple127/v4/39/04/fa/3904fa4f-6a75-ef43-a299-b2d096e94bc4/source/350x350bb.jpg")
            .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .addContentMetadata("schemeType", "coupon")
            .addContentMetadata("referral", referralCode)

        val linkProps = LinkProperties()
            .setChannel("android")
            .setFeature("sharing")
            .addControlParameter("\$desktop_url", "http://laundry.example")

        // The callback runs later. A non-null URL is cached, which also persists it, before the
        // listener gets it. The BranchError itself is not inspected.
        branchUniversalObject.generateShortUrl(context, linkProps) { url: String?, branchError: BranchError? ->
            // Store
            url?.let {
                referralUrl = it
                ensureReferralInfoListener.onCouponReferral(referralCode as String, it, coupon)
            }
            if (url == null)
                ensureReferralInfoListener.onError()
        }
    }

    interface EnsureReferralInfoListener {
        fun onError()
        fun onCouponReferral(referralCode: String, referralUrl: String, coupon: Coupon)
    }

    companion object {
        private var TAG_REFERRAL_CODE_STORED = "REFERRAL_CODE_STORED_V2"
        private var TAG_REFERRAL_URL_STORED = "REFERRAL_URL_STORED_V2"
    }
}
