/*
 * Handles detail-screen clicks for a subscribed workspace. Item taps go through the inherited
 * findWorkspaceBlockType. Room cards open room details in booking mode with a Subscribed status
 * carrying workspaceId, image buttons open the access screen, and the opening-hours bullet shows
 * the schedule dialog. The primary button also opens the access screen, so access can be reached
 * both from the image block and from the main action. Block and secondary clicks do nothing.
 */
package com.melnemex.works.presentation.workplace_details

import androidx.appcompat.app.AppCompatActivity
import com.melnemex.feature.detail.data.dto.DetailBlock
import com.melnemex.feature.detail.presentation.DetailNavigation
import com.melnemex.works.domain.model.UserStatus
import com.melnemex.works.domain.model.Workspace
import com.melnemex.works.domain.usecase.GetScheduleUseCase
import com.melnemex.works.presentation.WorksNavigationFlow
import com.melnemex.works.presentation.access.AccessActivity
import com.melnemex.works.presentation.room_details.RoomDetailsActivity
import com.melnemex.works.presentation.workspace_schedule.ScheduleDialogFragment

/**
 * Workspace details navigation for subscribed user
 * - Key area access is primary action
 */
class WorksWorkspaceSubscribedDetailNavigation(
    val workspaceId: String,
    val getScheduleUseCase: GetScheduleUseCase,
) : DetailNavigation<Workspace>, WorksWorkspaceDetailBlockIdentifier {
    override fun handleOnBlockClicked(activity: AppCompatActivity, block: DetailBlock) {
        // Do nothing
    }

    override fun handleOnBlockItemClicked(activity: AppCompatActivity, block: DetailBlock, clickableItem: DetailBlock.ClickableItem) {
        when (val blockType = findWorkspaceBlockType(block, clickableItem)) {
            is WorksWorkspaceDetailBlockIdentifier.WorkspaceBlockType.Room -> {
                // Uses the same CreateRoomBooking flow as the payment-error navigation and differs
                // only in passing Subscribed status.
                activity.startActivity(
                    RoomDetailsActivity.createIntent(
                        context = activity,
                        userStatus = UserStatus.Subscribed(workspaceId),
                        navigationFlow = WorksNavigationFlow.CreateRoomBooking(roomId = blockType.roomId),
                    ),
                )
            }
            // Opens the same screen as handleOnPrimaryClicked below.
            WorksWorkspaceDetailBlockIdentifier.WorkspaceBlockType.Key -> {
                activity.startActivity(
                    AccessActivity.getIntent(activity),
                )
            }
            WorksWorkspaceDetailBlockIdentifier.WorkspaceBlockType.Schedule -> {
                // The use case is called again on every tap, so each dialog receives whatever the
                // use case returns at that moment.
                ScheduleDialogFragment.newInstance(schedule = getScheduleUseCase())
                    .show(activity.supportFragmentManager, "ScheduleDialogFragment")
            }
            // Pairs not recognized by findWorkspaceBlockType are ignored.
            null -> {}
        }
    }

    override fun handleOnPrimaryClicked(activity: AppCompatActivity, item: Workspace) {
        // Does not read the clicked item or workspaceId; the intent carries no workspace data.
        activity.startActivity(AccessActivity.getIntent(activity))
    }

    /**
     * No secondary action here, while the payment-error navigation places a phone call.
     */
    override fun handleOnSecondaryClicked(activity: AppCompatActivity, item: Workspace) {
        // Do nothing
    }
}
