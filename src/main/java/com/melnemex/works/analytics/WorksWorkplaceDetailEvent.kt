/*
 * Defines the analytics events for the Works workspace detail screen, each a subclass of one
 * sealed event that fixes its name and parameter map when constructed. Every event sends Vertical
 * set to Works, most also send Type set to Workspace, and some add a Status taken from the user's
 * subscription state through the companion extension.
 */
package com.melnemex.works.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent
import com.melnemex.works.domain.model.UserStatus

private const val NAVIGATION_VIEW_DETAILS = "NAVIGATION_VIEW_DETAILS"
private const val ACTION_CLICK_DETAILS_ITEM = "ACTION_CLICK_DETAILS_ITEM"
private const val ACTION_CLICK_CHANGE_PAYMENT_METHOD = "ACTION_CLICK_CHANGE_PAYMENT_METHOD"
private const val ACTION_CLICK_CALL_WORKSPACE = "ACTION_CLICK_CALL_WORKSPACE"
private const val ACTION_CLICK_DETAILS_MAIN_ACTION = "ACTION_CLICK_DETAILS_MAIN_ACTION"

private const val VERTICAL = "Vertical"
private const val WORKS = "Works"
private const val TYPE = "Type"
private const val WORKSPACE = "Workspace"
private const val STATUS = "Status"

/**
 * Parameter key used only by the item-click event.
 */
private const val ITEM = "Item"

sealed class WorksWorkplaceDetailEvent(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap(),
) : SegmentAndFirebaseEvent {


    data class NavigationView(val userStatus: UserStatus) : WorksWorkplaceDetailEvent(
        name = NAVIGATION_VIEW_DETAILS,
        parameters = hashMapOf<String, Any>(
            VERTICAL to WORKS,
            TYPE to WORKSPACE,
            STATUS to userStatus.getAnalyticsName(),
        )
    )

    data class OnItemClick(
        val itemType: ItemType,
        val userStatus: UserStatus
    ) : WorksWorkplaceDetailEvent(
        name = ACTION_CLICK_DETAILS_ITEM,
        parameters = hashMapOf<String, Any>(
            VERTICAL to WORKS,
            ITEM to itemType.getAnalyticsName(),
            TYPE to WORKSPACE,
        )
    ) {
        /**
         * Values sent under the Item key; for example, SCHEDULE is sent as "Schedule".
         */
        enum class ItemType {
            ROOM, SCHEDULE;

            fun getAnalyticsName() = when (this) {
                ROOM -> "Room"
                SCHEDULE -> "Schedule"
            }
        }
    }

    data class OnClickCTA(val userStatus: UserStatus) : WorksWorkplaceDetailEvent(
        name = ACTION_CLICK_DETAILS_MAIN_ACTION,
        parameters = hashMapOf<String, Any>(
            VERTICAL to WORKS,
            TYPE to WORKSPACE,
            STATUS to userStatus.getAnalyticsName(),
        )
    )

    data class OnClickOnChangePaymentMethod(val userStatus: UserStatus) : WorksWorkplaceDetailEvent(
        name = ACTION_CLICK_CHANGE_PAYMENT_METHOD,
        parameters = hashMapOf<String, Any>(
            VERTICAL to WORKS,
            TYPE to WORKSPACE,
            STATUS to userStatus.getAnalyticsName(),
        )
    )

    /**
     * Unlike its siblings, this event sends only the Vertical parameter, with no Type or Status.
     */
    data class OnClickCallWorkspace(val userStatus: UserStatus) : WorksWorkplaceDetailEvent(
            name = ACTION_CLICK_CALL_WORKSPACE,
            parameters = hashMapOf<String, Any>(
                    VERTICAL to WORKS
            )
    )

    companion object {
        /**
         * The `when` is used as an expression with no else branch, so every UserStatus subtype
         * must be covered here, and a new subtype will not compile until it is mapped.
         * PaymentError and Unknown share one value, so the Status parameter cannot tell those two
         * states apart.
         */
        fun UserStatus.getAnalyticsName() =
            when (this) {
                is UserStatus.Subscribed -> "Subscribed"
                is UserStatus.NotSubscribed -> "Not Subscribed"
                is UserStatus.PaymentError, is UserStatus.Unknown -> ""
            }
    }
}
