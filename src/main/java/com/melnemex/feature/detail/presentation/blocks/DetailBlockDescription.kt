/*
 * Renders a description block of the detail screen inside the shared DetailBlock container, with
 * an optional bold title above the body. The body takes one of two paths: plain text goes to a
 * Compose Text, and HTML is parsed by Html.fromHtml into a classic TextView hosted by AndroidView.
 * Before parsing, formattedHtml rewrites list markup on API levels below N. The column becomes
 * clickable only when a callback is given.
 */
package com.melnemex.feature.detail.presentation.blocks

import android.os.Build
import android.text.Html
import android.widget.TextView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.melnemex.core.ds.theme.Ds
import com.melnemex.feature.detail.R
import com.melnemex.feature.detail.data.dto.DetailBlock

@Composable
fun DetailBlockDescription(
    modifier: Modifier = Modifier,
    detailBlock: DetailBlock.Description,
    onClick: (() -> Unit)? = null
) {
    DetailBlock(
        modifier = modifier,
        detailBlock = detailBlock
    ) {
        Column(
            modifier = Modifier
                .run {
                    // With no callback the modifier is returned unchanged, so the column gets no
                    // click handling or ripple.
                    if (onClick != null) {
                        clickable(onClick = onClick)
                    } else {
                        this
                    }
                }
                .padding(horizontal = 24.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (detailBlock.title != null) {
                Text(
                    text = detailBlock.title,
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 4.dp
                        ),
                    style = Ds.TextStyle.MediumBold
                )
            }
            if (detailBlock.bodyAsHtml) {
                // The factory builds and styles the TextView once. The update block runs on each
                // recomposition, so a changed body is parsed again while the view and its styling
                // are kept.
                AndroidView(factory = { context ->
                    val textView = TextView(context)
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        // Below API 23 only the deprecated overload that takes a Context exists.
                        @Suppress("DEPRECATION")
                        textView.setTextAppearance(context, R.style.DS_TextAppearance_Medium)
                    } else {
                        textView.setTextAppearance(R.style.DS_TextAppearance_Medium)
                    }
                    textView.setTextColor(ContextCompat.getColor(context, R.color.DS_Color_Neutral_Black))
                    textView
                }, update = { textView ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Compact mode separates block elements with single line breaks.
                        textView.text = Html.fromHtml(detailBlock.body.formattedHtml(), Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        @Suppress("DEPRECATION")
                        textView.text = Html.fromHtml(detailBlock.body.formattedHtml())
                    }
                })
            } else {
                Text(
                    text = detailBlock.body,
                    style = Ds.TextStyle.Medium
                )
            }
        }
    }
}

// Older Html.fromHtml versions don't render list tags, so they are turned into bullet paragraphs.
private fun String.formattedHtml(): String {
    @Suppress("LiftReturnOrAssignment")
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        // For example "<ul><li>A</li></ul>" becomes "<p>• A</p>", which gives each item its own
        // bulleted paragraph. Tags are matched exactly, so a tag with attributes such as "<li
        // class=x>" is left as it is.
        return this
            .replace("<ul>", "")
            .replace("</ul>", "")
            .replace("<li>", "<p>\u2022 ")
            .replace("</li>", "</p>")
    } else {
        return this
    }
}

/**
 * Passes an empty onClick so the preview shows the clickable path with a plain-text body.
 */
@Composable
fun DetailBlockDescriptionPreview() {
    DetailBlockDescription(
        detailBlock = DetailBlock.Description(title = "Lorem ipsum", body = "Lorem ipsum"),
        onClick = {}
    )
}
