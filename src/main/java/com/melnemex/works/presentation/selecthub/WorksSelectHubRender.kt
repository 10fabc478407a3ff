/*
 * Gives the shared select-hub render its works-specific layout, marker icons and toolbar title,
 * and fills the hub info card for the selected provider. setupUI must run before
 * renderHubInfoSection, because the card section is created inside setupUI.
 */
package com.melnemex.works.presentation.selecthub

import com.melnemex.feature.selecthub.presentation.SelectHubBaseRender
import com.melnemex.works.R

class WorksSelectHubRender : SelectHubBaseRender<WorksSelectHubViewState>() {

    /**
     * This is set in setupUI. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var hubInfoSection: WorksHubInfoSection

    override val layoutRes: Int
        get() = R.layout.activity_works_select_hub

    override val unselectedMarkerIcon: Int
        get() = R.drawable.ic_marker_works_unselected

    override val selectedMarkerIcon: Int
        get() = R.drawable.ic_marker_works_selected

    override fun setupUI() {
        // The base setup runs first, before the toolbar and the card are configured here.
        super.setupUI()
        initToolbar()
        initHubInfoSection()
    }

    private fun initToolbar() {
        activity.toolbar.setTvTitle(com.melnemex.core.resources.R.string.works_select_hub_title)
    }

    /**
     * A click on the card goes to the callbacks' primary-button handler, which in the activity
     * reaches the view model. Height changes go to the base render's onCardHeightChangeListener.
     */
    private fun initHubInfoSection() {
        hubInfoSection =
            WorksHubInfoSection(
                containerView = activity.findViewById(com.melnemex.feature.selecthub.R.id.cvHubInfo),
                onPrimaryButtonClick = {
                    callbacks.onPrimaryButtonClicked()
                },
                onHeightChangeListener = { height ->
                    onCardHeightChangeListener(height)
                },
            )
    }

    /**
     * When no provider is selected, the card is left as it was last rendered.
     */
    override fun renderHubInfoSection(viewState: WorksSelectHubViewState) {
        val imageUrl = viewState.imageUrl
        viewState.selectedProvider?.let {
            hubInfoSection.setup(it, imageUrl)
        }
    }
}
