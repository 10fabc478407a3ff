/*
 * Maps a tapped item inside a detail block to one of three workspace actions, based on the pair of
 * block type and item type. Implementers inherit the default method and branch on its result.
 */
package com.melnemex.works.presentation.workplace_details

import com.melnemex.feature.detail.data.dto.DetailBlock

interface WorksWorkspaceDetailBlockIdentifier {
    /**
     * Checks the pairs in order and returns the first match. Any other pairing, such as a CardItem
     * inside a non-card block, yields null so callers can ignore it.
     */
    fun findWorkspaceBlockType(block: DetailBlock, clickableItem: DetailBlock.ClickableItem): WorkspaceBlockType? {
        return when {
            block is DetailBlock.CardListItems && clickableItem is DetailBlock.ClickableItem.CardItem -> WorkspaceBlockType.Room(roomId = clickableItem.id)
            // Local and remote image blocks both map to the same Key action.
            block is DetailBlock.Image && clickableItem is DetailBlock.ClickableItem.ImageIconButton -> WorkspaceBlockType.Key
            block is DetailBlock.ImageUrl && clickableItem is DetailBlock.ClickableItem.ImageIconButton -> WorkspaceBlockType.Key
            // Needs the exact id "OpeningHours"; a bullet item with any other id returns null.
            block is DetailBlock.ItemList && clickableItem is DetailBlock.ClickableItem.BulletsItem && clickableItem.id == "OpeningHours" -> WorkspaceBlockType.Schedule
            else -> null
        }
    }

    sealed class WorkspaceBlockType {
        /**
         * Carries the card item's id so callers can open that specific room.
         */
        data class Room(val roomId: String) : WorkspaceBlockType()
        object Key : WorkspaceBlockType()
        object Schedule : WorkspaceBlockType()
    }
}
