/*
 * Renders the relax hub selection screen, with its layout, toolbar title, marker icons and the hub
 * info card built from the view state. setupUI has to run before renderHubInfoSection, because it
 * creates the lateinit hubInfoSection from the activity's views, and reading that field first
 * would throw.
 */
package com.melnemex.relax.ui.selecthub

import com.melnemex.core.domain.model.misc.ProviderTimetable
import com.melnemex.feature.selecthub.presentation.SelectHubBaseRender
import com.melnemex.format.BeautyUtils
import com.melnemex.relax.R
import com.melnemex.core.resources.R as CoreResourcesR
import com.melnemex.feature.selecthub.R as selectHubR

class RelaxSelectHubRender : SelectHubBaseRender<RelaxSelectHubViewState>() {

    private lateinit var hubInfoSection: RelaxHubInfoSection

    override val layoutRes = R.layout.activity_relax_select_hub

    override fun setupUI() {
        super.setupUI()

        initToolbar()
        initHubInfoSection()
    }

    private fun initToolbar() {
        activity.toolbar.setTvTitle(CoreResourcesR.string.relax_select_hub_title)
    }

    private fun initHubInfoSection() {
        hubInfoSection = RelaxHubInfoSection(
            containerView = activity.findViewById(selectHubR.id.cvHubInfo),
            onPrimaryButtonClick = { callbacks.onPrimaryButtonClicked() },
            onHeightChangeListener = { onCardHeightChangeListener(it) }
        )
    }

    /**
     * Nothing is drawn until both a selected provider and its timetables are present, and until
     * then the card keeps what it showed before.
     */
    override fun renderHubInfoSection(viewState: RelaxSelectHubViewState) {
        val provider = viewState.selectedProvider ?: return
        val timetables = viewState.timetables ?: return

        val formattedTimetable = getTimetableString(timetables)

        hubInfoSection.showHub(provider, viewState.waitingTime, formattedTimetable)
    }

    /**
     * An empty list gives the fixed text "Unknown Timetables". Otherwise each formatted entry
     * becomes its own line, so two entries a and b give "a\nb".
     */
    private fun getTimetableString(timetableList: List<ProviderTimetable>): String {
        return if (timetableList.isEmpty()) "Unknown Timetables" else BeautyUtils
            .formatProviderTimetables(timetableList)
            .joinToString("\n")
    }

    override val unselectedMarkerIcon = R.drawable.ic_marker_relax_unselected

    override val selectedMarkerIcon = R.drawable.ic_marker_relax_selected

}
