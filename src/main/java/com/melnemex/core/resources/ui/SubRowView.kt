/*
 * Serializable sealed row models nested under SimpleRowWithButton through its taxesDetailInfo
 * list.
 */
package com.melnemex.core.resources.ui

import java.io.Serializable

sealed class SubRowView : Serializable {
    data class TitleRow(val title: String, val textType: TextType) : SubRowView()
    data class SimpleRow(val title: String, val amount: String, val textType: TextType) : SubRowView()

    object Separator : SubRowView() {
        /**
         * Keeps Separator a singleton after deserialization.
         */
        private fun readResolve(): Any = Separator
    }
}
