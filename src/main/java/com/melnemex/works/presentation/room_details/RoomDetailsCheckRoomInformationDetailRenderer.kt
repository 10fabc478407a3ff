/*
 * Sets up the detail screen for plain room information. It sets the room information title and
 * hides the container, leaving the primary button's title and variant untouched. The accent colour
 * is the works secondary colour, and the button starts enabled.
 */
package com.melnemex.works.presentation.room_details

import android.app.Activity

import androidx.core.view.isVisible

import com.melnemex.core.ds.atom.button.TextButtonState
import com.melnemex.feature.detail.databinding.ActivityDetailBinding
import com.melnemex.feature.detail.presentation.DetailRenderer
import com.melnemex.works.R

/**
 * Implementation used for the room information detail screen.
 */
class RoomDetailsCheckRoomInformationDetailRenderer: DetailRenderer {
    // region Business methods
    override fun setup(
        activity: Activity,
        binding: ActivityDetailBinding,
    ) {
        binding.tb.setTvTitle(R.string.works_room_information)
        // Hiding the container is the only visible difference from the booking renderers, which
        // both show it.
        binding.flContainer.isVisible = false
    }
    // endregion

    // region Properties methods
    override val accentColor: Int get() = R.color.Color_Secondary_Works

    override val buttonDefaultState: TextButtonState get() = TextButtonState.ENABLED
    // endregion
}
