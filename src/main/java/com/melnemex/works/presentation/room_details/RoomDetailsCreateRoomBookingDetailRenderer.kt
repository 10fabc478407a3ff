/*
 * Sets up the detail screen used before booking a room. It labels the primary button as an
 * availability check, sets the room information title and shows the container. The button's
 * starting state depends on the user status given at construction.
 */
package com.melnemex.works.presentation.room_details

import android.app.Activity

import androidx.core.view.isVisible

import com.melnemex.core.ds.atom.button.TextButtonState
import com.melnemex.feature.detail.databinding.ActivityDetailBinding
import com.melnemex.feature.detail.presentation.DetailRenderer
import com.melnemex.works.R
import com.melnemex.works.domain.model.UserStatus

/**
 * Implementation used for the room detail screen when creating a booking.
 */
class RoomDetailsCreateRoomBookingDetailRenderer(val userStatus: UserStatus): DetailRenderer {
    // region Business methods
    override fun setup(
        activity: Activity,
        binding: ActivityDetailBinding,
    ) {
        binding.btnPrimaryAction.setDsTitle(activity.getString(R.string.works_check_availability))
        binding.tb.setTvTitle(R.string.works_room_information)
        binding.flContainer.isVisible = true
    }
    // endregion

    // region Properties methods
    override val accentColor: Int get() = R.color.Color_Secondary_Works

    /**
     * A user with a payment error sees the button disabled; for example, any other status, such as
     * a normal one, gets ENABLED.
     */
    override val buttonDefaultState: TextButtonState get() = if (userStatus is UserStatus.PaymentError) TextButtonState.DISABLED else TextButtonState.ENABLED
    // endregion
}
