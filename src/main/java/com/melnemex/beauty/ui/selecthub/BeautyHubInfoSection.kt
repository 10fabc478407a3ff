/*
 * Shows the beauty variant of the hub info panel on top of HubInfoSection. The secondary button is
 * hidden once, when the panel is built. showHub draws the base content with the beauty marker,
 * relabels the primary button, and then fills the waiting-time label.
 */
package com.melnemex.beauty.ui.selecthub

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.melnemex.beauty.R
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.feature.selecthub.presentation.section.hubinfo.HubInfoSection
import com.melnemex.generic.framework.extension.view.invisible
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.core.resources.R as CoreResourcesR
import com.melnemex.feature.selecthub.R as SelecthubR

class BeautyHubInfoSection(
    containerView: View,
    onPrimaryButtonClick: () -> Unit,
    onHeightChangeListener: (Int) -> Unit
) : HubInfoSection(
    containerView = containerView,
    onPrimaryButtonClick = onPrimaryButtonClick,
    onHeightChangeListener = onHeightChangeListener
) {
    private val btnSecondary: Button = containerView.findViewById(SelecthubR.id.btnSecondary)
    private val tvWaitingTime: TextView = containerView.findViewById(SelecthubR.id.tvWaitingTime)

    init {
        // The secondary button is hidden only here; nothing in this class shows it again.
        btnSecondary.visibility = View.GONE
    }

    fun showHub(provider: FullProvider, waitingTime: Int?, timetablesFormatted: String) {
        super.showHub(R.drawable.ic_marker_beauty_selected, provider, timetablesFormatted)
        // This runs after super.showHub, so it replaces any text the base call may have put on
        // btnPrimary.
        btnPrimary.setText(R.string.relax_select_hub_see_services)
        showProviderWaitingTime(waitingTime)
    }

    /**
     * There are three cases. null hides the label, 0 shows a fixed label with no number, and any
     * other value, negatives included, goes into a format string. For example, 15 is passed as the
     * string "15", so the resource's placeholder gets a string and not an int.
     */
    private fun showProviderWaitingTime(waitingTime: Int?) {
        when {
            waitingTime == null -> tvWaitingTime.invisible()
            waitingTime == 0 -> {
                tvWaitingTime.visible()
                tvWaitingTime.setText(CoreResourcesR.string.beautyConfirmTurn_wait_time_label)
            }
            else -> {
                tvWaitingTime.visible()
                tvWaitingTime.text = String.format(
                    tvWaitingTime.context.getString(
                        CoreResourcesR.string.beautyConfirmTurn_wait_time_title
                    ),
                    waitingTime.toString()
                )
            }
        }
    }
}
