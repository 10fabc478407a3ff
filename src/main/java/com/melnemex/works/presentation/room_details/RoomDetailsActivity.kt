/*
 * Shows one room on the shared detail screen and decides what its clicks do from the navigation
 * flow passed in the launching intent. createIntent stores a user status and a flow as extras, and
 * the two lazy properties read them back. onCreate builds a Koin module from this activity, that
 * status and that flow, and loads it before calling the base onCreate. A primary click either
 * opens booking or launches cancellation for a result, and a successful cancellation result also
 * closes this screen.
 */
package com.melnemex.works.presentation.room_details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import com.melnemex.feature.detail.data.dto.DetailBlock
import com.melnemex.feature.detail.presentation.DetailActivity
import com.melnemex.feature.detail.presentation.DetailNavigation
import com.melnemex.works.di.getRoomDetailModule
import com.melnemex.works.domain.model.Room
import com.melnemex.works.domain.model.UserStatus
import com.melnemex.works.presentation.WorksNavigationFlow
import com.melnemex.works.presentation.access.AccessActivity
import com.melnemex.works.presentation.room_booking.RoomBookingActivity
import com.melnemex.works.presentation.room_cancel.RoomCancelActivity

import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

/**
 * Activity used to show information about a room.
 */
class RoomDetailsActivity : DetailActivity<Room>(), DetailNavigation<Room> {

    // region Activity methods
    override fun onCreate(savedInstanceState: Bundle?) {
        // Replace any previously loaded module so it is bound to this activity instance
        val roomDetailModule = getRoomDetailModule(context = this, detailNavigation = this, userStatus, navigationFlow)
        // Building the module has already read both extras through the lazy properties, so a
        // launch without them throws here before any module is unloaded.
        unloadKoinModules(roomDetailModule)
        loadKoinModules(roomDetailModule)
        // The base onCreate runs only after the module is loaded, so any Koin lookup it makes sees
        // the bindings for this activity.
        super.onCreate(savedInstanceState)
    }
    // endregion

    // region Block Button Pagination methods
    override fun handleOnBlockClicked(
        activity: AppCompatActivity,
        block: DetailBlock,
    ) {
        // Only a Banner block closes the screen; every other block click is ignored.
        if (block is DetailBlock.Banner) activity.finish()
    }
    // endregion

    // region Block Item methods
    override fun handleOnBlockItemClicked(
        activity: AppCompatActivity,
        block: DetailBlock,
        clickableItem: DetailBlock.ClickableItem,
    ) {
        // Only the image icon button reacts, by opening the access screen; all other clickable
        // items do nothing.
        when (clickableItem) {
            is DetailBlock.ClickableItem.ImageIconButton -> {
                activity.startActivity(AccessActivity.getIntent(activity))
            }

            else -> {
                /* ignore */
            }
        }
    }
    // endregion

    // region Primary button methods

    override fun handleOnPrimaryClicked(activity: AppCompatActivity, item: Room) {
        // The flow decides the primary action, and any flow other than these two makes the button
        // do nothing.
        when (navigationFlow) {
            is WorksNavigationFlow.CreateRoomBooking -> {
                activity.startActivity(
                    RoomBookingActivity.getIntent(
                        activity,
                        navigationFlow.roomId
                    )
                )
            }

            is WorksNavigationFlow.CheckRoomBooking -> {
                // The activity is launched for a result rather than just started, so that a
                // confirmed cancellation can close this screen as well.
                val intent = RoomCancelActivity.getIntent(
                    activity,
                    (navigationFlow as WorksNavigationFlow.CheckRoomBooking).bookingId,
                    (navigationFlow as WorksNavigationFlow.CheckRoomBooking).roomBookingDate
                )
                cancelResult.launch(intent)
            }

            else -> { }
        }
    }

    /**
     * Secondary clicks have no action on this screen.
     */
    override fun handleOnSecondaryClicked(
        activity: AppCompatActivity,
        item: Room,
    ) {
        // nothing to do here!
    }
    // endregion

    // region Private properties
    private val cancelResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The launcher is registered in a field initializer, which runs at construction
                // before the activity starts. Only RESULT_OK closes the screen, so backing out of
                // cancellation returns the user here.
                finish()
            }
    }

    /**
     * A missing extra throws IllegalArgumentException, and an extra of another type fails the
     * cast.
     */
    private val userStatus: UserStatus by lazy {
        (intent.getSerializableExtra(EXTRA_WORKS_USER_STATUS)
            ?: throw IllegalArgumentException()) as UserStatus
    }

    /**
     * Read on first use, with the same failure rules as userStatus.
     */
    private val navigationFlow: WorksNavigationFlow by lazy {
        (intent.getSerializableExtra(EXTRA_NAVIGATION_FLOW)
            ?: throw IllegalArgumentException()) as WorksNavigationFlow
    }
    // endregion

    companion object {

        /**
         * These keys are used both to write the extras in createIntent and to read them back in
         * the lazy properties.
         */
        private const val EXTRA_WORKS_USER_STATUS = "extraWorksUserStatus"
        private const val EXTRA_NAVIGATION_FLOW = "extraNavigationFlow"

        /**
         * Both values go in through the Serializable putExtra overload, matching how the lazy
         * properties read them back.
         */
        fun createIntent(context: Context, userStatus: UserStatus, navigationFlow: WorksNavigationFlow): Intent {
            return Intent(context, RoomDetailsActivity::class.java).apply {
                putExtra(EXTRA_WORKS_USER_STATUS, userStatus)
                putExtra(EXTRA_NAVIGATION_FLOW, navigationFlow)
            }
        }
    }
}
