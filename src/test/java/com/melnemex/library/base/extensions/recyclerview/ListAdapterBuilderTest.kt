/*
 * Builds a string adapter with the createListAdapter block over android's simple_list_item_1,
 * whose root is a TextView, and a TextHolder that writes each item into that view. The first test
 * submits a list, then creates and binds one holder by hand; the second leaves out the view holder
 * factory and expects building to throw IllegalStateException.
 */
package com.melnemex.library.base.extensions.recyclerview

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Lists built with createListAdapter: rows come from the given layout and show the item at their
 * position.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListAdapterBuilderTest {

    /**
     * The cast to TextView holds because the root view of simple_list_item_1 is itself a TextView.
     */
    private class TextHolder(view: View) : ListAdapterBuilder.ViewHolder<String>(view) {
        override fun bind(item: String) {
            (itemView as TextView).text = item
        }
    }

    @Test
    fun `rows are inflated from the layout and bound to the item at their position`() {
        // Both comparators use equality, which for strings means equal text.
        val adapter = createListAdapter<String, TextHolder> {
            layout { android.R.layout.simple_list_item_1 }
            compareItemsByReference { old, new -> old == new }
            compareItemsByContent { old, new -> old == new }
            viewHolderCreation { view, _ -> TextHolder(view) }
        }
        adapter.submitList(listOf("washing", "ironing"))

        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        // The FrameLayout serves only as the parent for inflation, and view type 0 is passed.
        val holder = adapter.onCreateViewHolder(parent, 0)
        // Binding position 1 of ["washing", "ironing"] is expected to show "ironing".
        adapter.onBindViewHolder(holder, 1)

        assertEquals(2, adapter.itemCount)
        assertEquals("ironing", (holder.itemView as TextView).text.toString())
    }

    /**
     * The block sets the layout and both comparators but not viewHolderCreation, and the exception
     * is expected from the createListAdapter call itself.
     */
    @Test(expected = IllegalStateException::class)
    fun `a builder without a view holder factory fails when built`() {
        createListAdapter<String, TextHolder> {
            layout { android.R.layout.simple_list_item_1 }
            compareItemsByReference { old, new -> old == new }
            compareItemsByContent { old, new -> old == new }
        }
    }
}
