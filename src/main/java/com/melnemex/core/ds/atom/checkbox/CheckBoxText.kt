/*
 * Title content for the checkbox: plain text, or text with one styled, clickable range built into
 * an AnnotatedString.
 */
package com.melnemex.core.ds.atom.checkbox

import androidx.compose.ui.text.AnnotatedString
import com.melnemex.core.ds.theme.Ds

sealed class CheckBoxText {
    data class Text(val text: String) : CheckBoxText()
    data class Link(val string: String, val startIndex: Int, val endIndex: Int, val onClick: (Int) -> Unit) : CheckBoxText() {
        /**
         * Marks the first occurrence of linkTextReplacement; if it is absent, indexOf yields -1
         * and startIndex becomes -1.
         */
        constructor(string: String, linkTextReplacement: String, onClick: (Int) -> Unit) : this(
            string,
            string.indexOf(linkTextReplacement),
            string.indexOf(linkTextReplacement) + linkTextReplacement.length,
            onClick
        )

        fun getAnnotatedString(): AnnotatedString = with(AnnotatedString.Builder()) {
            append(string)
            addStyle(Ds.TextStyle.linkSpanStyle, startIndex, endIndex)
            // Tags the same range "URL" with an empty annotation value.
            addStringAnnotation(tag = "URL",
                annotation = "",
                start = startIndex,
                end = endIndex)
            toAnnotatedString()
        }
    }
}
