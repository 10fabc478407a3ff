package com.melnemex.core.ds.atom.checkbox

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melnemex.core.ds.R
import com.melnemex.core.ds.theme.Ds.Color.Neutral
import com.melnemex.core.ds.theme.Ds.Dimen
import com.melnemex.core.ds.theme.Ds.TextStyle

/**
 * Checkbox with clickable text
 */
@Composable
fun CheckBox(
    modifier: Modifier = Modifier,
    title: CheckBoxText,
    subtitle: String? = null,
    checked: Boolean = false,
    enabled: Boolean = true,
    variant: CheckBoxVariant = CheckBoxVariant.LARGE,
    onChecked: ((Boolean) -> Unit)? = null,
) {
    val backgroundColor = if (enabled) Neutral.white else Neutral.grayXXLight
    // Unchecked and disabled states share the light gray tint, and the border below uses it too,
    // so a disabled checked box gets a gray border and gray check mark.
    val tintColor = if (checked && enabled) Neutral.black else Neutral.grayLight
    val textColor = if (enabled) Neutral.black else Neutral.grayLight
    val subtitleColor = if (enabled) Neutral.gray else Neutral.grayLight
    // A checked box gets the thicker border; both widths come from the theme.
    val border =
        if (checked) BorderStroke(Dimen.Border.big, tintColor)
        else BorderStroke(Dimen.Border.default, tintColor)
    // Only SMALL shrinks the box; LARGE and LARGE_WITH_SMALL_TITLE both use 24.dp.
    val iconSize = when (variant) {
        CheckBoxVariant.SMALL -> 16.dp
        else -> 24.dp
    }
    // Only LARGE uses the medium text style; LARGE_WITH_SMALL_TITLE and SMALL share the small one.
    val textStyle = when (variant) {
        CheckBoxVariant.LARGE -> TextStyle.medium
        else -> TextStyle.small
    }
    // The check mark is inset with uneven padding per variant, and each set goes with the box size
    // chosen above.
    val iconPadding = when (variant) {
        CheckBoxVariant.SMALL -> Modifier.padding(
            start = 3.dp,
            top = 2.dp,
            end = 3.dp,
            bottom = 4.dp
        )
        else -> Modifier.padding(start = 1.dp, top = 3.dp, end = 1.dp, bottom = 6.dp)
    }
    // Only the 16.dp SMALL box is pushed down 2.dp; larger boxes start at the top of the row.
    val topOffset = when (variant) {
        CheckBoxVariant.SMALL -> 2.dp
        else -> 0.dp
    }
    // The component holds no state: a click only reports the opposite of the current `checked`
    // through `onChecked`, and the box changes only when the caller passes the new value back.
    // With a null `onChecked`, clicks still show feedback but change nothing.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(Dimen.Radius.small))
            .clickable(
                enabled = enabled,
                role = Role.Checkbox,
                onClick = {
                    onChecked?.invoke(!checked)
                }
            )
            .padding(Dimen.Radius.small),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The clip comes before the border and background so the fill stays inside the rounded
            // corners.
            Box(
                modifier = Modifier
                    .padding(start = 0.dp, top = topOffset, end = 0.dp, bottom = 0.dp).width(iconSize)
                    .height(iconSize)
                    .clip(RoundedCornerShape(Dimen.Radius.small))
                    .border(border, RoundedCornerShape(Dimen.Radius.small))
                    .background(backgroundColor),
                contentAlignment = Alignment.Center,
            ) {
                // The box is always drawn, but the check mark only when checked.
                if (checked) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_checkbox_check),
                        contentDescription = "",
                        modifier = iconPadding,
                        tint = tintColor
                    )
                }
            }
            Spacer(Modifier.width(8.dp))
            // A Link title draws its text with ClickableText and its own onClick, separate from
            // the row's toggle click.
            when (title) {
                is CheckBoxText.Link -> ClickableText(
                    text = title.annotatedString,
                    style = textStyle.copy(color = textColor),
                    onClick = title.onClick
                )
                is CheckBoxText.Text ->
                    Text(
                        text = title.text,
                        style = textStyle.copy(color = textColor)
                    )
            }
        }
        // Both null and "" skip the subtitle row, so an empty string adds no extra height.
        if (!subtitle.isNullOrEmpty()) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // This width must equal the icon width plus the 8.dp spacer above so the subtitle
                // starts under the title text: SMALL gives 16 + 8 = 24.dp, other variants 24 + 8 =
                // 32.dp.
                Spacer(Modifier.width(iconSize + 8.dp))
                Text(
                    text = subtitle,
                    color = subtitleColor,
                    style = TextStyle.small
                )
            }
        }
    }
}

