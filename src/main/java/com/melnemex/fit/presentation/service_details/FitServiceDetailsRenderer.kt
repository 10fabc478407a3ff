/*
 * Sets the detail screen's primary button text, toolbar title, accent colour and default button
 * state from two flags.
 */
package com.melnemex.fit.presentation.service_details

import android.app.Activity
import com.melnemex.core.ds.atom.button.TextButtonState
import com.melnemex.feature.detail.databinding.ActivityDetailBinding
import com.melnemex.feature.detail.presentation.DetailRenderer
import com.melnemex.fit.R

internal class FitServiceDetailsRenderer(
    private val isParticipant: Boolean,
    private val isFull: Boolean,
) : DetailRenderer {
    override fun setup(
        activity: Activity,
        binding: ActivityDetailBinding,
    ) {
        // isParticipant is checked first, so a user enrolled in a full class sees the enrolled
        // label.
        val actionString =
            when {
                isParticipant -> activity.getString(R.string.fit_classes_action_enrolled)
                isFull -> activity.getString(R.string.fit_classes_action_full)
                else -> activity.getString(R.string.fit_classes_action_book)
            }
        binding.btnPrimaryAction.setDsTitle(actionString)
        binding.tb.setTvTitle(R.string.fit_details_title)
    }

    override val accentColor: Int get() = R.color.DSM_Color_Secondary_Fit

    /**
     * The button starts enabled only in the book case; the enrolled and full labels both come with
     * a disabled button.
     */
    override val buttonDefaultState: TextButtonState get() = if (isParticipant || isFull) TextButtonState.DISABLED else TextButtonState.ENABLED
}
