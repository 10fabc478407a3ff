/*
 * Sets up the detail screen for a user who is not subscribed: the primary button invites them to
 * view plans, the toolbar shows the workspace title, and the works accent color and an enabled
 * default button state are supplied.
 */
package com.melnemex.works.presentation.workplace_details

import android.app.Activity
import com.melnemex.core.ds.atom.button.TextButtonState
import com.melnemex.feature.detail.databinding.ActivityDetailBinding
import com.melnemex.feature.detail.presentation.DetailRenderer
import com.melnemex.works.R

class WorksWorkplaceNotSubscribedDetailRenderer : DetailRenderer {

	override fun setup(activity: Activity, binding: ActivityDetailBinding) {
		with(binding) {
			btnPrimaryAction.dsTitle = activity.getString(R.string.works_view_plans)
			tb.setTvTitle(R.string.works_workspace)
		}
	}

	override val accentColor: Int get() = R.color.Color_Secondary_Works

	override val buttonDefaultState: TextButtonState get() = TextButtonState.ENABLED
}