/**
 * The tall preview height leaves room for every variant and state listed below.
 */
@Preview(
    heightDp = 2048,
)
@Composable
fun CheckBoxPreview() =
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CheckBox(title = CheckBoxText.Text("Interactive"), checked = false)
        CheckBox(
            title = CheckBoxText.Text("Interactive"), checked = false,
            variant = CheckBoxVariant.LARGE
        )
        CheckBox(
            title = CheckBoxText.Text("Interactive"), checked = true,
            variant = CheckBoxVariant.LARGE
        )
        CheckBox(
            title = CheckBoxText.Text("Interactive"),
            subtitle = "With subtitle, With subtitle, With subtitle, With subtitle",
            checked = true, variant = CheckBoxVariant.LARGE
        )
        CheckBox(
            title = CheckBoxText.Text("Interactive"), checked = false,
            variant = CheckBoxVariant.LARGE_WITH_SMALL_TITLE
        )
        CheckBox(
            title = CheckBoxText.Text("Interactive"), checked = true,
            variant = CheckBoxVariant.LARGE_WITH_SMALL_TITLE
        )
        CheckBox(
            title = CheckBoxText.Text("Interactive"),
            subtitle = "With subtitle, With subtitle, With subtitle, With subtitle",
            checked = true, variant = CheckBoxVariant.LARGE_WITH_SMALL_TITLE
        )
        CheckBox(
            title = CheckBoxText.Text("Interactive"), checked = false,
            variant = CheckBoxVariant.SMALL
        )
        CheckBox(
            title = CheckBoxText.Text("Interactive"), checked = true,
            variant = CheckBoxVariant.SMALL
        )
        CheckBox(
            title = CheckBoxText.Text("Interactive"),
            subtitle = "With subtitle, With subtitle, With subtitle, With subtitle",
            checked = true, variant = CheckBoxVariant.SMALL
        )
        CheckBox(
            title = CheckBoxText.Text("Interactive"),
            checked = true
        )
        CheckBox(
            title = CheckBoxText.Text("Selected"),
            checked = true
        )
        CheckBox(
            title = CheckBoxText.Text("Disabled selected"),
            checked = false,
            enabled = false
        )
        CheckBox(
            title = CheckBoxText.Text("Disabled"),
            checked = true,
            enabled = false
        )

        CheckBox(
            title = CheckBoxText.Text("Interactive"),
            subtitle = "With subtitle",
            checked = false,
        )
        CheckBox(
            title = CheckBoxText.Text("Selected"),
            subtitle = "With subtitle",
            checked = true,
        )
        CheckBox(
            title = CheckBoxText.Text("Disabled selected"),
            subtitle = "With subtitle",
            checked = false,
            enabled = false
        )
        CheckBox(
            title = CheckBoxText.Text("Disabled"),
            subtitle = "With subtitle",
            checked = true,
            enabled = false
        )

        CheckBox(
            title = CheckBoxText.Link(
                text = "Testing with links",
                link = "estin"
            ) {},
            checked = false,
            enabled = false
        )
        CheckBox(
            title = CheckBoxText.Link(
                text = "Testing with links",
                link = "estin"
            ) {},
            checked = false,
            enabled = true
        )
    }
