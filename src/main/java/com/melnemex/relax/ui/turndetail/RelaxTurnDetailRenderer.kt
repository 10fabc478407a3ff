/*
 * Supplies Relax drawables and the Relax secondary colour to the shared turn-detail renderer by
 * overriding its three resource properties.
 */
package com.melnemex.relax.ui.turndetail

import com.melnemex.core.resources.R.color.DSM_Color_Secondary_Relax
import com.melnemex.feature.turndetail.presentation.detail.TurnDetailRenderer
import com.melnemex.relax.R

class RelaxTurnDetailRenderer : TurnDetailRenderer() {
    override val markerResId: Int
        get() = R.drawable.ic_marker_relax_selected

    override val turnResId: Int
        get() = R.drawable.ic_turn_relax

    /**
     * Comes from the core resources module, not the Relax R class.
     */
    override val verticalColorResId: Int
        get() = DSM_Color_Secondary_Relax
}
