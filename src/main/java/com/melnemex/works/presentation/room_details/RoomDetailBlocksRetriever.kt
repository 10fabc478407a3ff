/*
 * Turns a Room into the ordered list of detail blocks the detail screen renders: an optional
 * payment-error banner, an image header, a title with capacity, booked times or prices, an amenity
 * chip list, a description and the cancellation policy. The user status and navigation flow given
 * at construction decide which blocks and texts appear. The create-booking flow adds the banner
 * and prices, while the check-booking flow adds the booked times and a key button on the image.
 * The cancellation notice hours are fetched from the use case on every call.
 */
package com.melnemex.works.presentation.room_details

import android.content.Context
import android.text.SpannableStringBuilder

import androidx.core.text.bold

import arrow.core.Either

import com.melnemex.feature.detail.data.dto.ChipItem
import com.melnemex.feature.detail.data.dto.DetailBlock
import com.melnemex.feature.detail.presentation.DetailBlocksRetriever
import com.melnemex.works.R
import com.melnemex.works.domain.model.Room
import com.melnemex.works.domain.model.UserStatus
import com.melnemex.works.domain.usecase.GetCancelPriorHoursUseCase
import com.melnemex.works.presentation.AmenityUIRetriever
import com.melnemex.works.presentation.WorksNavigationFlow
import com.melnemex.works.presentation.subscription.PriceUIRetriever

import org.joda.time.format.DateTimeFormat

internal class RoomDetailBlocksRetriever(
    private val context: Context,
    private val userStatus: UserStatus,
    private val roomPriorHoursUseCase: GetCancelPriorHoursUseCase,
    private val navigationFlow: WorksNavigationFlow
) : DetailBlocksRetriever<Room>, AmenityUIRetriever, PriceUIRetriever {
    /**
     * Builds a new list on each call, appending blocks in display order.
     */
    override suspend fun invoke(item: Room): List<DetailBlock> {
        val list = mutableListOf<DetailBlock>()
        // The payment-error banner is added only while creating a booking, never when checking an
        // existing one.
        if (userStatus is UserStatus.PaymentError &&
            navigationFlow is WorksNavigationFlow.CreateRoomBooking) {
            list.add(DetailBlock.Banner(context,
                R.string.works_plan_not_renewed,
                R.string.works_talk_to_your_bank_and_contact_us,
                R.drawable.ds_icon_alert_24dp,
                DetailBlock.Banner.BannerType.ERROR,
                true
            ))
        }
        val isCheckBookingFlow = navigationFlow is WorksNavigationFlow.CheckRoomBooking
        // Images
        val imageUrl = item.images.firstOrNull()
        // In the check-booking flow the image block is added even when the room has no image, so
        // the key button still appears.
        if(imageUrl != null || isCheckBookingFlow) {
            val primaryButtonConfig = DetailBlock.ButtonConfig(
                imageRes = R.drawable.ds_icon_key_24dp,
                clickableItem = DetailBlock.ClickableItem.ImageIconButton("key")
            )
            // The key button is attached only in the check-booking flow, and other flows get an
            // image without a button.
            list.add(DetailBlock.ImageUrl(imageUrl ?: "",
                if(isCheckBookingFlow) primaryButtonConfig else null))
        }
        // Title
        val titleBuilder = DetailBlock.Title.Builder(context)
            .title(item.name)
        // Negative capacities are dropped, so -1 shows no spot count while 0 still shows "0".
        val maxCapacity = item.maxCapacity.takeIf { maxCapacity -> maxCapacity >= 0 }
        if(maxCapacity!=null)
            titleBuilder.subtitle(context.getString(R.string.works_number_of_spots, maxCapacity.toString()))

        (navigationFlow as? WorksNavigationFlow.CheckRoomBooking)
            ?.roomBookingDate?.let { bookingDate ->
                val initialDate = bookingDate.startDate.toString(DateTimeFormat.longDate())
                val initialTime = bookingDate.startDate.toString(DateTimeFormat.shortTime())
                val endTime = bookingDate.endDate.toString(DateTimeFormat.shortTime())
                // Formats the booked slot as long date, then start and end short times, e.g.
                // "<long date> | 10:00 AM - 11:30 AM", depending on the device locale.
                titleBuilder.subtitle("$initialDate | $initialTime - $endTime")
            }

        // Prices appear only in the create-booking flow and only when the room has time-slot
        // prices. The first slot is shown as a per-hour rate, and the second slot, if present,
        // becomes the subdetail line.
        titleBuilder.takeIf { item.timeSlotPrices.isNotEmpty() }
            ?.takeIf { navigationFlow is WorksNavigationFlow.CreateRoomBooking }
            ?.let {
                item.timeSlotPrices.firstOrNull()?.let {
                    titleBuilder.detail(
                        SpannableStringBuilder()
                            .bold { append(it.price.getNetAmountWithCurrency(context)) }
                            .append("/${context.getString(R.string.works_time_price_hour_room)}")
                    )
                }

                item.timeSlotPrices.getOrNull(1)?.let {
                    // minimumLength is divided by 60 with integer division, so 120 gives "2" and
                    // 90 gives "1".
                    titleBuilder.subdetail(
                        SpannableStringBuilder()
                            .bold { append(it.price.getNetAmountWithCurrency(context)) }
                            .append(
                                " " + context.getString(
                                    R.string.works_from_1h_onwards,
                                    (it.minimumLength / 60).toString()
                                )
                            )
                    )
                }
            }

        if (isCheckBookingFlow) {
            titleBuilder.hideTopPadding()
        }
        list.add(titleBuilder.build())

        // Attributes
        item.amenities.takeIf { it.isNotEmpty() }?.let {
            val attributesBuilder = DetailBlock.ChipListItems.Builder(context)
                .titleResource(R.string.works_amenities)
            it.forEach {
                attributesBuilder.addListItem(
                    ChipItem.Builder()
                        .title(it.getName(context))
                        .icon(it.getIcon(context))
                        .build()
                )
            }
            list.add(attributesBuilder.build())
        }
        // Description
        item.description.takeIf { !it.isNullOrEmpty() }?.let {
            // Null and empty descriptions both skip this block.
            val title = context.getString(R.string.works_room_information)
            list.add(DetailBlock.Description(
                title,
                it,
                true
            ))
        }
        // A failed lookup becomes -1, and the Right value is used as is.
        roomPriorHoursUseCase.invoke().let {
            when (it) {
                is Either.Left -> -1
                is Either.Right -> it.b
            }
        }.let {
            // Any negative value, including the -1 from a failed lookup, prints "?", while e.g. 24
            // prints "24".
            val priorHours = if (it < 0) "?" else it.toString()
            // The same hour text fills both placeholders of the policy subtitle.
            list.add(DetailBlock.Description(
                context.getString(R.string.works_cancel_booking_policy_title),
                context.getString(R.string.works_cancel_booking_policy_subtitle, priorHours, priorHours)
            ))
        }


        return list
    }

}
