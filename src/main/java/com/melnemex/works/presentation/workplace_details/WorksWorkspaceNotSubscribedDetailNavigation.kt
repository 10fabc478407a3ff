/*
 * Handles detail-screen clicks for a workspace the user is not subscribed to. Item taps are
 * classified by the inherited findWorkspaceBlockType and then routed. Room cards open room details
 * with the CheckRoomInformation flow, and the opening-hours item shows a schedule dialog. Key and
 * unmatched items do nothing. The primary button starts the subscription screen for the workspace
 * ID passed at construction, and block and secondary clicks are ignored.
 */
package com.melnemex.works.presentation.workplace_details

import androidx.appcompat.app.AppCompatActivity
import com.melnemex.feature.detail.data.dto.DetailBlock
import com.melnemex.feature.detail.presentation.DetailNavigation
import com.melnemex.works.domain.model.UserStatus
import com.melnemex.works.domain.model.Workspace
import com.melnemex.works.domain.usecase.GetScheduleUseCase
import com.melnemex.works.presentation.WorksNavigationFlow
import com.melnemex.works.presentation.room_details.RoomDetailsActivity
import com.melnemex.works.presentation.subscription.WorksSubscriptionActivity
import com.melnemex.works.presentation.workspace_schedule.ScheduleDialogFragment

/**
 * Workspace navigation for non subscribed user.
 * - Navigate to subscription is primary action
 */
class WorksWorkspaceNotSubscribedDetailNavigation(
    private val workspaceId: String,
    private val getScheduleUseCase: GetScheduleUseCase,
) : DetailNavigation<Workspace>, WorksWorkspaceDetailBlockIdentifier {
    override fun handleOnBlockItemClicked(activity: AppCompatActivity, block: DetailBlock, clickableItem: DetailBlock.ClickableItem) {
        when (val blockType = findWorkspaceBlockType(block, clickableItem)) {
            is WorksWorkspaceDetailBlockIdentifier.WorkspaceBlockType.Room -> {
                // Passes CheckRoomInformation with NotSubscribed status. The subscribed and
                // payment-error navigations pass CreateRoomBooking instead, so booking is not
                // offered from here.
                activity.startActivity(
                    RoomDetailsActivity.createIntent(
                        context = activity,
                        navigationFlow = WorksNavigationFlow.CheckRoomInformation(blockType.roomId),
                        userStatus = UserStatus.NotSubscribed,
                    ),
                )
            }
            // Key access stays closed in this state, while both other navigations open
            // AccessActivity here.
            WorksWorkspaceDetailBlockIdentifier.WorkspaceBlockType.Key -> {} // Block key for not subscribed
            WorksWorkspaceDetailBlockIdentifier.WorkspaceBlockType.Schedule -> {
                // Calls the use case directly on every tap and hands the result to the dialog. The
                // fragment tag is the same string in all three navigations.
                ScheduleDialogFragment.newInstance(schedule = getScheduleUseCase())
                    .show(activity.supportFragmentManager, "ScheduleDialogFragment")
            }
            // Pairs that findWorkspaceBlockType does not recognize are ignored.
            null -> {}
        }
    }

    override fun handleOnBlockClicked(activity: AppCompatActivity, block: DetailBlock) {
        // Do nothing
    }

    /**
     * Does not read the clicked item. It uses the constructor's workspaceId, so the two must
     * describe the same workspace for the subscription to target the shown one.
     */
    override fun handleOnPrimaryClicked(activity: AppCompatActivity, item: Workspace) {
        activity.startActivity(WorksSubscriptionActivity.getIntent(activity, workspaceId))
    }

    override fun handleOnSecondaryClicked(activity: AppCompatActivity, item: Workspace) {
        // Do nothing
    }
}
