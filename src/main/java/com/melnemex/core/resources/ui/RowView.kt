/*
 * Serializable sealed row models carrying text and a TextType, so when-expressions over them need
 * no else branch.
 */
package com.melnemex.core.resources.ui

import java.io.Serializable

sealed class RowView : Serializable {
    data class TitleRow(val title: String, val textType: TextType) : RowView()
    data class SimpleRow(val title: String, val amount: String, val textType: TextType) : RowView()
    data class SimpleGrayAmountStrikeRow(val title: String, val amount: String, val textType: TextType) : RowView()
    data class SimpleRowWithButton(val title: String, val amount: String, val textType: TextType,
                                   val btnIconId: Int?, val taxesDetailInfo: List<SubRowView>) : RowView()

    object Separator : RowView() {
        /**
         * Returns the singleton on deserialization, so a second Separator instance never appears.
         */
        private fun readResolve(): Any = Separator
    }
}
