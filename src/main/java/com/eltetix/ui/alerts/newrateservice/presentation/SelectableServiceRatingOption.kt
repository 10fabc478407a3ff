/*
 * Pairs a rating option with whether the user has selected it; a new pairing starts unselected.
 */
package com.eltetix.ui.alerts.newrateservice.presentation

import com.eltetix.ui.alerts.newrateservice.domain.ServiceRatingOption

data class SelectableServiceRatingOption(
    val option: ServiceRatingOption,
    val isSelected: Boolean = false,
)
