/*
 * Shows one time slot as a selectable card in a list, with the start and end times as text. The
 * card's look depends on the slot's availability and on the wrapper's selection flag. Only
 * available slots report taps to the supplied callback.
 */
package com.melnemex.works.presentation.time_slot_selector

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.melnemex.core.ds.atom.card.CardVariant
import com.melnemex.library.base.extensions.recyclerview.BindingListAdapterBuilder
import com.melnemex.works.R
import com.melnemex.works.databinding.RowTimeSlotBinding
import org.joda.time.format.DateTimeFormat
import com.melnemex.core.ds.R as DSR

class RowTimeSlotViewHolder(
	val binding: RowTimeSlotBinding,
	val onItemClickListener: (SelectableTimeSlot) -> Unit
) : BindingListAdapterBuilder.ViewHolder<RowTimeSlotBinding, SelectableTimeSlot>(
	binding
) {

	override fun bind(item: SelectableTimeSlot) {
		with(binding) {
			val context = root.context

			val timeSlot = item.timeSlot

			// shortTime follows the device locale, so a 24-hour locale shows e.g. "09:00 - 10:30".
			tv.text = timeSlot.start.toString(DateTimeFormat.shortTime()) +
					" - " +
					timeSlot.end.toString(DateTimeFormat.shortTime())

			// Unavailable slots get gray text, a light gray flat card and no interaction, and no
			// click listener is set here.
			if (item.timeSlot.available.not()) {
				root.dsHasInteraction = false
				tv.setTextColor(
					ColorStateList.valueOf(
						ContextCompat.getColor(
							context,
							R.color.DS_Color_Neutral_GrayMedium
						)
					)
				)
				root.setCardBackgroundColor(
					ContextCompat.getColor(
						context,
						R.color.DS_Color_Neutral_GrayXLight
					)
				)
				root.dsVariant = CardVariant.FLAT
			} else if (item.timeSlot.available) {
				root.dsHasInteraction = true
				tv.setTextColor(
					ColorStateList.valueOf(
						ContextCompat.getColor(
							context,
							R.color.DS_Color_Neutral_Black
						)
					)
				)
				root.setCardBackgroundColor(
					ContextCompat.getColor(
						context,
						R.color.DS_Color_Neutral_White
					)
				)
				root.dsVariant = CardVariant.SMALL
				root.setOnClickListener {
					onItemClickListener(
						item
					)
				}
			}
			// The stroke is always black but only shows when the width below is non-zero.
			root.strokeColor = ContextCompat.getColor(
				context,
				DSR.color.DS_Color_Neutral_Black
			)

			// getDimension returns pixels as a float, and toInt truncates it; DS_Border_None gives
			// the unselected, borderless look.
			root.strokeWidth = if (item.isSelected) {
				context.resources.getDimension(DSR.dimen.DS_Border_Big)
			} else {
				context.resources.getDimension(DSR.dimen.DS_Border_None)
			}.toInt()

			imageViewSelectedCheck.visibility = if (item.isSelected) View.VISIBLE else View.GONE
		}
	}
}
