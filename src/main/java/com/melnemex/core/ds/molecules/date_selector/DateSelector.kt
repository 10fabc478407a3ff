/*
 * Shows a fixed-height row of date tabs that works both in Compose and as a classic Android view.
 * The DateSelector view keeps its items, selected index and two listeners in Compose state, so any
 * write through the ds properties or the write functions recomposes Content, which hands them to
 * the DateSelector composable. That composable clamps the index and builds one DateSelectorTab per
 * item. A tap on a tab calls the click listener and, for active items only, the selection
 * listener.
 */
package com.melnemex.core.ds.molecules.date_selector

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnemex.core.ds.theme.Ds
import java.time.LocalDate

class DateSelector @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Held in Compose snapshot state, so assignments made from outside the composition cause
     * Content to recompose with the new values.
     */
    private var items : List<DateSelectorItem> by mutableStateOf(listOf())
    private var selectedIndex: Int by mutableStateOf(0)

    /**
     * Both listeners start as no-ops, so the composable can call them without null checks; the
     * nullable setters below keep this rule by turning null back into a no-op.
     */
    private var onSelectionChangeListener: ((position: Int, date: DateSelectorItem) -> Unit) by mutableStateOf({_, _ -> })
    private var onTabClickListener: ((position: Int, date: DateSelectorItem) -> Unit) by mutableStateOf({_, _ -> })

    @Composable
    override fun Content() {
        DateSelector(
            items = items,
            selectedTabIndex = selectedIndex,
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
            onSelectionChangeListener = value ?: { _, _ -> }
        }

    var dsOnTabClickListener: ((position: Int, date: DateSelectorItem) -> Unit)?
        get() = onTabClickListener
        set(value) {
            onTabClickListener = value ?: { _, _ -> }
        }

    // The setter form that the screens call.
    @JvmName("writeDsItems") fun setDsItems(value: List<DateSelectorItem>) { dsItems = value }
    @JvmName("writeDsSelectedIndex") fun setDsSelectedIndex(value: Int) { dsSelectedIndex = value }
    @JvmName("writeDsOnSelectionChangeListener") fun setDsOnSelectionChangeListener(value: ((position: Int, date: DateSelectorItem) -> Unit)?) { dsOnSelectionChangeListener = value }
    @JvmName("writeDsOnTabClickListener") fun setDsOnTabClickListener(value: ((position: Int, date: DateSelectorItem) -> Unit)?) { dsOnTabClickListener = value }
}

@Composable
fun DateSelector(
    modifier: Modifier = Modifier,
    items: List<DateSelectorItem>,
    selectedTabIndex: Int = 0,
    onSelectionChangeListener: (Int, DateSelectorItem) -> Unit = { _, _ -> },
    onTabClickListener: (Int, DateSelectorItem) -> Unit = { _, _ -> }
) {
    // Caps the index at the last item: with 5 items the maximum is 4, so 7 becomes 4 and 2 stays
    // 2. An empty list gives -1, which is never used because the tab row is not composed then.
    val maxSelectedTabIndex = items.size - 1
    val realSelectedTabIndex =
        if (selectedTabIndex < maxSelectedTabIndex) {
            selectedTabIndex
        } else {
            maxSelectedTabIndex
        }

    // The caller's modifier goes to the TabRow, not to this Box, whose 56dp height, white
    // background and 24dp side padding are fixed.
    Box(
        modifier = Modifier
            .height(56.dp)
            .background(Color.White)
            .padding(horizontal = 24.dp)
    ) {
        if (items.isNotEmpty()) {
            // divider = {} removes the default line under the tabs. The row keeps no selection of
            // its own, so the highlighted tab moves only when a new selectedTabIndex arrives, for
            // example through dsSelectedIndex.
            TabRow(
                selectedTabIndex = realSelectedTabIndex,
                modifier = modifier,
                backgroundColor = Ds.Color.Neutral.White,
                divider = {},
                tabs = {
                    items.forEachIndexed { index, item ->
                        DateSelectorTab(
                            selected = index == realSelectedTabIndex,
                            item = item,
                            onClick = {
                                onTabClickListener(index, item)
                            },
                            onSelection = {
                                onSelectionChangeListener(index, item)
                            }
                        )
                    }
                }  
            )
        }
    }
}

@Composable
fun DateSelectorTab(
    modifier: Modifier = Modifier,
    item: DateSelectorItem,
    selected: Boolean,
    onClick: () -> Unit,
    onSelection: () -> Unit,
) {
    val myModifier = modifier
        .background(Ds.Color.Neutral.White)
        .wrapContentWidth()
        .height(56.dp)

    // onClick runs on every tap, before onSelection, and onSelection runs only for active items.
    // Inactive tabs still take taps and still report them to the click listener.
    Tab(
        modifier = myModifier,
        selected = selected,
        onClick = {
            onClick()
            if (item.isActive) {
                onSelection()
            }
        }
    ) {
        val dayColor = if(item.isActive)
            Ds.Color.Neutral.Black
        else
            Ds.Color.Neutral.GrayMedium

        // Inactive items use GrayMedium for both texts. Active items show the day in Black, and
        // the weekday in Black when selected or Gray otherwise.
        val weekDayColor = if(item.isActive) {
            if(selected)
                Ds.Color.Neutral.Black
            else
                Ds.Color.Neutral.Gray
        } else
            Ds.Color.Neutral.GrayMedium

        Column(
            modifier = Modifier.padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                modifier = Modifier.wrapContentWidth(),
                text = item.getWeekDayString(LocalContext.current),
                color = weekDayColor,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = Ds.TextStyle.Mini,
            )

            Text(
                modifier = Modifier.wrapContentWidth(),
                text = item.getDayString(LocalContext.current),
                color = dayColor,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = Ds.TextStyle.LargeBold,
            )
        }
    }
}

@Preview
@Composable
fun DateSelectorTabPreview() {
    val items = mutableListOf<DateSelectorItem>()
    // Builds eight items, for today and the next seven days. Because !active is passed, offsets 2,
    // 3 and 4 are inactive and the other five are active, and the first tab is selected by
    // default.
    for(x in 0..7) {
        val date = LocalDate.now().plusDays(x.toLong())
        val active = x > 1 && x <= 4
        items.add(DateSelectorItem(date, !active))
    }

    DateSelector(
        items = items
    )
}
