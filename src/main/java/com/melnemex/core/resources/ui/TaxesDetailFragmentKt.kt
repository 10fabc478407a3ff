/*
 * Sets a TextView's text and maps its TextType to a text appearance, for example BigBold to
 * DS_TextAppearance_Medium_Bold. A given color is applied after the style.
 */
@file:JvmName("TaxesDetailFragmentKt")

package com.melnemex.core.resources.ui

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.melnemex.core.resources.R
import com.melnemex.generic.framework.extension.view.setTextStyle

fun TextView.renderText(
    text: String,
    textType: TextType,
    @ColorRes color: Int? = null,
) {
    this.text = text
    val textStyle = when (textType) {
        TextType.Bold -> R.style.DS_TextAppearance_Small_Bold
        TextType.BigBold -> R.style.DS_TextAppearance_Medium_Bold
        TextType.Regular -> R.style.DS_TextAppearance_Small
    }

    setTextStyle(textStyle = textStyle)

    // With a null color no color call is made, so the text keeps the color it has after
    // setTextStyle.
    color?.let { setTextColor(ContextCompat.getColor(context, it)) }
}
