/*
 * Wraps a FullProvider as a map cluster item placed at its latitude and longitude. Every item
 * built here starts unselected, carries BusinessType.RELAX whatever the provider is, and returns
 * null for title and snippet.
 */
@file:JvmName("FullProviderClusterItemKt")

package com.melnemex.feature.selecthub.domain

import com.google.android.gms.maps.model.LatLng
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.provider.FullProvider

fun FullProvider.clusterItem(): FullProviderClusterItem = object : FullProviderClusterItem {
    override var isSelected: Boolean = false
    override val providerId: String = id
    override val providerBusinessType: BusinessType = BusinessType.RELAX
    override fun getPosition(): LatLng = LatLng(latitude, longitude)
    override fun getTitle(): String? = null
    override fun getSnippet(): String? = null
}
