package com.melnemex.feature.detail.analytics

import com.melnemex.feature.detail.data.dto.DetailBlock

/**
 * The `DetailAnalytics` interface abstracts the logic for sending
 * analytics data when blocks or service details are clicked.
 */
interface DetailAnalytics {

    /**
     * Track when a specific block is clicked.
     * @param block Detail: The clicked block with its details.
     */
    fun handleOnBlockClicked(block: DetailBlock)

    /**
     * Track when a specific item inside of a block is clicked.
     * @param block Detail: The clicked block with its details.
     * @param clickableItem ClickableItem: The clicked item inside a block.
     */
    fun handleOnBlockItemClicked(block: DetailBlock, clickableItem: DetailBlock.ClickableItem)

    /**
     * Track when the primary button is clicked.
     */
    fun handleOnPrimaryClicked()

    /**
     * Track when the secondary button is clicked.
     */
    fun handleOnSecondaryClicked()

    /**
     * Track when the service details are viewed.
     */
    fun onViewServiceDetails()
}
