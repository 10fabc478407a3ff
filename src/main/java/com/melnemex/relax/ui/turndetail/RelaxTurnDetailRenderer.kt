package com.melnemex.relax.ui.turndetail

import com.melnemex.core.resources.R.color.DSM_Color_Secondary_Relax
import com.melnemex.feature.turndetail.presentation.detail.TurnDetailRenderer
import com.melnemex.relax.R

/**
 * Relax styling for turn detail: only the marker, turn icon and vertical colour resources are
 * overridden.
 */
class RelaxTurnDetailRenderer : TurnDetailRenderer() {
    override fun getMarkerResId(): Int {
        return R.drawable.ic_marker_relax_selected
    }

    override fun getTurnResId(): Int {
        return R.drawable.ic_turn_relax
    }

    override fun getVerticalColorResId(): Int {
        return DSM_Color_Secondary_Relax
    }
}
