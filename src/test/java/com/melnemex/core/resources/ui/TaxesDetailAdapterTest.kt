/*
 * Checks that binding a holder again clears the strike-through that a struck-out row left on its
 * amount text. The holder is created straight from the adapter, with a RecyclerView as parent, and
 * bound twice in a row, the way recycling reuses one holder for rows of different kinds.
 */
package com.melnemex.core.resources.ui

import android.app.Application
import android.graphics.Paint
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.melnemex.core.resources.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The taxes detail rows, as a recycled holder shows them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaxesDetailAdapterTest {

    @Test
    fun `a holder recycled from a struck-out row shows a plain row's amount not struck out`() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val holder = TaxesDetailAdapter().onCreateViewHolder(list, 0)

        holder.bind({ _, _ -> }, RowView.SimpleGrayAmountStrikeRow("Subtotal", "40,00 €", TextType.Regular))
        holder.bind({ _, _ -> }, RowView.SimpleRow("Total", "32,99 €", TextType.Regular))

        // Masking with STRIKE_THRU_TEXT_FLAG keeps only that bit, so other paint flags don't
        // affect the check.
        assertEquals(0, holder.itemView.findViewById<TextView>(R.id.tvAmount).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG)
    }
}
