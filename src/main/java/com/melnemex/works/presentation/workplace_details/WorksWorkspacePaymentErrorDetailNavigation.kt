/*
 * Handles detail-screen clicks when a workspace subscription has a payment error. Room taps open
 * room details in booking mode with a PaymentError status that carries the workspace ID. Key taps
 * open the access screen, and the opening-hours item shows the schedule dialog. The primary button
 * launches a card-only subscription payment intent from the injected retriever. The secondary
 * button uses IntentBuilder to build a call intent to the workspace's phone number, and plain
 * block clicks are ignored.
 */
package com.melnemex.works.presentation.workplace_details

import androidx.appcompat.app.AppCompatActivity
import com.melnemex.core.payments.PaymentIntentRetriever
import com.melnemex.feature.detail.data.dto.DetailBlock
import com.melnemex.feature.detail.presentation.DetailNavigation
import com.melnemex.generic.util.IntentBuilder
import com.melnemex.works.domain.model.UserStatus
import com.melnemex.works.domain.model.Workspace
import com.melnemex.works.domain.usecase.GetScheduleUseCase
import com.melnemex.works.presentation.WorksNavigationFlow
import com.melnemex.works.presentation.access.AccessActivity
import com.melnemex.works.presentation.room_details.RoomDetailsActivity
import com.melnemex.works.presentation.workspace_schedule.ScheduleDialogFragment

/**
 * Workspace details navigation with error
 * - Update payment method is primary action here
 * - Key area access available
 */
class WorksWorkspacePaymentErrorDetailNavigation(
    val workspaceId: String,
    val getScheduleUseCase: GetScheduleUseCase,
    val paymentIntentRetriever: PaymentIntentRetriever,
) : DetailNavigation<Workspace>, WorksWorkspaceDetailBlockIdentifier, IntentBuilder {
    override fun handleOnBlockClicked(activity: AppCompatActivity, block: DetailBlock) {
        // Do nothing
    }

    override fun handleOnBlockItemClicked(activity: AppCompatActivity, block: DetailBlock, clickableItem: DetailBlock.ClickableItem) {
        when (val blockType = findWorkspaceBlockType(block, clickableItem)) {
            is WorksWorkspaceDetailBlockIdentifier.WorkspaceBlockType.Room -> {
                // Booking stays available despite the error. The PaymentError status passes
                // workspaceId along to the room screen, unlike the not-subscribed flow, which only
                // shows room information.
                activity.startActivity(
                    RoomDetailsActivity.createIntent(
                        context = activity,
                        userStatus = UserStatus.PaymentError(workspaceId),
                        navigationFlow = WorksNavigationFlow.CreateRoomBooking(blockType.roomId),
                    ),
                )
            }
            // Access is still granted in this state, as in the subscribed navigation.
            WorksWorkspaceDetailBlockIdentifier.WorkspaceBlockType.Key -> {
                activity.startActivity(
                    AccessActivity.getIntent(activity),
                )
            }
            WorksWorkspaceDetailBlockIdentifier.WorkspaceBlockType.Schedule -> {
                // Fetches the schedule from the use case on every tap before building the dialog.
                ScheduleDialogFragment.newInstance(schedule = getScheduleUseCase())
                    .show(activity.supportFragmentManager, "ScheduleDialogFragment")
            }
            // Unmatched block and item pairs fall through and do nothing.
            null -> {}
        }
    }

    override fun handleOnPrimaryClicked(activity: AppCompatActivity, item: Workspace) {
        // Requests a payment intent flagged as a subscription and limited to cards. Which screen
        // it opens is decided by the retriever.
        activity.startActivity(paymentIntentRetriever.getPaymentIntent(activity, isSubscription = true, isCardOnly = true))
    }

    override fun handleOnSecondaryClicked(activity: AppCompatActivity, item: Workspace) {
        // Reads the phone number from the clicked Workspace item, not from workspaceId.
        // createCallIntent is inherited from IntentBuilder.
        activity.startActivity(createCallIntent(item.phoneNumber))
    }
}
