/*
 * Coordinates checkout pickup and delivery visit selection between two VisitsTimetablePicker
 * dialogs, an optional VisitsDisplayComponent and a host TimetableControllerListener. Clicks on
 * the display open a picker, and choices come back through onVisitSelected, which updates the
 * display and tells the listener whether both visits are set. Setting pickupAddress can auto-pick
 * the first pickup visit through selectFirst. That choice then triggers a second selectFirst for
 * delivery, starting the pickup date plus the timetable's timing days. Timetables arrive as
 * repository LiveData observed with observeForever and detached after the first non-loading
 * emission. Attach the display component before assigning addresses or visits, since every display
 * update uses a safe call and is skipped while it is null.
 */
package com.eltetix.ui.components.timetablePicker

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.track
import com.melnemex.core.domain.model.misc.customer.Address
import com.eltetix.data.models.LogisticsType
import com.eltetix.data.models.PurchaseType
import com.eltetix.data.models.PurchaseType.SUBSCRIPTION
import com.eltetix.data.models.order.Visit
import com.eltetix.data.models.order.Visit.VisitTypeCode
import com.eltetix.data.models.timetable.Timetable
import com.eltetix.data.models.timetable.Timetable.TimetableType
import com.eltetix.data.models.timetable.Timetable.TimetableType.DELIVERY
import com.eltetix.data.models.timetable.Timetable.TimetableType.PICKUP
import com.eltetix.data.models.timetable.VisitSlot
import com.eltetix.data.network.Resource
import com.eltetix.data.network.Resource.Status.ERROR
import com.eltetix.data.repositories.TimetablesRepository
import com.eltetix.utils.DateTimeUtils.localDateFromString
import com.eltetix.utils.TimetableProvider.TIMETABLE_TYPE_CODE
import com.eltetix.utils.extensions.ifNotNull
import com.eltetix.viewmodels.CheckoutViewModel
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Both pickers share one type and differ only by the role given here; the init block registers
 * this controller as the selection listener of each.
 */
