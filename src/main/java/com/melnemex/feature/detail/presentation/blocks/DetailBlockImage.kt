/*
 * Shows an image block as a full-width picture inside the shared DetailBlock background, with an
 * optional icon button drawn over its bottom-end corner. The image and the button have separate
 * callbacks: onClick for the picture and onItemClick for the button. The button is a classic
 * Android View hosted through AndroidView. A preview renders one sample block with no callbacks.
 */
package com.melnemex.feature.detail.presentation.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.melnemex.core.ds.atom.button.IconButton
import com.melnemex.core.ds.atom.button.IconButtonState
import com.melnemex.core.ds.atom.button.IconButtonVariant
import com.melnemex.feature.detail.R
import com.melnemex.feature.detail.data.dto.DetailBlock

@Composable
fun DetailBlockImage(
    modifier: Modifier = Modifier,
    detailBlock: DetailBlock.Image,
    onClick: (() -> Unit)? = null,
    onItemClick: (() -> Unit)? = null,
) {
    DetailBlock(
        modifier = modifier,
        detailBlock = detailBlock
    ) {
        val imageModifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.7777F)
            .let {
                // Clickable is added only when onClick is given, so without it the image has no
                // click handling.
                if (onClick != null) it.clickable(onClick = onClick) else it
            }
        Image(
            painter = painterResource(detailBlock.imageRes),
            contentDescription = "Main Image",
            modifier = imageModifier
        )
        // With no button config, only the image is shown.
        if (detailBlock.button != null) {
            // The factory builds the view once, and update runs after it and again on
            // recomposition. This lets later changes to isEnabled, imageRes or onItemClick reach
            // the existing view. align works here because DetailBlock runs this content with a
            // BoxScope receiver.
            AndroidView(
                factory = { context ->
                    IconButton(context).apply {
                        // Variant is set once when the view is created; update reapplies the
                        // state, the icon and the click handler.
                        dsState = if (detailBlock.button.isEnabled) IconButtonState.ENABLED else IconButtonState.DISABLED
                        dsVariant = IconButtonVariant.PRIMARY
                        dsIcon = detailBlock.button.imageRes
                        setOnClickListener {
                            // The listener is always set, so a tap does nothing when onItemClick
                            // is null.
                            onItemClick?.invoke()
                        }
                    }
                },
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .align(Alignment.BottomEnd),
                update = { view ->
                    view.dsState = if (detailBlock.button.isEnabled) IconButtonState.ENABLED else IconButtonState.DISABLED
                    view.dsIcon = detailBlock.button.imageRes
                    view.setOnClickListener {
                        onItemClick?.invoke()
                    }
                }
            )
        }
    }
}

/**
 * Neither callback is passed, so the image and button here do not react to taps.
 */
@Composable
fun DetailBlockImagePreview() {
    DetailBlockImage(
        detailBlock = DetailBlock.Image(
            imageRes = R.drawable.art_jeff_onboarding_3,
            button = DetailBlock.ButtonConfig(
                imageRes = R.drawable.ds_icon_placeholder_24dp
            )
        )
    )
}
