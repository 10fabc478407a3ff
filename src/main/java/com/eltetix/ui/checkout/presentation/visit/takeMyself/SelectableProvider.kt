/*
 * Pairs a provider with its selection flag, which defaults to unselected.
 */
package com.eltetix.ui.checkout.presentation.visit.takeMyself

import com.melnemex.core.domain.model.misc.provider.FullProvider

data class SelectableProvider(
    val provider: FullProvider,
    val isSelected: Boolean = false
)
