/*
 * Draws a block's content in a Box whose background color is chosen from the block's
 * contentBackground, with children placed at the top-start corner by default.
 */
package com.melnemex.feature.detail.presentation.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.melnemex.core.ds.theme.Ds
import com.melnemex.feature.detail.data.dto.DetailBlock

@Composable
fun DetailBlock(
    modifier: Modifier = Modifier,
    detailBlock: DetailBlock,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = modifier
            .background(
                color = when (detailBlock.contentBackground) {
                    // Only Accent maps to GrayXLight; any other contentBackground value gets
                    // GrayXXLight.
                    DetailBlock.ContentBackground.Accent -> Ds.Color.Neutral.GrayXLight
                    else -> Ds.Color.Neutral.GrayXXLight
                }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
