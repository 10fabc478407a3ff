/*
 * Defines the analytics events sent from the works room detail screen. Each subclass fixes an
 * event name and a parameter map, which the base class exposes through SegmentAndFirebaseEvent.
 * Every event sets Vertical to Works, and the room-related events also add Type Room. Events that
 * carry a UserStatus turn it into a Status value through the companion extension, so callers only
 * pass the status and never build parameter keys themselves.
 */
package com.melnemex.works.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent
import com.melnemex.works.domain.model.UserStatus

/**
 * Parameters default to an empty map, but every subclass here passes its own.
 */
sealed class WorksRoomDetailEvent(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap()
) : SegmentAndFirebaseEvent {

    data class NavigationView(
        val userStatus: UserStatus
    ) : WorksRoomDetailEvent(NAVIGATION_VIEW_DETAILS, hashMapOf(
        VERTICAL to WORKS,
        TYPE to ROOM,
        STATUS to userStatus.getAnalyticsName()
    ))

    data class OnClickCTA(
        val userStatus: UserStatus
    ) : WorksRoomDetailEvent(ACTION_CLICK_DETAILS_MAIN_ACTION, hashMapOf(
        VERTICAL to WORKS,
        TYPE to ROOM,
        STATUS to userStatus.getAnalyticsName()
    ))

    /**
     * This event has the same parameters as OnClickCTA, and only the event name tells the two
     * apart. For example, a Subscribed user gives Status Subscribed under the cancel-booking name.
     */
    data class OnClickOnCancelCTA(
        val userStatus: UserStatus
    ) : WorksRoomDetailEvent(
        ACTION_CLICK_BOOKING_DETAIL_TO_CANCEL_BOOKING,
        hashMapOf(
            VERTICAL to WORKS,
            TYPE to ROOM,
            STATUS to userStatus.getAnalyticsName()
        )
    )

    /**
     * This singleton sends only Vertical, with no Type or Status.
     */
    object OnClickBanner : WorksRoomDetailEvent(ACTION_CLICK_BANNER_ERROR_PAYMENT, hashMapOf(
        VERTICAL to WORKS
    ))

    data class OnItemClick(val itemType: ItemType) : WorksRoomDetailEvent(
        ACTION_CLICK_DETAILS_ITEM,
        hashMapOf(
            VERTICAL to WORKS,
            ITEM to itemType.analyticsName,
            TYPE to ROOM
        )
    ) {
        /**
         * Adding a constant needs a matching branch in analyticsName, because the when there has
         * no else branch and must stay exhaustive.
         */
        enum class ItemType {
            AMENITY;

            val analyticsName: String
                get() = when (this) {
                    AMENITY -> "Amenity"
                }
        }
    }

    companion object {
        // Payment error and unknown states are reported with an empty status.
        fun UserStatus.getAnalyticsName(): String {
            // The is checks and the missing else make this when exhaustive over UserStatus, so a
            // new subtype must be given a status text here before the code compiles.
            return when (this) {
                is UserStatus.NotSubscribed -> "Not Subscribed"
                is UserStatus.Subscribed -> "Subscribed"
                is UserStatus.PaymentError, is UserStatus.Unknown -> ""
            }
        }
    }
}

private const val NAVIGATION_VIEW_DETAILS = "NAVIGATION_VIEW_DETAILS"
private const val ACTION_CLICK_DETAILS_MAIN_ACTION = "ACTION_CLICK_DETAILS_MAIN_ACTION"
private const val ACTION_CLICK_BOOKING_DETAIL_TO_CANCEL_BOOKING =
    "ACTION_CLICK_BOOKING_DETAIL_TO_CANCEL_BOOKING"
private const val ACTION_CLICK_BANNER_ERROR_PAYMENT = "ACTION_CLICK_BANNER_ERROR_PAYMENT"
private const val ACTION_CLICK_DETAILS_ITEM = "ACTION_CLICK_DETAILS_ITEM"
private const val STATUS = "Status"
private const val ITEM = "Item"
private const val TYPE = "Type"
private const val ROOM = "Room"
private const val VERTICAL = "Vertical"
private const val WORKS = "Works"
