/*
 * Sets up the detail screen for an existing booking. It sets the room information title, shows the
 * container and turns the primary button into a secondary-styled cancel-booking action. The accent
 * colour is the works secondary colour, and the button starts enabled.
 */
package com.melnemex.works.presentation.room_details

import android.app.Activity

import androidx.core.view.isVisible

import com.melnemex.core.ds.atom.button.TextButtonState
import com.melnemex.core.ds.atom.button.TextButtonVariant
import com.melnemex.feature.detail.databinding.ActivityDetailBinding
import com.melnemex.feature.detail.presentation.DetailRenderer
import com.melnemex.works.R

/**
 * Implementation used for the room detail screen of an existing booking.
 */
class RoomDetailsCheckRoomBookingDetailRenderer: DetailRenderer {
    // region Business methods
    override fun setup(
        activity: Activity,
        binding: ActivityDetailBinding,
    ) {
        binding.tb.setTvTitle(R.string.works_room_information)
        binding.flContainer.isVisible = true
        // The label is resolved through the activity because setDsTitle takes text, not a resource
        // id.
        binding.btnPrimaryAction.setDsTitle(activity.getString(R.string.works_cancel_booking_cta))
        binding.btnPrimaryAction.setDsVariant(TextButtonVariant.SECONDARY)
    }
    // endregion

    // region Properties methods
    override val accentColor: Int get() = R.color.Color_Secondary_Works

    override val buttonDefaultState: TextButtonState get() = TextButtonState.ENABLED
    // endregion
}
