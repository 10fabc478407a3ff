/*
 * Supplies the drawable resource ids for the selected and unselected provider marker icons.
 */
package com.melnemex.feature.selecthub.presentation.map

interface ClusterConfig {
    val selectedMarkerIcon: Int
    val unselectedMarkerIcon: Int
}
