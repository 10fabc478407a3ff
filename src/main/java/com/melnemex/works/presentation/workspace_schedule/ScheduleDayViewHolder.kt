/*
 * Binds one schedule day into a row, using the ScheduleUIRetriever extensions for its texts.
 */
package com.melnemex.works.presentation.workspace_schedule

import com.melnemex.library.base.extensions.recyclerview.BindingListAdapterBuilder
import com.melnemex.works.databinding.RowScheduleBinding
import java.util.Locale

class ScheduleDayViewHolder(val binding: RowScheduleBinding)
    : BindingListAdapterBuilder.ViewHolder<RowScheduleBinding, ScheduleDay>(binding), ScheduleUIRetriever {

    override fun bind(item: ScheduleDay) {
        // The name comes localized from the context, then is capitalized with the default locale.
        binding.tvScheduleDay.text = item.getWeekDayString(binding.root.context)
                .capitalize(Locale.getDefault())
        binding.tvScheduleTime.text = item.getIntervalString(binding.root.context)
    }
}
