/*
 * Gives the shared turn detail renderer the beauty vertical's turn icon, selected map marker and
 * secondary colour, overriding only these three resource ids.
 */
package com.melnemex.beauty.ui.turndetail

import com.melnemex.beauty.R
import com.melnemex.feature.turndetail.presentation.detail.TurnDetailRenderer

class BeautyTurnDetailRenderer : TurnDetailRenderer() {
  override val turnResId = R.drawable.ic_turn_beauty
  override val markerResId = R.drawable.ic_marker_beauty_selected
  override val verticalColorResId = com.melnemex.core.resources.R.color.DSM_Color_Secondary_Beauty
}
