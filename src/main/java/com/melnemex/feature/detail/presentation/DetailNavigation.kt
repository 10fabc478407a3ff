/*
 * Callbacks an activity uses to route the primary and secondary actions on an item of type T, and
 * to handle clicks on a content block or on one clickable item inside it.
 */
package com.melnemex.feature.detail.presentation

import androidx.appcompat.app.AppCompatActivity
import com.melnemex.feature.detail.data.dto.DetailBlock

interface DetailNavigation<T> {

    fun handleOnPrimaryClicked(
        activity: AppCompatActivity,
        item: T,
    )

    fun handleOnSecondaryClicked(
        activity: AppCompatActivity,
        item: T,
    )

    fun handleOnBlockClicked(
        activity: AppCompatActivity,
        block: DetailBlock,
    )

    fun handleOnBlockItemClicked(
        activity: AppCompatActivity,
        block: DetailBlock,
        clickableItem: DetailBlock.ClickableItem,
    )
}
