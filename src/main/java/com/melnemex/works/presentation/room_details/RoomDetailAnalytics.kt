/*
 * Turns detail-screen callbacks into room-detail analytics events, tagging view and CTA events
 * with the user status given at construction. The navigation flow, fixed per instance, decides
 * which event a primary click sends. Block clicks report only banners, and item and secondary
 * clicks send nothing.
 */
package com.melnemex.works.presentation.room_details

import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.feature.detail.analytics.DetailAnalytics
import com.melnemex.feature.detail.data.dto.DetailBlock
import com.melnemex.works.analytics.WorksRoomDetailEvent
import com.melnemex.works.domain.model.UserStatus
import com.melnemex.works.presentation.WorksNavigationFlow

internal class RoomDetailAnalytics(
    private val analyticsTrackerComponent: AnalyticsTrackerComponent,
    private val userStatus: UserStatus,
    private val navigationFlow: WorksNavigationFlow,
) : DetailAnalytics {
    override fun onViewServiceDetails() {
        analyticsTrackerComponent.trackEvent(WorksRoomDetailEvent.NavigationView(userStatus))
    }

    override fun handleOnPrimaryClicked() {
        // In the check-booking flow the primary click is reported as the cancel CTA event instead
        // of the plain CTA event.
        if(navigationFlow is WorksNavigationFlow.CheckRoomBooking)
            analyticsTrackerComponent.trackEvent(WorksRoomDetailEvent.OnClickOnCancelCTA(userStatus))
        else
            analyticsTrackerComponent.trackEvent(WorksRoomDetailEvent.OnClickCTA(userStatus))
    }

    override fun handleOnBlockClicked(block: DetailBlock) {
        when(block) {
            is DetailBlock.Banner -> {
                // Unlike the other events, the banner event carries no user status.
                analyticsTrackerComponent.trackEvent(WorksRoomDetailEvent.OnClickBanner)
            }
            else -> {}
        }
    }

    override fun handleOnBlockItemClicked(block: DetailBlock, clickableItem: DetailBlock.ClickableItem) {}

    override fun handleOnSecondaryClicked() {}
}
