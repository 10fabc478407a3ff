/*
 * Turns one item of type T into the blocks to show, suspending while it works.
 */
package com.melnemex.feature.detail.presentation

import com.melnemex.feature.detail.data.dto.DetailBlock

fun interface DetailBlocksRetriever<T> {
    suspend operator fun invoke(item: T): List<DetailBlock>
}
