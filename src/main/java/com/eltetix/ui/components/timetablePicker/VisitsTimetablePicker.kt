/*
 * Shows a bottom sheet where the user picks a day and a time slot for a visit to an address,
 * either a pickup or a delivery. show() stores the mode, start date and initial slot, then adds
 * the fragment. onViewCreated sets up two vertical lists and starts loading timetables through the
 * view model. On success, the timetables are filtered into per-day slot lists and bound to a day
 * adapter; choosing a day rebuilds the hour adapter. Choosing an hour stores the slot, date and
 * minimum timing days, and Save turns them into a Visit for the listener.
 */
package com.eltetix.ui.components.timetablePicker

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melnemex.R
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.generic.util.KLog
import com.eltetix.data.models.PurchaseType
import com.eltetix.data.models.order.Visit
import com.eltetix.data.models.timetable.TimeSlot
import com.eltetix.data.models.timetable.Timetable
import com.eltetix.data.models.timetable.VisitSlot
import com.eltetix.data.network.Resource
import com.eltetix.utils.DateTimeUtils
import com.eltetix.utils.SmoothScrollerTop
import com.eltetix.utils.TimetableProvider
import com.eltetix.utils.extensions.ifIsNotNull
import com.eltetix.utils.extensions.ifNotNull
import com.eltetix.viewmodels.TimetablePickerViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.joda.time.DateTime

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class VisitsTimetablePicker
@Inject constructor(
) : Hilt_VisitsTimetablePicker() {

    companion object {
        /**
         * Height in dp. onStart multiplies it by the screen density, so at density 2.5 the sheet
         * is 1000 px tall.
         */
        const val VISITS_TIMETABLE_PICKER_HEIGHT = 400
    }

    interface VisitsTimetablePickerListener {
        /**
         * minTimingDays is filled from the chosen day's timingDaysVisits when the picker calls
         * this.
         */
        fun onVisitSelected(visit: Visit, pickerMode : Timetable.TimetableType, minTimingDays: Int = 0)
    }

    var visitsTimetablePickerListener: VisitsTimetablePickerListener? = null

    private var smoothScrollDay: RecyclerView.SmoothScroller? = null
    private var smoothScrollHour: RecyclerView.SmoothScroller? = null
    private val viewModel: TimetablePickerViewModel by viewModels()

    var selectedDate: String? = null
        private set
    // Nullable because it copies timingDaysVisits from the timetable whose date matches the
    // selected date, and no timetable may match.
    var selectedDateMinTiming: Int? = 0
        private set
    internal var selectedTimeSlot: TimeSlot? = null
    // Set by show(). It decides whether the pickup or the delivery slots of each timetable are
    // listed, and which visit type code Save uses.
    internal var pickerMode: Timetable.TimetableType = Timetable.TimetableType.PICKUP;
    // Passed to the timetable query together with the address and date.
    private var initialTimeSlot: String? = null
    var visit: Visit? = null
    var address: Address? = null
        set(value) {
            // The selection is cleared only when an address was already set and the new provider
            // id differs. For example, moving from provider 3 to provider 5 clears it. Setting the
            // first address, or another address of the same provider, keeps the selection.
            if (value?.providerId != field?.providerId && field != null) {
                selectedTimeSlot = null
                selectedDate = null
                selectedDateMinTiming = 0
                visit = null
            }
            field = value
        }
    var purchaseType: PurchaseType? = null
    // Today's date is the default. It is both the query date and the fallback initial day when
    // nothing has been selected yet.
    private var date = DateTime.now().toString("YYYY-MM-dd")

    override fun onStart() {
        super.onStart()
        this.dialog?.window?.apply {
            // If the fragment has no activity, the density falls back to 1, so the height is 400
            // px.
            val displayMetrics = activity?.resources?.displayMetrics
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ((displayMetrics?.density ?: 1f) * VISITS_TIMETABLE_PICKER_HEIGHT).toInt()
            )
        }
        // Padding is removed so the sheet spans the full window width.
        this.dialog?.window?.decorView?.setPadding(0, 0, 0, 0)

        this.dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent background with zero inset lets the inflated layout draw its own
        // background.
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        val inset = InsetDrawable(colorDrawable, 0)
        dialog.window?.setBackgroundDrawable(inset)
        dialog.window?.setWindowAnimations(R.style.TimepickerAnimationStyle);
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.timetable_picker2_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each list gets its own scroller, and its target position is set just before each scroll
        // starts.
        smoothScrollDay = SmoothScrollerTop(view.context)
        smoothScrollHour = SmoothScrollerTop(view.context)
        this.view?.findViewById<RecyclerView>(R.id.recyclerViewDay)?.layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        this.view?.findViewById<RecyclerView>(R.id.recyclerViewHour)?.layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)

        // Runs after both layout managers are set, so the adapters bound on success land in
        // configured lists. With no address, nothing is loaded.
        this.checkAddressValid()

        this.view?.findViewById<Button>(R.id.btnCancel)?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        this.view?.findViewById<Button>(R.id.btnSave)?.setOnClickListener {
            // The Visit takes its address id and postal code from the current address, and its
            // type code from pickerMode.
            ifNotNull(selectedTimeSlot, selectedDate, selectedDateMinTiming, { timeSlot, date, minTimingDays ->

                val visitSelected = Visit(
                    id = null,
                    date = date,
                    timeSlotStart = timeSlot.start,
                    timeSlotEnd = timeSlot.end,
                    isTimeSlotBusy = timeSlot.isBusySlot,
                    addressId = address?.id,
                    visitTypeCode = if (this.pickerMode == Timetable.TimetableType.PICKUP) Visit.VisitTypeCode.PICKUP else Visit.VisitTypeCode.DELIVERY,
                    postalCodeId = address?.postalCodeId,
                    timeTableTimeSlotId = timeSlot.timeSlotCode,
                    timeTableTypeCode = TimetableProvider.TIMETABLE_TYPE_CODE.DELIVERY
                )
                visitsTimetablePickerListener?.onVisitSelected(visitSelected, this.pickerMode, minTimingDays)
                // The saved visit is kept on the fragment so it can still be read after the dialog
                // closes.
                this.visit = visitSelected
                dismiss()
            })
        }

    }

    private fun checkAddressValid() {
        ifIsNotNull(this.address, { address ->
            val data = viewModel.findTimetablesByAddressAndDate(address, date, this.initialTimeSlot)
            data.observe(this, Observer {
                if (it != null) {
                    // LOADING hides the lists and shows the spinner. ERROR and SUCCESS reverse
                    // that, and only SUCCESS with data rebinds the adapters.
                    when (it.status) {
                        Resource.Status.LOADING -> {
                            this.view?.findViewById<LinearLayout>(R.id.recyclerContainer)?.gone()
                            this.view?.findViewById<ProgressBar>(R.id.progressBar)?.visible()
                        }

                        Resource.Status.ERROR -> {
                            this.view?.findViewById<LinearLayout>(R.id.recyclerContainer)?.visible()
                            this.view?.findViewById<ProgressBar>(R.id.progressBar)?.gone()
                        }

                        Resource.Status.SUCCESS -> {
                            this.view?.findViewById<LinearLayout>(R.id.recyclerContainer)?.visible()
                            this.view?.findViewById<ProgressBar>(R.id.progressBar)?.gone()
                            it.data?.let { timetables ->
                                val visitSlots = timetablesToVisitsSlots(timetables)
                                setupRecyclerAdapter(visitSlots, timetables)
                            }
                        }
                    }
                }
            })
        }, {})
    }

    private fun timetablesToVisitsSlots(timetables: List<Timetable>): List<VisitSlot> {
        // The cut-off date is exclusive. For a delivery subscription, it is the first day with
        // delivery slots plus 6, so with a first delivery day D only days D to D+5 are listed. In
        // every other case it is the last timetable's date plus 1, so the last day still passes.
        // An empty list, or no delivery slots at all, leaves it null and produces no slots.
        val endSubscriptionDate = if (pickerMode == Timetable.TimetableType.DELIVERY && purchaseType == PurchaseType.SUBSCRIPTION) {
            val firstDeliveryTimetable = timetables.firstOrNull { it.delivery.isNotEmpty() }
            firstDeliveryTimetable?.let { DateTimeUtils.localDateFromString(it.date).plusDays(6) }
        } else {
            val lastTimetable = timetables.lastOrNull()
            lastTimetable?.let { DateTimeUtils.localDateFromString(it.date).plusDays(1) } // tengo que sumarle un dia porque sino siempre me cierra un dia antes el ultimo elemento
        }
        val visitSlotList = arrayListOf<VisitSlot>()
        timetables.forEach {
            val itemDate = DateTimeUtils.localDateFromString(it.date)
            // isBefore is strict, which is why both cut-offs add at least one day.
            if (endSubscriptionDate != null && itemDate.isBefore(endSubscriptionDate)) {
                if (pickerMode == Timetable.TimetableType.PICKUP) {
                    if (it.pickup.isNotEmpty()) visitSlotList.add(VisitSlot(it.date, it.pickup))
                } else {
                    if (it.delivery.isNotEmpty()) visitSlotList.add(VisitSlot(it.date, it.delivery))
                }
            }
        }
        return visitSlotList
    }

    private fun setupRecyclerAdapter(visitSlots: List<VisitSlot>, timetables: List<Timetable>) {
        // A day chosen earlier takes precedence over the date given to show().
        val dateAdapter = DateRecyclerAdapter(
            visitSlots = visitSlots,
            initialSelectedDate = selectedDate ?: date,
            onDaySelectedListener = { (date, slots) ->
                val hourAdapter = HourRecyclerAdapter(
                    timeSlots = slots,
                    firstTimeSlot = this.selectedTimeSlot
                        ?: slots.firstOrNull()
                ) { timeSlot ->
                        KLog.i("SelectedTimeSlot: $timeSlot date: $date")
                        // The slot, its date and the minimum timing days are stored together on
                        // each tap, so Save always sees one consistent choice.
                        this.selectedTimeSlot = timeSlot
                        this.selectedDate = date
                        val timetable = timetables.firstOrNull { it.date == this.selectedDate }
                        this.selectedDateMinTiming = timetable?.timingDaysVisits
                    }

                this.view?.findViewById<RecyclerView>(R.id.recyclerViewHour)?.adapter = hourAdapter

                this.view?.findViewById<RecyclerView>(R.id.recyclerViewHour)?.post {
                    // Posted so the scroll runs after the new adapter has been laid out and its
                    // selected position exists.
                    this.smoothScrollHour?.targetPosition = hourAdapter.initialSelectedPosition
                    this.view?.findViewById<RecyclerView>(R.id.recyclerViewHour)?.layoutManager?.startSmoothScroll(this.smoothScrollHour)
                }
            },
            hideDayAndMonth = this.purchaseType == PurchaseType.SUBSCRIPTION && this.pickerMode == Timetable.TimetableType.DELIVERY
        )

        this.view?.findViewById<RecyclerView>(R.id.recyclerViewDay)?.adapter = dateAdapter

        this.view?.findViewById<RecyclerView>(R.id.recyclerViewDay)?.post {
            // As with the hours, the day scroll is posted so it runs once the list has laid out
            // the adapter.
            this.smoothScrollDay?.targetPosition = dateAdapter.initialSelectedPosition
            this.view?.findViewById<RecyclerView>(R.id.recyclerViewDay)?.layoutManager?.startSmoothScroll(this.smoothScrollDay)
        }
    }


    // Null arguments keep the current date and initial slot. The isAdded check prevents adding the
    // same fragment twice, and the tag includes the mode.
    fun show(manager: FragmentManager, pickerMode: Timetable.TimetableType, date: String? = this.date, timeSlot: String? = initialTimeSlot) {
        this.pickerMode = pickerMode
        this.date = date ?: this.date
        this.initialTimeSlot = timeSlot ?: this.initialTimeSlot

        if (!isAdded) super.show(manager, "timetable_picker_$pickerMode")
    }
}
