/*
 * Maps a clicked detail block to a room-specific block type, returning null when the block has no
 * room meaning.
 */
package com.melnemex.works.presentation.room_details

import com.melnemex.feature.detail.data.dto.DetailBlock

interface WorksRoomDetailBlockIdentifier {

    // region Public methods
    fun findRoomBlockType(block: DetailBlock, clickableItem: DetailBlock.ClickableItem): RoomBlockType? {
        // Only chip list blocks are recognised, and every one maps to Amenity whatever item was
        // clicked.
        return when (block) {
            is DetailBlock.ChipListItems -> {
                RoomBlockType.Amenity
            }

            else -> null
        }
    }
    // endregion

    // region Unit definition
    sealed class RoomBlockType {
        /**
         * A single stateless object, so callers can compare results by identity.
         */
        object Amenity : RoomBlockType()
    }
    // endregion
}
