/*
 * Map marker type that also carries which provider it shows, its business type and a mutable
 * selection flag.
 */
package com.melnemex.feature.selecthub.domain

import com.google.maps.android.clustering.ClusterItem
import com.melnemex.core.domain.model.misc.BusinessType

interface FullProviderClusterItem : ClusterItem {
    var isSelected: Boolean
    val providerId: String
    val providerBusinessType: BusinessType
}
