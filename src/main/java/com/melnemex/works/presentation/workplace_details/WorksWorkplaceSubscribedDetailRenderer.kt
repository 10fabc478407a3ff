/*
 * Configures the shared detail screen for a subscribed workspace: setup hides the primary action
 * button and sets the toolbar title, while the two properties return fixed values the screen can
 * read at any time.
 */
package com.melnemex.works.presentation.workplace_details

import android.app.Activity
import androidx.core.view.isVisible
import com.melnemex.core.ds.atom.button.TextButtonState
import com.melnemex.feature.detail.databinding.ActivityDetailBinding
import com.melnemex.feature.detail.presentation.DetailRenderer
import com.melnemex.works.R

/**
 * Workplace subscribed renderer
 * primary action never visible
 */
class WorksWorkplaceSubscribedDetailRenderer : DetailRenderer {

    override fun setup(
        activity: Activity,
        binding: ActivityDetailBinding,
    ) {
        binding.btnPrimaryAction.isVisible = false
        binding.tb.setTvTitle(R.string.works_workspace)
    }

    /**
     * Returns a color resource ID from R.color, not a resolved color value, so the caller still
     * has to resolve it.
     */
    override val accentColor: Int
        get() = R.color.Color_Secondary_Works

    /**
     * Returns the same constant on every read.
     */
    override val buttonDefaultState: TextButtonState
        get() = TextButtonState.ENABLED
}
