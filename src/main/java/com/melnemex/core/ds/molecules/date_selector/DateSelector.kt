package com.melnemex.core.ds.molecules.date_selector

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

class DateSelector @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Held in Compose state so that setting items or the index from View code triggers
     * recomposition.
     */
    private var items : List<DateSelectorItem> by mutableStateOf(listOf())
    private var selectedIndex: Int by mutableStateOf(0)

    /**
     * Listeners are kept in state too, so replacing one updates the composable. They start as
     * no-ops, so they are never null.
     */
    private var onSelectionChangeListener: ((position: Int, date: DateSelectorItem) -> Unit) by mutableStateOf({_, _ -> })
    private var onTabClickListener: ((position: Int, date: DateSelectorItem) -> Unit) by mutableStateOf({_, _ -> })

    @Composable
    override fun Content() {
        DateSelector(
            items = items,
            selectedIndex = selectedIndex,
            onSelectionChangeListener = onSelectionChangeListener,
            onTabClickListener = onTabClickListener
        )
    }

    var dsItems
        get() = items
        set(value) {
            items = value
        }

    var dsSelectedIndex
        get() = selectedIndex
        set(value) {
            selectedIndex = value
        }

    var dsOnSelectionChangeListener: ((position: Int, date: DateSelectorItem) -> Unit)?
        get() = onSelectionChangeListener
        set(value) {
            // A null listener is stored as a no-op. The getter therefore never returns null, and
            // Content always passes a callable.
            onSelectionChangeListener = value ?: { _, _ -> }
        }

    var dsOnTabClickListener: ((position: Int, date: DateSelectorItem) -> Unit)?
        get() = onTabClickListener
        set(value) {
            onTabClickListener = value ?: { _, _ -> }
        }
}
