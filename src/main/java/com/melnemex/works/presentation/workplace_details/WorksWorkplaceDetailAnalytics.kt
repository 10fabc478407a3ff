/*
 * Sends detail-screen analytics events for a workspace, tagging each with the user status given at
 * construction. Item clicks are first mapped to a block type through the inherited identifier, and
 * only schedule and room types produce an event. The primary button's event depends on whether the
 * user has a payment error.
 */
package com.melnemex.works.presentation.workplace_details

import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.feature.detail.analytics.DetailAnalytics
import com.melnemex.feature.detail.data.dto.DetailBlock
import com.melnemex.works.analytics.WorksWorkplaceDetailEvent
import com.melnemex.works.domain.model.UserStatus
import com.melnemex.works.presentation.workplace_details.WorksWorkspaceDetailBlockIdentifier.WorkspaceBlockType

class WorksWorkplaceDetailAnalytics(
	private val analyticsTrackerComponent: AnalyticsTrackerComponent,
	private val userStatus: UserStatus
) : DetailAnalytics, WorksWorkspaceDetailBlockIdentifier {

	override fun onViewServiceDetails() {
		analyticsTrackerComponent.trackEvent(WorksWorkplaceDetailEvent.NavigationView(userStatus))
	}

	/**
	 * Whole-block clicks send no event; only item clicks inside blocks are tracked.
	 */
	override fun handleOnBlockClicked(block: DetailBlock) {}

	override fun handleOnBlockItemClicked(block: DetailBlock, clickableItem: DetailBlock.ClickableItem) {
		// A block type matching none of the branches below sends nothing.
		val blockType = findWorkspaceBlockType(block, clickableItem)
		when {
			blockType is WorkspaceBlockType.Schedule -> analyticsTrackerComponent.trackEvent(
				WorksWorkplaceDetailEvent.OnItemClick(
					WorksWorkplaceDetailEvent.OnItemClick.ItemType.SCHEDULE, userStatus
				)
			)

			blockType is WorkspaceBlockType.Room -> analyticsTrackerComponent.trackEvent(
				WorksWorkplaceDetailEvent.OnItemClick(
					WorksWorkplaceDetailEvent.OnItemClick.ItemType.ROOM, userStatus
				)
			)

			blockType == WorkspaceBlockType.Key -> {
				// No event is tracked for the key button
			}
		}
	}

	override fun handleOnPrimaryClicked() {
		// Under PaymentError the primary button is reported as a payment-method change, otherwise
		// as the generic call to action.
		if (userStatus is UserStatus.PaymentError)
			analyticsTrackerComponent.trackEvent(WorksWorkplaceDetailEvent.OnClickOnChangePaymentMethod(userStatus))
		else
			analyticsTrackerComponent.trackEvent(WorksWorkplaceDetailEvent.OnClickCTA(userStatus))
	}

	override fun handleOnSecondaryClicked() {
		analyticsTrackerComponent.trackEvent(WorksWorkplaceDetailEvent.OnClickCallWorkspace(userStatus))
	}
}
