package com.eltetix.ui.checkout.domain.model

import java.io.Serializable

data class TimeSlot(val start: String, val end: String, val isBusy: Boolean = false) : Serializable {

    /**
     * Prints only the range, so 09:00 to 10:00 shows as "09:00 - 10:00" and isBusy is left out.
     */
    override fun toString(): String {
        return "$start - $end"
    }
}