class TimetableController
@Inject constructor(
        private val pickupTimetablePicker: VisitsTimetablePicker,
        private val deliveryTimetablePicker: VisitsTimetablePicker,
        private val timetablesRepository: TimetablesRepository
) : VisitsDisplayComponent.OnVisitsDisplayComponentClickListener, VisitsTimetablePicker.VisitsTimetablePickerListener {

    // Joda pattern used to format every date string sent to the repository and stored in
    // deliveryPickupDate: four-digit year, two-digit month and day, joined by hyphens.
    private val DATE_FORMAT = "YYYY-MM-dd"
    // Implemented by the host screen; the controller never holds a FragmentManager itself and asks
    // for one each time a picker dialog is shown.
    interface TimetableControllerListener {
        fun onRequestSupportFragmentManager(): FragmentManager
        fun onPickupVisitUpdate(pickupVisit: Visit)
        fun onDeliveryVisitUpdate(deliveryVisit: Visit)
        fun onVisitsAreCorrect(pickupVisit: Visit, deliveryVisit: Visit)
        /**
         * Either argument may be null; called after any selection while the display lacks a pickup
         * or a delivery visit.
         */
        fun onVisitsAreIncorrect(pickupVisit: Visit?, deliveryVisit: Visit?)
        fun onTimetablesError()
        fun onPickupVisitIsRequiredFirst()
        fun onReplaceDeliveryVisit()
        fun onAddressIsRequired(visitTypeCode: VisitTypeCode)

        fun resetAlerts()
    }

    companion object {
        /**
         * Keeps only days before a cutoff that have slots of the requested kind. For subscription
         * deliveries the cutoff is the first day with delivery slots plus 6, so if that day is D,
         * days D through D+5 qualify. Otherwise it is the last list entry's date plus 1, which
         * keeps every day up to it. An empty list, or a subscription with no delivery day, gives a
         * null cutoff and an empty result.
         */
        fun timetablesToVisitsSlots(timetables: List<Timetable>, pickerMode: TimetableType, purchaseType: PurchaseType): List<VisitSlot> {
            val lastDeliveryDate = if (pickerMode == DELIVERY && purchaseType == SUBSCRIPTION) {
                timetables.firstOrNull { it.delivery.isNotEmpty() }?.let { timetable ->
                    localDateFromString(timetable.date).plusDays(6)
                }
            } else {
                // Uses the last element in list order, not the greatest date, so entries after an
                // out-of-order last element would be dropped.
                timetables.lastOrNull()?.let {
                    localDateFromString(it.date).plusDays(1)
                }
            }

            val visitsSlots = mutableListOf<VisitSlot>()
            var day: LocalDate?
            timetables.forEach { timetable ->
                day = localDateFromString(timetable.date)

                // isBefore is strict, so the cutoff day itself is never included.
                if (lastDeliveryDate != null && day?.isBefore(lastDeliveryDate) == true) {
                    // PICKUP reads the pickup slots; every other mode reads the delivery slots.
                    // Days with an empty list for that kind add no VisitSlot.
                    if (pickerMode == PICKUP) {
                        if (timetable.pickup.isNotEmpty()) visitsSlots.add(VisitSlot(timetable.date, timetable.pickup))
                    } else {
                        if (timetable.delivery.isNotEmpty()) visitsSlots.add(VisitSlot(timetable.date, timetable.delivery))
                    }
                }
            }

            return visitsSlots
        }
    }

    // Must run before any picker can report a selection, otherwise onVisitSelected would never be
    // reached from the dialogs.
    init {
        pickupTimetablePicker.visitsTimetablePickerListener = this
        deliveryTimetablePicker.visitsTimetablePickerListener = this
    }

    //region Public vars

    var pickupAddress : Address? = null
        set(address) {
            // Clears only on a real provider change from a non-null address; the first assignment
            // from null keeps existing visits. Delivery is cleared too because its start point
            // derives from the pickup visit. The deliveryAddress property itself keeps its value,
            // only the delivery picker's copy is nulled.
            if (field?.providerId != address?.providerId && field != null) {
                pickupTimetablePicker.address = null
                visitsDisplayComponent?.pickupVisit = null
                deliveryTimetablePicker.address = null
                visitsDisplayComponent?.deliveryVisit = null
            }

            field = address
            pickupTimetablePicker.address = address

            // Assigning null never triggers a fetch. The result goes through onVisitSelected as
            // PICKUP, which in turn auto-selects a delivery visit.
            if (autoVisitOnAddressUpdateEnabled && address != null) {
                val today = DateTime.now().toString(DATE_FORMAT)
                selectFirst(address, today, TimetableType.PICKUP) { visit, minTimingDays ->
                    onVisitSelected(visit, TimetableType.PICKUP, minTimingDays)
                }
            }
        }

    var deliveryAddress : Address? = null
        set(address) {
            // A provider change here resets only the delivery side; the pickup visit stays.
            if (field?.providerId != address?.providerId && field != null) {
                deliveryTimetablePicker.address = null
                visitsDisplayComponent?.deliveryVisit = null
            }

            field = address
            deliveryTimetablePicker.address = address
        }
    var timetableControllerListener: TimetableControllerListener? = null

    var purchaseType: PurchaseType = PurchaseType.ECOMMERCE
        set(value) {
            // Both pickers and the display receive the new type. selectFirst reads this property
            // when it builds slots, so subscription rules apply to fetches that complete after the
            // change.
            field = value
            pickupTimetablePicker.purchaseType = value
            deliveryTimetablePicker.purchaseType = purchaseType
            visitsDisplayComponent?.purchaseType = purchaseType
        }
    // When non-null, pickup fetches in selectFirst prefer this date and startReassignmentTimeSlot
    // over the requested date; delivery fetches ignore both.
    var startReassignmentDate: String? = null
    var startReassignmentTimeSlot: String? = null
    // Read only in the pickupAddress setter, so set it before assigning the address to suppress
    // the automatic pickup fetch.
    var autoVisitOnAddressUpdateEnabled: Boolean = true

    //endregion

    private var visitsDisplayComponent: VisitsDisplayComponent? = null

    // variables to set the start point of delivery visits calculation
    private var deliveryPickupDate: String? = null
    // With deliveryPickupDate, passed to the delivery picker's show call as the start point for
    // delivery options; both stay null until a pickup visit is set or selected.
    private var deliveryPickupTimeSlot: String? = null

    //fake way to check last fetch isAfter visit selected
    var lastDateDelivery: Visit? = null

    //region Public methods

    fun attachAddressPickerComponent(visitsDisplayComponent: VisitsDisplayComponent) {
        // Replaces any earlier component. The old one keeps this controller as its click listener.
        this.visitsDisplayComponent = visitsDisplayComponent
        visitsDisplayComponent?.onVisitsDisplayComponentClickListener = this
    }

    // Unlike onVisitSelected, this does not clear the delivery visit, fetch a delivery or notify
    // the listener. It stores visit.date as given rather than reformatting it with DATE_FORMAT.
    fun setPickupVisit(visit: Visit) {
        visitsDisplayComponent?.pickupVisit = visit
        // when the pickup visit been assigned then set the date to calculate delivery visits based on that visit
        deliveryPickupDate = visit.date
        deliveryPickupTimeSlot = visit.timeSlotCode()
    }

    // Updates only the display; lastDateDelivery is left unchanged, so a later auto-selected
    // delivery is compared against the previous value.
    fun setDeliveryVisit(visit: Visit) {
        visitsDisplayComponent?.deliveryVisit = visit
    }

    //endregion

    //region Implementation OnVisitsDisplayComponentClickListener

    override fun onClickPickupVisitPicker() {
        // Alerts are reset before any check so a stale alert never stays visible beside a new one.
        // Without a listener, nothing is shown.
        timetableControllerListener?.resetAlerts()
        if (pickupTimetablePicker.address == null) {
            timetableControllerListener?.onAddressIsRequired(VisitTypeCode.PICKUP)
        } else {
            timetableControllerListener?.let { listener ->
                pickupTimetablePicker.show(listener.onRequestSupportFragmentManager(), PICKUP)
            }
        }
    }

    // Checks run in order: delivery address first, then an existing pickup visit, because delivery
    // options start from the pickup's date and slot.
    override fun onClickDeliveryVisitPicker() {
        timetableControllerListener?.resetAlerts()
        if (deliveryTimetablePicker.address == null) {
            timetableControllerListener?.onAddressIsRequired(VisitTypeCode.DELIVERY)
        } else if (visitsDisplayComponent?.pickupVisit == null) {
            timetableControllerListener?.onPickupVisitIsRequiredFirst()
        } else {
            timetableControllerListener?.let { listener ->
                deliveryTimetablePicker.show(listener.onRequestSupportFragmentManager(),
                        DELIVERY, deliveryPickupDate, deliveryPickupTimeSlot)
            }
        }
    }

    //endregion

    //region Implementation VisitsTimetablePickerListener

    override fun onVisitSelected(visit: Visit, pickerMode: TimetableType, minTimingDays: Int) {
        // For PICKUP, the delivery visit is cleared and a new delivery fetch starts at the pickup
        // date plus minTimingDays; for example, pickup day D with minTimingDays 2 requests from
        // D+2. For DELIVERY, the visit is stored and shown. Both paths end with the
        // correct/incorrect check.
        when(pickerMode) {
            PICKUP -> {
                visitsDisplayComponent?.pickupVisit = visit
                visitsDisplayComponent?.deliveryVisit = null
                deliveryTimetablePicker.visit = null
                // Reparsing and reformatting keeps deliveryPickupDate in DATE_FORMAT whatever
                // format the visit carries; a null date leaves the previous value in place.
                visit.date?.let { deliveryPickupDate = localDateFromString(it).toString(DATE_FORMAT) }
                deliveryPickupTimeSlot = visit.timeSlotCode()

                pickupAddress?.let { address ->
                    visit.date?.let { date ->
                        val deliverDate = localDateFromString(date).plusDays(minTimingDays)
                                .toString(DATE_FORMAT)

                        // The first auto-selected delivery is stored as lastDateDelivery. Later
                        // ones replace it, with onReplaceDeliveryVisit, only when strictly after
                        // it; otherwise the earlier delivery is selected again. Either path
                        // reenters this method as DELIVERY.
                        selectFirst(address, deliverDate, DELIVERY) { visit, _ ->

                            if (lastDateDelivery != null) {
                                // replace visit if new visit AFTER last visit
                                if (visit.isAfter(lastDateDelivery!!)) {
                                    timetableControllerListener?.onReplaceDeliveryVisit()
                                    lastDateDelivery = visit
                                    onVisitSelected(visit, DELIVERY)
                                } else {
                                    onVisitSelected(lastDateDelivery!!, DELIVERY)
                                }

                            } else {
                                lastDateDelivery = visit
                                onVisitSelected(visit, DELIVERY)
                            }
                        }
                    }
                }
                // May run before the delivery callback above, since that result arrives through
                // LiveData.
                timetableControllerListener?.onPickupVisitUpdate(visit)
            }
            DELIVERY -> {
                // Every delivery choice, from a picker or auto-selected, becomes the reference for
                // the comparison in the pickup branch.
                lastDateDelivery = visit
                visitsDisplayComponent?.deliveryVisit = visit
                timetableControllerListener?.onDeliveryVisitUpdate(visit)
            }
            else -> {}
        }

        // Runs after every selection. Right after a pickup it reports incorrect, since delivery
        // was just cleared, until the delivery callback selects one.
        visitsDisplayComponent?.let { component ->
            ifNotNull(component.pickupVisit, component.deliveryVisit, { pickupVisit, deliveryVisit ->
                timetableControllerListener?.onVisitsAreCorrect(pickupVisit, deliveryVisit)
            }) { pickupVisit, deliveryVisit ->
                timetableControllerListener?.onVisitsAreIncorrect(pickupVisit, deliveryVisit)
            }
        }
    }

    // One-shot fetch that picks a day and slot and reports a new Visit plus the timetable's timing
    // days. The current pickup visit's slot code is sent with the query. Errors and null resources
    // are tracked and reported, and the observer is then removed, as after any non-loading
    // emission.
    private fun selectFirst(address: Address, date: String, timetableType: TimetableType, completionCallback: ((Visit, Int) -> Unit)? = null) {
        val fromLiveData = timetablesRepository.findTimetablesByAddressAndDate(address, date,
        visitsDisplayComponent?.pickupVisit?.timeSlotCode())
        fromLiveData.observeForever(object : Observer<Resource<List<Timetable>>> {
            override fun onChanged(resource: Resource<List<Timetable>>?) {
                if (resource == null || resource.status == ERROR) {
                    track(AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_ERROR_TIMETABLE,
                        hashMapOf(
                            AnalyticEvent.EVENT_ATTRIBUTES.SOURCE to "visit",
                            AnalyticEvent.EVENT_ATTRIBUTES.PROVIDER_ID to address.providerId,
                            AnalyticEvent.EVENT_ATTRIBUTES.MESSAGE to "selectFirst resource == null || resource.status == ERROR"
                        )
                    )
                    timetableControllerListener?.onTimetablesError()
                }

                if (resource?.status != Resource.Status.LOADING) {
                    if (resource?.data != null) {
                        // Reassignment overrides apply only to pickup fetches.
                        val isReassignmentFlow = this@TimetableController.startReassignmentDate != null
                                && timetableType == PICKUP
                        val filterFromDate = if (isReassignmentFlow) this@TimetableController.startReassignmentDate!! else date
                        val data = resource.data!!
                        val timetablesSlots = timetablesToVisitsSlots(data, timetableType, purchaseType)
                        if (timetableType == PICKUP) {
                            // Pickup slots are stored on CheckoutViewModel for use outside this
                            // controller; delivery slots are not.
                            CheckoutViewModel.lastPickupVisitSlotsLoaded = timetablesSlots
                        }

                        // Day choice: exact match on the target date. In reassignment, the first
                        // later day by string comparison, which orders chronologically for
                        // fixed-width DATE_FORMAT strings. Otherwise the first available day.
                        var visit =
                            timetablesSlots.firstOrNull { visitSlot -> visitSlot.date == filterFromDate }
                        if (visit == null) {
                            val filterFrom = if (isReassignmentFlow) filterFromDate else null
                            visit =
                                (if (filterFrom != null) timetablesSlots.firstOrNull { visitSlot -> visitSlot.date.compareTo(filterFrom) > 0 }
                                else null) ?: timetablesSlots.firstOrNull()
                        }
                        if (visit != null) {
                            val date = visit.date
                            // In reassignment the original slot code is kept if that day offers
                            // it; otherwise the day's first slot is used.
                            val slot =
                                if (isReassignmentFlow) visit.slots.firstOrNull { it.timeSlotCode == startReassignmentTimeSlot }
                                else null
                            var timeSlot = slot ?: visit.slots.firstOrNull()
                            // Timing days come from the raw timetable of the chosen day and become
                            // minTimingDays for the delivery fetch; the slot, date and timing days
                            // are handed to ifNotNull, whose lambda builds and reports the Visit.
                            val timetable = data.firstOrNull{
                                it.date == date
                            }
                            ifNotNull(timeSlot, date, timetable?.timingDaysVisits, { slot, date, timingDays  ->
                                completionCallback?.invoke(Visit(null,
                                    date,
                                    slot.start,
                                    slot.end,
                                    slot.isBusySlot,
                                    address.id,
                                    if (timetableType == PICKUP) VisitTypeCode.PICKUP else VisitTypeCode.DELIVERY,
                                    address.postalCodeId,
                                    timeTableTimeSlotId = slot.timeSlotCode,
                                    timeTableTypeCode = TIMETABLE_TYPE_CODE.DELIVERY),
                                    timingDays)
                            })
                        }
                    }
                    // Removing inside onChanged ends the observeForever subscription, so later
                    // emissions from the same LiveData are ignored.
                    fromLiveData.removeObserver(this)
                }

            }
        })
    }

    // Variant of selectFirst that always queries from today and sends timeSlotCode, or an empty
    // string, instead of the pickup visit's slot. The date argument only chooses the day, and it
    // does not store pickup slots on CheckoutViewModel.
    fun selectFirstMatching(
        address: Address,
        date: String,
        timeSlotCode: String?,
        timetableType: TimetableType,
        completionCallback: ((Visit, Int) -> Unit)? = null) {
        val today = DateTime.now().toString(DATE_FORMAT)
        val fromLiveData = timetablesRepository.findTimetablesByAddressAndDate(address, today, timeSlotCode ?: "")
        fromLiveData.observeForever(object : Observer<Resource<List<Timetable>>> {
            override fun onChanged(resource: Resource<List<Timetable>>?) {

                if (resource == null || resource.status == ERROR) {
                    track(
                        AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_ERROR_TIMETABLE,
                        hashMapOf(
                            AnalyticEvent.EVENT_ATTRIBUTES.SOURCE to "visit",
                            AnalyticEvent.EVENT_ATTRIBUTES.PROVIDER_ID to address.providerId,
                            AnalyticEvent.EVENT_ATTRIBUTES.MESSAGE to "selectFirstMatching resource == null || resource.status == ERROR"
                        )
                    )
                    timetableControllerListener?.onTimetablesError()
                }

                if (resource?.status != Resource.Status.LOADING) {
                    if (resource?.data != null) {
                        val isReassignmentFlow = this@TimetableController.startReassignmentDate != null
                                && timetableType == PICKUP
                        val filterFromDate = if (isReassignmentFlow) this@TimetableController.startReassignmentDate!! else date
                        val data = resource.data!!
                        val timetablesSlots = timetablesToVisitsSlots(data, timetableType, purchaseType)

                        var visit =
                            timetablesSlots.firstOrNull { visitSlot -> visitSlot.date == filterFromDate }
                        if (visit == null) {
                            val filterFrom = if (isReassignmentFlow) filterFromDate else null
                            visit =
                                (if (filterFrom != null) timetablesSlots.firstOrNull { visitSlot -> visitSlot.date.compareTo(filterFrom) > 0 }
                                else null) ?: timetablesSlots.firstOrNull()
                        }
                        if (visit != null) {
                            val date = visit.date
                            var slot =
                                if (isReassignmentFlow) visit.slots.firstOrNull { it.timeSlotCode == startReassignmentTimeSlot }
                                else null
                            // A given timeSlotCode overrides the reassignment slot; if the chosen
                            // day lacks that code, slot becomes null and the day's first slot is
                            // used.
                            if (timeSlotCode != null) slot = visit.slots.firstOrNull { it.timeSlotCode == timeSlotCode }
                            val timeSlot = slot ?: visit.slots.firstOrNull()
                            val timetable = data.firstOrNull{
                                it.date == date
                            }
                            ifNotNull(timeSlot, date, timetable?.timingDaysVisits, { slot, date, timingDays  ->
                                completionCallback?.invoke(
                                    Visit(
                                        null,
                                        date,
                                        slot.start,
                                        slot.end,
                                        slot.isBusySlot,
                                        address.id,
                                        if (timetableType == PICKUP) VisitTypeCode.PICKUP else VisitTypeCode.DELIVERY,
                                        address.postalCodeId,
                                        timeTableTimeSlotId = slot.timeSlotCode,
                                        timeTableTypeCode = TIMETABLE_TYPE_CODE.DELIVERY),
                                    timingDays)
                            })
                        }
                    }
                    fromLiveData.removeObserver(this)
                }
            }
        })
    }

    // Only forwards to the repository; current visits and pickers are not cleared or refetched.
    fun setLogisticsType(logisticsType: LogisticsType) {
        timetablesRepository.setLogisticsType(logisticsType)
    }

    //endregion

}
