/*
 * Draws the beauty version of the hub selection screen on top of the shared render. It sets the
 * toolbar title and wires the hub info card's button and height changes to the base render's
 * callbacks. It fills that card from the view state with the selected provider, its waiting time
 * and its weekly timetable as text. It also supplies the layout and the beauty map marker icons.
 */
package com.melnemex.beauty.ui.selecthub

import android.view.View
import com.melnemex.beauty.R
import com.melnemex.core.domain.model.misc.ProviderTimetable
import com.melnemex.core.resources.R.string as RString
import com.melnemex.feature.selecthub.R as selectHubR
import com.melnemex.feature.selecthub.presentation.SelectHubBaseRender
import com.melnemex.format.BeautyUtils

class BeautySelectHubRender : SelectHubBaseRender<BeautySelectHubViewState>() {

    /**
     * Assigned in setupUI; reading it in renderHubInfoSection before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var hubInfoSection: BeautyHubInfoSection

    override val layoutRes = R.layout.activity_beauty_select_hub

    override fun setupUI() {
        // The base setup runs before the local steps, which then look up the toolbar and the card
        // view on the activity.
        super.setupUI()
        initToolbar()
        initHubInfoSection()
    }

    private fun initToolbar() {
        activity.toolbar.setTvTitle(RString.beauty_select_hub_title)
    }

    private fun initHubInfoSection() {
        // The card's view id comes from the shared select hub resources, not from this module's R.
        val rootView: View = activity.findViewById(selectHubR.id.cvHubInfo)

        hubInfoSection = BeautyHubInfoSection(
            containerView = rootView,
            onPrimaryButtonClick = {
                callbacks.onPrimaryButtonClicked()
            },
            onHeightChangeListener = { height ->
                onCardHeightChangeListener(height)
            }
        )
    }

    override fun renderHubInfoSection(viewState: BeautySelectHubViewState) {
        // Nothing is drawn until both the selected provider and the timetables are non-null; an
        // empty timetable list still shows the card.
        viewState.selectedProvider?.let { provider ->
            viewState.timetables?.let { timetableList ->
                val formattedTimetable = getTimetableString(timetableList)
                hubInfoSection.showHub(provider, viewState.waitingTime, formattedTimetable)
            }
        }
    }

    private fun getTimetableString(timetableList: List<ProviderTimetable>): String {
        if (timetableList.isEmpty()) {
            // An empty list gets fixed placeholder text instead of a blank timetable.
            return "Unknown Timetables"
        }
        // Each formatted entry goes on its own line, so two entries A and B become "A\nB".
        return BeautyUtils.formatProviderTimetables(timetableList).joinToString("\n")
    }

    override val unselectedMarkerIcon: Int = R.drawable.ic_marker_beauty_unselected
    override val selectedMarkerIcon: Int = R.drawable.ic_marker_beauty_selected
}
