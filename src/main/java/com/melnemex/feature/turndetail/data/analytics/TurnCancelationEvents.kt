/*
 * Defines the analytics events for cancelling a turn. Each event is a subclass that fixes its
 * event name and builds its parameter map when it is constructed. Every event reports the business
 * type as Vertical through the shared top-level mapper, and the cancel click also carries the
 * chosen reason and comments.
 */
package com.melnemex.feature.turndetail.data.analytics

import com.melnemex.core.analytics.v2.BusinessTypeAnalyticsMapper
import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent
import com.melnemex.core.domain.model.misc.BusinessType

private const val NAVIGATION_VIEW_CANCEL_MOTIVATIONS = "NAVIGATION_VIEW_CANCEL_MOTIVATIONS"
private const val NAVIGATION_VIEW_TURN_SUCCESSFULLY_CANCELLED = "NAVIGATION_VIEW_TURN_SUCCESSFULLY_CANCELLED"
private const val ACTION_CLICK_CANCEL_TURN = "ACTION_CLICK_CANCEL_TURN"
private const val ACTION_CLICK_MAINTAIN_SERVICE = "ACTION_CLICK_MAINTAIN_SERVICE"

private const val VERTICAL = "Vertical"
private const val REASON = "Reason"
private const val COMMENTS = "Comments"

/**
 * This anonymous implementation overrides nothing, so getAnalyticsString runs the interface's
 * default body. It is public at package level, so TurnDetailEvents uses it as well.
 */
val mapper: BusinessTypeAnalyticsMapper = object : BusinessTypeAnalyticsMapper { }

/**
 * Subclasses call the top-level mapper instead of their own inherited mapper methods, because
 * arguments to a superclass constructor cannot refer to the instance being built.
 */
sealed class TurnCancellationEvents(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap()
) : SegmentAndFirebaseEvent, BusinessTypeAnalyticsMapper {

    class NavigationViewCancelMotivations(businessType: BusinessType) : TurnCancellationEvents(
        name = NAVIGATION_VIEW_CANCEL_MOTIVATIONS,
        parameters = mapOf(
            VERTICAL to mapper.getAnalyticsString(businessType)
        )
    )

    class NavigationViewTurnSuccessfullyCancelled(businessType: BusinessType) : TurnCancellationEvents(
        name = NAVIGATION_VIEW_TURN_SUCCESSFULLY_CANCELLED,
        parameters = mapOf(
            VERTICAL to mapper.getAnalyticsString(businessType)
        )
    )

    /**
     * reason and comments are stored exactly as given, with no trimming and no check for empty
     * text.
     */
    class ActionClickCancelTurn(businessType: BusinessType, reason: String, comments: String) : TurnCancellationEvents(
        name = ACTION_CLICK_CANCEL_TURN,
        parameters = mapOf(
            VERTICAL to mapper.getAnalyticsString(businessType),
            REASON to reason,
            COMMENTS to comments
        )
    )

    class ActionClickMaintainService(businessType: BusinessType) : TurnCancellationEvents(
        name = ACTION_CLICK_MAINTAIN_SERVICE,
        parameters = mapOf(
            VERTICAL to mapper.getAnalyticsString(businessType)
        )
    )
}
