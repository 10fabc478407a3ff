/*
 * A two-pane horizontal view that lets the user pick a pickup visit and then a delivery visit from
 * timetable slots fetched per address. `loadFromAddress` creates one `TimetableProvider` per side.
 * Pickup slots load on the first tap, or at once when `onLoadedCallback` is given. Each valid
 * pickup that is set reloads delivery slots starting after the pickup date, and a changed pickup
 * clears the delivery. The cached slot lists, current visits and providers are shared between the
 * pickers, the setters and the `try`/`selectFirst` helpers. `attachTimetablePickers` must be
 * called before taps can open any picker.
 */
package com.eltetix.utils.customviews

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.melnemex.R
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.network.api.ApiCallback2
import com.eltetix.data.models.order.Visit
import com.eltetix.data.models.timetable.TimeSlot
import com.eltetix.data.models.timetable.VisitSlot
import com.eltetix.ui.components.timetablePicker.TimetablePicker
import com.eltetix.utils.DateTimeUtils
import com.eltetix.utils.TimetableProvider
import kotlin.math.max

class VisitSelector(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    private lateinit var datepickerLayoutPickup: FrameLayout
    private lateinit var datepickerLayoutDelivery: FrameLayout
    private var pickupProvider: TimetableProvider? = null
    private var deliveryProvider: TimetableProvider? = null
    /**
     * Null means pickup slots are not loaded yet. A tap on the pickup pane then starts a load
     * instead of opening the picker.
     */
    private var pickupSlots: List<VisitSlot>? = null
    /**
     * Stays null until a delivery load returns a non-empty list. While it is null, taps on the
     * delivery pane do nothing.
     */
    private var deliverySlots: List<VisitSlot>? = null
    /**
     * Set by `loadFromAddress`. Only pickup loads report failures through it; delivery failures
     * are ignored.
     */
    private var timetableErrorHandler: ((ApiCallback2.Error) -> (Unit))? = null
    /**
     * Runs after the next successful delivery load and is then cleared, so it fires at most once
     * per assignment.
     */
    var onDeliveryProvidedOnce: (() -> Unit)? = null
    var changesHandler: ((Visit?, Visit?) -> Unit)? = null
    /**
     * Lower bound, in days, on the gap added to a pickup date. For example, a provider minimum of
     * 1 with this at 3 gives pickup date + 3.
     */
    var forceMinTiming: Int = 0
    private var timetablePickerPickup: TimetablePicker? = null
    private var timetablePickerDelivery: TimetablePicker? = null
    /**
     * A visit missing its date, start or end is rejected before being stored, so the old value and
     * labels stay. A valid visit reloads delivery slots even if it equals the current one.
     */
    var visitPickup: Visit? = null
        set(value) {
            if (value != null) {
                val (_, day, start, end) = value
                if (day == null || start == null || end == null) return

                // Compared before assignment so that only a real change clears the delivery below.
                // The delivery reload above is already requested by then.
                val changed = field != value
                field = value
                val (textDay, textHour) = DateTimeUtils.fromDateToLiteralFormat(day, start, end)
                datepickerLayoutPickup.findViewById<TextView>(R.id.textViewDate).text = textDay
                datepickerLayoutPickup.findViewById<TextView>(R.id.textViewHour).text = textHour
                // Delivery slots depend on the chosen pickup, so they are reloaded
                provideDelivery { timetablePickerDelivery?.setOnClickListener { openDeliveryPicker() } }

                if (changed) {
                    visitDelivery = null
                }
            } else {
                field = value
                resetLabels(Visit.VisitTypeCode.PICKUP)
            }
        }
    /**
     * Unlike pickup, the value is stored before validation. A delivery with missing date or time
     * is kept, but its labels are neither updated nor reset.
     */
    var visitDelivery: Visit? = null
        set(value) {
            field = value
            if (value != null) {
                val (_, day, start, end) = value
                if (day == null || start == null || end == null) return

                val (textDay, textHour) = DateTimeUtils.fromDateToLiteralFormat(day, start, end)
                datepickerLayoutDelivery.findViewById<TextView>(R.id.textViewDate).text = textDay
                datepickerLayoutDelivery.findViewById<TextView>(R.id.textViewHour).text = textHour
                datepickerLayoutDelivery.findViewById<LinearLayout>(R.id.pickerContainer).alpha = 1f
                // Each valid delivery assignment refetches delivery slots when a provider exists,
                // and keeps the pane's click listener on the picker.
                deliveryProvider?.let { provideDelivery { timetablePickerDelivery?.setOnClickListener { openDeliveryPicker() } } }
            }

            // Clearing the delivery restores the placeholder texts and dims the pane back to half
            // opacity.
            if (field == null) resetLabels(Visit.VisitTypeCode.DELIVERY)
        }
    /**
     * Type codes are stored by `loadFromAddress` and stamped on visits created without a previous
     * visit to copy from.
     */
    private var pickupTimetableTypeCode: TimetableProvider.TIMETABLE_TYPE_CODE = TimetableProvider.TIMETABLE_TYPE_CODE.B2C
    private var deliveryTimetableTypeCode: TimetableProvider.TIMETABLE_TYPE_CODE = TimetableProvider.TIMETABLE_TYPE_CODE.B2C
    var productsId: List<String> = emptyList()

    /**
     * Uses the first interval of the first day in list order. It is a no-op when slots are not
     * loaded or empty. Going through the setter also triggers the delivery reload and clear.
     */
    fun selectFirstPickupSlot() {
        val slot = pickupSlots?.firstOrNull() ?: return
        val slotInterval = slot.slots.firstOrNull()
        if (slotInterval != null) {
            visitPickup = Visit(
                id = null,
                date = slot.date,
                timeSlotStart = slotInterval.start,
                timeSlotEnd = slotInterval.end,
                isTimeSlotBusy = slotInterval.isBusySlot,
                addressId = null,
                visitTypeCode = null,
                postalCodeId = null,
                timeTableTimeSlotId = slotInterval.timeSlotCode,
                timeTableTypeCode = pickupTimetableTypeCode
            )
        }
    }

    /**
     * The callback runs only when a slot was actually chosen, never when delivery slots are
     * missing or empty.
     */
    fun selectFirstDeliverySlot(callback: () -> Unit) {
        deliverySlots?.firstOrNull()?.let { slot ->
            slot.slots.firstOrNull()?.let {
                visitDelivery = Visit(
                    id = null,
                    date = slot.date,
                    timeSlotStart = it.start,
                    timeSlotEnd = it.end,
                    isTimeSlotBusy = it.isBusySlot,
                    addressId = null,
                    visitTypeCode = null,
                    postalCodeId = null,
                    timeTableTimeSlotId = it.timeSlotCode,
                    timeTableTypeCode = deliveryTimetableTypeCode
                )
                callback()
            }
        }
    }

    /**
     * Picks the first day in list order whose date is on or after `fromDate`, then that day's
     * first interval. For example, days [D1 < fromDate, D2 = fromDate] selects D2. Nothing
     * happens, and the callback is skipped, when no day qualifies.
     */
    fun selectFirstDeliverySlotFromDate(fromDate: String, callback: () -> Unit) {
        deliverySlots?.let { slots ->
            val slot = slots.firstOrNull {
                val date = DateTimeUtils.dateTimeFromString(it.date)
                val usedDate = DateTimeUtils.dateTimeFromString(fromDate)
                date.isAfter(usedDate) || date.isEqual(usedDate)
            } ?: return

            val slotInterval = slot.slots.firstOrNull() ?: return

            visitDelivery = Visit(
                id = null,
                date = slot.date,
                timeSlotStart = slotInterval.start,
                timeSlotEnd = slotInterval.end,
                isTimeSlotBusy = slotInterval.isBusySlot,
                addressId = null,
                visitTypeCode = null,
                postalCodeId = null,
                timeTableTimeSlotId = slotInterval.timeSlotCode,
                timeTableTypeCode = deliveryTimetableTypeCode
            )
            callback()
        }
    }

    /**
     * Visits are cleared through their setters, which resets both panes' labels. The error handler
     * and type codes are kept until the next `loadFromAddress`.
     */
    fun reset() {
        visitPickup = null
        visitDelivery = null
        pickupProvider = null
        deliveryProvider = null
        pickupSlots = null
        deliverySlots = null
    }

    /**
     * Without this call, `open...Picker` silently does nothing, because the pickers are reached
     * through safe calls.
     */
    fun attachTimetablePickers(timetablePickerPickup: TimetablePicker, timetablePickerDelivery: TimetablePicker) {
        this.timetablePickerPickup = timetablePickerPickup
        this.timetablePickerDelivery = timetablePickerDelivery
    }

    /**
     * Called from init and whenever `editionEnabled` becomes true. The delivery pane reacts only
     * once delivery slots exist, which happens after a pickup is set or `trySetDeliveryVisit`
     * loads them.
     */
    private fun setClickListeners() {
        datepickerLayoutPickup.setOnClickListener {
            // Pickup slots are loaded lazily on first tap
            pickupSlots?.let {
                openPickupPicker()
            } ?: try {
                providePickup { openPickupPicker() }
            } catch (e: Exception) { e.printStackTrace() }
        }

        datepickerLayoutDelivery.setOnClickListener {
            deliverySlots?.let {
                openDeliveryPicker()
            }
        }
    }

    /**
     * Delivery is also dimmed to match its initial look. Other type codes are ignored.
     */
    private fun resetLabels(visitTypeCode: Visit.VisitTypeCode) {
        when(visitTypeCode) {
            Visit.VisitTypeCode.PICKUP -> {
                datepickerLayoutPickup.let {
                    it.findViewById<TextView>(R.id.textViewDate).text = resources.getString(R.string.day)
                    it.findViewById<TextView>(R.id.textViewHour).text = resources.getString(R.string.hourorder)
                }
            }
            Visit.VisitTypeCode.DELIVERY -> {
                datepickerLayoutDelivery.let {
                    it.findViewById<TextView>(R.id.textViewDate).text = resources.getString(R.string.day)
                    it.findViewById<TextView>(R.id.textViewHour).text = resources.getString(R.string.hourorder)
                    it.findViewById<LinearLayout>(R.id.pickerContainer).alpha = 0.5f
                }
            }
            else -> { }
        }
    }

    /**
     * This is a no-op when no provider exists (before `loadFromAddress` or after `reset`). View
     * changes are posted to the main looper, but `pickupSlots` and `block` run on whatever thread
     * the provider calls back on.
     */
    private fun providePickup(block: () -> Unit) {
        pickupProvider?.let { provider ->
            Handler(Looper.getMainLooper()).post { datepickerLayoutPickup.findViewById<ProgressBar>(R.id.progressBarConfirmAuthorizations).visibility = View.VISIBLE }
            provider.productsId = productsId
            provider.provide({ slots, err ->
                if (!slots.isNullOrEmpty()) {
                    pickupSlots = slots
                    block()

                    Handler(Looper.getMainLooper()).post {
                        // The delivery pane is fully lit as soon as pickup slots arrive, even
                        // though delivery slots are not loaded yet.
                        datepickerLayoutDelivery.findViewById<LinearLayout>(R.id.pickerContainer).animate().alpha(1f).setDuration(200L).start()
                    }
                } else {
                    timetableErrorHandler?.invoke(err ?: ApiCallback2.Error(500, "Unknonwn"))
                }
                Handler(Looper.getMainLooper()).post { datepickerLayoutPickup.findViewById<ProgressBar>(R.id.progressBarConfirmAuthorizations).visibility = View.GONE }
            })
        }
    }

    /**
     * Returns `date` shifted by the larger of the provider minimum and `forceMinTiming`. For
     * example, minimum 2 with force 3 gives date + 3. The input is returned unchanged when there
     * is no provider or `datePlusDays` yields null.
     */
    fun getMinTimingFromPickupProviderUsingDate(date: String): String {
        val min = pickupProvider?.getMinTimingForDate(date)
        if (min != null) return DateTimeUtils.datePlusDays(date, max(min, forceMinTiming)) ?: date
        return date
    }

    /**
     * Unlike `providePickup`, views here are changed directly rather than posted. An empty result
     * only hides the spinner: no error is reported and the block is skipped.
     */
    private fun provideDelivery(block: (() -> Unit)?) {
        deliveryProvider?.let { provider ->
            datepickerLayoutDelivery.findViewById<ProgressBar>(R.id.progressBarConfirmAuthorizations).visibility = View.VISIBLE
            // Delivery starts no earlier than the pickup date plus the minimum timing
            visitPickup?.date?.let {
                pickupProvider?.let { timing ->
                    val timingValue = timing.getMinTimingForDate(it)
                    // For example, a minimum of 1 with `forceMinTiming` 2 makes the delivery
                    // search start two days after the pickup date. Without both a pickup date and
                    // a pickup provider, the provider keeps its previous date and slot.
                    provider.date = DateTimeUtils.datePlusDays(it, max(timingValue, forceMinTiming))
                    provider.initialTimeSlot = visitPickup?.timeSlotCode()
                    provider.productsId = productsId
                }
            }
            provider.provide({ slots, _ ->
                if (!slots.isNullOrEmpty()) {
                    deliverySlots = slots
                    block?.invoke()
                    // Cleared right after running so later reloads (e.g. each new pickup) don't
                    // repeat it.
                    onDeliveryProvidedOnce?.let { it() }
                    onDeliveryProvidedOnce = null
                    datepickerLayoutDelivery.findViewById<LinearLayout>(R.id.pickerContainer).animate().alpha(1f).setDuration(200L).start()
                }
                datepickerLayoutDelivery.findViewById<ProgressBar>(R.id.progressBarConfirmAuthorizations).visibility = View.GONE
            })
        }
    }

    fun loadFromAddress(
        pickupTimetableTypeCode: TimetableProvider.TIMETABLE_TYPE_CODE,
        deliveryTimetableTypeCode: TimetableProvider.TIMETABLE_TYPE_CODE,
        pickupAddress: Address,
        deliveryAddress: Address,
        block: ((ApiCallback2.Error) -> (Unit)),
        onLoadedCallback: (() -> Unit)? = null
    ) {
        // Discards cached slots and visits from any previous address before new providers are
        // built.
        reset()

        timetableErrorHandler = block
        this.pickupTimetableTypeCode = pickupTimetableTypeCode
        this.deliveryTimetableTypeCode = deliveryTimetableTypeCode

        // Both providers start with no date. The delivery date is filled in later from the chosen
        // pickup.
        pickupProvider = TimetableProvider.forAddressAndDate(
            pickupAddress,
            null,
            TimetableProvider.SLOT_TYPE.PICKUP,
            pickupTimetableTypeCode
        )

        deliveryProvider = TimetableProvider.forAddressAndDate(
            deliveryAddress,
            null,
            TimetableProvider.SLOT_TYPE.DELIVERY,
            deliveryTimetableTypeCode
        )

        // Without a callback, pickup slots stay unloaded until the first tap on the pickup pane.
        onLoadedCallback?.let {
            providePickup(it)
        }
    }

    /**
     * Selecting in the picker keeps the existing visit's id, address, type, postal code and
     * timetable type, replacing only date and slot. Assignment goes through the setter, so a
     * changed pickup clears the delivery before `changesHandler` sees it.
     */
    internal fun openPickupPicker() {
        pickupSlots?.let { slots ->
            timetablePickerPickup?.open(visitPickup, slots) { date, timeSlot ->
                visitPickup = if (visitPickup != null) {
                    Visit(
                        id = visitPickup?.id,
                        date = date,
                        timeSlotStart = timeSlot.start,
                        timeSlotEnd = timeSlot.end,
                        isTimeSlotBusy = timeSlot.isBusySlot,
                        addressId = visitPickup?.addressId,
                        visitTypeCode = visitPickup?.visitTypeCode,
                        postalCodeId = visitPickup?.postalCodeId,
                        timeTableTimeSlotId = timeSlot.timeSlotCode,
                        timeTableTypeCode = visitPickup?.timeTableTypeCode
                    )
                } else {
                    Visit(
                        id = null,
                        date = date,
                        timeSlotStart = timeSlot.start,
                        timeSlotEnd = timeSlot.end,
                        isTimeSlotBusy = timeSlot.isBusySlot,
                        addressId = null,
                        visitTypeCode = null,
                        postalCodeId = null,
                        timeTableTimeSlotId = timeSlot.timeSlotCode,
                        timeTableTypeCode = pickupTimetableTypeCode
                    )
                }

                changesHandler?.invoke(visitPickup, visitDelivery)
            }
        }
    }

    /**
     * Same copy rules as the pickup picker. Assignment through the setter also refetches delivery
     * slots.
     */
    private fun openDeliveryPicker() {
        deliverySlots?.let { slots ->
            timetablePickerDelivery?.open(visitDelivery, slots) { date, timeSlot ->
                visitDelivery = if (visitDelivery != null) {
                    Visit(
                        id = visitDelivery?.id,
                        date = date,
                        timeSlotStart = timeSlot.start,
                        timeSlotEnd = timeSlot.end,
                        isTimeSlotBusy = timeSlot.isBusySlot,
                        addressId = visitDelivery?.addressId,
                        visitTypeCode = visitDelivery?.visitTypeCode,
                        postalCodeId = visitDelivery?.postalCodeId,
                        timeTableTimeSlotId = timeSlot.timeSlotCode,
                        timeTableTypeCode = visitDelivery?.timeTableTypeCode
                    )
                } else {
                    Visit(
                        id = null,
                        date = date,
                        timeSlotStart = timeSlot.start,
                        timeSlotEnd = timeSlot.end,
                        isTimeSlotBusy = timeSlot.isBusySlot,
                        addressId = null,
                        visitTypeCode = null,
                        postalCodeId = null,
                        timeTableTimeSlotId = timeSlot.timeSlotCode,
                        timeTableTypeCode = deliveryTimetableTypeCode
                    )
                }

                changesHandler?.invoke(visitPickup, visitDelivery)
            }
        }
    }

    /**
     * Accepts the visit only if loaded pickup slots contain its date with a slot whose code equals
     * the range built from the visit. Returns false when slots are not loaded. `changesHandler` is
     * not called.
     */
    fun trySetPickupVisit(tryVisit: Visit): Boolean {
        val range = DateTimeUtils.rangeFromTimeSlot(tryVisit)
        pickupSlots?.firstOrNull { it.date == tryVisit.date }?.slots?.firstOrNull { it.timeSlotCode == range }
            ?: return false
        visitPickup = tryVisit

        return true
    }

    /**
     * When slots are missing but a provider exists, they are loaded first and matching runs
     * afterwards. With neither, or when that load returns no slots, the callback never runs.
     */
    fun trySetDeliveryVisit(tryVisit: Visit, callback: (() -> Unit)? = null) {
        val range = DateTimeUtils.rangeFromTimeSlot(tryVisit)

        // Applies the visit only if it matches an available delivery slot
        val process = {
            deliverySlots?.firstOrNull { it.date == tryVisit.date }?.slots?.firstOrNull { it.timeSlotCode == range }?.let {
                visitDelivery = tryVisit
            }
            callback?.invoke()
        }

        if (deliverySlots != null) {
            process()
        } else if (deliveryProvider != null) {
            provideDelivery { process() }
        }
    }

    /**
     * True reattaches both tap listeners; false removes them so neither pane can open a picker.
     */
    var editionEnabled: Boolean = true
        set(value) {
            when(value) {
                true -> setClickListeners()
                else -> {
                    datepickerLayoutPickup.setOnClickListener(null)
                    datepickerLayoutDelivery.setOnClickListener(null)
                }
            }
            field = value
        }

    init {
        // The first attribute of the styleable may supply a custom pane layout, defaulting to
        // `R.layout.datepicker_layout`.
        val attributes = context.theme.obtainStyledAttributes(attributeSet, R.styleable.VisitSelector, 0, 0)
        val layoutResId = attributes.getResourceId(0, R.layout.datepicker_layout)
        attributes.recycle()

        // Two panes of weight 1 each share the width equally.
        this.weightSum = 2f
        this.orientation = HORIZONTAL

        // The lateinit panes are created here. The property setters that use them are not run by
        // initializers, so they are safe only after this point.
        datepickerLayoutPickup = LayoutInflater.from(context).inflate(layoutResId, this, false) as FrameLayout
        val paramsPickup = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            weight = 1f
            marginEnd = resources.getDimension(R.dimen.dp8).toInt()
        }
        datepickerLayoutPickup.layoutParams = paramsPickup
        datepickerLayoutPickup.findViewById<TextView>(R.id.textViewTitle).text = resources.getString(R.string.pickup)

        datepickerLayoutDelivery = LayoutInflater.from(context).inflate(layoutResId, this, false) as FrameLayout
        val paramsDelivery = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            weight = 1f
        }
        datepickerLayoutDelivery.layoutParams = paramsDelivery
        // Delivery starts dimmed until a pickup load succeeds or a delivery visit is shown.
        datepickerLayoutDelivery.findViewById<LinearLayout>(R.id.pickerContainer).alpha = 0.5f
        datepickerLayoutDelivery.findViewById<TextView>(R.id.textViewTitle).text = resources.getString(R.string.delivery)

        addView(datepickerLayoutPickup)
        addView(datepickerLayoutDelivery)
        setClickListeners()
    }
}
