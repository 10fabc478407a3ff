/*
 * Draws a select-hub view state onto a host activity, with subclasses supplying the layout and the
 * hub info section. setup stores the activity and callbacks in lateinit fields and then calls
 * setupUI, so it must run before renderViewState. Each render pushes the state to autocomplete,
 * map, content card and hub info, in that order.
 */
package com.melnemex.feature.selecthub.presentation

import android.view.View
import androidx.annotation.LayoutRes
import com.melnemex.feature.selecthub.R
import com.melnemex.feature.selecthub.presentation.map.ClusterConfig
import com.melnemex.generic.framework.extension.view.setVisibleOrGone

abstract class SelectHubBaseRender<VS : SelectHubViewState> : ClusterConfig {
    protected lateinit var activity: SelectHubActivity<VS>
    protected lateinit var callbacks: Callbacks
    protected lateinit var onCardHeightChangeListener: (cardHeight: Int) -> Unit

    @get:LayoutRes
    abstract val layoutRes: Int

    interface Callbacks {
        fun onPrimaryButtonClicked()
        fun onSecondaryButtonClicked()
    }

    fun setup(activity: SelectHubActivity<VS>, callbacks: Callbacks) {
        this.activity = activity
        this.callbacks = callbacks

        setupUI()
    }

    protected open fun setupUI() {
        with(activity) {
            // Forwards the card height to the map as bottom padding; an override of setupUI that
            // skips super leaves this lateinit listener unset.
            onCardHeightChangeListener = { cardHeight ->
                this@SelectHubBaseRender.activity.mapFragment.setBottomPadding(cardHeight)
            }
        }
    }

    fun renderViewState(viewState: VS) {
        renderAutocomplete(viewState)
        renderMap(viewState)
        renderContentCard(viewState)
        renderHubInfoSection(viewState)
    }

    private fun renderAutocomplete(viewState: VS) {
        activity.searchSection.autoCompleteSearchDelegate
            .updatePlacesFromGeo(viewState.input, viewState.places)
    }

    private fun renderMap(viewState: VS) {
        activity.mapFragment.updateContent(
            viewState.providers,
            viewState.selectedProvider,
            viewState.selectedLocation,
            viewState.currentLocation
        )
    }

    abstract fun renderHubInfoSection(viewState: VS)

    open fun renderContentCard(viewState: VS) {
        // The card is shown only while a provider is selected; a null selectedProvider hides it
        // through setVisibleOrGone.
        activity.findViewById<View>(R.id.cvHubInfo).setVisibleOrGone(viewState.selectedProvider != null)
    }
}
