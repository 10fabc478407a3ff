/*
 * A FrameLayout that inflates one layout holding two visit slots, pickup and delivery, and shows
 * each slot's date and time or its placeholder. Assigning either visit or either allow-change flag
 * redraws both slots through draw(). Tapping a slot first resets both alert borders to grey, then
 * calls the listener only if that slot may be changed. Callers can later paint red or blue alert
 * borders, which stay until the next tap. dsState is read from XML at the end of init, after the
 * layout is added, and controls whether the slots accept clicks.
 */
package com.eltetix.ui.components.timetablePicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.melnemex.R
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.eltetix.data.models.PurchaseType
import com.eltetix.data.models.order.Visit
import com.eltetix.utils.DateTimeUtils

/**
 * attrs is required because setAttrs reads the VisitsDisplay styleable from it during init.
 */
class VisitsDisplayComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    interface OnVisitsDisplayComponentClickListener {
        fun onClickPickupVisitPicker()
        fun onClickDeliveryVisitPicker()
    }

    var onVisitsDisplayComponentClickListener: OnVisitsDisplayComponentClickListener? = null

    /**
     * A null visit makes draw() show the placeholder text instead of the date and time labels.
     */
    var pickupVisit: Visit? = null
        set(value) {
            field = value
            draw()
        }

    var deliveryVisit: Visit? = null
        set(value) {
            field = value
            draw()
        }

    /**
     * When false the slot is still drawn, but taps only reset alerts and never reach the listener,
     * and draw() dims the slot's container to half opacity.
     */
    var allowChangePickupVisit: Boolean = true
        set(value) {
            field = value
            draw()
        }

    var allowChangeDeliveryVisit: Boolean = true
        set(value) {
            field = value
            draw()
        }

    var purchaseType: PurchaseType = PurchaseType.ECOMMERCE

    /**
     * Also sets isEnabled on the whole component. When false, both containers get a transparent
     * background, which replaces any alert border. Setting it back to true changes only
     * clickability.
     */
    var dsState: Boolean = true
        set(value) {
            field = value
            isEnabled = field

            findViewById<View>(R.id.datepickerRangePickerPickup)?.isClickable = dsState
            findViewById<View>(R.id.datepickerRangePickerDelivery)?.isClickable = dsState
            if(dsState.not()) {
                findViewById<View>(R.id.datepickerRangePickerPickup)?.findViewById<ConstraintLayout>(R.id.dateTimeLabelContainer)?.setBackgroundColor(context.resources.getColor(R.color.fui_transparent))
                findViewById<View>(R.id.datepickerRangePickerDelivery)?.findViewById<ConstraintLayout>(R.id.dateTimeLabelContainer)?.setBackgroundColor(context.resources.getColor(R.color.fui_transparent))
            }
        }

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.datepicker_range_picker, this, false)
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        this.addView(view)

        findViewById<View>(R.id.datepickerRangePickerPickup)?.findViewById<TextView>(R.id.visitTypeTitle)?.text =
            context.resources.getString(R.string.pickup)
        findViewById<View>(R.id.datepickerRangePickerDelivery)?.findViewById<TextView>(R.id.visitTypeTitle)?.text =
            context.resources.getString(R.string.laundry_contaclessView_descriptionTitle_2_label)

        // Runs while both visits are null, so both slots start with their placeholder visible.
        draw()

        findViewById<View>(R.id.datepickerRangePickerPickup)?.setOnClickListener {
            // Runs even when changing is not allowed, so any tap clears the red or blue border.
            resetAlerts()
            if (allowChangePickupVisit) {
                onVisitsDisplayComponentClickListener?.onClickPickupVisitPicker()
            }
        }

        findViewById<View>(R.id.datepickerRangePickerDelivery)?.setOnClickListener {
            resetAlerts()
            if (allowChangeDeliveryVisit) {
                onVisitsDisplayComponentClickListener?.onClickDeliveryVisitPicker()
            }
        }

        // Must come after addView, because the dsState setter looks up the slot views it changes.
        setAttrs(attrs)
    }

    private fun draw() {
        val pickup = pickupVisit
        if (pickup != null) {
            // Skips the first component of Visit and binds the next three as year, month and day.
            val (_, year, month, day) = pickup

            // If any date part is null, the labels keep their earlier text, but the slot still
            // switches to the label view below.
            if(year != null && month != null && day != null) {
                // The result is destructured into a formatted date string and a time-range string.
                DateTimeUtils.fromDateToLiteralFormat(year, month, day).let {
                    (dateFormatted, timeRange) ->
                    drawDateTimeLabels(findViewById(R.id.datepickerRangePickerPickup), dateFormatted, timeRange)
                }
            }

            findViewById<View>(R.id.datepickerRangePickerPickup)?.findViewById<ConstraintLayout>(R.id.dateTimeLabelContainer)?.alpha = 1.0f
            findViewById<View>(R.id.datepickerRangePickerPickup)?.findViewById<TextView>(R.id.dateTimeLabelHolder)?.gone()
            findViewById<View>(R.id.datepickerRangePickerPickup)?.findViewById<LinearLayout>(R.id.dateTimeLabel)?.visible()

        } else {
            findViewById<View>(R.id.datepickerRangePickerPickup)?.findViewById<ConstraintLayout>(R.id.dateTimeLabelContainer)?.alpha = 0.5f
            findViewById<View>(R.id.datepickerRangePickerPickup)?.findViewById<TextView>(R.id.dateTimeLabelHolder)?.visible()
            findViewById<View>(R.id.datepickerRangePickerPickup)?.findViewById<LinearLayout>(R.id.dateTimeLabel)?.gone()
        }

        val delivery = deliveryVisit
        if (delivery != null) {
            val (_, year, month, day) = delivery

            if(year != null && month != null && day != null) {
                DateTimeUtils.fromDateToLiteralFormat(year, month, day).let {
                        (dateFormatted, timeRange) ->
                    drawDateTimeLabels(findViewById(R.id.datepickerRangePickerDelivery), dateFormatted, timeRange)
                }
            }

            findViewById<View>(R.id.datepickerRangePickerDelivery)?.findViewById<ConstraintLayout>(R.id.dateTimeLabelContainer)?.alpha = 1.0f
            findViewById<View>(R.id.datepickerRangePickerDelivery)?.findViewById<TextView>(R.id.dateTimeLabelHolder)?.gone()
            findViewById<View>(R.id.datepickerRangePickerDelivery)?.findViewById<LinearLayout>(R.id.dateTimeLabel)?.visible()

        } else {
            findViewById<View>(R.id.datepickerRangePickerDelivery)?.findViewById<ConstraintLayout>(R.id.dateTimeLabelContainer)?.alpha = 0.5f
            findViewById<View>(R.id.datepickerRangePickerDelivery)?.findViewById<TextView>(R.id.dateTimeLabelHolder)?.visible()
            findViewById<View>(R.id.datepickerRangePickerDelivery)?.findViewById<LinearLayout>(R.id.dateTimeLabel)?.gone()
        }


        // Overrides the alpha set above, so the final opacity depends only on the allow flags.
        // Example: a pickup visit with allowChangePickupVisit false goes 1.0 then 0.5, and a null
        // pickup with the flag true goes 0.5 then 1.0.
        findViewById<View>(R.id.datepickerRangePickerPickup)?.findViewById<ConstraintLayout>(R.id.dateTimeLabelContainer)?.alpha =
            if(allowChangePickupVisit) 1.0f else 0.5f
        findViewById<View>(R.id.datepickerRangePickerDelivery)?.findViewById<ConstraintLayout>(R.id.dateTimeLabelContainer)?.alpha =
            if(allowChangeDeliveryVisit.not()) 0.5f else 1.0f

    }

    /**
     * linearLayout is one slot view. Its dateLabel, timeLabel, container and dateTimeLabel are
     * looked up without null checks, so they must exist, while the placeholder lookup tolerates
     * absence.
     */
    private fun drawDateTimeLabels(
        linearLayout: View,
        dateFormatted: String,
        timeRange: String
    ) {
        linearLayout.findViewById<TextView>(R.id.dateLabel).text = dateFormatted
        linearLayout.findViewById<TextView>(R.id.timeLabel).text = timeRange

        linearLayout.findViewById<ConstraintLayout>(R.id.dateTimeLabelContainer).alpha = 1.0f
        linearLayout.findViewById<LinearLayout>(R.id.dateTimeLabel).visible()
        linearLayout.findViewById<TextView>(R.id.dateTimeLabelHolder)?.gone()
    }

    /**
     * Marks both slots with a red border. It stays until resetAlerts runs on the next slot tap, or
     * until dsState false replaces it.
     */
    fun alertTimetable() {
        findViewById<View>(R.id.datepickerRangePickerDelivery)?.findViewById<ConstraintLayout>(R.id.dateTimeLabelContainer)?.background =
            ContextCompat.getDrawable(context!!, R.drawable.background_white_border_red)
        findViewById<View>(R.id.datepickerRangePickerPickup)?.findViewById<ConstraintLayout>(R.id.dateTimeLabelContainer)?.background =
            ContextCompat.getDrawable(context!!, R.drawable.background_white_border_red)
    }

    /**
     * Only the delivery slot gets the blue border. The pickup slot keeps whatever background it
     * had.
     */
    fun alertTimetableChanged() {
        findViewById<View>(R.id.datepickerRangePickerDelivery)?.findViewById<ConstraintLayout>(R.id.dateTimeLabelContainer)?.background =
            ContextCompat.getDrawable(context!!, R.drawable.background_white_border_blue)
    }

    /**
     * Restores the grey border on both slots and is called from both click handlers.
     */
    private fun resetAlerts() {
        findViewById<View>(R.id.datepickerRangePickerDelivery)?.findViewById<ConstraintLayout>(R.id.dateTimeLabelContainer)?.background =
            ContextCompat.getDrawable(context!!, R.drawable.background_white_border_grey)
        findViewById<View>(R.id.datepickerRangePickerPickup)?.findViewById<ConstraintLayout>(R.id.dateTimeLabelContainer)?.background =
            ContextCompat.getDrawable(context!!, R.drawable.background_white_border_grey)
    }

    private fun setAttrs(attrs: AttributeSet) {
        // The TypedArray must be recycled after the value is read, as done below.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VisitsDisplay)
        // First attribute of the VisitsDisplay styleable
        dsState = typedArray.getBoolean(0, true)
        typedArray.recycle()
    }
}
