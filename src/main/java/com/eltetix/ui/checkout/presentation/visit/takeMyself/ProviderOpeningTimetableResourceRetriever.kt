package com.eltetix.ui.checkout.presentation.visit.takeMyself

import android.content.Context
import android.text.SpannableStringBuilder

import androidx.core.text.bold

import com.melnemex.R
import com.eltetix.ui.checkout.domain.model.ProviderOpeningTimetable

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Builds the display text for one timetable entry: its weekday name and whether the provider is
 * open at a given moment.
 */
object ProviderOpeningTimetableResourceRetriever {
    private val dayOfTheWeekFormat = SimpleDateFormat("EEEE")

    /**
     * Formats the entry's own dayOfTheWeek (Calendar counts from Sunday = 1), so a day of next
     * year keeps its weekday.
     */
    fun getFormattedDayOfTheWeek(providerOpeningTimetable: ProviderOpeningTimetable) =
        Calendar.getInstance()
            .apply { set(Calendar.DAY_OF_WEEK, (providerOpeningTimetable.dayOfTheWeek.ordinal + 1) % 7 + 1) }
            .let { dayOfTheWeekFormat.format(it.time) }.capitalize()


    fun getCurrentProviderState(
        providerOpeningTimetable: ProviderOpeningTimetable,
        now: Date,
        context: Context
    ): SpannableStringBuilder {
        val closeProviderString: () -> SpannableStringBuilder = {
            SpannableStringBuilder()
                .bold {
                    append(context.getString(R.string.incident_status_closed))
                }
        }
        // A null timeSlot means closed for that day, with no hour check.
        val slot =
            providerOpeningTimetable.timeSlot ?: return closeProviderString()
        val calendar = Calendar.getInstance()
        calendar.time = now

        val currentTimeHour = calendar.get(Calendar.HOUR_OF_DAY)
        // Only the hour before the first colon is compared and minutes are ignored. For example,
        // slot "09:30"–"18:00" counts as open from 9:00 through 17:59.
        val openTimeHour = slot.start.split(":").first().toInt()
        val closeTimeHour = slot.end.split(":").first().toInt()
        // The close hour is excluded, so at 18:00 a slot ending "18:00" reads closed.
        // A close hour not after the open hour means the slot runs past midnight, so "00:00"–"00:00"
        // is open all day.
        val isOpen = if (closeTimeHour > openTimeHour) {
            currentTimeHour in openTimeHour until closeTimeHour
        } else {
            currentTimeHour >= openTimeHour || currentTimeHour < closeTimeHour
        }
        if (!isOpen) return closeProviderString()
        return SpannableStringBuilder()
            .bold {
                append(context.getString(R.string.open))
            }
            .append(" " + context.getString(R.string.laundry_timetablesAndAddress_local_closeTime_label).format(slot.end))
    }
}
