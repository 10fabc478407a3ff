/*
 * Sets up the detail screen for a user whose payment failed. The primary button offers to change
 * the payment method. A secondary button, with a phone icon, calls the workspace; both are
 * enabled. The toolbar shows the workspace title, and the works accent color and an enabled
 * default button state are supplied.
 */
package com.melnemex.works.presentation.workplace_details

import android.app.Activity
import com.melnemex.core.ds.atom.button.TextButtonState
import com.melnemex.feature.detail.databinding.ActivityDetailBinding
import com.melnemex.feature.detail.presentation.DetailRenderer
import com.melnemex.works.R

class WorksWorkplacePaymentErrorDetailRenderer : DetailRenderer {

    override fun setup(activity: Activity, binding: ActivityDetailBinding) {
        with(binding) {
            btnPrimaryAction.apply {
                dsTitle = activity.getString(R.string.works_change_payment_method)
                dsState = TextButtonState.ENABLED
            }

            // The secondary button is made visible here, unlike the not-subscribed setup, which
            // never touches it.
            btnSecondaryAction.apply {
                dsTitle = activity.getString(R.string.works_call_the_workspace)
                dsIcon = R.drawable.ds_icon_phone_24dp
                dsState = TextButtonState.ENABLED
                visibility = android.view.View.VISIBLE
            }

            tb.setTvTitle(R.string.works_workspace)
        }
    }

    override val accentColor: Int get() = R.color.Color_Secondary_Works

    override val buttonDefaultState: TextButtonState get() = TextButtonState.ENABLED
}
