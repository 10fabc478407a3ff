/*
 * Renders a detail block as a vertical list of icon-and-title rows separated by thin dividers,
 * inside the shared DetailBlock container. DetailBlockItemList walks block.listItems and draws one
 * DetailBlockItem per entry. A tap on a row goes to onItemClick with that item's clickableItem,
 * and a tap on the list goes to onClick. DetailBlockItem draws a single row and adds a trailing
 * arrow when it is clickable. The preview builds a four-item list to show the layout.
 */
package com.melnemex.feature.detail.presentation.blocks

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnemex.core.ds.theme.Ds
import com.melnemex.feature.detail.R
import com.melnemex.feature.detail.data.dto.DetailBlock

@Composable
fun DetailBlockItemList(
    modifier: Modifier = Modifier,
    block: DetailBlock.ItemList,
    onClick: () -> Unit = {},
    onItemClick: (DetailBlock.ClickableItem) -> Unit = {},
) {
    // The modifier is passed to DetailBlock only, so any size or padding in it applies once.
    DetailBlock(
        modifier = modifier,
        detailBlock = block,
    ) {
        // The whole column carries onClick, and each row marked clickable sits inside it with its
        // own handler.
        Column(
            modifier = Modifier.clickable(
                onClick = onClick
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // This is the top divider; another is drawn after every item, so n items give n + 1
            // lines (4 items give 5), and an empty list still shows one line.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Ds.Color.Neutral.GrayXLight)
            )
            // Whether a row responds to taps comes from item.clickable, but onItemClick runs only
            // when clickableItem is non-null. A row with clickable true and a null clickableItem
            // shows the arrow yet reports nothing.
            block.listItems.forEach { item ->
                DetailBlockItem(
                    title = item.title,
                    icon = item.iconRes,
                    clickable = item.clickable,
                    onClick = {
                        item.clickableItem?.let(onItemClick)
                    }
                )
                // This divider follows each item, so the last one closes the list with a bottom
                // line.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Ds.Color.Neutral.GrayXLight)
                )
            }
        }
    }
}


@Composable
fun DetailBlockItem(
    modifier: Modifier = Modifier,
    title: String,
    @DrawableRes icon: Int,
    clickable: Boolean = false,
    onClick: () -> Unit = {},
) {
    // clickable comes before padding, so the tap area covers the padded row and not just its
    // content. When clickable is false, the modifier is disabled and onClick is not invoked.
    Row(
        modifier = modifier
            .clickable(clickable, onClick = onClick)
            .padding(
                horizontal = 24.dp,
                vertical = 12.dp
            ), horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "Icon",
            modifier = Modifier.size(
                24.dp
            )
        )

        // weight(1f) gives the title all the width left after the icons, which pushes the arrow to
        // the end of the row; titles longer than two lines are cut off.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = 12.dp,
                    top = 0.dp,
                    end = 8.dp,
                    bottom = 0.dp
                ),
            text = title,
            maxLines = 2,
            style = Ds.TextStyle.Medium,
            color = Ds.Color.Neutral.Black
        )

        // The arrow appears only on rows whose clickable flag also enables taps, so the cue
        // matches the behaviour.
        if (clickable) {
            Icon(
                modifier = Modifier.size(16.dp),
                painter = painterResource(id = R.drawable.ds_icon_arrow_right_24dp),
                contentDescription = "Icon",
                tint = Ds.Color.Neutral.Black
            )
        }
    }
}


@Preview(name = "Item List Block")
@Composable
fun DetailBlockItemListPreview() {
    // Four identical entries with literal text, so the preview shows the row and divider rhythm
    // rather than real content.
    val list = listOf(
        DetailBlock.ItemList.Item(
            title = "R.string.address",
            iconRes = R.drawable.ds_icon_placeholder_24dp,
        ),
        DetailBlock.ItemList.Item(
            title = "R.string.address",
            iconRes = R.drawable.ds_icon_placeholder_24dp,
        ),
        DetailBlock.ItemList.Item(
            title = "R.string.address",
            iconRes = R.drawable.ds_icon_placeholder_24dp,
        ),
        DetailBlock.ItemList.Item(
            title = "R.string.address",
            iconRes = R.drawable.ds_icon_placeholder_24dp,
        ),
    )

    // The Accent background is passed into the block and reaches the DetailBlock container through
    // DetailBlockItemList.
    val background = DetailBlock.ContentBackground.Accent

    DetailBlockItemList(
        block = DetailBlock.ItemList(
            contentBackground = background,
            listItems = list,
        )
    )
}
