/*
 * Draws each individual provider item on the clustered map, taking its icon from a ClusterConfig
 * according to the item's isSelected flag.
 */
package com.melnemex.feature.selecthub.presentation.map

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.melnemex.feature.selecthub.domain.FullProviderClusterItem

class FullProviderClusterRenderer(
    val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<FullProviderClusterItem>,
    private val clusterConfig: ClusterConfig,
) : DefaultClusterRenderer<FullProviderClusterItem>(context, map, clusterManager),
    ResourceToBitmapDescriptorExtension {
    override fun onBeforeClusterItemRendered(
        item: FullProviderClusterItem,
        markerOptions: MarkerOptions,
    ) {
        // This runs before each item's marker is created. Anchoring at the horizontal middle and
        // bottom edge puts the icon's bottom tip on the item's coordinate, so a pin-shaped icon
        // points at that spot. Dragging is turned off.
        markerOptions
            .icon(
                resourceToBitmapDescriptor(
                    resourceId = if (item.isSelected) clusterConfig.selectedMarkerIcon else clusterConfig.unselectedMarkerIcon,
                    context = context,
                ),
            )
            .anchor(.5f, 1f)
            .draggable(false)
    }
}
