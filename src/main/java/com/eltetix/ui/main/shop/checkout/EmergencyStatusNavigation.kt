/*
 * Decides from the country's laundry emergency status whether checkout opens or the
 * emergency-closed dialog is shown instead.
 */
package com.eltetix.ui.main.shop.checkout

import androidx.appcompat.widget.SwitchCompat
import com.melnemex.R
import com.melnemex.core.domain.model.misc.emergency.ServiceEmergencyStatus
import com.eltetix.data.models.LogisticsType

// Navigation gate depending on emergency status
suspend fun CheckoutVisitFragment.checkEmergencyStatusAndNavigate() {
    val status = getLaundryEmergencyStatusForCountry()
    // Local logistics goes on only for no, default or deactivating emergency, and any other status
    // shows the dialog.
    if (logisticsType == LogisticsType.LOCAL) {
        if (!(status == ServiceEmergencyStatus.NO_EMERGENCY
            || status == ServiceEmergencyStatus.DEFAULT_EMERGENCY
            || status == ServiceEmergencyStatus.DEACTIVATING_EMERGENCY)
        ) {
            showEmergencyClosedDialog(status)
        } else {
            navigateToCheckout()
        }
    } else {
        // For other logistics, only ONLY_DELIVERY can block, and only while the logistics switch
        // is off, so ONLY_DELIVERY with the switch on still navigates.
        if (status == ServiceEmergencyStatus.ONLY_DELIVERY) {
            val checked = view?.findViewById<SwitchCompat>(R.id.switchUseLogistics)?.isChecked
            if (!checked!!) showEmergencyClosedDialog(status) else navigateToCheckout()
        } else {
            navigateToCheckout()
        }
    }
}
