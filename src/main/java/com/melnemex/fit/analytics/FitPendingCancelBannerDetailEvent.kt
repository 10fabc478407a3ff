/*
 * Builds analytics events for a pending-cancel banner, each carrying the vertical, the session
 * country code and the screen the banner was seen on. The parameter map is computed in the
 * superclass constructor call, so SessionPrefs.getCountryCode() is read when an instance is
 * created. An event therefore keeps the country code of that moment.
 */
package com.melnemex.fit.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent
import com.melnemex.core.session.data.prefs.SessionPrefs

sealed class FitPendingCancelBannerDetailEvent(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap()
) : SegmentAndFirebaseEvent {

    /**
     * As a data class, equals and hashCode depend only on from, and the parameter map takes no
     * part.
     */
    data class NavigationView(val from: From) : FitPendingCancelBannerDetailEvent(
        NAVIGATION_VIEW_PENDING_CANCEL,
        hashMapOf(
            VERTICAL to FIT,
            COUNTRY_CODE to SessionPrefs.getCountryCode(),
            FROM to from.getAnalyticsName
        )
    )

    data class OnClickBannerPending(val from: From) : FitPendingCancelBannerDetailEvent(
            ACTION_CLICK_BANNER_PENDING_CANCEL,
        hashMapOf(
            VERTICAL to FIT,
            COUNTRY_CODE to SessionPrefs.getCountryCode(),
            FROM to from.getAnalyticsName
        )
    )

    enum class From {
        SUBSCRIPTION,
        CLASS_LIST,
        CLASS_DETAIL;

        /**
         * The when has no else branch, so adding a From constant fails to compile until it gets a
         * label; for example, CLASS_LIST yields "Class List".
         */
        val getAnalyticsName: String
            get() = when (this) {
                SUBSCRIPTION -> "Subscription"
                CLASS_LIST -> "Class List"
                CLASS_DETAIL -> "Class Detail"
            }

    }
}

private const val FIT = "Fitness"
//  ACTIONS
private const val ACTION_CLICK_BANNER_PENDING_CANCEL = "ACTION_CLICK_BANNER_PENDING_CANCEL"

//  NAVIGATION VIEW
private const val NAVIGATION_VIEW_PENDING_CANCEL = "NAVIGATION_VIEW_PENDING_CANCEL"

//  ATTRIBUTES
private const val VERTICAL = "Vertical"
private const val COUNTRY_CODE = "Country Code"
private const val FROM = "From"
