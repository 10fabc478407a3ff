/*
 * Shows a design-system checkbox both as a classic View and as a composable. The CheckBox view
 * keeps title, subtitle, checked, enabled, variant and callback in Compose state, fills them from
 * XML attributes in init, and Content() passes them to the CheckBox composable, so any ds setter
 * triggers recomposition. The composable is stateless: it derives colors, border, icon size,
 * padding and text style from checked, enabled and variant, and a click only reports the opposite
 * of checked to onChecked. The box changes only when the caller writes the new value back, through
 * dsChecked or the checked argument.
 */
package com.melnemex.core.ds.atom.checkbox

import android.content.Context
import android.util.AttributeSet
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnemex.core.ds.R
import com.melnemex.core.ds.theme.Ds.Color.Neutral
import com.melnemex.core.ds.theme.Ds.Dimen
import com.melnemex.core.ds.theme.Ds.TextStyle

class CheckBox @JvmOverloads constructor(
    context: Context, val attrs: AttributeSet? = null, defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Called from init only when XML attributes exist; each value goes through the public ds
     * setters, so it lands in Compose state.
     */
    private fun setAttrs(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CheckBox)

        // A missing title becomes an empty plain Text; the XML path never produces a Link.
        dsTitle = CheckBoxText.Text(array.getString(R.styleable.CheckBox_ds_check_box_title) ?: "")
        // Stays null when absent, which hides the subtitle row.
        dsSubtitle = array.getString(R.styleable.CheckBox_ds_check_box_subtitle)
        dsChecked = array.getBoolean(R.styleable.CheckBox_ds_check_box_checked, false)
        dsEnabled = array.getBoolean(R.styleable.CheckBox_ds_check_box_enabled, true)
        // The XML integer indexes values(), which works because each value equals its ordinal
        // (LARGE 0, LARGE_WITH_SMALL_TITLE 1, SMALL 2); a number outside 0 to 2 throws.
        dsVariant = CheckBoxVariant.values()[array.getInt(R.styleable.CheckBox_ds_check_box_variant,
            CheckBoxVariant.LARGE.value)]

        array.recycle()
    }

    /**
     * Each backing field uses mutableStateOf so that writes made through the ds properties
     * invalidate Content() and redraw the box.
     */
    private var title by mutableStateOf<CheckBoxText>(CheckBoxText.Text(""))
    var dsTitle
        get() = title
        set(value) {
            title = value
        }

    private var subtitle by mutableStateOf<String?>(null)
    var dsSubtitle
        get() = subtitle
        set(value) {
            subtitle = value
        }

    private var checkedState by mutableStateOf(false)
    var dsChecked
        get() = checkedState
        set(value) {
            checkedState = value
        }

    private var enabledState by mutableStateOf(true)
    var dsEnabled
        get() = enabledState
        set(value) {
            enabledState = value
        }

    private var variantState by mutableStateOf(CheckBoxVariant.LARGE)
    var dsVariant
        get() = variantState
        set(value) {
            variantState = value
        }


    /**
     * Held as a non-null lambda: assigning null stores a no-op, so the getter never returns null
     * despite the nullable type.
     */
    private var onChecked by mutableStateOf<(Boolean) -> Unit>({})
    var dsOnChecked: ((Boolean) -> Unit)?
        get() = onChecked
        set(value) {
            onChecked = value ?: {}
        }

    /**
     * Placed after the state properties because initializers run in textual order; setAttrs writes
     * those delegates, which would not exist yet if this block came first.
     */
    init {
        attrs?.let { setAttrs(it) }
    }

    /**
     * Reads every state field, so a change to any of them recomposes with the current values;
     * onChecked is passed as is and does not update checkedState.
     */
    @Composable
    override fun Content() {
        CheckBox(
            title = title,
            subtitle = subtitle,
            checked = checkedState,
            enabled = enabledState,
            variant = variantState,
            onChecked = onChecked,
        )
    }

    // The setter form that the screens call.
    @JvmName("writeDsTitle") fun setDsTitle(value: CheckBoxText) { dsTitle = value }
    @JvmName("writeDsChecked") fun setDsChecked(value: Boolean) { dsChecked = value }
    /**
     * A null argument ends up as the no-op callback, as with the property.
     */
    @JvmName("writeDsOnChecked") fun setDsOnChecked(value: ((Boolean) -> Unit)?) { dsOnChecked = value }
}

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
    // Disabled greys out fill, text and subtitle regardless of checked.
    val backgroundColor = if (enabled) Neutral.White else Neutral.GrayXXLight
    // Black only when both checked and enabled; a checked but disabled box uses GrayLight for
    // border and check mark.
    val tintColor = if (checked && enabled) Neutral.Black else Neutral.GrayLight
    val textColor = if (enabled) Neutral.Black else Neutral.GrayLight
    val subtitleColor = if (enabled) Neutral.Gray else Neutral.GrayLight
    // The border takes the tint color and turns thicker when checked, e.g. enabled and unchecked
    // gives a Default-width GrayLight outline.
    val border =
        if (checked) BorderStroke(Dimen.Border.Big, tintColor)
        else BorderStroke(Dimen.Border.Default, tintColor)
    // SMALL gives a 16dp box; LARGE and LARGE_WITH_SMALL_TITLE share 24dp.
    val iconSize = when (variant) {
        CheckBoxVariant.SMALL -> 16.dp
        else -> 24.dp
    }
    // Only LARGE gets Medium text; LARGE_WITH_SMALL_TITLE pairs the 24dp box with Small text, like
    // SMALL.
    val textStyle = when (variant) {
        CheckBoxVariant.LARGE -> TextStyle.Medium
        else -> TextStyle.Small
    }
    // Insets the check glyph inside the box; bottom padding exceeds top in both cases, so with
    // centered content the mark sits slightly above the middle.
    val iconPadding = when (variant) {
        CheckBoxVariant.SMALL -> Modifier.padding(
            start = 3.dp,
            top = 2.dp,
            end = 3.dp,
            bottom = 4.dp
        )
        else -> Modifier.padding(start = 1.dp, top = 3.dp, end = 1.dp, bottom = 6.dp)
    }
    // Only SMALL lowers its box, by 2dp, relative to the top-aligned title.
    val topOffset = when (variant) {
        CheckBoxVariant.SMALL -> 2.dp
        else -> 0.dp
    }
    // clip precedes clickable so the ripple stays inside the rounded corners, and padding follows
    // it so the padded margin is also tappable; when disabled the whole area ignores clicks.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(Dimen.Radius.Small))
            .clickable(
                enabled = enabled,
                role = Role.Checkbox,
                onClick = {
                    onChecked?.invoke(!checked)
                }
            )
            .padding(Dimen.Radius.Small),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Padding is applied before width and height, so the top offset moves the box down
            // without shrinking it below iconSize.
            Box(
                modifier = Modifier
                    .padding(start = 0.dp, top = topOffset, end = 0.dp, bottom = 0.dp).width(iconSize)
                    .height(iconSize)
                    .clip(RoundedCornerShape(Dimen.Radius.Small))
                    .border(border, RoundedCornerShape(Dimen.Radius.Small))
                    .background(backgroundColor),
                contentAlignment = Alignment.Center,
            ) {
                // Unchecked shows only the bordered, filled empty box.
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
            // ClickableText hands title.onClick the offset of the tapped character for a tap
            // anywhere in the title; the URL annotation range is not consulted here.
            when (title) {
                is CheckBoxText.Link -> ClickableText(
                    text = title.getAnnotatedString(),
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
        // Null or empty hides the row entirely.
        if (!subtitle.isNullOrEmpty()) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Indents the subtitle under the title text: 24 + 8 = 32dp for the large variants,
                // 16 + 8 = 24dp for SMALL.
                Spacer(Modifier.width(iconSize + 8.dp))
                // Always Small style, whatever the variant.
                Text(
                    text = subtitle,
                    color = subtitleColor,
                    style = TextStyle.Small
                )
            }
        }
    }
}

/**
 * The tall height lets every sample in the column fit in one preview.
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
        // No variant given, so this renders with the LARGE default, same as the next sample.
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

        // With linkTextReplacement "estin", the link spans indices 1 to 6, so only those five
        // letters get the link style.
        CheckBox(
            title = CheckBoxText.Link(
                string = "Testing with links",
                linkTextReplacement = "estin"
            ) {},
            checked = false,
            enabled = false
        )
        CheckBox(
            title = CheckBoxText.Link(
                string = "Testing with links",
                linkTextReplacement = "estin"
            ) {},
            checked = false,
            enabled = true
        )
    }
