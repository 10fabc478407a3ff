/*
 * Renders a detail block as a vertical list of bullets, each an icon tile beside a one-line label.
 * DetailBlockBulletList resolves each bullet's string resource and the block's optional colour
 * resource, then hands plain values to DetailBlockBullet, which only lays them out. The whole list
 * sits inside one clickable column, so a tap anywhere on it fires the same onClick. The preview
 * feeds four identical placeholder bullets through the same path.
 */
package com.melnemex.feature.detail.presentation.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnemex.core.ds.theme.Ds
import com.melnemex.feature.detail.R
import com.melnemex.feature.detail.data.dto.DetailBlock

@Composable
fun DetailBlockBulletList(
    modifier: Modifier = Modifier,
    detailBlock: DetailBlock.BulletList,
    onClick: () -> Unit
) {
    // The clickable column is nested inside the DetailBlock wrapper, so the modifier passed by the
    // caller applies to the wrapper rather than to the tap area.
    DetailBlock(modifier = modifier, detailBlock = detailBlock) {
        // The 20dp/12dp padding comes after clickable in the chain, so the padded margin still
        // reacts to taps.
        Column(
            modifier = Modifier
                .clickable(enabled = true, onClick = onClick)
                .padding(horizontal = 20.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each bullet emits one row in list order. An empty bullets list leaves only the
            // padded, clickable column. The colour is resolved inside the loop but depends only on
            // the block, so every tile gets the same tint, with black used when bulletColor is
            // null.
            detailBlock.bullets.map { bullet ->
                DetailBlockBullet(
                    modifier = Modifier.padding(4.dp),
                    title = stringResource(id = bullet.titleRes),
                    icon = bullet.iconRes,
                    color = detailBlock.bulletColor?.run { colorResource(id = this) } ?: Ds.Color.Neutral.Black
                )
            }
        }
    }
}

@Composable
fun DetailBlockBullet(
    modifier: Modifier = Modifier,
    title: String,
    icon: Int,
    color: Color = Ds.Color.Neutral.Black
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tile is 28dp square and the icon is inset by 4dp, leaving 20dp for the drawable
        // whatever its own size.
        Surface(
            modifier = Modifier.size(28.dp),
            shape = RoundedCornerShape(4.dp),
            color = color
        ) {
            // A null content description makes the icon decorative, so accessibility services read
            // only the title text.
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.padding(4.dp)
            )
        }
        Text(
            text = title,
            modifier = Modifier.padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
            color = Ds.Color.Neutral.GrayDark,
            style = Ds.TextStyle.Small
        )
    }
}

@Composable
@Preview
fun DetailBlockBulletPreview() {
    Box(
        modifier = Modifier.background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // Four identical bullets show the vertical spacing of repeated rows, tinted with a
        // non-default colour resource.
        DetailBlockBulletList(
            detailBlock = DetailBlock.BulletList(
                listOf(
                    DetailBlock.BulletList.Bullet(
                        iconRes = R.drawable.ds_icon_placeholder_24dp,
                        titleRes = R.string.address
                    ),
                    DetailBlock.BulletList.Bullet(
                        iconRes = R.drawable.ds_icon_placeholder_24dp,
                        titleRes = R.string.address
                    ),
                    DetailBlock.BulletList.Bullet(
                        iconRes = R.drawable.ds_icon_placeholder_24dp,
                        titleRes = R.string.address
                    ),
                    DetailBlock.BulletList.Bullet(
                        iconRes = R.drawable.ds_icon_placeholder_24dp,
                        titleRes = R.string.address
                    )
                ),
                bulletColor = R.color.DSM_Color_Secondary_Fit
            ),
            onClick = {},
        )
    }
}
