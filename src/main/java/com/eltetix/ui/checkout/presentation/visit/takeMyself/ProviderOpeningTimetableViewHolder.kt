/*
 * Shows one day of a provider's opening timetable as a recycled list row. The day name comes from
 * ProviderOpeningTimetableResourceRetriever, and the slot is shown through its toString, or as the
 * closed label when the day has no slot. The row at binding position 0 is drawn bold and every
 * other row in normal weight.
 */
package com.eltetix.ui.checkout.presentation.visit.takeMyself

import android.graphics.Typeface
import android.view.View

import com.melnemex.R
import com.melnemex.databinding.ItemProviderOpeningTimetableBinding
import com.melnemex.library.base.extensions.recyclerview.ListAdapterBuilder
import com.eltetix.ui.checkout.domain.model.ProviderOpeningTimetable

class ProviderOpeningTimetableViewHolder(itemView: View) :
    ListAdapterBuilder.ViewHolder<ProviderOpeningTimetable>(itemView) {

    private val context = itemView.context
    private val binding = ItemProviderOpeningTimetableBinding.bind(itemView)
    override fun bind(item: ProviderOpeningTimetable) {
        binding.tvTimetableDay.text =
            ProviderOpeningTimetableResourceRetriever.getFormattedDayOfTheWeek(item)

        binding.tvTimetableSlot.text = item.timeSlot?.toString()
            ?: context.getString(R.string.incident_status_closed)

        // Rows are recycled, so both branches set the weight. Without the else branch, a view last
        // bound at position 0 would stay bold at another position. Typeface.create derives a
        // non-bold face from the current one, so the font family is kept.
        if (bindingAdapterPosition == 0) {
            binding.tvTimetableDay.setTypeface(binding.tvTimetableDay.typeface, Typeface.BOLD)
            binding.tvTimetableSlot.setTypeface(binding.tvTimetableSlot.typeface, Typeface.BOLD)
        } else {
            binding.tvTimetableDay.setTypeface(Typeface.create(binding.tvTimetableDay.typeface, Typeface.NORMAL), Typeface.NORMAL)
            binding.tvTimetableSlot.setTypeface(Typeface.create(binding.tvTimetableSlot.typeface, Typeface.NORMAL), Typeface.NORMAL)
        }
    }
}
