/*
 * Fills the hub info card with the relax selected marker, the provider details and its timetable
 * text, then shows or hides a waiting-time label under them. It extends HubInfoSection, passing on
 * its container view and both callbacks, and adds one TextView found inside that same container.
 */
package com.melnemex.relax.ui.selecthub

import android.view.View
import android.widget.TextView
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.feature.selecthub.R
import com.melnemex.feature.selecthub.presentation.section.hubinfo.HubInfoSection
import com.melnemex.generic.framework.extension.view.invisible
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.core.resources.R as CoreResourcesR
import com.melnemex.relax.R as RelaxR

class RelaxHubInfoSection(
    containerView: View,
    onPrimaryButtonClick: () -> Unit,
    onHeightChangeListener: (Int) -> Unit
) : HubInfoSection(containerView, onPrimaryButtonClick, onHeightChangeListener) {

    private val tvWaitingTime: TextView = containerView.findViewById(R.id.tvWaitingTime)

    /**
     * The base class draws the marker, provider and timetable first, and only then does the
     * waiting-time label get updated.
     */
    fun showHub(provider: FullProvider, waitingTime: Int?, timetablesFormatted: String) {
        super.showHub(RelaxR.drawable.ic_marker_relax_selected, provider, timetablesFormatted)

        showProviderWaitingTime(waitingTime)
    }

    /**
     * A null value hides the label with invisible(), and zero shows a fixed label with no number.
     * Any other value, negative ones included, is turned into a string and put into the title
     * format, so 15 gives the format filled with "15".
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
                tvWaitingTime.text = tvWaitingTime.context.getString(CoreResourcesR.string.beautyConfirmTurn_wait_time_title)
                    .format(waitingTime.toString())
            }
        }
    }

}
