/*
 * Pairs a Provider with its BusinessType and a selection state.
 */
package com.melnemex.core.domain.model.misc.provider

import com.melnemex.core.domain.model.misc.BusinessType

data class Hub(
    val provider: Provider,
    var state: StateType,
    val businessType: BusinessType
) {
    /**
     * The state field is a var, so a Hub moves between these states in place.
     */
    enum class StateType {
        DEFAULT, SELECTED, TEMP
    }
}
