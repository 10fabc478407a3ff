/*
 * Turns a Workspace into the ordered list of detail blocks shown on its detail screen, varying the
 * content by the injected user status. The blocks are added in a fixed order: payment banner,
 * image, title, info list, room cards, description. Each optional block is skipped when its source
 * data is empty or null, so a workspace with no images, rooms or description yields only the title
 * and the opening-hours list.
 */
package com.melnemex.works.presentation.workplace_details

import android.content.Context
import com.melnemex.feature.detail.data.dto.CardItem
import com.melnemex.feature.detail.data.dto.DetailBlock
import com.melnemex.feature.detail.presentation.DetailBlocksRetriever
import com.melnemex.works.R
import com.melnemex.works.domain.model.UserStatus
import com.melnemex.works.domain.model.Workspace
import com.melnemex.works.presentation.AmenityUIRetriever

class GetWorkspaceDetailBlocksRetriever(
	private val context: Context,
	private val userStatus: UserStatus
) : DetailBlocksRetriever<Workspace>, AmenityUIRetriever {

	/**
	 * Blocks are appended in display order, so moving a section here moves it on screen.
	 */
	override suspend fun invoke(item: Workspace): List<DetailBlock> {
		val blocks = mutableListOf<DetailBlock>()

		// PAYMENT ERROR BANNER
		if (userStatus is UserStatus.PaymentError) {
			// This banner appears only for PaymentError and is not interactive.
			DetailBlock.Banner(
				context = context,
				titleRes = R.string.works_plan_not_renewed,
				subtitleRes = R.string.works_talk_to_your_bank_and_contact_us,
				iconRes = R.drawable.ds_icon_alert_24dp,
				bannerType = DetailBlock.Banner.BannerType.ERROR,
				hasInteraction = false,
			).also {
				blocks.add(it)
			}
		}

		// Only the first image is used, and a workspace with no images gets no image block at all.
		item.images.firstOrNull()?.let { imageUrl ->
			DetailBlock.ImageUrl(
				imageUrl = imageUrl
			).let {
				// KEY
				if (userStatus is UserStatus.Subscribed ||
					userStatus is UserStatus.PaymentError
				) {
					// Both Subscribed and PaymentError users get the key button, but it is
					// disabled under PaymentError; other statuses get the plain image.
					it.copy(
						button = DetailBlock.ButtonConfig(
							imageRes = R.drawable.ds_icon_key_24dp,
							isEnabled = userStatus !is UserStatus.PaymentError,
							clickableItem = DetailBlock.ClickableItem.ImageIconButton(
								"key"
							)
						)
					)
				} else
					it
			}.also {
				blocks.add(it)
			}
		}

		// TITLE
		DetailBlock.Title.Builder(
			context
		)
			.title(item.name).apply {
				// An empty address adds no subtitle instead of an empty line.
				if (item.address.isNotEmpty()) {
					subtitle(item.address)
				}
				// The top padding is hidden only for Subscribed users, not for PaymentError ones,
				// who also have an image block above.
				if (userStatus is UserStatus.Subscribed) {
					hideTopPadding()
				}
			}
			.build()
			.also {
				blocks.add(it)
			}

		// Workspace information
		val blocksInfo = mutableListOf<DetailBlock.ItemList.Item>()

		with(context) {
			// 1- opening hours
			blocksInfo.add(
				DetailBlock.ItemList.Item(
					title = getString(R.string.works_opening_hours),
					iconRes = R.drawable.ds_icon_clock_24dp,
					clickable = true,
					clickableItem = DetailBlock.ClickableItem.BulletsItem(
						id = "OpeningHours"
					)
				)
			)
			// The room-count entry is added only when rooms exist; with three rooms the count
			// string receives "3".
			item.rooms
				// 2- number of rooms
				.takeIf { it.isNotEmpty() }
				?.let { rooms ->
					blocksInfo.add(
						DetailBlock.ItemList.Item(
							title = getString(
								R.string.works_number_of_rooms,
								rooms.size.toString()
							),
							iconRes = R.drawable.ds_icon_door_24dp,
							clickable = true,
							clickableItem = DetailBlock.ClickableItem.BulletsItem(
								id = "OpeningHours"
							)
						)
					)
				}

			// The opening-hours entry is always added above, so this list is never empty at this
			// point.
			DetailBlock.ItemList(
				listItems = blocksInfo
			)
				.takeIf { blocksInfo.isNotEmpty() }
				?.also { block -> blocks.add(block) }
		}

		// Rooms
		item.rooms
			.takeIf { it.isNotEmpty() }
			?.let { rooms ->
				val cardBuilder = DetailBlock.CardListItems.Builder(context).titleResource(
					R.string.works_rooms
				)

				// Each card shows the room name, its capacity as text and its amenities joined by
				// " · ", e.g. "Wi-Fi · Printer"; the room id identifies the tapped card.
				rooms.forEach { room ->
					cardBuilder.addListItem(
						item = CardItem.Builder(
							context = context
						)
							.title(room.name)
							.subtitle(
								subtitle = context.getString(
									R.string.works_number_of_spots,
									room.maxCapacity.toString()
								)
							)
							.content(
								content = room.amenities.joinToString(" · ") { amenity ->
									context.getString(amenity.getName(context))
								}
							)
							.clickable(clickable = true)
							.onClick(
								clickableItem = DetailBlock.ClickableItem.CardItem(
									room.id
								)
							)
							.build()
					)
				}.apply {
					// build may return null, in which case no rooms block is added.
					cardBuilder.build()?.also {
						blocks.add(it)
					}
				}
			}

		// Description
		item.description
			?.takeIf { it.isNotEmpty() }
			?.also { description ->
				context.getString(R.string.works_about_the_workspace).also { title ->
					blocks.add(
						DetailBlock.Description(
							title = title,
							body = description,
						)
					)
				}
			}

		return blocks
	}
}
