/*
 * Fills one class row from a FitClass through a view binding. The row shows the time, class name,
 * instructor and duration, an action button, and text for the remaining spots. init and bind do
 * the same work. Each step overwrites or clears its views, so the same section can be bound again
 * to another item. The button label puts enrolled ahead of full and full ahead of book.
 * disableClick can then disable the button whatever its label.
 */
package com.melnemex.fit.ui.view

import android.content.Context
import android.view.View
import com.melnemex.core.domain.model.fit.FitClass
import com.melnemex.fit.R
import com.melnemex.fit.databinding.ItemClassBinding
import com.melnemex.generic.framework.extension.view.enable
import com.melnemex.generic.framework.extension.view.setEnableOrDisable
import com.melnemex.generic.framework.extension.view.setVisibleOrInvisible

class ItemClassSection(private val binding: ItemClassBinding) {
    private val context =
        binding.root.context

    /**
     * Builds the section from a row view that is already inflated, binding to its existing
     * children.
     */
    constructor(containerView: View) : this(ItemClassBinding.bind(containerView))

    fun init(
        item: FitClass,
        btnVisible: Boolean = true,
        disableClick: Boolean = false,
        onBtnClicked: ((member: FitClass) -> Unit)? = null
    ) {
        bind(item, btnVisible, disableClick, onBtnClicked)
    }

    fun bind(
        item: FitClass,
        btnVisible: Boolean = true,
        disableClick: Boolean = false,
        onBtnClicked: ((member: FitClass) -> Unit)?
    ) {
        initTime(item)
        initName(item)
        initMonitor(item)
        initDuration(item)
        initBtn(item, btnVisible, disableClick, onBtnClicked)
        initSpots(item)
    }

    private fun initTime(item: FitClass) {
        // Hour and minutes are joined as they are, with no padding added here.
        binding.tvTime.text = "${item.hour}:${item.minutes}"
    }

    private fun initName(item: FitClass) {
        binding.tvName.text = item.className
    }

    private fun initMonitor(item: FitClass) {
        binding.tvMonitor.text = item.professionalName
    }

    private fun initDuration(item: FitClass) {
        // The duration is inserted into the resource's format pattern with String.format.
        binding.tvDuration.text = context.getString(R.string.fit_classes_duration_min).format(
            item.duration
        )
    }

    private fun initBtn(
        item: FitClass,
        btnVisible: Boolean,
        disableClick: Boolean,
        onBtnClicked: ((member: FitClass) -> Unit)?
    ) {
        // A null remaining count is treated as not full; only exactly 0 is full.
        val isFull = item.remainingSpots?.let { it == 0 } ?: false
        binding.btn.setVisibleOrInvisible(btnVisible)
        // Enrolment is checked first, so an enrolled user in a full class sees the enrolled label.
        // A null participant counts as not enrolled.
        when {
            item.participant == true -> {
                // The enrolled and full branches leave the button's enabled state as it already
                // is.
                binding.btn.text = context.getString(R.string.fit_classes_action_enrolled)
            }
            isFull -> {
                binding.btn.text = context.getString(R.string.fit_classes_action_full)
            }
            else -> {
                binding.btn.text = context.getString(R.string.fit_classes_action_book)
                binding.btn.enable()
            }
        }
        // Applied after the when, so it overrides the enable from the book branch.
        if (disableClick) binding.btn.setEnableOrDisable(false)
        // The listener is set in every case; with a null callback a click does nothing.
        binding.btn.setOnClickListener {
            onBtnClicked?.invoke(item)
        }
    }

    private fun initSpots(item: FitClass) {
        // Cleared first so a reused row whose item has no spot count does not keep the previous
        // text.
        binding.tvFreeSpots.text = ""
        item.remainingSpots?.let {
            // Only exactly 1 uses the singular string; 0 and other counts use the plural one, and
            // null leaves the text empty.
            if (it == 1) {
                binding.tvFreeSpots.text = context.getString(R.string.fit_classes_info_free_spot)
                    .format(it)
            } else {
                binding.tvFreeSpots.text = context.getString(R.string.fit_classes_info_free_spots)
                    .format(it)
            }
        }
    }
}
