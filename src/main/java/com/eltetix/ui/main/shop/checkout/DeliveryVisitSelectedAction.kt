package com.eltetix.ui.main.shop.checkout

import com.eltetix.data.models.order.Visit
import com.eltetix.data.models.timetable.Timetable

// Forwards a selected delivery visit to the timetable controller
class DeliveryVisitSelectedAction(
    private val fragment: CheckoutVisitFragment
) : (Visit, Int) -> Unit {
    override fun invoke(deliveryVisit: Visit, position: Int) {
        // The type is fixed to DELIVERY, so this action belongs only on the delivery visit list.
        fragment.timetableController.onVisitSelected(deliveryVisit, Timetable.TimetableType.DELIVERY, position)
    }
}
