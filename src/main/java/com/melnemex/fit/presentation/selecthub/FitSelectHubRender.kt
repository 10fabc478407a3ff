/*
 * Draws the fit version of the hub map screen on top of SelectHubBaseRender, supplying fit layout,
 * marker icons and toolbar title. setupUI builds an info card whose two buttons forward to the
 * primary and secondary callbacks, and the render methods show that card only while a provider is
 * selected, filling it with the provider and the view state's isOpen flag.
 */
package com.melnemex.fit.presentation.selecthub

import android.view.View
import com.melnemex.feature.selecthub.presentation.SelectHubBaseRender
import com.melnemex.fit.R
import com.melnemex.generic.framework.extension.view.setVisibleOrGone

class FitSelectHubRender : SelectHubBaseRender<FitSelectHubViewState>() {

    override val layoutRes: Int = R.layout.fit_activity_select_hub

    override val unselectedMarkerIcon: Int
        get() = com.melnemex.core.resources.R.drawable.ic_fit_marker_empty

    override val selectedMarkerIcon: Int
        get() = com.melnemex.core.resources.R.drawable.ic_fit_marker_filled


    /**
     * Assigned in setupUI; renderHubInfoSection touches it only when a provider is selected, but
     * it must already be set by then or access throws.
     */
    private lateinit var hubInfoSection: InfoAndActionsSection

    override fun setupUI() {
        super.setupUI()

        initToolbar()
        initHubInfoSection()
    }

    private fun initToolbar() {
        activity.toolbar.setTvTitle(R.string.fit_center_map_title_select)
    }

    /**
     * The card's height changes are passed to onCardHeightChangeListener so the base render can
     * adjust to the card's size.
     */
    private fun initHubInfoSection() {
        hubInfoSection = InfoAndActionsSection(
            containerView = activity.findViewById(R.id.cvHubInfo),
            onSeeClassesClickListener = { callbacks.onPrimaryButtonClicked() },
            onContinueToSubscriptionClicked = { callbacks.onSecondaryButtonClicked() },
            onHeightChangeListener = { onCardHeightChangeListener(it) }
        )
    }

    /**
     * With no selected provider the card is gone entirely, not just empty; picking one makes it
     * visible again.
     */
    override fun renderContentCard(viewState: FitSelectHubViewState) {
        val hasSelectedStore = viewState.selectedProvider != null
        activity.findViewById<View>(R.id.cvHubInfo).setVisibleOrGone(hasSelectedStore)
    }

    /**
     * A null selection leaves the section untouched, keeping whatever it last showed while the
     * card is hidden.
     */
    override fun renderHubInfoSection(viewState: FitSelectHubViewState) {
        viewState.selectedProvider?.let { provider ->
            hubInfoSection.setup(provider, viewState.isOpen)
        }
    }

}
